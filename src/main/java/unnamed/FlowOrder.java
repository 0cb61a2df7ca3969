package unnamed;

/**
 * A mobile data-flow order detail, read from the PTF_* tags of its detail answer.
 */
public final class FlowOrder {
    public String orderDate;
    public String orderTime;
    public String userId;
    public String amount;
    public String payAmount;
    public String dataFlow;
    public String expireDate;
    public String rpOrderNo;
    public String channelName;
    public String status;
    public String flowNo;
    public String responseMessage;
    public String orderNo;
}
