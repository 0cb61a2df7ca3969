package unnamed;

/**
 * A phone-bill payment order detail, read from the tags of its detail answer.
 */
public final class OrderDetail {
    public String mobileNo;
    public String orderNo;
    public String orderDate;
    public String orderTime;
    public String amount;
    public String orderStatus;
    public String orderStatusName;
    public String businessChannel;
    public String payType;
    public String payTypeName;
    public String bankNo;
    public String bankName;
}
