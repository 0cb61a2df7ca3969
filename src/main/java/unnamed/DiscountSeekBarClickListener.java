/*
 * Opens a DiscountDialog whose selection is passed to a TransferDayCallback for the same activity.
 * It then copies the current rate into the static DiscountDialog.discountRate field and positions
 * the dialog's seek bar to match that rate.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 * 转让折扣进度条的点击事件.
 * 
 */
public final class DiscountSeekBarClickListener implements View.OnClickListener {
	final ElectronicTransferAutoSetActivity activity;

	public DiscountSeekBarClickListener(
			ElectronicTransferAutoSetActivity electronicTransferAutoSetActivity) {
		this.activity = electronicTransferAutoSetActivity;
	}

	/**
	 * 创建折扣转让的进度条，并保存当前折扣的比例.
	 * 
	 */
	@Override
	public final void onClick(View view) {
		DiscountDialog discountdialog = new DiscountDialog(activity,
				new TransferDayCallback(activity, (byte) 0));
		discountdialog.show();
		// discountRate is static, so this value is shared by every DiscountDialog instance.
		DiscountDialog.discountRate = ElectronicTransferAutoSetActivity.getDiscountRate(activity);
		// The rate strings map to steps of 25: "6" gives 0, "7" gives 25, "8" gives 50, "9" gives
		// 75 and "9.5" gives 100. Any other rate, such as "8.5", leaves the progress as the dialog
		// set it.
		if (ElectronicTransferAutoSetActivity.getDiscountRate(activity).equals("6"))
			discountdialog.seekBar.setProgress(0);
		else if (ElectronicTransferAutoSetActivity.getDiscountRate(activity).equals("7"))
			discountdialog.seekBar.setProgress(25);
		else if (ElectronicTransferAutoSetActivity.getDiscountRate(activity).equals("8"))
			discountdialog.seekBar.setProgress(50);
		else if (ElectronicTransferAutoSetActivity.getDiscountRate(activity).equals("9"))
			discountdialog.seekBar.setProgress(75);
		else if (ElectronicTransferAutoSetActivity.getDiscountRate(activity).equals("9.5"))
			discountdialog.seekBar.setProgress(100);
	}
}
