/*
 * Keeps the repayment amount field in a valid shape as the user types. On each change it shows the
 * clear icon only when the field has text, removes a leading '0' or '.', and cuts anything past
 * two decimal places. It then calls refreshConfirmState so the confirm state follows the edited
 * text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;

public final class AmountTextWatcher implements TextWatcher {
    final ConfirmationRepayActivity activity;

  	// 最后修改的字符串
  	String lastChangedText;
  	
  	public AmountTextWatcher(ConfirmationRepayActivity activity) {
		this.activity = activity;
		this.lastChangedText = "";
	}
  	
	@Override
	public final void afterTextChanged(Editable editable) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		// The length is read from the live field rather than from s, so the icon matches what is
		// on screen.
		if (ConfirmationRepayActivity.getMoneyEdit(activity).getText().length() == 0) {
			ConfirmationRepayActivity.getMoneyIconView(activity).setVisibility(View.GONE);
		} else {
			ConfirmationRepayActivity.getMoneyIconView(activity).setVisibility(View.VISIBLE);
		}

		lastChangedText = s.toString().substring(start);
		String num = ConfirmationRepayActivity.getMoneyEdit(activity).getText().toString();
		// 首位不能输入0或小数点
		if (num.length() > 0
				&& (num.charAt(0) == '0' || num.charAt(0) == '.')) {
			// setText re-enters this watcher, so "0.5" loses its '0' and becomes ".5", then on the
			// nested call loses the '.' and becomes "5".
			StringBuffer sb = new StringBuffer(num);
			ConfirmationRepayActivity.getMoneyEdit(activity).setText(sb.delete(0, 1).toString());
		}
		String text = s.toString();
		// 截取第二位小数之后的字符
		if (text.contains(".")) {
			int point = text.indexOf(".");
			// For "12.345" the point is at 2 and 2 + 3 = 5 < 6, so the text becomes "12.34";
			// "12.34" itself gives 5 < 5, which is false, and is left as is.
			if (point + 3 < text.length()) {
				text = text.substring(0, point + 3);
				ConfirmationRepayActivity.getMoneyEdit(activity).setText(text);
				// setText moves the cursor, so it is put back at the end so the user can keep
				// typing.
				ConfirmationRepayActivity.getMoneyEdit(activity).setSelection(text.length());
			}
		}
		
		ConfirmationRepayActivity.refreshConfirmState(activity);
	}

}
