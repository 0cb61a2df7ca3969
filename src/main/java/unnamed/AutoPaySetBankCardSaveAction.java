/*
 * Deferred action holding one card's type, number, bank name, bank agreement code and bank number;
 * calling it submits exactly those values for the activity through submitBankCard. The values are
 * fixed at construction, so a later call resubmits the same card even if the selection has changed
 * since.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneSetBankCardActivity;

public final class AutoPaySetBankCardSaveAction implements ActionCallback3 {
    final AutoPayPhoneSetBankCardActivity activity;
    final String cardType;
    final String cardNo;
    final String bankName;
    final String bankAgreementCode;
    final String bankNo;

    public AutoPaySetBankCardSaveAction(AutoPayPhoneSetBankCardActivity activity, String cardType, String cardNo, String bankName, String bankAgreementCode, String bankNo) {
        this.activity = activity;
        this.cardType = cardType;
        this.cardNo = cardNo;
        this.bankName = bankName;
        this.bankAgreementCode = bankAgreementCode;
        this.bankNo = bankNo;
    }

    @Override
    public final void call() {
        AutoPayPhoneSetBankCardActivity.submitBankCard(this.activity, this.cardType, this.cardNo, this.bankName, this.bankAgreementCode, this.bankNo);
    }
}
