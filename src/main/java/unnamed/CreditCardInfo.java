package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * 一张已绑定的信用卡：发卡机构编号、卡号与尾号、持卡人、每月还款提醒日、服务端给的两种卡号密文和备注。
 * 银行名称和图标由发卡机构编号得到。
 */
public final class CreditCardInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String[][] BANKS = { { "CMB", "招商银行" }, { "ICBC", "工商银行" }, { "CCB", "建设银行" },
            { "ABC", "农业银行" }, { "BOC", "中国银行" }, { "BCM", "交通银行" } };
    private final String bankOrg;
    private final String cardNo;
    private final String cardTail;
    private final String holderName;
    private String remindDate;
    private final String encryptedCardNo;
    private final String desCardNo;
    private String remark;
    /** 发卡机构编号 */
    public String bankName;
    private String bankDisplayName;
    private int bankIcon;

    public CreditCardInfo(String bankOrg, String cardNo, String cardTail, String holderName, String remindDate,
            String encryptedCardNo, String desCardNo, String remark, Context context) {
        this.bankOrg = bankOrg;
        this.cardNo = cardNo;
        this.cardTail = cardTail;
        this.holderName = holderName;
        this.remindDate = remindDate;
        this.encryptedCardNo = encryptedCardNo;
        this.desCardNo = desCardNo;
        this.remark = remark;
        this.bankName = bankOrg;
        this.bankDisplayName = bankOrg;
        for (int i = 0; i < BANKS.length; i++) {
            if (BANKS[i][0].equalsIgnoreCase(bankOrg)) {
                this.bankDisplayName = BANKS[i][1];
            }
        }
        if (context != null && bankOrg != null) {
            bankIcon = context.getResources().getIdentifier(bankOrg.toLowerCase(), "drawable", context.getPackageName());
            if (bankIcon == 0) {
                bankIcon = context.getResources().getIdentifier("cyber_interface_default_bank", "drawable", context.getPackageName());
            }
        }
    }

    public final String getOrgCode() {
        return bankOrg;
    }

    public final String getBindId() {
        return bankOrg;
    }

    public final String getBankName() {
        return bankDisplayName;
    }

    public final int getBankIcon() {
        return bankIcon;
    }

    public final int getBankIconRes() {
        return bankIcon;
    }

    public final String getCardNo() {
        return cardNo;
    }

    public final String getCardNoEnd() {
        return cardTail;
    }

    public final String getCardNoLast() {
        return cardTail;
    }

    public final String getCardTail() {
        return cardTail;
    }

    public final String getHolderName() {
        return holderName;
    }

    public final String getAccountName() {
        return holderName;
    }

    /** 每月还款提醒日("01"-"28")，没有提醒时为空 */
    public final String getReminderDay() {
        return remindDate;
    }

    public final String getRemindDate() {
        return remindDate;
    }

    public final void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    /** 服务端给的卡号密文(CAPCRDNOENC) */
    public final String getEncryptedCardNo() {
        return encryptedCardNo;
    }

    public final String getEncCardNo() {
        return encryptedCardNo;
    }

    public final String getCardNumber() {
        return encryptedCardNo;
    }

    /** 服务端给的另一种卡号密文(DESCAPCRDNO) */
    public final String getDesCardNo() {
        return desCardNo;
    }

    public final String getDescCardNo() {
        return desCardNo;
    }

    public final String getEncryptedCardNumber() {
        return desCardNo;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemarks(String remark) {
        this.remark = remark;
    }
}
