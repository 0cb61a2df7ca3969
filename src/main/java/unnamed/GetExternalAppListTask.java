/*
 * Downloads the list of external applications and replaces the local external-app table with it.
 * handleResult reads the REC entries under BODY/RECLIST, deletes every stored row, inserts the new
 * ones and then posts the exec status. Errors are logged and passed on to the base handler.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class GetExternalAppListTask extends ProtocolTask {
    private GetExternalAppListTask(final Context context, final TaskScheduler scheduler) {
        super(context, scheduler, 61525);
    }

    public static GetExternalAppListTask create(final Context context, final TaskScheduler scheduler) {
        return new GetExternalAppListTask(context, scheduler);
    }

    @Override
    public final boolean handleResult(final int n, final XmlNode xmlNode) {
        Logger2.debug("GetExternalAPPListTask", "handleResponseSuccess! \n execStatus = " + n + "\n rootNode = " + xmlNode.toString());
        // The list starts empty, so a reply without RECLIST still clears the table and posts the
        // status.
        List<AppInfo2> list = new ArrayList<>();
        final XmlNode recList = xmlNode.getChildByName("BODY").getChildByName("RECLIST");
        if (recList != null) {
            list = (List<AppInfo2>) XmlUtils.getList(recList, "REC", AppInfo2.class);
        }
        // The delete has no selection, so every row is removed, even when the new list is empty.
        this.context.getContentResolver().delete(MocamProvider.EXTERNAL_APP_URI, null, null);
        if (list.size() > 0) {
            ExternalAppDao.insertAll(this.context, (List) list);
        }
        this.postMessage(15750401, n);
        return false;
    }

    @Override
    protected final boolean reportError(final int execStatus, final String s) {
        Logger2.error("GetExternalAPPListTask", "handleResponseError! \n execStatus = " + execStatus + "\n rootNode = " + s);
        return super.reportError(execStatus, s);
    }

    @Override
    public final void onTask() {
        Logger2.error("GetExternalAPPListTask", "onTask");
        final Hashtable<String, Object> hashtable = new Hashtable<>();
        // The signed request carries an empty parameter table.
        this.submitRequest(PayRequestBuilder.getInstance(this.context).buildSignedRequest(2209032, hashtable));
    }
}
