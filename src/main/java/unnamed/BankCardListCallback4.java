/*
 * Handles the bank-card-list reply for a MyFragment, then opens the screen that the stored action
 * code selects. It shares MyFragment's static progressDialog with the other callbacks. It
 * dismisses the dialog and nulls the reference on both success and error, so the next request can
 * show a fresh one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.activity.WalletBalanceActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

final class BankCardListCallback4 extends ShowToastTaskHandler {
    final MyFragment fragment;
    /**
     * 1 opens identity verification, 2 opens wallet balance and 3 opens bank card management; any
     * other value opens nothing.
     */
    final int action;
    BankCardListCallback4(MyFragment fragment, Context context, int action) {
        super(context);
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void handleSuccess(int errorCode, int arg1, Object obj) {
        // Stays null unless bankCardInfo is non-empty, in which case WalletBalanceActivity gets a
        // null title.
        String title = null;
        if(MyFragment.progressDialog != null){
            MyFragment.progressDialog.dismiss();
            MyFragment.progressDialog = null;
        }
        if (action == 1) {// 实名认证
            this.fragment.startActivity(IdentityVerificationActivity.createIntent(this.context));
        } else if (action == 2) {// 钱包余额
            if (!TextUtils.isEmpty(this.fragment.bankCardInfo)) {
                // The bankCardInfo text is placed into the balance_bank_card format string to
                // build the title.
                title = String.format(this.fragment.getString(R.string.balance_bank_card), this.fragment.bankCardInfo);
            }
            this.fragment.startActivity(WalletBalanceActivity.newIntent(this.context, title));
        } else if (action == 3) {// 银行卡
            this.fragment.startActivity(BankCardsManageActivity.createIntent(this.context, 0));
        }
        // The superclass handling runs only after navigation has started.
        super.handleSuccess(errorCode, arg1, obj);
    }

    @Override
    public final void handleError(int errorCode, int arg1, Object obj) {
        if(MyFragment.progressDialog != null){
            Logger2.debug("MyFragment", "pDialog dismiss");
            MyFragment.progressDialog.dismiss();
            MyFragment.progressDialog = null;
        }else{
            Logger2.debug("MyFragment", "pDialog=null");
        }
        Logger2.debug("MyFragment", "getBankCardList:handleError");
        super.handleError(errorCode, arg1, obj);
    }
}
