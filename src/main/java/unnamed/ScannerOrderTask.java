/*
 * Sends a scanned order session as one signed request and posts the reply node with the exec
 * status under message 15758849, without reading the reply. The session is fixed at creation, so
 * every run submits the same request.
 */
package unnamed;

import android.content.Context;

import java.util.Hashtable;

public final class ScannerOrderTask extends ProtocolTask {
    private String orderSession;

    private ScannerOrderTask(final Context context, final TaskScheduler scheduler, final String orderSession) {
        super(context, scheduler, 61558);
        this.orderSession = orderSession;
    }

    public static ScannerOrderTask create(final Context context, final TaskScheduler scheduler, final String s) {
        Logger2.error("GetScannerOrderTask", "createGetScannerOrderTask");
        return new ScannerOrderTask(context, scheduler, s);
    }

    @Override
    public final boolean handleResult(final int execStatus, final XmlNode xmlNode) {
        switch (this.getTaskCode()) {
            case 61558: {
                this.postMessage(15758849, execStatus, xmlNode);
                return true;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final void onTask() {
        switch (this.getTaskCode()) {
            case 61558: {
                final Hashtable<String, String> hashtable = new Hashtable<>();
                // Hashtable rejects null values, so a null session makes this put throw.
                hashtable.put("ORDERSESSION", this.orderSession);
                this.submitRequest(PayRequestBuilder.getInstance(this.context).buildSignedRequest(2202351, hashtable));
                break;
            }
            default:
                break;
        }
    }
}
