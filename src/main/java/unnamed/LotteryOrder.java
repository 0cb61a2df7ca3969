package unnamed;

/**
 * A lottery order detail with its latest issue record, read from the tags of its detail answer.
 */
public final class LotteryOrder {
    public String lotteryName;
    public String issueNum;
    public String orderType;
    public String createTime;
    public String cpStatus;
    public String orderId;
    public String number;
    public String prizeNumber;
    public String prizeInfo;
    public String count;
    public String timesBy;
    public String totalMoney;
    public String passType;
    public String buyMoney;
    public String totalIssueNum;
    public String hasBuyIssueNum;
    public String winStop;
    public String stopType;
    public String stopTime;
    public String orderStatus;
    public String totalStocks;
    public String eachStockMoney;
    public String saveStocks;
    public String saveStockMoney;
    public String saveStockPer;
    public String commission;
    public String recIssueNum;
    public String recIssueInfoNum;
    public String recPrizeNumber;
    public String recOrderStatus;
    public String recMoney;
    public String recPrizeStatus;
    public String recPrizeMoney;
}
