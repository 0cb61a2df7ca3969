package unnamed;

import java.io.Serializable;

/**
 * 一笔还款订单的明细：订单号、金额、状态和下单时间
 */
public final class BillDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String orderNo;
    public final String amount;
    public final String status;
    public final String orderTime;

    public BillDetail(String orderNo, String amount, String status, String orderTime) {
        this.orderNo = orderNo;
        this.amount = amount;
        this.status = status;
        this.orderTime = orderTime;
    }
}
