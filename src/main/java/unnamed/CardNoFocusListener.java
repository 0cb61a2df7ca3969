package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 卡号输入框失去焦点时，若卡号改过就查询卡的发卡行和类型
 */
public final class CardNoFocusListener implements View.OnFocusChangeListener {
    final TransferToCardActivity activity;

    public CardNoFocusListener(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        String cardNo = TransferToCardActivity.getCardNoEdit(activity).getText().toString().replaceAll(" ", "");
        if (!hasFocus && !TransferToCardActivity.isCardNoValidated(activity) && cardNo.length() >= 12) {
            TransferToCardActivity.queryCardInfo(activity, cardNo);
            TransferToCardActivity.setCardNoValidated(activity, true);
        }
    }
}
