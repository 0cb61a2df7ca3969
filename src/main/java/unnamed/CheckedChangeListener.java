package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;

/**
 * 修改月限额：选中的金额按钮的文字(如"500元")中的数字即为新的月限额
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final TopSpeedPaymentModifyMoneyActivity activity;

    public CheckedChangeListener(TopSpeedPaymentModifyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = (RadioButton) group.findViewById(checkedId);
        if (button != null) {
            String amount = button.getText().toString().replaceAll("[^0-9]", "");
            TopSpeedPaymentModifyMoneyActivity.setSelectedAmount(activity, amount);
        }
    }
}
