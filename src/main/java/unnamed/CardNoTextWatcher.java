package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 卡号改动后需要重新查询发卡行，原来的发卡行清空
 */
public final class CardNoTextWatcher implements TextWatcher {
    final TransferToCardActivity activity;

    public CardNoTextWatcher(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        TransferToCardActivity.setCardNoValidated(activity, false);
        TransferToCardActivity.setBankName(activity, null);
        TransferToCardActivity.setCardType(activity, null);
        TransferToCardActivity.getBankNameEdit(activity).setText("");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
