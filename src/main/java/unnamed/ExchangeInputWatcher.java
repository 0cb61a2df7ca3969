/*
 * Validates the amount typed into the exchange field and keeps the derived points display and the
 * submit state in step. After each edit the amount is parsed and converted to points with the
 * activity's two-part rule. It is then checked for being a multiple of rule[0] and for staying
 * within the point balance, and the result goes to the valid flag before updateSubmitState runs.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

public final class ExchangeInputWatcher implements TextWatcher {
    final IntegrationExchangeElectronicActivity activity;

    public ExchangeInputWatcher(IntegrationExchangeElectronicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = IntegrationExchangeElectronicActivity.getExchangeIntegrationEdit(activity).getText().toString();
        if (s.length() > 0) {
            int i;
            try {
                i = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                IntegrationExchangeElectronicActivity.setAmountValid(activity, false);
                IntegrationExchangeElectronicActivity.updateSubmitState(activity);
                return;
            }
            // Points = amount × rule[1] / rule[0], with the product taken as long so it cannot
            // overflow int. For example, rule {10, 100} and amount 50 gives 500 points.
            long j = ((long) i * Integer.parseInt(IntegrationExchangeElectronicActivity.getIntegrationRules(activity)[1])) / Integer.parseInt(IntegrationExchangeElectronicActivity.getIntegrationRules(activity)[0]);
            // The multiple check runs first, so an amount such as 55 with rule[0] 10 shows the
            // multiple message even if its points would also exceed the balance.
            if (i % Integer.parseInt(IntegrationExchangeElectronicActivity.getIntegrationRules(activity)[0]) != 0) {
                IntegrationExchangeElectronicActivity.getProportionText(activity).setText((new StringBuilder("请输入")).append(IntegrationExchangeElectronicActivity.getIntegrationRules(activity)[0]).append("的整数倍电子券金额！").toString());
                IntegrationExchangeElectronicActivity.getProportionText(activity).setVisibility(View.VISIBLE);
                IntegrationExchangeElectronicActivity.setAmountValid(activity, false);
            } else
            if (j > IntegrationExchangeElectronicActivity.getIntegrationBalance(activity)) {
                IntegrationExchangeElectronicActivity.getProportionText(activity).setText("兑换电子券所需积分已超出可用积分余额！");
                IntegrationExchangeElectronicActivity.getProportionText(activity).setVisibility(View.VISIBLE);
                IntegrationExchangeElectronicActivity.setAmountValid(activity, false);
            } else {
                // For a valid amount, shows the points used and the remaining balance, e.g.
                // balance 800 minus 500 leaves 300.
                IntegrationExchangeElectronicActivity.getNowChangeIntegrationText(activity).setText((new StringBuilder(String.valueOf(j))).toString());
                IntegrationExchangeElectronicActivity.getEnableIntegrationText(activity).setText((new StringBuilder(String.valueOf(IntegrationExchangeElectronicActivity.getIntegrationBalance(activity) - j))).toString());
                IntegrationExchangeElectronicActivity.getProportionText(activity).setVisibility(View.GONE);
                IntegrationExchangeElectronicActivity.setAmountValid(activity, true);
            }
        } else {
            // An empty field resets the display to zero points used and the full balance, and
            // marks the amount invalid.
            IntegrationExchangeElectronicActivity.getNowChangeIntegrationText(activity).setText("0");
            IntegrationExchangeElectronicActivity.getEnableIntegrationText(activity).setText((new StringBuilder(String.valueOf(IntegrationExchangeElectronicActivity.getIntegrationBalance(activity)))).toString());
            IntegrationExchangeElectronicActivity.setAmountValid(activity, false);
            IntegrationExchangeElectronicActivity.getProportionText(activity).setVisibility(View.GONE);
        }
        IntegrationExchangeElectronicActivity.updateSubmitState(activity);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        String s = IntegrationExchangeElectronicActivity.getExchangeIntegrationEdit(activity).getText().toString();
        // Removes one leading zero per pass. setText fires this watcher again, so "007" is trimmed
        // step by step to "7", and a lone "0" becomes empty.
        if (s.length() > 0 && s.charAt(0) == '0') {
            StringBuffer stringbuffer = new StringBuffer(s);
            IntegrationExchangeElectronicActivity.getExchangeIntegrationEdit(activity).setText(stringbuffer.delete(0, 1).toString());
        }
    }
}
