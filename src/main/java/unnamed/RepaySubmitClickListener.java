/*
 * Checks and submits a repayment when the submit button is tapped. The branch depends on the
 * user's signature status. With status "1" the entered amount is checked against the selected pay
 * type's amount and the 5000 single-payment limit before requestRepayment is called. Otherwise the
 * user gets the real-name dialog or a message to cancel the old card, depending on whether a
 * signed card exists.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;

// 还款点击
public final class RepaySubmitClickListener implements View.OnClickListener {
    final ConfirmationRepayActivity activity;
    
    public RepaySubmitClickListener(ConfirmationRepayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Only status "1" reaches the amount checks. Any other status falls through to the
		// signed-card test, and from there to the real-name dialog.
		if (ApplicationConfig.creditCardCallback.getUserSignatureInfo()
				.equals("1")) {
			// 判断支付方式
			if (ConfirmationRepayActivity.getPayType(activity) != null) {
				// getPayType is read before the null check below only inside this branch, so the
				// log line is reached only when a pay type is set.
				System.out.println("tempAccountLimitMoney===="
						+ ConfirmationRepayActivity.getMaxRepay(activity) + "===="
						+ ConfirmationRepayActivity.getPayType(activity).getAmount());
				// Checks run in order: empty or non-numeric input, above the selected pay type's
				// amount, then above the 5000 single-payment limit.
				if (ConfirmationRepayActivity.getMoneyEdit(activity).getText().length() == 0
						|| !isNumber(ConfirmationRepayActivity.getMoneyEdit(activity).getText().toString())) {
					// Passing false here, unlike the exit-and-retry error below, which passes
					// true.
					activity.showErrorDialog(ConfirmationRepayActivity.instance, "请输入金额",
							false);
				} else if (Double.parseDouble(ConfirmationRepayActivity.getMoneyEdit(activity)
						.getText().toString()) > ConfirmationRepayActivity.getPayType(activity)
						.getAmount()) {
					// 验证是否大于可用额度
					activity.showErrorDialog(ConfirmationRepayActivity.instance,
							"输入金额超过可用额度", false);
				} else if (Double.parseDouble(ConfirmationRepayActivity.getMoneyEdit(activity)
						.getText().toString()) > 5000) {
					// 判断是否超出单笔限额
					activity.showErrorDialog(ConfirmationRepayActivity.instance,
							"输入金额超过单笔最大限额", false);
				} else {
					// 发起还款请求
					ConfirmationRepayActivity.requestRepayment(activity);
				}
			} else {
				// 当前支付方式错误，提示退出后重试
				activity.showErrorDialog(ConfirmationRepayActivity.instance, "数据异常，请退出后重试",
						true);
			}
		} else if (ConfirmationRepayActivity.hasPendingBind(activity)) {
			// 已有签约银行卡
			if(ApplicationConfig.creditCardCallback.getUserSignatureInfo().equals("2")){
				//提示实名
				ConfirmationRepayActivity.openRealNameDialog(activity);
			}else {
				//提示先解约原银行卡
				activity.showErrorDialog(ConfirmationRepayActivity.instance,
						"您需要先在\u201C我的-银行卡管理”中解约原银行卡，再重新签约方可正常使用。", false);
			}
		} else {
			// 提示实名
			ConfirmationRepayActivity.openRealNameDialog(activity);
		}
	}

	/**
	 * Accepts any string that Double.parseDouble can parse: "12.5" gives true, "" and "abc" give
	 * false.
	 */
	private static boolean isNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
