/*
 * Serializable value object describing one transfer: payee account, bank, card, kind, remark, time
 * and amount. Some fields are public and read directly, while others are private behind getters
 * and setters. bankBranch and province are set only through the full constructor and have no
 * accessors here.
 */
package unnamed;

import java.io.Serializable;

public final class TransferOrder implements Serializable {
    /**
     * Stored as a double, so a value such as 0.1 is only approximated in binary.
     */
    private double amount;
    public String cardNo;
    private String remark;
    /**
     * Kept as plain text in whatever form the caller passes in, since nothing here parses it.
     */
    private String transferTime;
    public String bankNo;
    public String accountName;
    private String bankBranch;
    private String province;
    public String bankName;
    public String transferKind;
    /**
     * Leaves every string field null and amount at 0.0.
     */
    public TransferOrder() {
    }

    /**
     * bankNo is not a parameter here, so it stays null until setBankNo is called or the public
     * field is assigned.
     */
    public TransferOrder(String accountName, String bankBranch, String province, String bankName, String cardNo, String transferKind, String remark, String transferTime, double amount) {
        this.accountName = accountName;
        this.bankBranch = bankBranch;
        this.province = province;
        this.bankName = bankName;
        this.cardNo = cardNo;
        this.transferKind = transferKind;
        this.remark = remark;
        this.transferTime = transferTime;
        this.amount = amount;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getTransferTime() {
        return this.transferTime;
    }

    public final void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setTransferKind(String transferKind) {
        this.transferKind = transferKind;
    }

    public final String getTransferKind() {
        return this.transferKind;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getCardNo() {
        return this.cardNo;
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getBankNo() {
        return this.bankNo;
    }
}
