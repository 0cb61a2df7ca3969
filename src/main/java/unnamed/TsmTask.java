package unnamed;

import android.content.Context;

import java.util.Hashtable;

/**
 * Asks the platform about a TSM (the card issuer's service manager): its state, or resets the
 * wallet's registration with it. The answer's BODY goes to the listener as text under
 * (task code << 8) | 1.
 */
public final class TsmTask extends ProtocolTask {
    static final int QUERY = 61600;
    static final int RESET = 61601;

    private final String tsmId;

    private TsmTask(Context context, TaskScheduler scheduler, int taskCode, String tsmId) {
        super(context, scheduler, taskCode);
        this.tsmId = tsmId;
    }

    public static TsmTask createQuery(Context context, TaskScheduler scheduler, String tsmId) {
        return new TsmTask(context, scheduler, QUERY, tsmId);
    }

    public static TsmTask createReset(Context context, TaskScheduler scheduler, String tsmId) {
        return new TsmTask(context, scheduler, RESET, tsmId);
    }

    @Override
    public final void onTask() {
        Hashtable params = new Hashtable();
        params.put("TSMID", tsmId == null ? "" : tsmId);
        submitRequest(PayRequestBuilder.getInstance(context)
                .buildSignedRequest(getTaskCode() == QUERY ? 2203020 : 2203022, params));
    }

    @Override
    public final boolean handleResult(int what, XmlNode root) {
        XmlNode body = root.getChildByName("BODY");
        complete((getTaskCode() << 8) | 1, 0, body == null ? "" : body.toString());
        return true;
    }
}
