/*
 * Handles the cancel-transfer reply: response codes MKM43021 and MKM41308 open a certification
 * prompt, and any other code is reported as success and closes the detail screen. The prompt is
 * stored on the activity through setSelectedMerchant so that CertifyConfirmAction and
 * CertifyCancelAction, which receive this handler, can dismiss it later.
 */
package unnamed;

import android.widget.Toast;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

/**
 * 显示错误或成功信息
 *
 */
public final class CancelTransferErrorHandler implements ResultCallback5
{

	final MyElectronicDetailActivity activity;

	public CancelTransferErrorHandler(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 处理取消转让应答，未实名认证时提示认证
	 */
	@Override
	public final void onComplete() {
		String retCode = (String)this.activity.responseData.get("HEAD/RSPCD");
		// Equality is tested on the constant, so a missing HEAD/RSPCD (null) falls through to the
		// success branch.
		if (("MKM43021".equals(retCode)) || ("MKM41308".equals(retCode)))
		{
			MyElectronicDetailActivity.setSelectedMerchant(this.activity, new ConfirmDialog3(MyElectronicDetailActivity.instance, 
					ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "style", "CyberDialog"),
					new CertifyConfirmAction(this),
					new CertifyCancelAction(this)));

			// With back and search keys swallowed and outside touches ignored, only the dialog's
			// two buttons close it.
			MyElectronicDetailActivity.getSelectedMerchant(this.activity).setOnKeyListener(new BackKeyFilter(this));
			MyElectronicDetailActivity.getSelectedMerchant(this.activity).setCanceledOnTouchOutside(false);
			MyElectronicDetailActivity.getSelectedMerchant(this.activity).setTitleText("温馨提示");
			MyElectronicDetailActivity.getSelectedMerchant(this.activity).setIconResource(
					ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, 
					"drawable", "cyber_electronic_tooltip_beep_on_error"));
			MyElectronicDetailActivity.getSelectedMerchant(this.activity).setMessageText("检测到您的和包账户尚未实名认证，只有实名认证才能使用该功能，您是否立即实名认证？");
			MyElectronicDetailActivity.getSelectedMerchant(this.activity).show();
		}
		else {
			Toast.makeText(MyElectronicDetailActivity.instance, "取消转让电子劵成功！", Toast.LENGTH_LONG).show();
			MyElectronicDetailActivity.instance.finish();
			ApplicationConfig.fristLoginFlag = true;
		}
	}
}
