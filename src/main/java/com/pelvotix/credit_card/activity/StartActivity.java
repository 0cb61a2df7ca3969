/*
 * Startup screen that builds the general request parameters later requests share, then loads the
 * card list. onCreate takes the callback from the intent, creates or reuses a persisted MC ID,
 * fills a GeneralReqParam with it and the network type, and publishes both in ApplicationConfig
 * before calling super.onCreate. When initComplete runs, it adds session, mobile and device data
 * from the callback, RSA-encrypts the MAC, stores the parameters in the local database and sends
 * request 2201391. refreshUI passes that reply to CreditListCallback2.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Window;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.credit_card.util.CreditCardCallback;
import com.pelvotix.credit_card.util.MResource;
import com.pelvotix.credit_card.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;

import unnamed.CreditListCallback2;

/**
 * 启动界面,进行一些SessionID和和包用户信息的获取
 */
public class StartActivity extends MobilePayBaseActivity {
	public static StartActivity instance;
	private CreditCardCallback callback;
	private GeneralReqParam reqParam;
	
	@Override
	protected void initComplete() {
		super.initComplete();
		String sessionid = null;
		String mobile = null;
		// The callback is null when the intent lacked the "creditCardCallback" extra; that case
		// shows the same error as a missing session or mobile.
		if (callback != null) {
			sessionid = callback.getSessionID();
			mobile = callback.getMobileNo();
			// Returning here leaves reqParam without session data and skips both the database save
			// and the card-list request.
			if (sessionid == null || mobile == null) {
				this.showErrorDialog(instance, "获取和包用户信息失败", true);
				return;
			}
			reqParam.setSession(sessionid);
			reqParam.setMobile(mobile);
			HashMap result = callback.getDeviceInfo();
			String mac = (String) result.get("MAC");
			// Stays "0" when the MAC is missing or encryption throws, since the exception is only
			// printed.
			String newMac = "0";
			if (mac != null) {
				try {
					BigInteger n = new BigInteger(
							"7958303303246649642572103856093144643692106693709121839660661879729718416092491630267401507146322500564733836481385072229041981977820226648641150810967773");
					// The public key is built from this fixed modulus and the exponent 65537.
					BigInteger e = new BigInteger("65537");
					RSAPublicKeySpec keySpec = new RSAPublicKeySpec(n, e);
					KeyFactory factory = KeyFactory.getInstance("RSA");
					PublicKey pubKey = factory.generatePublic(keySpec);
					Cipher encryptcipher = Cipher
							.getInstance("RSA/None/PKCS1Padding");
					byte[] enStrBytes = mac.getBytes();
					encryptcipher.init(Cipher.ENCRYPT_MODE, pubKey);
					byte[] cipherText = encryptcipher.doFinal(enStrBytes);
					// The cipher text is as long as the modulus in bytes, so the hex string is
					// twice that length.
					newMac = toHex(cipherText);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			String imei = (String) result.get("IMEI");
			String pkValue = (String) result.get("PKVALUE");
			String date = (String) result.get("ACDATE");
			reqParam.setDeviceId(newMac);
			reqParam.setImei(imei);
			reqParam.setPkValue(pkValue);
			
			// 如果获得时间为空或不是8位则使用当前日期作为系统请求时间
			if (date == null || date.length() != 8) {
				date = new SimpleDateFormat("yyyyMMdd")
						.format(new java.util.Date());
			}
			System.out.println("获得的时间====="+date);
			reqParam.setSystemTime(date);
			ApplicationConfig.appGeneralReqParam = reqParam;
			GeneralReqParamDbHelper dbHelper = new GeneralReqParamDbHelper(
					instance);
			// Deleting before inserting replaces the saved parameters with this session's set.
			dbHelper.deleteGeneralReqParam();
			dbHelper.insertSessionGeneralReqParam(reqParam);
			// 以上将获取到的用户信息存入本地数据

			if(Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1)
				getCardList();
			else{
				if(Pair.getAPNType(instance,ApplicationConfig.cmwapFlag) == -1)
					this.showErrorDialog(this, "无法连接网络，请检查您的网络设置", true);
				else
					this.showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络", true);
			}
		} 
		else{
			this.showErrorDialog(instance, "获取和包用户信息失败", true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate is deferred to the end, so the callback and request parameters are
		// already in ApplicationConfig when the base class runs.
		Intent i = getIntent();
		callback = (CreditCardCallback) i.getSerializableExtra("creditCardCallback");
		ApplicationConfig.creditCardCallback = callback;
		
		//去掉原有的 title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		int layoutId = MResource.getIdByName(instance,
				"layout", "loadingview");
		
		this.setContentView(layoutId);
		ApplicationConfig.activityList.add(this);
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String mcidstr = sharedPreferences.getString("mcidstr", null);
		// 检查这个手机是第一次运行这个应用程序生成一个MC_ID
		if (mcidstr == null) {
			long lTime = System.currentTimeMillis();
			// Adding the zone offset makes the hour, minute and second below local clock values
			// rather than UTC.
			lTime += TimeZone.getDefault().getOffset(lTime);
			long lMinute = (lTime / 1000 / 60) % 60;
			long lSeconds = (lTime / 1000) % 60;
			long lHour = (lTime / 1000 / 60 / 60) % 24;
			String strDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			String arrDate[] = strDate.split("-");
			// Hour, minute and second are each zero-padded to two digits: 9:05:30 appends
			// "090530", giving 14 digits in total.
			String date = arrDate[0] + arrDate[1] + arrDate[2];
			date += (lHour < 10) ? ("0" + lHour) : lHour;
			date += (lMinute < 10) ? ("0" + lMinute) : lMinute;
			date += (lSeconds < 10) ? ("0" + lSeconds) : lSeconds;

			// 创建18位的随机串，以字母和数字组合
			String MC_LIST = "abcdefghijklmnopqrstuvwxyz01234567889ABCDEFGHIJKLMNOPQRSTUVWXYZ";
			int length = MC_LIST.length();
			String str = "";
			Random r = new Random();
			for (int i2 = 0; i2 < 18; i2++) {
				// Masking with Integer.MAX_VALUE clears the sign bit, so the index is a
				// non-negative remainder below the 63-character list length.
				int randomValue = r.nextInt() & Integer.MAX_VALUE;
				if (randomValue < 0)
					randomValue = -randomValue;
				int index = randomValue % length;
				char randomChar = MC_LIST.charAt(index);
				str += randomChar;
			}
			// The 18 random characters plus the 14-digit timestamp give a 32-character ID.
			str = str + date;
			mcidstr = str;
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("mcidstr", str);
			// commit writes synchronously, so the ID is saved before startup continues.
			editor.commit();
		}

		/**
		 * 获取网络的类型
		 */
		String netType = Pair.getAPNType(this, true) + "";
		if (netType == null) {
			netType = "1";
		}

		reqParam = new GeneralReqParam();
		reqParam.setMcId(mcidstr);
		reqParam.setNetType(netType);
		// Source, client type and version are fixed values sent with every request built from
		// these parameters.
		reqParam.setSource("10000");
		reqParam.setUa("Android");
		reqParam.setVersion("1.0");
		ApplicationConfig.appGeneralReqParam = reqParam;
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// The name must match the one used in getCardList, so only the card-list reply goes to
		// CreditListCallback2.
		if(response.getActionName().equals("action0CreditCard")){
			Hashtable<String, Object>obj = (Hashtable<String, Object>) response.getResponseData();
			this.generalIntefaceMethod(new CreditListCallback2(this, obj), obj, this,true);
		}
	}

	/**
	 * 获取卡片列表
	 */
	private void getCardList(){
		Hashtable<String,String> requestParams = new Hashtable<String, String>();
		requestParams.put("HEAD/TXNCD","2201391");
		requestParams.put("url","/CCLIMCA4/2201391.dor");
		mobilePaySendAction(requestParams,"action0CreditCard",instance,null);
	}
	
	
	private static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Each byte becomes two lowercase hex digits, high nibble first. Masking avoids sign
	 * extension: byte -89 (0xA7) gives 0xA0 >>> 4 = 10 ('a') and 7, so "a7".
	 */
	private static String toHex(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			sb.append(hexDigits[(b[i] & 0xf0) >>> 4]);
			sb.append(hexDigits[b[i] & 0x0f]);
		}
		return sb.toString();
	}
	
	/**
	 * 退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // The first back-key press exits the whole application through exit rather than just
	   // closing this screen.
	   if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
		   exit(instance);
		   return true;
	   }
	   return false;
	}
}
