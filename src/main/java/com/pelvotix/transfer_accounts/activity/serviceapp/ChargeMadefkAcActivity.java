/*
 * Hosts the transfer home screen, which reads the caller's session and device details from the
 * launching intent on first entry. It builds a GeneralReqParam from those details and stores it in
 * a field, in ApplicationConfig and in the database, and only then is the screen wired up.
 * initViews attaches the click handlers and shows a full-screen welcome dialog when the stored
 * version string differs from the installed one. onResume reloads saved transfer records into the
 * list, and refreshUI passes server replies for the actions sent by requestInitMobilePay and
 * reLogin to their callbacks. Static instance and context fields point at the live activity and
 * are cleared in onDestroy.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.transfer_accounts.util.Pair;
import com.pelvotix.transfer_accounts.util.TransferCallback;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;

import unnamed.ChargeActivityClickListener;
import unnamed.OpenTransferToCardListener;
import unnamed.AccountItemClickListener;
import unnamed.AccountItemLongClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.BalanceQueryCallback;
import unnamed.TransferHbAccountCallback;
import unnamed.SelectAccountClickListener;
import unnamed.NoOpTouchListener;
import unnamed.TransferCardInfo;
import unnamed.TransferToCardDbHelper;
import unnamed.ResourceUtil;
import unnamed.CardListAdapter;

public class ChargeMadefkAcActivity extends MobilePayBaseActivity {

	public String transferUrl;
	public String transferTitle;
	public static Context context;
	/**
	 * 和包转账记录相关信息。
	 */
	private ListView recordList;
	private CardListAdapter recordAdapter;
	/**
	 * Reloaded from dbHelper on every onResume and handed both to the list adapter and to
	 * getRecords callers.
	 */
	private List records;
	private TransferToCardDbHelper dbHelper;
	/**
	 * 页面标题。
	 */
	private TextView titleText;
	/**
	 * 转账到和包
	 */
	private LinearLayout hbLayout;
	/**
	 * 转账到银行卡
	 */
	private LinearLayout yhkLayout;
	/**
	 * 弹出窗口，用来删除转账记录
	 */
	public PopupWindow popupWindow;
	/**
	 * appVersion is the installed version name read in initViews; savedVersion is the string kept
	 * under "versionCode" in the "config" preferences.
	 */
	private String appVersion;
	private String savedVersion;
	private LinearLayout hbButtonLayout;
	/**
	 * Created only when the stored and installed version strings differ, so getWelcomeDialog can
	 * return null.
	 */
	private Dialog welcomeDialog;
	private TransferCallback transferCallback;
	/**
	 * Written and read only through the static setSessionKey and getSessionKey accessors.
	 */
	private String sessionKey;
	private TransferCardInfo recordHelper;
	private Bundle extras;
	/**
	 * Built in onCreate and also published as ApplicationConfig.appGeneralReqParam.
	 */
	private GeneralReqParam generalParam;

	/**
	 * Emits two lowercase hex digits per byte, high nibble first, so the output is twice the input
	 * length; for example 0x3C gives "3c", and -1 gives "ff" because the masks drop the sign bits.
	 */
	private static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// 将字节高4位转换为16进制字符
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			// 将字节低4位转换为16进制字符
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString();
	}

	/**
	 * Lookup table indexed by a nibble value from 0 to 15.
	 */
	private static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Static handle to the most recently created activity. Most static helpers and every
	 * ResourceUtil lookup in this file pass it as the context, so they need onCreate to have run
	 * first.
	 */
	public static ChargeMadefkAcActivity instance = null;
	private String macAddress = null;

	/**
	 * Sends transaction 2202330 under the action name "initMobilePay1" with a loading message;
	 * refreshUI hands the reply to BalanceQueryCallback. The resource lookups use the static
	 * instance, not the activity argument.
	 */
	public static void requestInitMobilePay(ChargeMadefkAcActivity activity) {
		Hashtable confItem1 = new Hashtable();
		confItem1.put("url", "/CCLIMCA4/2202330.dor");
		confItem1.put("HEAD/TXNCD", "2202330");
		activity.sendRequest(confItem1, "initMobilePay1", instance, activity.getResources().getString(ResourceUtil.getResId(instance, "string", "cyber_transfer_loding_string")));
	}

	/**
	 * 在记录上方弹出删除转账记录的窗口
	 */
	public static void showDeletePopup(ChargeMadefkAcActivity activity, View view, int position) {
		View popupView = LayoutInflater.from(instance).inflate(ResourceUtil.getResId(instance, "layout", "cyber_transfer_popupwindow"), null);
		((RelativeLayout) popupView.findViewById(ResourceUtil.getResId(instance, "id", "cyber_transfer_bj"))).getBackground().setAlpha(150);
		// The popup matches the row's width and height, and the negative y offset in the first
		// showAsDropDown places it over the row rather than below it.
		PopupWindow window = new PopupWindow(popupView, view.getWidth(), view.getHeight(), true);
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.showAsDropDown(view, 0, -view.getHeight());
		((TextView) popupView.findViewById(ResourceUtil.getResId(instance, "id", "cyber_transfer_Delete")))
				.setOnClickListener(new SelectAccountClickListener(activity, position, window));
		window.setTouchable(true);
		window.setTouchInterceptor(new NoOpTouchListener(activity));
		// Kept on the activity so other code can reach the open popup through this public field.
		activity.popupWindow = window;
		window.showAsDropDown(view);
	}

	public static void setRecordHelper(ChargeMadefkAcActivity instance, TransferCardInfo recordHelper) {
		instance.recordHelper = recordHelper;
	}

	public static void setSessionKey(ChargeMadefkAcActivity instance, String sessionKey) {
		instance.sessionKey = sessionKey;
	}

	public static TransferCardInfo getRecordHelper(ChargeMadefkAcActivity instance) {
		return instance.recordHelper;
	}

	/**
	 * Reads the version name of another installed package named below, not of this app; if that
	 * package is missing, the error is printed and "" is returned.
	 */
	private static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			String pkName = "com.cmcc.wallet";
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(pkName, 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static Dialog getWelcomeDialog(ChargeMadefkAcActivity instance) {
		return instance.welcomeDialog;
	}

	public static String getSessionKey(ChargeMadefkAcActivity instance) {
		return instance.sessionKey;
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		titleText.setText("转账");

		// Leaves the shared flag true, so the next onCreate of this screen again takes the branch
		// that reads the intent extras.
		ApplicationConfig.isfirst = true;

		appVersion = getAppVersionName(this);
		// A missing key reads as "", so the dialog shows unless the stored and installed version
		// names match; when the other package is absent, both are "" and no dialog appears.
		savedVersion = this.getSharedPreferences("config", MODE_PRIVATE).getString("versionCode", "");
		if (!savedVersion.equals(appVersion)) {
			String value = appVersion;
			SharedPreferences sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
			if (value instanceof String) {
				// Storing the current version means the welcome dialog appears again only after
				// the version name changes.
				sharedPreferences.edit().putString("versionCode", value).commit();
			} else if (((Object) value) instanceof Boolean) {
				sharedPreferences.edit().putBoolean("versionCode", (Boolean) (Object) value).commit();
			} else if (((Object) value) instanceof Integer) {
				sharedPreferences.edit().putInt("versionCode", (Integer) (Object) value).commit();
			}

			// The id looked up next is resolved inside the dialog's own layout, although the
			// activity layout has a view with the same id name.
			welcomeDialog = new Dialog(this, ResourceUtil.getResId(instance, "style", "cyber_transfer_Dialog_Fullscreen"));
			welcomeDialog.setContentView(ResourceUtil.getResId(instance, "layout", "cyber_transfer_welcome"));
			hbButtonLayout = (LinearLayout) welcomeDialog.findViewById(ResourceUtil.getResId(instance, "id", "cyber_transfer_ll_transfer_to_hb"));
			hbButtonLayout.setOnClickListener(new DismissDialogClickListener(this));
			welcomeDialog.show();
		}
		hbLayout.setOnClickListener(new ChargeActivityClickListener(this));

		yhkLayout.setOnClickListener(new OpenTransferToCardListener(this));

		// Record taps and long presses go to separate listeners, each holding this activity.
		recordList.setOnItemClickListener(new AccountItemClickListener(this));
		recordList.setOnItemLongClickListener(new AccountItemLongClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the no-title feature to be requested before setContentView, or it
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before any ResourceUtil call, since those lookups pass instance as the context.
		instance = this;
		context = this;
		setContentView(ResourceUtil.getResId(instance, "layout", "cyber_transfer_chargemadefkac_layout"));
		// Registered so the back key in onKeyDown can finish every tracked activity.
		ApplicationConfig.activityList.add(instance);

		// onResume needs this helper to load the transfer records.
		dbHelper = new TransferToCardDbHelper(instance);

		hbLayout = (LinearLayout) findViewById(ResourceUtil.getResId(instance, "id", "cyber_transfer_ll_transfer_to_hb"));
		yhkLayout = (LinearLayout) findViewById(ResourceUtil.getResId(instance, "id", "cyber_transfer_ll_transfer_to_yhk"));
		recordList = (ListView) findViewById(ResourceUtil.getResId(instance, "id", "cyber_transfer_lv_transfer_record"));
		titleText = (TextView) findViewById(ResourceUtil.getResId(instance, "id", "cyber_transfer_tv_title"));

		//获取调用CCLIMCA的信息参数
		if (ApplicationConfig.isfirst) {
			// This branch and the one in initViews share the ApplicationConfig.isfirst flag.
			extras = this.getIntent().getExtras();
			// Without intent extras, a transfer callback, or a session ID or mobile number, an
			// error dialog is shown and initViews is not called.
			if (extras != null && this.getIntent().getSerializableExtra("TransferCall") != null) {
				transferCallback = (TransferCallback) this.getIntent().getSerializableExtra("TransferCall");
				String sessionID = transferCallback.getSessionID();
				String mobileNo = transferCallback.getMobileNo();
				// Published globally before the null check, so ApplicationConfig.tc is set even
				// when the error dialog follows.
				ApplicationConfig.tc = transferCallback;
				if (sessionID==null||mobileNo==null) {
					showMessageDialog(this, "获取和包用户信息失败", true);
				} else {

					Map map = new HashMap();

					// The device details come from the callback; only the IMEI and MAC keys are
					// read below.
					map = transferCallback.getDeviceInfo();
					// Combines ApplicationConfig.getSerlNo() with a random value from 0 to 9999
					// using +, so the serial number differs between launches.
					ApplicationConfig.serlNo = ApplicationConfig.getSerlNo() + new Random().nextInt(10000);
					ApplicationConfig.issubmited = false;
					// The views are wired before the request parameters are gathered.
					initViews();

					// channel.file must be readable and hold a "|" separator; for the content
					// "src|ua", source becomes "src" and useragent becomes "ua".
					String CHANNEL = readChannelFile();
					String[] arr = CHANNEL.split("\\|");

					// Version of the other package; unlike getAppVersionName, this falls back to
					// "1.0" when that package is not installed.
					String version1 = "";
					try {
						String pkName = "com.cmcc.wallet";
						PackageManager pm = getPackageManager();
						PackageInfo packageInfo = pm.getPackageInfo(pkName, 0);
						version1 = packageInfo.versionName;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
						version1 = "1.0";
					}

					String useragent = arr[1];
					String source = arr[0];
					String mcid = generateMcId();
					String imei = "";
					// imei stays "" when the device info has no IMEI entry.
					if (map.get("IMEI") != null) {
						imei = (String) map.get("IMEI");

					}
					String nettype = "1";
					// The network type from Pair.getAPNType is turned into a string.
					nettype = "" + Pair.getAPNType(this, true);
					macAddress = (String) map.get("MAC");
					// deviceid stays "0" when no MAC is present or the encryption throws.
					String deviceid = "0";
					// Builds an RSA public key from a fixed modulus and exponent 65537 and
					// encrypts the MAC string's default-charset bytes with PKCS#1 v1.5 padding.
					// That padding is randomized, so the same MAC yields a different deviceid on
					// each run.
					if (macAddress != null) {
						// 加密
						BigInteger modulus = new BigInteger("7958303303246649642572103856093144643692106693709121839660661879729718416092491630267401507146322500564733836481385072229041981977820226648641150810967773");
						BigInteger publicExponent = new BigInteger("65537");
						RSAPublicKeySpec rSAPublicKeyDtp = new RSAPublicKeySpec(modulus, publicExponent);
						try {
							KeyFactory keyFactory = KeyFactory.getInstance("RSA");
							PublicKey publicKey = keyFactory.generatePublic(rSAPublicKeyDtp);
							Cipher cipher = null;
							cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
							byte[] bytes = macAddress.getBytes();
							cipher.init(Cipher.ENCRYPT_MODE, publicKey);
							byte[] bytes_out = cipher.doFinal(bytes);
							deviceid = toHexString(bytes_out).toString();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// The collected values end up in three places: this field,
					// ApplicationConfig.appGeneralReqParam and the database.
					generalParam = new GeneralReqParam();
					generalParam.setDeviceId(deviceid);
					generalParam.setImei(imei);
					generalParam.setMcId(mcid);
					generalParam.setNetType(nettype);
					generalParam.setSource(source);
					generalParam.setUa(useragent);
					generalParam.setVersion(version1);
					generalParam.setSession(sessionID);
					generalParam.setMobile(mobileNo);
					ApplicationConfig.appGeneralReqParam = generalParam;

					GeneralReqParamDbHelper generalReqParamDbHelper = new GeneralReqParamDbHelper(instance);
					// The stored parameters are deleted before the new ones are inserted, so the
					// write replaces them rather than adding to them.
					generalReqParamDbHelper.deleteGeneralReqParam();
					generalReqParamDbHelper.insertGeneralReqParam(generalParam);
				}
			} else {
				showMessageDialog(this, "获取和包用户信息失败", true);
			}
		} else {
			initViews();
		}

		super.onCreate(savedInstanceState);
	}

	/**
	 * 读取文件内容，失败时返回null
	 */
	private String readChannelFile() {

		InputStream inStream = null;// 初始化一个流对象
		ByteArrayOutputStream bout = null;
		byte[] buffer = null;
		String nots = null;
		try {
			// Reads the channel.file asset into memory in 1024-byte chunks.
			inStream = getAssets().open("channel.file");
			bout = new ByteArrayOutputStream();
			buffer = new byte[1024];
			int len;
			while ((len = inStream.read(buffer, 0, 1024)) != -1) {
				bout.write(buffer, 0, len);
			}
			// ISO-8859-1 maps each byte to exactly one char, so any byte content decodes without
			// loss.
			nots = new String(bout.toByteArray(), "ISO-8859-1");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Errors while closing the streams are only printed; nots keeps whatever was already
			// decoded.
			try {
				if (bout != null) {
					bout.close();
				}
				if (inStream != null) {
					inStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return nots;
	}

	public static List getRecords(ChargeMadefkAcActivity instance) {
		return instance.records;
	}

	/**
	 * 生成mcid规则 随机18位字母或数字+年月日时分秒共32位
	 * 
	 * @return
	 */
	private static String generateMcId() {
		// The id is generated once and cached under "mcidstr" in the default preferences; later
		// calls return the cached value unchanged.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(instance);
		String mcidStr = sp.getString("mcidstr", null);
		if (mcidStr == null) {
			long millisecond = System.currentTimeMillis();// 当前毫秒数
			// Adding the default zone's offset makes the hour, minute and second below local time.
			millisecond += TimeZone.getDefault().getOffset(millisecond);
			long second = millisecond / 1000;
			long curMinute = second / 60;
			long curSec = second % 60;
			long curMin = curMinute % 60;
			// Hour, minute and second are derived from local milliseconds. For example, 3725
			// seconds into a day gives hour 1, minute 2, second 5.
			long curHour = curMinute / 60 % 24;
			String hourStr, minStr, secStr;
			// 客户端时间十分秒生成规则
			hourStr = curHour < 10 ? "0" + curHour : String.valueOf(curHour);
			minStr = curMin < 10 ? "0" + curMin : String.valueOf(curMin);
			secStr = curSec < 10 ? "0" + curSec : String.valueOf(curSec);

			// The date parts are joined as yyyyMMdd and then followed by HHmmss, giving 14 digits.
			String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			String date[] = dateStr.split("-");
			String id = date[0] + date[1] + date[2] + hourStr + minStr + secStr;

			String seeds = "abcdefghijklmnopqrstuvwxyz01234567889ABCDEFGHIJKLMNOPQRSTUVWXYZ";
			// len is the seed length, 63.
			int len = seeds.length();
			Random random = new Random();
			String resultStr = "";
			for (int j = 0; j < 18; j++) {
				// The mask clears the sign bit, so index is already non-negative before the
				// modulo; for example, -5 masks to 2147483643, and 2147483643 % 63 is 60.
				int index = random.nextInt() & Integer.MAX_VALUE;
				index = index < 0 ? -index : index;
				index = index % len;
				resultStr += seeds.charAt(index);
			}
			id = resultStr + id;
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("mcidstr", id);//commit方法提交之前写入的数据
			// commit writes synchronously, so the cached id exists before it is returned.
			editor.commit();
			return id;
		} else {
			return mcidStr;
		}
	}

	/**
	 * Sends transaction 2201480 with BODY/TYPE "1" under the action name "action0"; refreshUI
	 * routes the reply to TransferHbAccountCallback.
	 */
	public final void reLogin() {
		Hashtable confItem1 = new Hashtable();
		confItem1.put("url", "/CCLIMCA4/2201480.dor");
		confItem1.put("HEAD/TXNCD", "2201480");
		confItem1.put("BODY/TYPE", "1");
		sendRequest(confItem1, "action0", instance, getResources().getString(ResourceUtil.getResId(instance, "string", "cyber_transfer_loding_string")));
	}

	@Override
	protected void onDestroy() {
		// Each static field is cleared only if it still refers to this activity, so a newer
		// instance created before this one is destroyed keeps its reference.
		if (instance == this) {
			instance = null;
		}
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press (not a key repeat) finishes every non-null activity in
		// ApplicationConfig.activityList and then this one, and consumes the event; any other key
		// returns false.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			for (int i = 0; i < ApplicationConfig.activityList.size(); i++) {
				Activity ac = (Activity) ApplicationConfig.activityList.get(i);
				if (ac != null) {
					ac.finish();
				}
			}
			this.finish();
			return true;
		}
		return false;
	}

	/**
	 * 初始化转账记录信息
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The list is rebuilt from the database each time the screen resumes, with the adapter in
		// "home" mode.
		records = dbHelper.listAllTransfers();
		recordAdapter = new CardListAdapter(instance, records);
		recordAdapter.setMode("home");
		recordList.setAdapter(recordAdapter);
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		if (response.getActionName().equals("initMobilePay1")) {
			Hashtable responseData = (Hashtable) response.getResponseData();
			handleResponse(new BalanceQueryCallback(this, responseData), responseData, instance, false);
		}
		if (response.getActionName().equals("action0")) {
			Hashtable responseData = (Hashtable) response.getResponseData();
			handleResponse(new TransferHbAccountCallback(this, responseData), responseData, instance, false);
		}
	}

}
