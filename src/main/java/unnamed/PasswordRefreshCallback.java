/*
 * Handles the refresh result on the consumer-code screen. On one response code it only shows a
 * toast. Otherwise it encrypts the new password with the first session key, shows it on the
 * keypad, and stores it again encrypted with the local key.
 */
package unnamed;

import android.widget.Toast;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicConsumerCode;

/**
 * 刷新动态密码回调接口
 *
 */
public final class PasswordRefreshCallback implements ResultCallback5 {

	final ElectronicConsumerCode consumerCode;
	
	public PasswordRefreshCallback (ElectronicConsumerCode consumerCode) {
		this.consumerCode = consumerCode;
	}
	
	@Override
	public final void onComplete() {
		consumerCode.responseData.get("BODY/ERRORINFO");
		
		if ("URM70739".equals((String) consumerCode.responseData.get("HEAD/RSPCD"))) {
			Toast.makeText(ElectronicConsumerCode.getActivity(consumerCode), "当前动态密码已经是最新啦~", Toast.LENGTH_LONG).show();
		} else {
			// 加密动态密码（用sessionKey再加密密码一次）,保存加密密码
			final String encPwd = (String) consumerCode.responseData.get("BODY/ENCPWD");
			final String expTm = (String) consumerCode.responseData.get("BODY/EXPTM");
			
			final String activePassword = CryptoUtil2.encrypt(encPwd, consumerCode.sessionKeys[0]);
			// The password is shown before it is stored, so a storage failure does not stop the
			// display.
			ElectronicConsumerCode.showKeypad(consumerCode, activePassword);
			try {
				final RouteInfo info = new RouteInfo(ApplicationConfig.appGeneralReqParam.getMobile(), expTm, CipherUtil.encrypt(activePassword, "84452310"), "");
				// This path only updates and never inserts, unlike the query callback, so it
				// relies on a stored row for the phone number.
				ElectronicConsumerCode.getPwdDbHelper(consumerCode).updateMobilePwd(info);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
