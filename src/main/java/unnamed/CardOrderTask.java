package unnamed;

import android.content.Context;

import java.util.Hashtable;

/**
 * Submits an order for a card (ORDNO) in the given session, with the user's remark, and passes
 * the platform's order state on under (task code << 8) | 1.
 */
public final class CardOrderTask extends ProtocolTask {
    static final int CODE = 61605;

    private final String orderNo;
    private final String sessionId;
    private final String remark;

    private CardOrderTask(Context context, TaskScheduler scheduler, String orderNo, String sessionId, String remark) {
        super(context, scheduler, CODE);
        this.orderNo = orderNo;
        this.sessionId = sessionId;
        this.remark = remark;
    }

    public static CardOrderTask create(Context context, TaskScheduler scheduler, String orderNo, String sessionId,
            String remark) {
        return new CardOrderTask(context, scheduler, orderNo, sessionId, remark);
    }

    @Override
    public final void onTask() {
        Hashtable params = new Hashtable();
        params.put("ORDNO", orderNo == null ? "" : orderNo);
        params.put("ORDSESSIONID", sessionId == null ? "" : sessionId);
        params.put("RMK", remark == null ? "" : remark);
        submitRequest(PayRequestBuilder.getInstance(context).buildSignedRequest(2203030, params));
    }

    @Override
    public final boolean handleResult(int what, XmlNode root) {
        complete((CODE << 8) | 1, 0, XmlUtils.getText(root.getChildByName("BODY"), "ORDSTS"));
        return true;
    }
}
