/*
 * Copies the phone number the user picked in the contact dialog into the recipient field, puts the
 * caret after it and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.talretix.coupon.main_activity.MyElectronicPresentObjectActivity;

/**
 * 监听选择通讯录联系人的选择操作.<br>
 * 监听从读取的联系人中选择其中一个电话，并输入到受赠方手机输入框中，最后关闭通讯录弹出框.
 */
public final class ContactSelectListener implements DialogInterface.OnClickListener{

	/**
	 * 页面Activity实例.
	 */
	final MyElectronicPresentObjectActivity activity;

	/**
	 * 构造方法.
	 * @param activity
	 */
	public ContactSelectListener(MyElectronicPresentObjectActivity activity) {
		this.activity = activity;
	}

	/**
	 * 执行点击事件，监听用户选择，并给相应的处理方法去处理.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is the tapped row index and is used directly as an index into the activity's
		// phone-number list, so that list must be in the same order as the dialog rows.
		MyElectronicPresentObjectActivity.getPhoneEdit(activity).setText(
				(CharSequence) MyElectronicPresentObjectActivity.getPhoneNumbers(activity).get(which));
		// Start and end are both the text length, which gives an empty selection at the end of the
		// text.
		MyElectronicPresentObjectActivity.getPhoneEdit(activity).setSelection(
				MyElectronicPresentObjectActivity.getPhoneEdit(activity).getText().toString().length(),
				MyElectronicPresentObjectActivity.getPhoneEdit(activity).getText().toString().length());
		dialog.dismiss(); // 关闭
	}
}
