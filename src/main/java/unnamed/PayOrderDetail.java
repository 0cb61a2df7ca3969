package unnamed;

/**
 * A payment or receipt order detail (types P and R), read from the tags of its detail answer.
 */
public final class PayOrderDetail {
    public String ordNo;
    public String ordSts;
    public String trcTyp;
    public String ordStsNm;
    public String trnMblNo;
    public String oppMblNo;
    public String txnAmt;
    public String trnDt;
    public String trnTm;
    public String ordExpDt;
    public String ordExpTm;
    public String payCnl;
    public String payCnlNm;
    public String rcvDt;
    public String rcvTm;
    public String rcvCnl;
    public String rcvCnlNm;
    public String rmk;
    public String pswCnt;
}
