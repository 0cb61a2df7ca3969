/*
 * Recomputes the split page after each change to the amount field. It sums the amounts already in
 * the split map and subtracts them, plus any typed amount, from the total to get the balance. The
 * balance is shown with two decimals, and the submit and add buttons are set to match. A shared
 * flag makes the remaining-count field drop by one when typing starts and rise by one when the
 * field is emptied. Leading zeros are stripped as characters arrive.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.talretix.coupon.main_activity.MyElectronicSplitActivity;

import java.text.DecimalFormat;
import java.util.Iterator;

public final class SplitAmountTextWatcher implements TextWatcher {

	final MyElectronicSplitActivity activity;

	public SplitAmountTextWatcher(MyElectronicSplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// 当前已经输入的列表中所有的拆分金额(可拆分余额改变会变化)
		int splitAmount = 0;
		// Each map value is parsed as a whole number and summed; for example, '30' and '20' give
		// 50.
		Iterator it = MyElectronicSplitActivity.getSplitAmounts(activity).values().iterator();
		while (it.hasNext()) {
			String tempAmount = it.next().toString();
			splitAmount = splitAmount + Integer.parseInt(tempAmount);
		}
		// 有输入拆分金额的情况下
		if (MyElectronicSplitActivity.getSplitMoneyEdit(activity).getText().toString().trim().length() > 0) {
			// The flag is true after an add or after the field was emptied, so only the first
			// character of a new amount takes one from the count.
			if (MyElectronicSplitActivity.isSplitEnabled(activity)) {
				MyElectronicSplitActivity.setSplitEnabled(activity, false);
				MyElectronicSplitActivity.getSplitOfTimes(activity).setText(
						String.valueOf(Integer.parseInt(MyElectronicSplitActivity.getSplitOfTimes(activity).getText()
								.toString()) - 1));
			}
			// 可拆分余额＝拆分总额 － 已经添加到列表中的所有拆分金额 － 输入框中正在准备输入的金额
			MyElectronicSplitActivity
					.setBalance(activity, Double.valueOf(Double.parseDouble(MyElectronicSplitActivity.getElectricityMoney(activity)
							.getText().toString())
							- splitAmount
							- Integer.parseInt(MyElectronicSplitActivity.getSplitMoneyEdit(activity).getText()
									.toString())));

			// '##0.00' shows two decimals with at least one integer digit, so 80.0 becomes '80.00'
			// and 0.5 becomes '0.50'.
			DecimalFormat df = new DecimalFormat("##0.00");
			MyElectronicSplitActivity.getAcceptSplitMoney(activity).setText(
					df.format(MyElectronicSplitActivity.getBalance(activity)));
			// 判断可拆分金额是否大于0
			if (MyElectronicSplitActivity.getBalance(activity) > 0) {
				// 让"提交"按钮可以点击
				MyElectronicSplitActivity.getSubmitSplitButton(activity).setEnabled(true);
			} else {
				// Reached when the balance is zero or below; for example, a total of 100 with 50
				// listed and 50 typed gives 0.
				Toast.makeText(MyElectronicSplitActivity.current,
						"输入的拆分金额不能大于或等于可拆分金额", Toast.LENGTH_SHORT).show();
				// 禁止"提交"按钮被点击
				MyElectronicSplitActivity.getSubmitSplitButton(activity).setEnabled(false);
			}
			// 剩余拆分次数大于0且可拆分余额大于0时,才允许继续添加拆分
			if (Integer.parseInt(MyElectronicSplitActivity.getSplitOfTimes(activity).getText().toString())>0 &&
					Double.parseDouble(MyElectronicSplitActivity.getAcceptSplitMoney(activity).getText().toString()) > 0){
				// With splits left and a positive balance, both add and submit are enabled.
				if (MyElectronicSplitActivity.getBalance(activity) > 0 ){
					MyElectronicSplitActivity.getSubmitSplitButton(activity).setEnabled(true);
					MyElectronicSplitActivity.getContinueSplitButton(activity).setEnabled(true);
				}else{
					if(MyElectronicSplitActivity.getBalance(activity).doubleValue() == 0.0){
						MyElectronicSplitActivity.getSubmitSplitButton(activity).setEnabled(true);
					}else{
						MyElectronicSplitActivity.getSubmitSplitButton(activity).setEnabled(false);
					}
					MyElectronicSplitActivity.getContinueSplitButton(activity).setEnabled(false);
				}
			} else {
				// With no splits left or no positive balance, add is disabled and submit keeps the
				// state set above.
				MyElectronicSplitActivity.getContinueSplitButton(activity).setEnabled(false);
			}
		} else {
			// The field was just emptied, so the count taken for this amount is given back and the
			// flag is set so the next character takes it again.
			if (!MyElectronicSplitActivity.isSplitEnabled(activity)) {
				MyElectronicSplitActivity.setSplitEnabled(activity, true);
				MyElectronicSplitActivity.getSplitOfTimes(activity).setText(
						String.valueOf(Integer.parseInt(MyElectronicSplitActivity.getSplitOfTimes(activity).getText()
								.toString()) + 1));
			}
			// 可拆分余额＝拆分总额 － 已经添加到列表中的所有拆分金额
			MyElectronicSplitActivity.setBalance(activity, Double.valueOf(Double.parseDouble(MyElectronicSplitActivity
					.getElectricityMoney(activity).getText().toString())
					- splitAmount));
			// The balance here leaves out the empty field; for example, a total of 100 with 50
			// listed shows '50.00'.
			DecimalFormat df = new DecimalFormat("##0.00");
			MyElectronicSplitActivity.getAcceptSplitMoney(activity).setText(
					df.format(MyElectronicSplitActivity.getBalance(activity)));
			// 禁用"添加"和"提交"按钮
			MyElectronicSplitActivity.getContinueSplitButton(activity).setEnabled(false);
			MyElectronicSplitActivity.getSubmitSplitButton(activity).setEnabled(false);
		}
	}

	/**
	 * 实现TextWatcher接口<br>
	 * 用以处理文本输入前发生的UI的变化.本业务默认不进行处理.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// 校验输入金额第一位不能为0
		String splitAmtStr = MyElectronicSplitActivity.getSplitMoneyEdit(activity).getText().toString();
		// setText fires the watchers again with the shorter text, so '007' loses one zero per pass
		// until '7' remains.
		if (splitAmtStr.length()>0){
			if (splitAmtStr.charAt(0) == '0'){
				StringBuffer sb = new StringBuffer(splitAmtStr);
				MyElectronicSplitActivity.getSplitMoneyEdit(activity).setText(sb.delete(0, 1).toString());
			}
		}
	}

}
