/*
 * Holds, as static fields, the string codes, intent-extra keys and request codes that the rest of
 * the program compares and passes around, plus static helpers for signing, random digit strings,
 * device identifiers and closing screens. Signing takes two paths: signOrderBean passes the bean's
 * sign string through MD5SignData, which runs the keyed-digest routine cryptMd5 twice, and toHex
 * turns each digest into lowercase hex; getHmacSigned instead keys HMAC-SHA1 with the app secret
 * held in IPOSApplication.STORE_BEAN and returns Base64. exit finishes every activity in
 * BaseActivity.activityList. The fields are shared process-wide, and the ones not marked final can
 * be reassigned by any caller.
 */
package com.brinofen.ipos2.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.net.Uri;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.sys.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.CardCrypto;

/**
 * Extends Application but is used only through its static members here, so callers write Global.X
 * and never need an instance.
 */
public class Global extends Application {
	public static final String INTENT_GOTORESETPWD_FROMFLAG = "INTENT_GOTORESETPWD_FROMFLAG";
	public static final String INTENT_GOTORESETPWD_FROMLOGIN = "INTENT_GOTORESETPWD_FROMLOGIN";
	public static final String INTENT_GOTORESETSMS_NEWPWD = "INTENT_GOTORESETSMS_NEWPWD";
	public static final String INTENT_GOTORESETPWD_FROMPAYPAGE = "INTENT_GOTORESETPWD_FROMPAYPAGE";

	public static final String VIEW_FROM_DIRECT_RESETPWD = "VIEW_FROM_DIRECT_RESETPWD"; //直接去重置密码
	public static final String VIEW_FROM_CONDITION_RESETPWD = "VIEW_FROM_CONDITION_RESETPWD"; //条件不足了重置
	public static final String VIEW_FROM_INPUT_BANKINFO = "VIEW_FROM_INPUT_BANKINFO"; //借记卡

	/**
	 * Fields without final, like this pair, are ordinary static variables: a write anywhere
	 * changes the value every later comparison sees.
	 */
	public static String CONSTANTS_NOPASSWORDS_OPRFLG_YES = "1";
	public static String CONSTANTS_NOPASSWORDS_OPRFLG_NO = "0";

	public static String CONSTANTS_USERNPFLG_YES = "1";
	public static String CONSTANTS_USERNPFLG_NO = "0";

	public static final String CONSTANTS_LOGIN_NOTREGFLAG = "";
	public static final String CONSTANTS_LOGIN_NOREGISTER = "";

	public static String CONSTANTS_MINIMUM_PAYTYPE_TICKET = "CONSTANTS_MINIMUM_PAYTYPE_TICKET";//利用飞机票支付
	public static String CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT = "CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT";//用【i新新账户】支付
	public static String CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO = "CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO";//用【合 聚 宝】支付
	public static String CONSTANTS_MINIMUM_PAYTYPE_BANKCARD = "CONSTANTS_MINIMUM_PAYTYPE_BANKCARD";//用【银行卡】支付
	public static String CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD = "CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD";//添加【银行卡】
	public static String CONSTANTS_MINIMUM_PAYTYPE_STATE = "CONSTANTS_MINIMUM_PAYTYPE_STATE"; //互联网金融账户状态
	public static String CONSTANTS_MINIMUM_PAYTYPE_ADDBANK = "CONSTANTS_MINIMUM_PAYTYPE_ADDBANK";//绑卡 查看更多银行卡
	public static String CONSTANTS_MINIMUM_PAYTYPE_MORE = "CONSTANTS_MINIMUM_PAYTYPE_MORE";//查看更多银行卡

	public static final String CONSTANTS_CANNOT_RETURN = "CONSTANTS_CANNOT_RETURN";
	public static final String CONSTANTS_CAN_RETURN = "CONSTANTS_CAN_RETURN";

