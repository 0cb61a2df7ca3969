/*
 * Uploads a face feature and a pattern-lock value, together with an operation flag, as one signed
 * request, and forwards the server's reply unchanged. The factory fills the three fields. onTask
 * packs them into a parameter table and submits it. handleResult posts the whole reply node, using
 * the task code 61541 as the message id.
 */
package unnamed;

import android.content.Context;

import java.util.Hashtable;

public final class FaceAndPatternUploadTask extends ProtocolTask {
    private String doFlag;
    private String patternLock;
    private String faceFeature;
    private final String logTag = "FaceAndPatternTask";

    private FaceAndPatternUploadTask(final Context context, final TaskScheduler scheduler) {
        super(context, scheduler, 61541);
    }

    public static FaceAndPatternUploadTask create(final Context context, final TaskScheduler scheduler, final String doFlag, final String faceFeature, final String patternLock) {
        final FaceAndPatternUploadTask faceAndPatternUploadTask = new FaceAndPatternUploadTask(context, scheduler);
        faceAndPatternUploadTask.doFlag = doFlag;
        faceAndPatternUploadTask.patternLock = patternLock;
        faceAndPatternUploadTask.faceFeature = faceFeature;
        return faceAndPatternUploadTask;
    }

    @Override
    public final boolean handleResult(int execStatus, final XmlNode rootNode) {
        this.getTaskCode();
        // The reply node is the payload, and no field of it is read here.
        postMessage(this.getTaskCode(), rootNode);
        return true;
    }

    @Override
    protected final boolean dispatchResult(final int n, final XmlNode xmlNode) {
        // Adds nothing and leaves dispatch entirely to ProtocolTask.
        return super.dispatchResult(n, xmlNode);
    }

    @Override
    public final void onTask() {
        switch (this.getTaskCode()) {
            case 61541: {
                Logger2.debug("FaceAndPatternTask", "doUpload");
                final Hashtable<String, String> params = new Hashtable<>();
                params.put("DOFLG", this.doFlag);
                // Hashtable rejects null values, so a missing face or pattern value is sent as an
                // empty string. doFlag has no such guard, so a null doFlag makes this put throw.
                params.put("FACE_FEATURE", (this.faceFeature == null) ? "" : this.faceFeature);
                params.put("PATTERN_LOCK", (this.patternLock == null) ? "" : this.patternLock);
                this.submitRequest(PayRequestBuilder.getInstance(this.context).buildSignedRequest(2202050, params));
                break;
            }
            default:
                break;
        }
    }
}
