package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 选中一张转账过的银行卡：填入卡号、户名和开户银行，回到转账信息
 */
public final class CardListItemClickListener implements AdapterView.OnItemClickListener {
    final TransferToCardActivity activity;

    public CardListItemClickListener(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        TransferCardInfo card = (TransferCardInfo) TransferToCardActivity.getBankCardList(activity).get(position);
        TransferToCardActivity.getCardNoEdit(activity).setText(card.cardNo);
        TransferToCardActivity.getCustomerNameEdit(activity).setText(card.accountName);
        TransferToCardActivity.getBankNameEdit(activity).setText(card.bankName);
        TransferToCardActivity.setBankName(activity, card.bankName);
        TransferToCardActivity.setCardType(activity, card.bankNo);
        TransferToCardActivity.setCardNoValidated(activity, true);
        activity.findViewById(ResourceUtil.getResourceId(activity, "id", "cyber_transfer_transfer_card_layout")).setVisibility(View.GONE);
        activity.findViewById(ResourceUtil.getResourceId(activity, "id", "cyber_transfer_transfer_info_layout")).setVisibility(View.VISIBLE);
        TransferToCardActivity.getTitleView(activity).setText("转账到银行卡");
    }
}
