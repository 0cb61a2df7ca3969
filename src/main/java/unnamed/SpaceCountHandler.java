/*
 * Puts a count into the space page's title: each message's arg1 is formatted into the pattern from
 * getActivityTitle and shown in the title view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.WalletSpaceActivity;

public final class SpaceCountHandler extends Handler
{

    final WalletSpaceActivity activity;

    public SpaceCountHandler(WalletSpaceActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // The title string acts as a format pattern, so with arg1 = 3 a %d placeholder in it
        // becomes 3.
        String title = String.format(WalletSpaceActivity.getActivityTitle(activity), new Object[] {
            Integer.valueOf(message.arg1)
        });
        WalletSpaceActivity.getTitleView(activity).setText(title);
    }
}
