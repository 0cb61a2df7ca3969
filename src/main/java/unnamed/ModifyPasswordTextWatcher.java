package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;

/**
 * 修改月限额的支付密码输入：记下密码，六个格子里已输入的位显示为圆点，输满6位才能确认
 */
public final class ModifyPasswordTextWatcher implements TextWatcher {
    final TopSpeedPaymentModifyMoneyActivity activity;

    public ModifyPasswordTextWatcher(TopSpeedPaymentModifyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String password = s.toString();
        TopSpeedPaymentModifyMoneyActivity.setPayPassword(activity, password);
        android.widget.TextView[] boxes = {
                TopSpeedPaymentModifyMoneyActivity.getPasswordBox0(activity),
                TopSpeedPaymentModifyMoneyActivity.getPasswordBox1(activity),
                TopSpeedPaymentModifyMoneyActivity.getPasswordBox2(activity),
                TopSpeedPaymentModifyMoneyActivity.getPasswordBox3(activity),
                TopSpeedPaymentModifyMoneyActivity.getPasswordBox4(activity),
                TopSpeedPaymentModifyMoneyActivity.getPasswordBox5(activity) };
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        TopSpeedPaymentModifyMoneyActivity.getConfirmButton(activity).setEnabled(password.length() == 6);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
