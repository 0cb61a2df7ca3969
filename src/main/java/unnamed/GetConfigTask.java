/*
 * Requests status data with a parameterless request and posts the raw reply node under message
 * 15730433, leaving all parsing to the receiver.
 */
package unnamed;

import android.content.Context;

public final class GetConfigTask extends ProtocolTask {
    private GetConfigTask(final Context context, final TaskScheduler scheduler) {
        super(context, scheduler, 61447);
    }

    public static GetConfigTask create(final Context context, final TaskScheduler scheduler) {
        return new GetConfigTask(context, scheduler);
    }

    @Override
    public final boolean handleResult(final int n, final XmlNode xmlNode) {
        this.postMessage(15730433, (Object) xmlNode);
        return false;
    }

    @Override
    public final void onTask() {
        this.submitRequest(PayRequestBuilder.getInstance(this.context).buildStatusRequest());
    }
}
