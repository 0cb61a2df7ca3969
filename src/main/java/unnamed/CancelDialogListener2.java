/*
 * Dismisses the dialog that AutoSetResultHandler stored on its activity when the user cancels; the
 * switch stays off, as the handler already set it.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 *	实名认证提示对话框中点击取消
 */
final class CancelDialogListener2 implements CancelCallback2 {
	final AutoSetResultHandler owner;

	CancelDialogListener2(AutoSetResultHandler autosetresulthandler) {
		this.owner = autosetresulthandler;
	}

	/**
	 * 点击取消按钮，关闭对话框.
	 * 
	 */
	@Override
	public final void onCancel() {
		ElectronicTransferAutoSetActivity.getHelper(owner.activity).dismiss();
	}
}
