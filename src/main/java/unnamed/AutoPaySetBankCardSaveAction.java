package unnamed;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneSetBankCardActivity;

/**
 * Keeps the card details so that submitBankCard later runs with the same values: type, number,
 * bank name, agreement code and bank number.
 */
public final class AutoPaySetBankCardSaveAction implements ActionCallback3 {
    final AutoPayPhoneSetBankCardActivity activity;
    final String cardType;
    final String cardNo;
    final String bankName;
    final String bankAgreementCode;
    final String bankNo;

    public AutoPaySetBankCardSaveAction(AutoPayPhoneSetBankCardActivity autoPayPhoneSetBankCardActivity, String str, String str2, String str3, String str4, String str5) {
        this.activity = autoPayPhoneSetBankCardActivity;
        this.cardType = str;
        this.cardNo = str2;
        this.bankName = str3;
        this.bankAgreementCode = str4;
        this.bankNo = str5;
    }

    @Override
    public final void call() {
        AutoPayPhoneSetBankCardActivity.submitBankCard(this.activity, this.cardType, this.cardNo, this.bankName, this.bankAgreementCode, this.bankNo);
    }
}
