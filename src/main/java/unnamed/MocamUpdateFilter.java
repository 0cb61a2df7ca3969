/*
 * Handles update messages 17 and 20. A null payload shows a long failure toast. Otherwise the
 * payload's string form is stored in the UpdateManager. Code 17 then always shows the update
 * dialog, and code 20 shows it only when needsPrompt is true.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class MocamUpdateFilter extends BaseWalletHandler
{

    public MocamUpdateFilter(Context context)
    {
        super(context);
    }

    @Override
    public final void handleMessage(int what, int arg, Object data)
    {
        Logger2.debug("MocamUpdateFilter", "MSGCODE_MOCAM_UPDATE");
        Logger2.error("MocamUpdateFilter", (new StringBuilder("\u548c\u5305\u66f4\u65b0\u72b6\u6001\uff1a")).append(data).append("msgCodearg1").append(arg).toString());
        if(data == null)
            Toast.makeText(context, R.string.get_mcoam_update_fail, Toast.LENGTH_LONG).show();
        else
        {
            UpdateManager updatemanager = getMocamApp().getUpdateManager();
            updatemanager.setUpdateInfo(data.toString());
            // Info is stored before the dialog decision, so a suppressed prompt for 20 still keeps
            // the latest update info.
            if(what == 17)
                updatemanager.showUpdateDialog();
            else
            if(what == 20 && updatemanager.needsPrompt())
                updatemanager.showUpdateDialog();
        }
    }

    @Override
    public final boolean isFilterMessageCode(int i)
    {
        Logger2.info("MocamUpdateFilter", (new StringBuilder("isFitleMessageCode:")).append(i).toString());
        return i == 17 || i == 20;
    }
}
