package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.credit_card.activity.BoundActivity;

/**
 * 长按一张已绑定的信用卡：询问是否解除绑定
 */
public final class BankCardItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final BoundActivity activity;

    public BankCardItemLongClickListener(BoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        CreditCardInfo credit = (CreditCardInfo) BoundActivity.getCreditList(activity).get(position);
        activity.showConfirmDialog(activity, "确定解除绑定" + credit.getBankName() + "(尾号" + credit.getCardTail() + ")吗？", position);
        return true;
    }
}