	/**
	 * These levels use the same values as CONSTANTS_NAMEFLAG_NONEED ("1"),
	 * CONSTANTS_NAMEFLAG_CHOOSEABLE ("2") and CONSTANTS_NAMEFLAG_NEED ("3") further down, so
	 * either set matches the same server value.
	 */
	public static final String CONSTANTS_NAMEFLAG1 = "1"; //不需要身份证号@手机号@安全手机号@有效期s@卡cvv2，不进行姓名验证，只验证账号输入是否合法
	public static final String CONSTANTS_NAMEFLAG2 = "2"; //可选钥要信息，可以进行选择性验证
	public static final String CONSTANTS_NAMEFLAG3 = "3"; //根据接口中返回的数据，进行用户信息比对，当三项全部匹配时，才可以成功
	public static String CONSTANTS_BANKCARD_CARDTYPE_DEBIT = "0";
	public static String CONSTANTS_BANKCARD_CARDTYPE_CREDIT = "1";
	public static String CONSTANTS_BANKCARD_WKT = "0";
	public static String CONSTANTS_BANKBANDFLAG_BANDED = "0";

	public static final String CARD_RSKRT = "01";

	//重置密码类型
	public static String CONSTANTS_RESETPASSWORDSTYPE_NORMAL = "0";//正常登录用户→直接重设
	public static String CONSTANTS_RESETPASSWORDSTYPE_QUESTION = "1";//未登录用户→输入密保问题回答正确之后，进行重设
	public static String CONSTANTS_RESETPASSWORDSTYPE_MBLSMS = "2";//未登录用户→从所绑定银行卡中选择一张银行卡进行验证+验证码，用于重设密码
	//密码设置状态
	public static String CONSTANTS_PAYPASSWORDSSTS_NORMAL = "0";
	public static String CONSTANTS_PAYPASSWORDSSTS_LOCKED = "1";
	public static String CONSTANTS_PAYPASSWORDSSTS_INITED = "2";
	//重置密码身份证验证标志
	public static final String RESETPWD_IDNOFLAG_YES = "0";
	public static final String RESETPWD_IDNOFLAG_NO = "1";

	public static final String PWD_SETFLAG_Y = "";
	public static final String PWD_SETFLAG_N = "";
	public static final String PWD_SETFLAG_M = "";
	/**登陆可用状态*/
	public static String CONSTANTS_LOGIN_ERROR_REMOTE = "";
	public static String CONSTANTS_LOGIN_ERROR_WRONGNUMBER = "";

	/**
	 * Order-type codes run "0" to "7" and then "9"; no code here uses "8".
	 */
	public static String CONSTANTS_ORDERTYPE_MERC = "0";	//商品支付
	public static String CONSTANTS_ORDERTYPE_PELVOTIX = "1"; //话费充值
	public static String CONSTANTS_ORDERTYPE_BILL = "2"; //生活缴费
	public static String CONSTANTS_ORDERTYPE_PAY = "3"; //i新新充值
	public static String CONSTANTS_ORDERTYPE_HEJUBAO = "4"; //合聚宝
	public static String CONSTANTS_ORDERTYPE_TICKETS = "5"; //机票
	public static String CONSTANTS_ORDERTYPE_PAYBANK = "6"; //银行卡支付
	public static String CONSTANTS_ORDERTYPE_SWT = "7"; //智游无忧
	public static String CONSTANTS_ORDERTYPE_XYKHK = "9"; //信用卡还款

	public static final String CONSTANTS_KJAGREEMENT_YES = "0";
	public static final String CONSTANTS_KJAGREEMENT_NO = "2";

	/**安全短信签约状态*/
	public static final String CONSTANTS_SMSFLAG_JUSTPAY = "2";
	public static final String CONSTANTS_SMSFLAG_NOSIGNED= "0";

	public static final String CONSTANTS_LARGEPAY_YES = "1";
	public static final String CONSTANTS_LARGEPAY_NO = "0";

	public static final String CONSTANTS_ISFUNPAY_YES = "1";
	public static final String CONSTANTS_ISFUNPAY_NO = "0";

	/**信用卡是否支持*/
	public static final String CONSTANTS_SUPPORT_CREDIT = "1";
	public static final String CONSTANTS_SUPPORT_DEPOSIT = "1";

