package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicPersentPasswordConfirmActivity;
import com.talretix.coupon.main_activity.MyElectronicPresentObjectActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 给赠送的对象进行帐号配置的获取判断.
 */
public final class ConfirmRecipientClickListener implements android.view.View.OnClickListener {

	/**
	 * 页面Activity实例.
	 */
    final MyElectronicPresentObjectActivity activity;

    /**
     * 构造方法.
     * @param activity
     */
	public ConfirmRecipientClickListener(MyElectronicPresentObjectActivity activity) {
		this.activity = activity;
	}

	/**
	 * 按钮事件实现方法.
	 */
	@Override
	public final void onClick(final View v) {
		// The own-number check runs on the digits of the raw text, so separators inside the own
		// number are ignored. A prefix such as "+86" in front of the own number still matches.
		String number = MyElectronicPresentObjectActivity.getPhoneEdit(activity).getText().toString();
		// 校验:受赠方号码不能本机号码,否则出错处理,抛出提示文案.
		if (!(number.replaceAll("\\D", "").endsWith(ApplicationConfig.appGeneralReqParam.getMobile()))) {
			// All digit runs are joined, so "138-0013-8000" becomes "13800138000".
			Pattern pattern = Pattern.compile("\\d+");
			Matcher matcher = pattern.matcher(number);
			StringBuffer bf = new StringBuffer();
			while (matcher.find()) {
				bf.append(matcher.group());
			}
			int length = bf.length();
			// 只保留号码中最后11位数字
			if (length >= 11){
				// Only the last 11 digits are kept, so "+86 13800138000" (13 digits) drops "86".
				// With fewer than 11 digits the raw input, separators included, is sent as it is.
				number = bf.toString().substring(length - 11, length);
			}

			// 设置对应的属性值,并跳转到下一个页面.
			MyElectronicPresentObjectActivity.getElectronicInfo(activity).setZip(number);
			Intent intent = new Intent();
			intent.putExtra("myElectronicInfo", MyElectronicPresentObjectActivity.getElectronicInfo(activity));
			intent.setClass(activity,
					MyElectronicPersentPasswordConfirmActivity.class);
			activity.startActivity(intent);
		} else {
			// 业务要求:输入的电话号码不能是本机号码.
            activity
					.showErrorDialog(
							MyElectronicPresentObjectActivity.current,
							"受赠方号码不能是本机号码！", false);
		}
	}

}
