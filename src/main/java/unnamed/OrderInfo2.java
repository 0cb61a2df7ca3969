/*
 * Serializable holder for one order entry, all six fields kept as strings with no parsing or
 * checks. Three constructors fill different subsets and leave the rest null until a setter runs; a
 * no-arg constructor leaves every field null. getName and getOrderId read the same field.
 */
package unnamed;

import java.io.Serializable;

public final class OrderInfo2 implements Serializable {
    private String amount;
    private String orderId;
    private String status;
    private String shopName;
    private String date;
    private String remark;

    public OrderInfo2() {
    }

    /**
     * Argument order is orderId, shopName, amount, date, status, remark; since all are String,
     * swapped arguments still compile.
     */
    public OrderInfo2(String orderId, String shopName, String amount, String date, String status, String remark) {
        this.orderId = orderId;
        this.shopName = shopName;
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.remark = remark;
    }

    /**
     * amount, date, status and remark stay null.
     */
    public OrderInfo2(String orderId, String shopName) {
        this.orderId = orderId;
        this.shopName = shopName;
    }

    /**
     * amount and date stay null, unlike the six-argument form.
     */
    public OrderInfo2(String orderId, String shopName, String status, String remark) {
        this.orderId = orderId;
        this.shopName = shopName;
        this.status = status;
        this.remark = remark;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * The name shown for the entry, which the two-argument constructor takes first.
     */
    public final String getName() {
        return this.orderId;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    /**
     * Also changes what getName returns, since both read the same field.
     */
    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
