/*
 * Cancel action for the certification prompt. It only dismisses the dialog held by the detail
 * activity of the parent ElectronicPresentClickListener.
 */
package unnamed;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

final class ElectronicDialogCancelListener implements CancelCallback2 {

	final ElectronicPresentClickListener parent;

	ElectronicDialogCancelListener(ElectronicPresentClickListener electronicpresentclicklistener)
	{
		parent = electronicpresentclicklistener;
	}

	public void onCancel()
	{
		MyElectronicDetailActivity.getCurrentInfo(parent.activity).dismiss();
	}
}
