package unnamed;

import android.content.Context;

import java.util.Hashtable;

/**
 * Reads what the platform knows of one card application (by its AID): the application itself, or
 * only its install state. The answer's BODY goes to the listener as text under
 * (task code << 8) | 1.
 */
public final class TsmInfoTask extends ProtocolTask {
    static final int INFO = 61602;
    static final int STATUS = 61603;

    private final String aid;

    private TsmInfoTask(Context context, TaskScheduler scheduler, int taskCode, String aid) {
        super(context, scheduler, taskCode);
        this.aid = aid;
    }

    public static TsmInfoTask create(Context context, TaskScheduler scheduler, String aid) {
        return new TsmInfoTask(context, scheduler, INFO, aid);
    }

    public static TsmInfoTask createStatusQuery(Context context, TaskScheduler scheduler, String aid) {
        return new TsmInfoTask(context, scheduler, STATUS, aid);
    }

    @Override
    public final void onTask() {
        Hashtable params = new Hashtable();
        params.put("APPAID", aid == null ? "" : aid);
        submitRequest(PayRequestBuilder.getInstance(context)
                .buildTransactionRequest(getTaskCode() == INFO ? 2203024 : 2203026, params));
    }

    @Override
    public final boolean handleResult(int what, XmlNode root) {
        XmlNode body = root.getChildByName("BODY");
        complete((getTaskCode() << 8) | 1, 0, body == null ? "" : body.toString());
        return true;
    }
}
