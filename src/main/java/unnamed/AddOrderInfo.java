package unnamed;

/**
 * A top-up order record, read from the ADD_ORD_* tags of its detail answer.
 */
public final class AddOrderInfo {
    public String orderType;
    public String orderDate;
    public String orderTime;
    public String amount;
    public String status;
    public String description;
    public String channel;
}
