package unnamed;

/**
 * A life-service order detail, read from the tags of its lifeDetailQuery answer.
 */
public final class OrderData {
    public String customerId = "";
    public String cardType = "";
    public String orderDate = "";
    public String orderTime = "";
    public String orderNo = "";
    public String merchantName = "";
    public String statusName = "";
    public String statusCode = "";
    public String amount = "";
}
