/*
 * Sends a feedback text together with the device's Android release name as one transaction
 * request. On success it posts a fixed message with argument 1 and no payload, without reading the
 * reply.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Hashtable;

public final class FeedbackSubmitTask extends ProtocolTask {
    /**
     * The empty default is always overwritten by the constructor. A null passed to create reaches
     * the Hashtable put in onTask and makes it throw.
     */
    private String feedback = "";

    private FeedbackSubmitTask(final Context context, final TaskScheduler scheduler, final String feedback) {
        super(context, scheduler, 61493);
        this.feedback = feedback;
    }

    public static FeedbackSubmitTask create(final Context context, final TaskScheduler scheduler, final String s) {
        return new FeedbackSubmitTask(context, scheduler, s);
    }

    @Override
    public final boolean handleResult(final int execStatus, final XmlNode rootNode) {
        switch (this.getTaskCode()) {
            case 61493: {
                this.postMessage(15742209, 1, null);
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public final void onTask() {
        switch (this.getTaskCode()) {
            case 61493: {
                Logger2.debug("FeedbackTask", "onTask : do feedback");
                final Hashtable<String, String> params = new Hashtable<>();
                params.put("FEEDBACK", this.feedback);
                // Hyphens in the release name become underscores, so "4.4-W" is sent as "4.4_W".
                params.put("OSVER", Build.VERSION.RELEASE.replace('-', '_'));
                this.submitRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201141, params));
                break;
            }
            default:
                break;
        }
    }
}