	public static final String CONSTANTS_BANKCARD_SMSTYPE_AUTHNONEED = "1"; //鉴权无需短信
	public static final String CONSTANTS_BANKCARD_SMSTYPE_NONEED = "0"; //不需要短信
	public static final String CONSTANTS_BANKCARD_SMSTYPE_NEED = "2"; //鉴权需要短信验证码

	/**智游无忧用户绑定认证类型*/
	public static final String CONSTANTS_SMSTYP_NO = "0"; //无需短信验证
	public static final String CONSTANTS_SMSTYP_NEEDAUTHENTICATION = "1"; //需鉴权通过
	public static final String CONSTANTS_SMSTYP_YES = "2"; //需短信验证

	public static final String CONSTANTS_PAYTYPE_KJ = "0";  //快捷支付
	public static final String CONSTANTS_PAYTYPE_WG = "1"; //网关支付
	public static final String CONSTANTS_PAYTYPE_UPGRADE = "2"; //升级支付

	/**升级*/
	public static final String CONSTANTS_VERSIONUPDATE_NONEWVERSION = "0";	//无新版本
	public static final String CONSTANTS_VERSIONUPDATE_MANUAL = "1";		//手动更新
	public static final String CONSTANTS_VERSIONUPDATE_FORCEDUPDATE = "2";	//强制更新

	public static final String IS_NEW_VERSION = "1";

	//密保信息
	public static final String CONSTANTS_QUERYAGREEMENT_YES = "1";//有
	public static final String CONSTANTS_QUERYAGREEMENT_NO = "0";

	//支付提交界面
	public static final String CONCTANTS_LARGEPAY_YES = "1"; //支持大额
	public static final String CONCTANTS_LARGEPAY_NO = "0"; //不支持大额
	public static final String CONCTANTS_ISFUNPAY_YES = "1"; //支持信用卡支付
	public static final String CONCTANTS_ISFUNPAY_NO = "0"; //不支持信用卡支付

	// 地址相关
	public final static String CONSTANTS_CRDPROVTYP_NO = "0";
	public final static String CONSTANTS_CRDCITYTYP_NO = "0";

	//银行卡类型
	public final static String CONSTANTS_BANKCARDTYPE_DEPOSIT = "0";  //借记卡
	public final static String CONSTANTS_BANKCARDTYPE_CREDIT = "1";  //贷记卡

	public static final String CONSTANTS_VERIFICATION_WRONG = "";
	public static final String CONSTANTS_CHECKPWD_CLOCK = "";
	public static final String CONSTANTS_CHECKPWD_WRONG = "";

	//是否初始注册
	public static final String CONSTANTS_INITREGFLAG_CANREG = "1";
	public static final String CONSTANTS_INITREGFLAG_CANNOTREG = "0";

	//是否初始绑定
	public static final String CONSTANTS_INITBINDFLAG_ISBIND = "1";
	public static final String CONSTANTS_INITBINDFLAG_UNBIND = "0";

	public static final String CONSTANTS_MAYQUICK_YES = "1";
	public static final String CONSTANTS_MAYQUICK_NO = "0";

	public static final String CONSTANTS_MAYWG_YES = "1";
	public static final String CONSTANTS_MAYWG_NO = "0";

	public static final String CONSTANTS_MOBLPHONE_NOTSAME = "";
	public static final String CONSTANTS_VERIFICATION_FAILURE = "";

	public final static String CONSTANTS_SIGNSTR = "";
	/**
	 * Non-final and true by default, so its value at any moment depends on whether other code has
	 * reassigned it.
	 */
	public static boolean UAT_FLAG = true;

	public final static String CONSTANTS_CARDTYPE_DEPOSIT = "0"; //借记卡
	public final static String CONSTANTS_CARDTYPE_CREDIT = "1";  //贷记卡

	public final static String CONSTANTS_SMSCODETYPE_OPENNOPWD = "10"; //开通无密
	public final static String CONSTANTS_SMSCODETYPE_PAYPWDRESET = "1"; //支付密码重置
	public final static String CONSTANTS_SMSCODETYPE_REG = "3"; //注册短信验证码
	public final static String CONSTANTS_SMSCODETYPE_AUTH = "9"; //鉴权，只验证账号等信息如果合法就返回成功

