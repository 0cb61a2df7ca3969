package unnamed;

import java.io.Serializable;

/**
 * 还款的付款方式：和包余额、已绑定的快捷卡或"添加银行卡"。payType(type)为"0"余额、"1"快捷卡、"2"可绑定的卡，空为添加银行卡
 */
public final class BankCardItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bankName;
    private String cardTail;
    private String bindFlag;
    private String cardType;
    private String agreementNo;
    private String bankNo;
    private String displayName;
    private String quotaText;
    private double amount;
    private String payType;
    private String mobile;

    public BankCardItem() {
    }

    public BankCardItem(String bankName, String cardTail, String bindFlag, String cardType, String agreementNo,
            String bankNo, String displayName, String quotaText, double amount) {
        this.bankName = bankName;
        this.cardTail = cardTail;
        this.bindFlag = bindFlag;
        this.cardType = cardType;
        this.agreementNo = agreementNo;
        this.bankNo = bankNo;
        this.displayName = displayName;
        this.quotaText = quotaText;
        this.amount = amount;
    }

    public final String getBankName() {
        return bankName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getCardType() {
        return cardType;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final String getAgreementNo() {
        return agreementNo;
    }

    public final String getBankNo() {
        return bankNo;
    }

    public final void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getName() {
        return displayName;
    }

    public final void setName(String name) {
        this.displayName = name;
    }

    /** 额度说明，如"剩余可用额度100.00元" */
    public final String getQuotaText() {
        return quotaText;
    }

    public final void setQuotaText(String quotaText) {
        this.quotaText = quotaText;
    }

    public final void setLimitText(String limitText) {
        this.quotaText = limitText;
    }

    public final String getQuota() {
        return quotaText;
    }

    /** 可用金额(元) */
    public final double getAmount() {
        return amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setAvailableAmount(double amount) {
        this.amount = amount;
    }

    public final String getPayType() {
        return payType;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final void setType(String type) {
        this.payType = type;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
