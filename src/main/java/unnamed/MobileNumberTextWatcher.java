/*
 * Enables the recipient page's next button while the phone field holds at least 11 characters and
 * disables it otherwise, re-checking after every edit. Characters are counted, not digits, so '138
 * 0000 0000' with spaces (13 characters) already enables the button, while a 10-digit entry does
 * not. The before and during hooks do nothing, so all the work happens once the edit is applied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.talretix.coupon.main_activity.MyElectronicPresentObjectActivity;

/**
 * 手机输入，验证并控制随后的点击按钮事件.<br>
 * 监听输入框内容变化事件，以此验证是否当前输入内容是符合条件。若符合，按钮变为可点击，反之则禁止点击操作。
 */
public final class MobileNumberTextWatcher implements TextWatcher {

	/**
	 * 页面Activity实例.
	 */
	final MyElectronicPresentObjectActivity activity;

	/**
	 * 构造方法.
	 * @param activity
	 */
	public MobileNumberTextWatcher(MyElectronicPresentObjectActivity activity) {
		this.activity = activity;
	}

	/**
	 * 处理输入内容变化后验证输入的合法性.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		// 校验:输入长度至少为11位.
		if (s.toString().length() >= 11) {
			// 值都符合,按钮被启用.
			MyElectronicPresentObjectActivity.getNextButton(activity).setEnabled(true);
        } else {
			// 值不符合,按钮被禁用.
			MyElectronicPresentObjectActivity.getNextButton(activity).setEnabled(false);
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
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