	public static int CONSTANTS_REQUESTCODE_GOTOTICKETS = 1;
	public static int CONSTANTS_REQUESTCODE_GOTOSETPASSWORDS = 2;
	public static int CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE = 3;
	public static int CONSTANTS_REQUESTCODE_GOTOINIT = 4;

	public static String CONSTANTS_PAYTYPE_0 = "0"; //0-只能使用用户账户和信用卡
	public static String CONSTANTS_PAYTYPE_1 = "1"; //跳转到充值付款
	public static String CONSTANTS_PAYTYPE_2 = "2"; //1+手机升级
	public static String CONSTANTS_PAYTYPE_3 = "3"; //2+认证支付+重置密码

	public static String CONSTANTS_RESETTYPE_DER = "0"; //正常
	public static String CONSTANTS_RESETTYPE_QUES = "1"; //密保
	public static String CONSTANTS_RESETTYPE_PHONE = "2"; //手机号
	public static String CONSTANTS_RESETTYPE_IDNO = "4"; //身份证

	public static String CONSTANTS_BANKCARD_YKT = "1"; //有开通
	public static String CONSTANTS_BANKUPGRADEFLAG_UPGRADE = "0";

	public static final String CONSTANTS_FROMPAGE = "fromPage";
	public static String INTENT_GOTOPAYCHOOSE_FROMFLAG = "INTENT_GOTOPAYCHOOSE_FROMFLAG";
	public static String INTENT_GOTOPAYCHOOSE_FROMFLAG_PAYMENT = "INTENT_GOTOPAYCHOOSE_FROMFLAG_PAYMENT";
	public static String INTENT_GOTOLOGINSMS_PHONENO = "INTENT_GOTOLOGINSMS_PHONENO";
	public static String INTENT_GOTOLOGINSMS_PAYPSW = "INTENT_GOTOLOGINSMS_PAYPSW";

	public static String INTENT_GOTOCHANGEPWS_PHONENO = "INTENT_GOTOCHANGEPWS_PHONENO";
	public static String INTENT_GOTOCHANGEPWSCONDITION_QUES1 = "INTENT_GOTOCHANGEPWSCONDITION_QUES1";
	public static String INTENT_GOTOCHANGEPWSCONDITION_ANSW = "INTENT_GOTOCHANGEPWSCONDITION_ANSW";

	public static String INTENT_GOTOCHANGEPWSCONDITION_SECMBL = "INTENT_GOTOCHANGEPWSCONDITION_SECMBL";
	public static String INTENT_GOTOCHANGEPWSCONDITION_IDNO = "INTENT_GOTOCHANGEPWSCONDITION_IDNO";
	public static String INTENT_GOTOCHANGEPWSCONDITION_IDCARD = "INTENT_GOTOCHANGEPWSCONDITION_IDCARD";
	public static String INTENT_GOTOCHANGEPWSCONDITION_CARDNO = "INTENT_GOTOCHANGEPWSCONDITION_CARDNO";
	public static String INTENT_GOTOCHANGEPWSCONDITION_BNKNAME = "INTENT_GOTOCHANGEPWSCONDITION_BNKNAME";
	public static String INTENT_GOTOCHANGEPWSCONDITION_SMSCODE = "INTENT_GOTOCHANGEPWSCONDITION_SMSCODE";
	public static String INTENT_GOTOCHANGEPWS_RESETTYPE = "INTENT_GOTOCHANGEPWS_RESETTYPE";

	public static String INTENT_GOTOBACKMINIPAYMENT_PAYVO = "INTENT_GOTOBACKMINIPAYMENT_PAYVO";
	public static String INTENT_GOTOMINIPAYMENTSUCCESS_URL = "INTENT_GOTOMINIPAYMENTSUCCESS_URL";

