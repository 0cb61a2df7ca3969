package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.NFCSettingActivity;

public final class NFCSettingClickListener extends ButtonListenerBase
{


    public NFCSettingClickListener(NFCSettingActivity nfcsettingactivity, int i, int j, int k, int l, int i1)
    {
        // The five ints pass unchanged to ButtonListenerBase.
        super(i, j, k, l, i1);
        activity = nfcsettingactivity;
    }

    @Override
    public final void onClick(View view)
    {
    }

	final NFCSettingActivity activity;
}
