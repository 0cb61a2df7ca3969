package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.credit_card.activity.BoundActivity;
import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;

/**
 * 选中一张已绑定的信用卡：进入还款确认页
 */
public final class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    final BoundActivity activity;

    public BankCardItemClickListener(BoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CreditCardInfo credit = (CreditCardInfo) BoundActivity.getCreditList(activity).get(position);
        ApplicationConfig.staticCredit = credit;
        Intent intent = new Intent(activity, ConfirmationRepayActivity.class);
        intent.putExtra("Credit", credit);
        activity.startActivity(intent);
    }
}
