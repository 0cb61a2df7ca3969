/*
 * Fetches sharing data with a signed request that has no parameters, and posts it as one
 * newline-joined string under message 25088 along with the exec status.
 */
package unnamed;

import android.content.Context;

import java.util.Hashtable;

public class ShareLinkTask extends ProtocolTask {
    private static final String TAG;

    static {
        // The tag is the class's simple name, "ShareLinkTask".
        TAG = ShareLinkTask.class.getSimpleName();
    }

    private ShareLinkTask(final Context context, final TaskScheduler scheduler) {
        super(context, scheduler, 61526);
    }

    public static ShareLinkTask create(final Context context, final TaskScheduler scheduler) {
        return new ShareLinkTask(context, scheduler);
    }

    @Override
    public final boolean handleResult(final int execStatus, final XmlNode xmlNode) {
        Logger2.debug(ShareLinkTask.TAG, "handleResponseSuccess! \n execStatus = " + execStatus);
        final XmlNode childByName = xmlNode.getChildByName("BODY");
        final String shareLink = XmlUtils.getText(childByName, "SHARELINK");
        final String codeLogoLink = XmlUtils.getText(childByName, "SHARETWODIMENSIONCODELOGOLINK");
        final String shareText = XmlUtils.getText(childByName, "SHARETEXT");
        final String resultLink = XmlUtils.getText(childByName, "SHARERESULTLINK");
        // The four BODY texts are joined in a fixed order: share link, code logo link, share text,
        // result link. Values a, b, c and d give "a\nb\nc\nd", and a null text is appended as
        // "null".
        this.postMessage(25088, execStatus, new StringBuffer().append(shareLink).append("\n").append(codeLogoLink).append("\n").append(shareText).append("\n").append(resultLink).toString());
        return false;
    }

    @Override
    public final void onTask() {
        final Hashtable<String, Object> hashtable = new Hashtable<>();
        this.submitRequest(PayRequestBuilder.getInstance(this.context).buildSignedRequest(2209030, hashtable));
    }
}
