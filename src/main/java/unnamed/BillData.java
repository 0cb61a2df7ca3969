package unnamed;

/**
 * A bill (withdrawal to a bank card) detail, read from the tags of its detail answer.
 */
public final class BillData {
    public String orderDate;
    public String orderTime;
    public String orderNo;
    public String bankFullName;
    public String cardLast;
    public String accountName;
    public String fee;
    public String statusName;
    public String mobileNo;
    public String amount;
    public String statusCode;
    public String channel;
    public String bankNo;
    public String bankName;
    public String bankCode;
}
