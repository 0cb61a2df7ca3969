package unnamed;

import java.io.Serializable;

/**
 * 一条信用卡还款记录
 */
public final class RepayRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bankOrg;
    private String cardNo;
    private String cardTail;
    private String amount;
    private String orderNo;
    private String orderDate;
    private String orderStatus;
    private String routeOrg;

    public final void setBankOrg(String bankOrg) {
        this.bankOrg = bankOrg;
    }

    /** 信用卡的发卡机构编号 */
    public final String getCapcOrg() {
        return bankOrg;
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final void setCardTail(String cardTail) {
        this.cardTail = cardTail;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /** 还款订单号 */
    public final String getCcpOrderNo() {
        return orderNo;
    }

    public final void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public final String getOrderDate() {
        return orderDate;
    }

    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final String getOrderStatus() {
        return orderStatus;
    }

    public final void setRouteOrg(String routeOrg) {
        this.routeOrg = routeOrg;
    }
}
