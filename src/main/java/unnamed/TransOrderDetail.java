package unnamed;

/**
 * A transfer order detail, read from the tags of its detail answer.
 */
public final class TransOrderDetail {
    public String ordNo;
    public String ordSts;
    public String ordStsNm;
    public String trnUsrId;
    public String trnNm;
    public String trnAmt;
    public String trcFee;
    public String rcvAmt;
    public String trnDt;
    public String trnTm;
    public String rcvDt;
    public String rcvTm;
    public String capCrdNo;
    public String capCrdNm;
    public String capCorg;
    public String ordDt;
    public String ordTm;
    public String trcRmk;
}
