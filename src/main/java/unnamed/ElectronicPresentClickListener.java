/*
 * Handles the present button on the detail screen. A signature status of "1" or "2" opens the
 * present screen with the coupon info; any other status shows a confirm dialog that offers
 * certification. The dialog is kept on the activity through setCurrentInfo, and its confirm,
 * cancel and key listeners all get this listener and reach the dialog again through its activity
 * field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicPresentObjectActivity;

/**
 * 电子礼券添加赠送监听
 */
public final class ElectronicPresentClickListener implements View.OnClickListener {

	final MyElectronicDetailActivity activity;

	/**
	 * 构造函数
	 * @param activity 电子券详情表现层
	 */
	public ElectronicPresentClickListener(MyElectronicDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * 赠送按钮的响应
	 */
	public void onClick(View view) {
		// 返回1或者2，表示该用户已经通过实名认证
		if (ApplicationConfig.electronicCallback.getUserSignatureInfo().equals("1")
				|| ApplicationConfig.electronicCallback.getUserSignatureInfo()
						.equals("2")) {
			Intent intent = new Intent();
			intent.putExtra("myElectronicInfo",
					MyElectronicDetailActivity.getElectronicInfo(this.activity));
			intent.setClass(MyElectronicDetailActivity.instance,
					MyElectronicPresentObjectActivity.class);
			this.activity.startActivity(intent);
		} else {
			// The dialog has to be stored first, because every following line and both dialog
			// callbacks fetch it back through getCurrentInfo.
			MyElectronicDetailActivity.setCurrentInfo(this.activity,
					new ConfirmDialog3(
							MyElectronicDetailActivity.instance,
							ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "style",
									"CyberDialog"),
							new ElectronicCertifyDialogListener(this),
							new ElectronicDialogCancelListener(this)));
			// Back and search keys are consumed and outside touches are ignored, so neither closes
			// the dialog.
			MyElectronicDetailActivity.getCurrentInfo(this.activity)
					.setOnKeyListener(new DialogBackKeyListener2(this));
			MyElectronicDetailActivity.getCurrentInfo(this.activity)
					.setCanceledOnTouchOutside(false);
			MyElectronicDetailActivity.getCurrentInfo(this.activity).setTitle(
					"温馨提示");
			MyElectronicDetailActivity.getCurrentInfo(this.activity)
					.setIcon(ResourceUtil2.getResourceId(
							MyElectronicDetailActivity.instance, "drawable",
							"cyber_electronic_tooltip_beep_on_error"));
			MyElectronicDetailActivity.getCurrentInfo(this.activity).setMessage(
					"检测到您的和包账户尚未实名认证，只有实名认证才能使用该功能，您是否立即实名认证？");
			MyElectronicDetailActivity.getCurrentInfo(this.activity).show();
		}
	}
}
