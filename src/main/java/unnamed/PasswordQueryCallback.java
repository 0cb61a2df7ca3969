/*
 * Handles the dynamic-password query result. Depending on the response code, it either reads back
 * the locally stored password or protects the newly issued one and saves it. Then it opens the
 * consumer-code page with the password.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.ElectronicConsumerCode;
import com.talretix.coupon.main_activity.ElectronicMainActivity;

/**
 * 查询动态密码回调接口
 *
 */
public final class PasswordQueryCallback implements ResultCallback5 {

	final ElectronicMainActivity activity;
	
	public PasswordQueryCallback (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete() {
		// 获取动态密码
		activity.table.get("BODY/ERRORINFO");
		String activePassword = "";

		// On this response code the stored password for the phone number is used instead of a new
		// one.
		if ("URM70739".equals((String) activity.table.get("HEAD/RSPCD"))) {
			// 取出本地密码并解密
			try {
				activePassword = activity.electronicEncpwdDbHelper.queryMobilePwd(activity.mobileTemp).getWaypoint();
				activePassword = CipherUtil.decrypt(activePassword, "84452310");
			} catch (Exception e) {
				e.printStackTrace();
				// If reading or decrypting fails, the page is not opened.
				return;
			}
		} else {
			// 加密动态密码（用sessionKey再加密密码一次）,保存加密密码
			final String encPwd = (String) activity.table.get("BODY/ENCPWD");
			final String expTm = (String) activity.table.get("BODY/EXPTM");
			// The returned password is encrypted with the first session key. That result is
			// encrypted again with the local key before it is stored.
			activePassword = CryptoUtil2.encrypt(encPwd, activity.sessionKey[0]);
			
			try {
				final RouteInfo info = new RouteInfo(activity.mobileTemp, expTm, CipherUtil.encrypt(activePassword, "84452310"), "");
				// An existing row for the phone number is updated; otherwise a new row is
				// inserted.
				if (activity.electronicEncpwdDbHelper.queryMobilePwd(activity.mobileTemp) != null) {
					activity.electronicEncpwdDbHelper.updateMobilePwd(info);
				} else {
					activity.electronicEncpwdDbHelper.insertMobilePwd(info);
				}
			} catch (Exception e) {
				// A storage failure is only printed, and the page still opens with the password.
				e.printStackTrace();
			}
		}

		// 查询动态密码到页面
		final Intent intent = new Intent();
		intent.setClass(ElectronicMainActivity.ins, ElectronicConsumerCode.class);
		intent.putExtra("activePassword", activePassword);
		activity.startActivity(intent);
	}
}
