/*
 * Passes text color, background color, stroke width, stroke color and radius to
 * ButtonListenerBase, and keeps the NFC settings activity it was made for.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.NFCSettingActivity;

public final class NFCSettingClickListener extends ButtonListenerBase
{


    public NFCSettingClickListener(NFCSettingActivity activity, int textColor, int backgroundColor, int strokeWidth, int strokeColor, int radius)
    {
        super(textColor, backgroundColor, strokeWidth, strokeColor, radius);
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    }

	final NFCSettingActivity activity;
}
