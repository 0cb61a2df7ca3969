/*
 * Mirrors the payment-password field into six display boxes and controls the submit button. After
 * each edit the whole text is copied into the activity's stored password and the button is
 * disabled. The new length then decides which box gets a bullet, and only a length of exactly six
 * enables the button again. PaySubmitClickListener encrypts that stored password.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.talretix.coupon.main_activity.MyElectronicPersentPasswordConfirmActivity;

/**
 * 密码文本框输入监听器.
 */
public final class PasswordTextWatcher3 implements TextWatcher {

    /**
	 * 页面Activity实例.
	 */
	final MyElectronicPersentPasswordConfirmActivity activity;

	/**
	 * 构造方法.
	 * @param activity
	 */
    public PasswordTextWatcher3(MyElectronicPersentPasswordConfirmActivity activity) {
		this.activity = activity;
	}

	/**
	 * 实现TextWatcher接口.<br>
	 * 用以处理文本框跟随输入内容变化的UI变化。本方法会在文本输入发生变化后触发。<br>
	 * 这里处理了文本变化后，显示出密文文本，并触发"确认"按钮。
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		// Stored first, so the length checks below and a later submit both read the latest text.
		MyElectronicPersentPasswordConfirmActivity.setPayPassword(activity, s.toString());

		// 默认先禁用确定按钮
		MyElectronicPersentPasswordConfirmActivity.getSubmitButton(activity).setEnabled(false);

		// 如果密码为空,清空显示框的内容.
		if (MyElectronicPersentPasswordConfirmActivity.getPayPassword(activity).length() == 0) {
			// An empty field clears all six boxes at once, which also covers deleting several
			// characters in one edit.
			MyElectronicPersentPasswordConfirmActivity.getPasswordText0(activity).setText("");
			MyElectronicPersentPasswordConfirmActivity.getPasswordText1(activity).setText("");
			MyElectronicPersentPasswordConfirmActivity.getPasswordText2(activity).setText("");
			MyElectronicPersentPasswordConfirmActivity.getPasswordText3(activity).setText("");
			MyElectronicPersentPasswordConfirmActivity.getPasswordText4(activity).setText("");
			MyElectronicPersentPasswordConfirmActivity.getPasswordText5(activity).setText("");
		}

		// 根据密码的长度,设置对应长度的显示字符.确定按钮还根据是否达到6位数,设置按钮为可用状态.
		if (MyElectronicPersentPasswordConfirmActivity.getPayPassword(activity).length() == 1) {
		    // A length of n puts a bullet in box n-1 and blanks box n. Typing therefore fills the
		    // boxes left to right, and one backspace clears the box just past the new length. For
		    // example, going from 3 characters to 2 bullets box 1 and blanks box 2.
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText0(activity).setText("\u2022");
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText1(activity).setText("");
		} else if (MyElectronicPersentPasswordConfirmActivity.getPayPassword(activity).length() == 2) {
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText1(activity).setText("\u2022");
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText2(activity).setText("");
		} else if (MyElectronicPersentPasswordConfirmActivity.getPayPassword(activity).length() == 3) {
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText2(activity).setText("\u2022");
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText3(activity).setText("");
		} else if (MyElectronicPersentPasswordConfirmActivity.getPayPassword(activity).length() == 4) {
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText3(activity).setText("\u2022");
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText4(activity).setText("");
		} else if (MyElectronicPersentPasswordConfirmActivity.getPayPassword(activity).length() == 5) {
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText4(activity).setText("\u2022");
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText5(activity).setText("");
		} else if (MyElectronicPersentPasswordConfirmActivity.getPayPassword(activity).length() == 6) {
		    // At length 6 there is no seventh box to blank. A length above 6 matches no branch and
		    // leaves the button disabled.
		    MyElectronicPersentPasswordConfirmActivity.getPasswordText5(activity).setText("\u2022");
		    // 启用确定按钮
		    MyElectronicPersentPasswordConfirmActivity.getSubmitButton(activity).setEnabled(true);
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

	/**
	 * 实现TextWatcher接口<br>
	 * 用以处理文本输入后发生的UI的变化,本业务默认不进行处理.
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
