package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.NFCSettingActivity;

public final class NFCSettingClickListener extends ButtonListenerBase
{


    public NFCSettingClickListener(NFCSettingActivity activity, int i, int j, int k, int l, int i1)
    {
        // The five ints pass unchanged to ButtonListenerBase.
        super(i, j, k, l, i1);
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    }

	final NFCSettingActivity activity;
}