	public static String INTENT_GOTOLOGIN_FROMFLAG = "INTENT_GOTOLOGIN_FROMFLAG";
	public static String INTENT_GOTOLOGIN_FROMFLASH = "INTENT_GOTOLOGIN_FROMFLASH";

	/**
	 * Holds the same string as INTENT_GOTOLOGIN_FROMFLAG, so an extra stored under either constant
	 * is read back under the other.
	 */
	public static String INTENT_GOTOREG_FROMFLAG = "INTENT_GOTOLOGIN_FROMFLAG";
	public static String INTENT_GOTOREG_FROMFLASH = "INTENT_GOTOREG_FROMFLASH";
	public static String INTENT_GOTOREG_FROMPAYCHOOSE = "INTENT_GOTOREG_FROMPAYCHOOSE";
	public static String INTENT_GOTOSMS_FROMPAYUPGRADE = "INTENT_GOTOSMS_FROMPAYUPGRADE";

	public static String INTENT_GOTOMINI_FORCHOOSEPAYMENT = "INTENT_GOTOMINI_FORCHOOSEPAYMENT";

	public static final String DEVID = "IPOS001";
	public static final String PLAT = "3"; // 平台标识 Android-3
	public static final String UA = "TEMP_UA01";
	/**
	 * Server states for an uploaded SMS code, "0" to "4"; an error is split by whether the retry
	 * limit has been reached ("1" against "2").
	 */
	public final static String SMS_RESULT_NOT_UPLOADED = "0";	//未上传
	public final static String SMS_RESULT_ERROR_TIMES_NOT_OUT = "1";	//错误次数未超限
	public final static String SMS_RESULT_ERROR_TIMES_OUT = "2";	//错误次数超限
	public final static String SMS_RESULT_OK = "3";				//上传验证成功
	public final static String SMS_RESULT_EXPIRED = "4";		//已超时

	// query banks interface type
	public static final String QUERY_BANKS_TYPE_YY = "23";
	public static final String QUERY_BANKS_TYPE_WAPBANK = "25";

	public static final boolean DEBUG = false;
	public static final long VOICE_WIAT_TIME = 40000;//录音等待时间
	public static final String LOG_TAG = "ipos2";
	public static final String SavePathName = "/ipos.apk";//SDCard上的路径
	/**
	 * A single instance created when the class loads and shared by every caller in the process.
	 */
	public static final CardCrypto BRINOFEN_RSA = new CardCrypto();
	//获取验证码电话
	public static String getAuthenticaTel = null;
	public static String TELECOM = null;
	public static String UNICOM = null;
	public static String CMCC = null;

	public static String CVV2_PK = "";

	public static Uri SMS_INBOX = Uri.parse("content://sms/");

	public static final String CONSTANTS_NAMEFLAG_NEED = "3";
	public static final String CONSTANTS_NAMEFLAG_NONEED = "1";
	public static final String CONSTANTS_NAMEFLAG_CHOOSEABLE = "2";

	public static String CONSTANTS_HEJUBAOPAY_UP = "1";
	public static String CONSTANTS_HEJUBAOPAY_DOWN = "0";

	/** 快捷已安全认证 */
	public static final String CONSTANTS_KTISAUTHENTICATED_TRUE = "1";

	/**
	 * The number that receives the authentication SMS for a SIM operator code (MCC+MNC):
	 * CMCC for 46000/46002/46007, UNICOM for 46001, TELECOM for 46003; null otherwise or while
	 * the numbers are not known yet.
	 */
	public static String getAuthNumber(String simOperator) {
		if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46007".equals(simOperator)) {
			return CMCC;
		} else if ("46001".equals(simOperator)) {
			return UNICOM;
		} else if ("46003".equals(simOperator)) {
			return TELECOM;
		}
		return null;
	}

	public static final String CONSTANTS_SYSNPFLG_YES = "1";
	public static final String CONSTANTS_SYSNPFLG_NO = "0";

	/**
	 * Two rounds of cryptMd5: orderStr keyed with the empty string, then that hex result keyed
	 * with salt. A null from the first round reaches the second as str and makes its getBytes
	 * throw NullPointerException.
	 */
	public static String MD5SignData(String orderStr,String salt) {
		String md5Withsalt = cryptMd5(orderStr, "");
		return cryptMd5(md5Withsalt, salt);
	}

	public static void debug(Object msg) {
	}

	public static void error(Throwable t) {
	}

	public static void error(Object msg) {
	}

	public static void error(Object msg, Throwable t) {
	}

	public static void error(String msg, Exception e) {
	}
	/**
	 * Reads the list size once, then calls finish on each activity at indices 0 to size-1.
	 */
	public static void exit() {
		int size = BaseActivity.activityList.size();
		for (int i = 0; i < size; i++) {
			Activity activity = (Activity) BaseActivity.activityList.get(i);
			activity.finish();
		}
	}


	/**
	 * 生成由数字组成的随机串
	 * @param a_intOptionCount 随机串长度
	 * @return 随机串，至少含两个数字
	 */
	public static String createRandom(int a_intOptionCount){
		// Every character in the pool is a digit, so the check below counts every character drawn
		// and the count equals the requested length.
		String _strOption = "1234567890";
		boolean _blnAllowContinueRun = true;
		int _intOptionLen = _strOption.length();
		int _intRandom;		//用于生成随机数
		int _intNumOfIndex;	//统计生成的几个控制数字有几个数字
		String _strAllowNum;

		do{
			_intRandom = 0;
			_intNumOfIndex = 0;
			_strAllowNum = "";
			// Callers must pass at least 2: with 0 or 1 the digit count can never reach 2, so the
			// outer loop repeats forever.
			for(int i=0; i< a_intOptionCount; ++i)		//生成控制数字组_strAllowNum
			{
				// Math.random() lies in [0,1), so the index is 0 to 9; for example 0.37 gives 3.7,
				// floored to 3, which picks '4'.
				_intRandom = (int)Math.floor(Math.random() * _intOptionLen);
				char item = _strOption.charAt(_intRandom);
				if(item >= '0' && item <= '9')	//统计数字个数
					_intNumOfIndex++;
				_strAllowNum +=  _strOption.charAt(_intRandom);
			}
			//含有两个及以上数字时停止，否则重新生成
			if(_intNumOfIndex >= 2)
				_blnAllowContinueRun = false;
			else
				_blnAllowContinueRun = true;
		}while(_blnAllowContinueRun);

		return _strAllowNum;
	}

	/**
	 * Keyed construction in HMAC form: hash (key XOR 0x36, padded to 64 bytes) followed by the
	 * message, then hash (key XOR 0x5C, padded) followed by the first 16 bytes of that inner
	 * digest, and return the result as hex.
	 */
	public static  String  cryptMd5( String str,  String key) { //md5加密方法
		byte[] ipad = new byte[64];
		byte[] opad = new byte [64];
		byte[] secret;
		byte[] b;
		String shaStr = null;
		try {
			// UTF-8 is tried first; the catch falls back to the platform default charset only if
			// that encoding is reported unsupported.
			secret = key.getBytes("UTF-8");
			b = str.getBytes("UTF-8");
		}catch (UnsupportedEncodingException e) {
			secret = key.getBytes();
			b = str.getBytes();
		}
		str = null;

		// Fills positions from the key's length up to 64 with the pad byte; a key longer than 64
		// bytes makes fromIndex exceed toIndex, and Arrays.fill throws IllegalArgumentException.
		Arrays.fill(ipad, secret.length, 64, new Integer(0x36).byteValue() );
		Arrays.fill(opad, secret.length, 64, new Integer(0x5C).byteValue() );
		// Overwrites the first secret.length positions with key bytes XORed with each pad, so both
		// blocks stay exactly 64 bytes.
		for( int i=0; i<secret.length; i++ ) {
			ipad[i] =(byte) (secret[i] ^ 0x36);
			opad[i] =(byte)(secret[i] ^ 0x5C);
		}

		MessageDigest sha1 = null;
		try {
			sha1 = MessageDigest.getInstance("");
		} catch (NoSuchAlgorithmException nsae) {
			// When the algorithm is unavailable the method returns null, the initial value of
			// shaStr.
			return shaStr;
		}
		sha1.update(ipad);
		sha1.update(b);
		byte[] dg = sha1.digest();
		// reset clears the digest before the outer round so the inner input does not carry over.
		sha1.reset();
		sha1.update(opad);

		// Feeds only the first 16 bytes of the inner digest, so that digest must be at least 16
		// bytes long or update throws IllegalArgumentException.
		sha1.update(dg, 0, 16);
		dg = sha1.digest();
		shaStr = toHex(dg);
		secret = null;
		ipad = opad = null;
		b = null;
		dg = null;
		return shaStr;
	}

	/**
	 * Gives two lowercase hex characters per byte, so a 16-byte digest becomes 32 characters; a
	 * null array gives null.
	 */
	public static  String toHex(byte[] dg) { //处理md5加密的密文
		if( null != dg ) {
			StringBuffer output = new StringBuffer(dg.length*2);
			for(int i=0; i<dg.length; i++) {
				// Masking with 0xff turns a negative byte into 0..255, so -1 becomes 255 and
				// prints "ff".
				int current = dg[i] & 0xff ;
				// Integer.toString(current, 16) drops leading zeros, so values below 16 get a '0'
				// first; 10 becomes "0a" instead of "a".
				if (current < 16) {
					output.append("0");
				}
				output.append(Integer.toString(current, 16));
			}
			return output.toString();
		}

		return null;
	}

	/**
	 * 签名
	 */
	public static void signOrderBean(OrderBean orderBean,String appSecret){
		// Overwrites any sign the bean already holds with the digest of its own sign string keyed
		// by appSecret.
		String signStr = MD5SignData(orderBean.getSignStr(), appSecret);
		orderBean.setSign(signStr);
	}

	/**
	 * 获取UDID编号
	 *
	 * @return IMEI
	 */
	public static String createMCID() {
		// Returns whatever IMEI value STORE_BEAN holds at the time of the call, null included.
		return IPOSApplication.STORE_BEAN.IMEI;
	}

	/**
	 * A 20-byte HMAC-SHA1 result Base64-encodes to 28 characters, the last one '=' padding.
	 */
	public static String getHmacSigned (String appData) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {

		// Surrounding whitespace in the stored secret is trimmed off, so it does not change the
		// key bytes.
		String appSecret = IPOSApplication.STORE_BEAN.appSecret.trim();

		SecretKeySpec sk = new SecretKeySpec( appSecret.getBytes("UTF-8"), "HmacSHA1" );//一般机制
		Mac mac = Mac.getInstance( "HmacSHA1" );
		mac.init( sk );

		byte[] result = mac.doFinal( appData.getBytes("UTF-8") );
		// Builds the String with the platform default charset; Base64 output is ASCII, so any
		// ASCII-compatible charset gives the same text.
		String signedData = new String(org.apache.commons.codec.binary.Base64.encodeBase64(result));

        return signedData;
	}

	/**
	 * MAC address of the Wi-Fi interface (wlan0) as "aa:bb:cc:dd:ee:ff", or null when there is
	 * none.
	 */
	public static String getMac() {
		try {
			java.net.NetworkInterface wlan = java.net.NetworkInterface.getByName("wlan0");
			byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
			if (mac == null) {
				return null;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < mac.length; i++) {
				// No colon goes before the first byte; "%02x" pads to two digits, so byte 0x0a
				// prints as "0a" and -86 prints as "aa".
				sb.append(i == 0 ? "" : ":").append(String.format("%02x", mac[i] & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getSignInfo(Context c){
		try {
			// Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array of the
			// returned PackageInfo.
			Signature[] sigs = c.getPackageManager().getPackageInfo(
					c.getPackageName(), 64).signatures;
			// Only the first signature is hashed; an empty array throws
			// ArrayIndexOutOfBoundsException here, which the catch turns into a null result.
			if ((sigs != null) && (sigs[0] != null)) {
				return RSAUtil.sha1(sigs[0].toByteArray());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

}
