/*
 * Hosts the electronic coupon wallet: a home screen whose WebView shows a server-supplied H5 page,
 * plus native buttons for points exchange, password activation, discount purchase and card
 * activation. onCreate builds the shared request parameters (mcId, channel and UA from the asset
 * file, network type). initComplete then adds session, mobile and device data from the
 * ElectronicCallback passed in the Intent. It then either fetches the public-key value first or
 * goes straight to saving the parameters and requesting the balance and page URL. Every server
 * call goes through mobilePaySendAction with an action name, and refreshUI routes each reply by
 * that name, mostly to callback objects. Page script reaches back in through the "js2java" bridge.
 */
package com.talretix.coupon.main_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.db.GeneralReqParamDbHelper;
import com.talretix.coupon.pojo.GeneralReqParam;
import com.talretix.coupon.util.ElectronicCallback;
import com.talretix.coupon.util.Pair;
import com.windo.common.widget.WebViewEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;

import unnamed.MobilePwdDbHelper;
import unnamed.PopWindowClickListener;
import unnamed.MainWebViewClient;
import unnamed.MainWebChromeClient;
import unnamed.MerchantUnionCallback;
import unnamed.PasswordQueryCallback;
import unnamed.IntegrationExchangeCallback;
import unnamed.GeneralParamCallback;
import unnamed.LocationListener;
import unnamed.ResourceUtil2;
import unnamed.HelpPopupWindow;
import unnamed.CryptoUtil2;

@SuppressLint("SetJavaScriptEnabled")
public class ElectronicMainActivity extends MobilePayBaseActivity implements View.OnClickListener {
	/**
	 * 上下文对象
	 */
	public static ElectronicMainActivity ins;

	/**
	 * 激活按钮
	 */
	private LinearLayout activeLayout;

	/**
	 * 兑换按钮
	 */
	private LinearLayout exchangeLayout;

	/**
	 * 修改密码兑换按钮
	 */
	private LinearLayout passwordLayout;

	/**
	 * 优惠购按钮
	 */
	private LinearLayout discountLayout;

	/**
	 * 我的电子钱包余额
	 */
	private TextView myElectionicMoney;

	/**
	 * 线性布局，用户显示popupWindow弹出框
	 */
	private LinearLayout linearLayout;

	// 保存激活信息数据
	public MobilePwdDbHelper electronicEncpwdDbHelper;

	/**
	 * 用来保外和IMEI等参数对象
	 */
	public GeneralReqParam generalReqParam;

	/**
	 * 跳转我的电子钱包按钮
	 */
	public ImageButton myElectionicDetails;

	/**
	 * 接口返回的数据
	 */
	public Hashtable table;
	private LinearLayout electronicDetail;

	public ProgressBar electronicMainProgressBar;

	/**
	 * 电子钱包WebView控件
	 */
	private WebViewEx electronicMainWebView;

	/**
	 * 加载H5页面URL
	 */
	private String electronicWebURL;

	/**
	 * 电子钱包余额 默认为0.00
	 */
	private String electronicMoney = "0.00";
 
	// 手机归属地
	private String mobileLocation = "";
	// 田时用于第一次加载程序时使用
	private boolean isFristFlag = true;

	// 传输用随机数几个随机数
	public String[] sessionKey;
	
	//积分提醒框的内容
	public String[] integrationRule;
	
	private ElectronicCallback electronicCallback;
	
	public String mobileTemp;

	//地图获取经度纬度
	public LocationClient mLocClient;
	public LocationData locData;
	private LocationListener mLocationListener;

	private RelativeLayout cyber_electronic_relativeLayout;
	private ImageView imageClose;
	public String businessUrl ;
	private TextView cyber_electronic_electronicStrategy;
	
	
	// 保存传递过来的Bundle数据
	public Bundle bundle;
	
	// 过来城市名称传给移动积分
	private String cityName = "";

	// 与服务器传递时加密所需对象
	public CryptoUtil2 hirsa = new CryptoUtil2();
	//换取用卷菜单
	public  HelpPopupWindow mPopWindow;
	
	private int intIntegrationBalance = 0;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The callback arrives as a Serializable extra and is stored in ApplicationConfig before
		// super.onCreate runs.
		electronicCallback = (ElectronicCallback)getIntent().getSerializableExtra("electronicCallback");
		// 记录启动全局变量
		ApplicationConfig.electronicCallback = electronicCallback;
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		// ins must be set here because the resource lookups below pass it as the Context.
		ins = this;
		setContentView(ResourceUtil2.getResourceId(ins, "layout", "cyber_electronic_electronic_main"));
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);   
		ApplicationConfig.activityList.add(this);
		// Mixes a random number from 0 to 9999 into the global serial number each time the screen
		// is created.
		ApplicationConfig.serlNo = ApplicationConfig.serlNo + new Random().nextInt(10000);

		// 读取渠道文件，格式为：渠道号|UA
		String[] propStr = getPropStr().split("\\|");
		// The channel asset is read as "source|UA", so index 0 is the source and index 1 the user
		// agent; the file needs at least two fields.
		String ua = propStr[1];
		String source = propStr[0];
		String mcId = setGlobal_MCID();
		String netType = Pair.getAPNType(this, true) + "";
		if(netType == null){
			netType = "1";
		}
		// 本地缓存对象
		generalReqParam = new GeneralReqParam();
		generalReqParam.setMcId(mcId);
		generalReqParam.setNetType(netType);
		generalReqParam.setSource(source);
		generalReqParam.setUa(ua);
		generalReqParam.setVersion("1.0");
		// Published globally so code outside this activity uses the same parameter object.
		ApplicationConfig.appGeneralReqParam = generalReqParam;
		
		activeLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_activeLayout"));
		exchangeLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_exchangeLayout"));
		passwordLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_passwordLayout"));
		discountLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_discountLayout"));
		myElectionicMoney = (TextView) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_myElectionicMoney"));
		cyber_electronic_electronicStrategy = (TextView) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_electronicStrategy"));
		cyber_electronic_electronicStrategy.setOnClickListener(this);
		myElectionicMoney.setOnClickListener(this);
		linearLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_linearLayout"));
		myElectionicDetails = (ImageButton) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_myElectionicDetails"));
		exchangeLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		discountLayout.setOnClickListener(this);
		activeLayout.setOnClickListener(this);
		linearLayout.setOnClickListener(new PopWindowClickListener(this));
		electronicDetail = (LinearLayout) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_electionicDetails"));
		electronicMainProgressBar = (ProgressBar) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_electronicMainProgressBar"));
		electronicMainWebView = (WebViewEx) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_electronicMainWebView"));
		imageClose = (ImageView) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_close"));
		imageClose.setOnClickListener(this);
		cyber_electronic_relativeLayout = (RelativeLayout) findViewById(ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_relativeLayout"));
		WebSettings webSettings = electronicMainWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// Exposes this activity's @JavascriptInterface methods (androidForJsOnload,
		// jumpWapTitleAndUrl, lmsj) to page script under the name js2java.
		electronicMainWebView.addJavascriptInterface(this, "js2java"); 
		electronicMainWebView.setWebViewClient(new MainWebViewClient(this));
		electronicMainWebView.setWebChromeClient(new MainWebChromeClient(this));
		electronicEncpwdDbHelper = new MobilePwdDbHelper(ElectronicMainActivity.this);
	}
   
	/**
	 * 向H5传入城市名称
	 */
	@JavascriptInterface
	public String androidForJsOnload() {
		// Returns an empty string until a city has been chosen in the page opened by
		// jumpWapTitleAndUrl.
		return cityName; 
	} 

	/**
	 * 获取公钥及公钥指数
	 * 
	 * @param modulus
	 *            公钥 {@link String}
	 * @param publicExponent
	 *            公钥指数 {@link String}
	 * @return 公钥 {@link PublicKey}
	 * @throws InvalidKeySpecException
	 */
	public PublicKey getPublicKey(String modulus, String publicExponent)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		// BigInteger(String) parses base-10 text, so both the modulus and the exponent must be
		// decimal digit strings.
		BigInteger bigIntModulus = new BigInteger(modulus);
		BigInteger bigIntPrivateExponent = new BigInteger(publicExponent);
		RSAPublicKeySpec keySpec = new RSAPublicKeySpec(bigIntModulus,
				bigIntPrivateExponent);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return keyFactory.generatePublic(keySpec);
	}
	  
 
	/**
	 * 激活密码
	 */
	public void activeKey() {
		Hashtable hashTable = new Hashtable();
		hashTable.put("HEAD/TXNCD", "2202592");
		hashTable.put("url", "/CCLIMCA4/2202592.dor");
		// Session keys are derived from the server public-key value, so initComplete must have set
		// pkValue before this is called.
		sessionKey = hirsa.generateKeys(generalReqParam.getPkValue());
		hashTable.put("BODY/SESSKEY", sessionKey[1]);
		hashTable.put("BODY/TYPE","0");
		// The reply comes back through refreshUI under "requestInteface4" and is handled by
		// PasswordQueryCallback.
		mobilePaySendAction(hashTable, "requestInteface4",ins,"正在加载，请稍候...");
	}
		 
	/**
	 * 获取Manifest中的meta-data值
	 */
	private String getMetaValue(Context context, String metaKey) {
		// Returns null if there is no package manager, no metadata bundle or no such key, or if
		// any lookup throws.
		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (applicationInfo.metaData != null) {
					Object obje = applicationInfo.metaData.get(metaKey);
					if (obje != null) {
						return obje.toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
 
	/**
	 * 返回获取基本参数结果
	 */
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		table = (Hashtable) response.getResponseData();
		// Replies are told apart only by the action name given to mobilePaySendAction: 3 means
		// industry data, initMobilePay the balance and URL, 4 password activation, 1 points, and 2
		// the public-key fetch.
		if (response.getActionName().equals("requestInteface3")) {
			generalIntefaceMethod(new MerchantUnionCallback(this), table, ins,false);
		} else if (response.getActionName().equals("initMobilePay")) {
			if (table != null) { 
				// 获取错误信息并check是否有错
				String interfaceMeessage = (String) table.get("BODY/ERRORINFO");
				// An empty or missing BODY/ERRORINFO counts as success.
				if ((interfaceMeessage == null) || ("").equals(interfaceMeessage)) {
					// "##0.00" always keeps one integer digit and two decimals, so "5" becomes
					// "5.00" and "0.5" becomes "0.50".
					electronicMoney = new DecimalFormat("##0.00").format(Double.parseDouble((String) table.get("BODY/AVLREDBAL")));
					businessUrl = (String) table.get("BODY/BUSINESSURL") ; 	
					myElectionicMoney.setText(Html.fromHtml("<u>"+electronicMoney+"元</u>"));
					// 成功获取的话那么 根据用户状态初始化页面
					if (isFristFlag) {
						// 获取H5页面UR
						electronicWebURL = (String) table.get("BODY/WEBURL");
						// 加载页面
						electronicMainWebView.loadUrl(electronicWebURL);
					}
					// Only the first success loads the page. Later balance refreshes from onResume
					// update the amount but do not reload the WebView.
					isFristFlag = false;
				} else {
					// 重新登录
					if (interfaceMeessage.indexOf("重新登") >= 0) {
						// An error text containing the re-login marker starts a new session
						// instead of reporting the error.
						getNewSession();
					} else {
						if (isFristFlag) {
							showErrorDialog(ins, interfaceMeessage, isFristFlag);
						} else {
							Toast.makeText(ins, "网络忙，加载电子券余额信息失败！", Toast.LENGTH_LONG).show();
						}
					}
				}
			} else {
				if (isFristFlag) {
					showErrorDialog(ins, "网络忙，请稍后再试...", isFristFlag);
				} else {
					Toast.makeText(ins, "网络忙，加载电子券余额信息失败！", Toast.LENGTH_LONG).show();
				}
			}
		}  else if (response.getActionName().equals("requestInteface4")) {
			generalIntefaceMethod(new PasswordQueryCallback(this), table, ins,false);
		} else if (response.getActionName().equals("requestInteface1")) {
			generalIntefaceMethod(new IntegrationExchangeCallback(this), table,ins, false);
		}
		if (response.getActionName().equals("requestInteface2")) {
			// Handled by GeneralParamCallback with the last argument true, where every other route
			// passes false.
			generalIntefaceMethod(new GeneralParamCallback(this), table, ins,true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume refreshes the balance when a network type is detected; otherwise it runs
		// the base-class network check.
		ApplicationConfig.fristLoginFlag = false;
		if (Pair.getAPNType(ins,ApplicationConfig.cmwapFlag) != -1) {
			getElectronicURLandMoney();
		} else {
			baseCheckNetWork(ins);
		}
	}
	  
	/**
	 * 跳转到我的电子券页面
	 */
	public final void gotoMyElectronic() {
		Intent myIt = new Intent();
		// locData exists only after getLocation has run, so coordinates are added only when
		// location was started. bundle is set in initComplete and is null until then.
		if(locData!=null)
		{
			bundle.putDouble("latitude", locData.latitude);
			bundle.putDouble("longitude", locData.longitude);
		}
		myIt.putExtras(bundle);
		myIt.putExtra("electronicMoney", electronicMoney);
		myIt.setClass(ins, MyElectronicMainActivity.class);
		startActivity(myIt);
	}
	
	/**
	 * 初始化电子钱包数据
	 */
	public final void initElectronicDate() {
		// 将参数信息保存到全局变量
		ApplicationConfig.appGeneralReqParam = generalReqParam;
		// 将参数信息保存到数据库
		GeneralReqParamDbHelper generalReqParamDbHelper = new GeneralReqParamDbHelper(ins);
		// The old stored row is deleted before the insert, so one stored parameter set replaces
		// the last.
		generalReqParamDbHelper.deleteGeneralReqParam();
		generalReqParamDbHelper.insertSessionGeneralReqParam(generalReqParam);
		// 获取url跟账户余额
		getElectronicURLandMoney();
	}
	
	/**
	 * 获取电子钱包URL和电子钱包余额
	 */
	private void getElectronicURLandMoney() {
		Hashtable hashTable = new Hashtable();
		hashTable.put("HEAD/TXNCD", "2202500");
		hashTable.put("url", "/CCLIMCA4/2202500.dor");
		if(locData!=null)
		{
			// Coordinates are sent with three decimals, so a longitude of 120.15507 is sent as
			// "120.155".
			DecimalFormat df = new DecimalFormat("0.000");
			hashTable.put("BODY/LONGITUDE", df.format(locData.longitude));
			hashTable.put("BODY/LATITUDE",df.format(locData.latitude));
		}
		if(Pair.getAPNType(this,ApplicationConfig.cmwapFlag) != -1) {
			// After the first load the message is null, so later refreshes from onResume run
			// without the loading text.
			mobilePaySendAction(hashTable, "initMobilePay",ins,isFristFlag ? "正在加载，请稍候..." : null);
		}else if (Pair.getAPNType(this,ApplicationConfig.cmwapFlag) == -1) {
			showErrorDialog(this, "无法连接网络，请检查您的网络设置", isFristFlag);
		}else {
			showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络", isFristFlag);
		}
	}
	 
	 
	/**
	 * 获取电子钱包行业信息
	 */
	private void getMyElectronicIndustry() {
		Hashtable hashTable = new Hashtable();
		hashTable.put("HEAD/TXNCD", "2202135");
		hashTable.put("url", "/CCLIMCA4/2202135.dor");
		mobilePaySendAction(hashTable, "requestInteface3",ins,"正在加载，请稍候...");
	}
	
	@Override
	protected void initComplete() {
		// Runs after the base class finishes its setup. This is where the session, mobile number
		// and device info from the callback are merged into generalReqParam.
		super.initComplete();
		if(electronicCallback !=null){
			bundle = getIntent().getExtras();
			if (bundle == null) {
				bundle = new Bundle();
			}
			String sessionID = electronicCallback.getSessionID();
			mobileTemp = electronicCallback.getMobileNo();
			mobileLocation = electronicCallback.getMobileLocation();
			// Without a session ID and mobile number no request can be made, so this shows the
			// error and stops.
			if (null == sessionID || null == mobileTemp) {
				showErrorDialog(ins, "获取和包用户信息失败", true);
				return;
			}
			
			// 【参数设置】//参数用户会话ID
			generalReqParam.setSession(sessionID);
			generalReqParam.setMobile(mobileTemp);
			
			HashMap<String, String> deviceInfo = electronicCallback.getDeviceInfo();
			String mac = deviceInfo.get("MAC");
			// Stays "0" when there is no MAC or when encryption fails, because the catch only
			// logs.
			String deviceid = "0";
			// 【参数设置】//参数设备标识信息
			if (null != mac) {
				try {
					String modules = "7958303303246649642572103856093144643692106693709121839660661879729718416092491630267401507146322500564733836481385072229041981977820226648641150810967773";
					// 给定固定公钥
					PublicKey publicKey = getPublicKey(modules, "65537");
					Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
					byte[] mb = mac.getBytes();
					// Mode 1 is Cipher.ENCRYPT_MODE. The MAC bytes are RSA-encrypted with PKCS#1
					// padding under the fixed key and turned to lowercase hex.
					cipher.init(1, publicKey);
					byte[] resultBytes = cipher.doFinal(mb);
					deviceid = toHexString(resultBytes);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			String imei = deviceInfo.get("IMEI");
			
			// 取公密钥
			String pkValue	= deviceInfo.get("PKVALUE");
			// 取服务器日切日期
			String systemTime  = deviceInfo.get("ACDATE");
			
			generalReqParam.setDeviceId(deviceid);
			generalReqParam.setImei(imei);
			generalReqParam.setPkValue(pkValue);
			// Any server date that is not exactly eight characters is replaced with today's local
			// date as yyyyMMdd.
			if (null == systemTime || 8 != systemTime.length()) {
				systemTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
			}
			generalReqParam.setSystemTime(systemTime);
			
			// With no public-key value, the value is fetched first ("requestInteface2"); otherwise
			// the parameters are saved and the balance is requested straight away.
			if (TextUtils.isEmpty(pkValue)) {
				getPkValue();
			}else {
				initElectronicDate();
			}
		} else {
		    showErrorDialog(ins, "获取和包用户信息失败", true);
		    return;
		}
	}

	/**
	 * 获取Pk
	 */
	private void getPkValue() {
		Hashtable hashTable = new Hashtable();
		hashTable.put("HEAD/TXNCD", "2101000");
		hashTable.put("url", "/CCLIMCA2/2101000.dor");
		if(Pair.getAPNType(this,ApplicationConfig.cmwapFlag) != -1) {
			mobilePaySendAction(hashTable, "requestInteface2",ins,"正在加载，请稍候...");
		}else if (Pair.getAPNType(this,ApplicationConfig.cmwapFlag) == -1) {
			showErrorDialog(this, "无法连接网络，请检查您的网络设置", true);
		}else {
			showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络", true);
		}
	}
	
	/**
	 * 跳转到用券攻略页面
	 */
	public final void jumpElectronicStrategy() {
		Intent it = new Intent();
		it.setClass(ins, NetBankWapShopingActiviy.class);
		it.putExtra("wap_url","https://www.pelvotix.com/info/version3/wap/client/EVoucher/user_strategy.html");
		it.putExtra("titlename", "用券攻略");
		startActivity(it);
	}
	
	/**
	 * 生成唯一的mcid值，规则：（1）时间累积计算:月,日,时,分,秒 '例子：20130806/170835,月 + 天 + 时 + 分 + 秒 
	 * 例20130814170835'；（2）随机数；'例子：Xl0MvO6t2odo-iSuOQ;' 生成的字符串的前18位缺省字母，后14位缺省数字，（3）总共32位
	 * 
	 * @return 返回唯一的mcid值
	 */
	private String setGlobal_MCID() {
		// The ID is made once and cached in default shared preferences under "mcidstr", so later
		// launches reuse it.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		String mcid = settings.getString("mcidstr",null);
		long n = 0;
		if (mcid == null) {
			n = System.currentTimeMillis();
			// Minutes and seconds come from raw epoch milliseconds, while the hour adds the
			// default time zone's offset. So an offset of +8h at 09:08:35 UTC yields "170835".
			long secondsTemp = n / 1000 / 60;
			long minutes = secondsTemp % 60;
			secondsTemp = n / 1000;
			long seconds = secondsTemp % 60;
			secondsTemp = (n + TimeZone.getDefault().getOffset(n)) / 1000 / 60 / 60;
			long hour = secondsTemp % 24;
			SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
			String date = dfs.format(new Date());
			String[] temp = date.split("-");
			// The timestamp is eight date digits plus two each for hour, minute and second, 14
			// characters; with the 18 random ones the ID is 32 characters.
			String timestamp = temp[0] + "" + temp[1] + "" + temp[2]
					+ (hour < 10 ? ("0" + hour) : hour)
					+ (minutes < 10 ? ("0" + minutes) : minutes)
					+ (seconds < 10 ? ("0" + seconds) : seconds);
			String keystr = "abcdefghijklmnopqrstuvwxyz" + "01234567889"
					+ "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
			String midstr = "";
			int potion = 0;
			int len = keystr.length();
			Random rnd = new Random();
			for (int i = 0; i < 18; i++) {
				potion = rnd.nextInt();
				if (potion < 0) {
					potion = -potion;
				}
				// The random int is made non-negative and reduced modulo the key string length, so
				// each of the 18 characters is picked from keystr.
				potion %= len;
				midstr += keystr.charAt(potion);
			}
			mcid = midstr + timestamp;
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("mcidstr", midstr + timestamp);
			editor.commit();
		}
		return mcid;
	}
	
	 /**
	   * 字节数组转十六进制字符串
	   */
	  public static String toHexString(byte[] b) {
	          // Each byte becomes two lowercase hex digits, high nibble first, so 0xA3 gives "a3"
	          // and the output is twice the input length.
	          StringBuilder sb = new StringBuilder(b.length * 2);
	          for (int i = 0; i < b.length; i++) {
	              sb.append(HEXCHAR[(b[i] & 0xf0) >>> 4]);
	              sb.append(HEXCHAR[b[i] & 0x0f]);
	          }
	          return sb.toString();  
	  }
	  
	  /**
	   * Index 0 to 15 maps a nibble value to its hex digit.
	   */
	  private static char[] HEXCHAR = 
	  {
	      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
	      'b', 'c', 'd', 'e', 'f'
	  };

	/**
	 * 暂停时注销定位监听
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(mLocClient!=null)
		{
			// The listener is removed on pause but the client is not stopped; onDestroy stops it.
			mLocClient.unRegisterLocationListener(mLocationListener);
		}
	}
	  
	  /**
	   * 获取定位
	   */
	   private void getLocation() {
		    locData = new LocationData();
			mLocClient = new LocationClient(getApplicationContext());
			// locData is created empty here, so the balance request sends coordinates as soon as
			// this runs, before any fix arrives.
			mLocationListener = new LocationListener(this, (byte) 0);
			mLocClient.registerLocationListener(mLocationListener);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);// 打开gps
			option.setCoorType("bd09ll"); // 设置坐标类型
			// Asks for a location update every 1000 ms, with GPS preferred.
			option.setScanSpan(1000);
			option.setPriority(LocationClientOption.GpsFirst);
			mLocClient.setLocOption(option);
			mLocClient.start();
	    }
	   
	    /**
		 * 监听手机的一些按键
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only the first back press event (repeat count 0) closes via finishAppActivity. Other
			// keys return false without calling super.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				finishAppActivity();
				return true;
			}
			return false;
		}

	/**
	 * 处理城市选择页面返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (null == intent) {return;}
		// The switch is on the result code: result 1 carries a chosen city. The cache is cleared
		// and the page reloaded so the page can read the new name through androidForJsOnload.
		switch (resultCode) {
		case 1:
			cityName = intent.getStringExtra("cityName");
			electronicMainWebView.clearCache(true); //清除缓存
			electronicMainWebView.loadUrl(electronicWebURL);
			break;
	
		default:
			break;
		}
		
	}
	 
	/**
	 * 启动积分提示
	 */
	private void integrationQuery(){
		Hashtable<String, String> hashTable = new Hashtable<String, String>();
		hashTable.put("HEAD/TXNCD", "2202511");
		hashTable.put("url", "/CCLIMCA4/2202511.dor");
		mobilePaySendAction(hashTable, "requestInteface1",ins,"正在获取手机可用积分信息，请稍候...");
	}
	 
	/**
	 * 跳转到各地积分商城兑换
	 */
	@JavascriptInterface
	public void jumpWapTitleAndUrl(String wapTitle, String wapLink,String cityName){
		
		Intent it = new Intent();
		it.setClass(ins, NetBankWapShopingActiviy.class);
		if(!(wapLink.startsWith("http"))){
			wapLink = "http://"+wapLink;
		}
		it.putExtra("wap_url", wapLink);
		it.putExtra("titlename", wapTitle);
		// This cityName is the script's argument, not the field, which only onActivityResult sets.
		if (cityName != null && !cityName.equals("")) {
			it.putExtra("cityName", cityName);
		}
		// Started with request code 1 so the city choice comes back to onActivityResult.
		startActivityForResult(it, 1);
	} 
	 
	/**
	 * 判断GPS是否开启
	 */
	private boolean isOPenGps() {
		// 判断GPS模块是否开启
		LocationManager manager = (LocationManager) ins.getSystemService(Context.LOCATION_SERVICE);
		if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return true;
		}
		return false;
	}

	/**
	 * 商户商圈
	 */
	@JavascriptInterface
	public void lmsj() {
		// Numbers whose home region starts with Zhejiang go to the Zhejiang merchant page, which
		// needs no industry list.
		if (mobileLocation.startsWith("浙江")) {
			Intent it = new Intent();
			// Any earlier instance is finished first, so only one merchant page stays on the
			// stack.
			if (LocalAndRomentMerchantUnionZheJiangActiviy.instance != null) {
				LocalAndRomentMerchantUnionZheJiangActiviy.instance.finish();
			}
			it.setClass(ins, LocalAndRomentMerchantUnionZheJiangActiviy.class);
			it.putExtra("wap_url", businessUrl);
			startActivity(it);
		} else {
			// With an empty industry list this only sends the industry request;
			// MerchantUnionCallback handles the reply, and no page opens on this call.
			if (ApplicationConfig.industryValues.size() == 0) {
				getMyElectronicIndustry();
			} else {
				Intent it = new Intent();
				if (LocalAndRomentMerchantUnionActiviy.instance != null) {
					LocalAndRomentMerchantUnionActiviy.instance.finish();
				}
				it.setClass(ins, LocalAndRomentMerchantUnionActiviy.class);
				it.putExtra("wap_url", businessUrl);
				startActivity(it);
			}
		}
	}
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View source) {
		// View IDs are looked up by name through ResourceUtil2 on each click rather than compared
		// with R constants.
		if (source.getId() == ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_exchangeLayout")) {
			integrationQuery();
		} else if (source.getId() == ResourceUtil2.getResourceId(ins, "id","cyber_electronic_passwordLayout")) {
			activeKey();	
		} else if (source.getId() == ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_discountLayout")) {
			Intent myIt = new Intent(); 
			myIt.setClass(ins, ElectronicPurchaseMainActivity.class);
			startActivity(myIt);
		}else if (source.getId() == ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_activeLayout")) {
			  Intent intent=new Intent();
			  intent.setClass(ins, ElectronicCardActivateActivity.class);
			  intent.putExtra("mobileTemp", mobileTemp);
			  startActivity(intent);
        } else if (source.getId() == ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_myElectionicMoney")) {
			gotoMyElectronic();
        }else if (source.getId()==ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_close")) {
			cyber_electronic_relativeLayout.setVisibility(View.GONE);
		}else if (source.getId()==ResourceUtil2.getResourceId(ins, "id", "cyber_electronic_electronicStrategy")) {
			jumpElectronicStrategy();
		}
      
	}

	/**
	 * 在 onDestroy中停止定位
	 */
	@Override
	public void onDestroy() {
		// 退出时销毁定位
		if (mLocClient != null) {
			mLocClient.stop();
			mLocClient.unRegisterLocationListener(mLocationListener);
		}
		// Cleared only when it still points here, so a newer instance that has replaced ins keeps
		// its reference.
		if (ins == this) {
			ins = null;
		}
		super.onDestroy();
	}
	
	/**
	 * 读取assets中的渠道信息文件
	 * 
	 * @return 文件内容，读取失败时返回null
	 */
	private String getPropStr() {
		// 通过Asset方式获取channel.file渠道信息

		String Result = null;

		InputStream in = null;

		ByteArrayOutputStream output = null;

		try {

			in = this.getAssets().open("channel.file");

			output = new ByteArrayOutputStream();

			int i = -1;

			byte[] buff = new byte[1024];

			while ((i = in.read(buff, 0, buff.length)) != -1)

				output.write(buff, 0, i);

			// ISO-8859-1 maps each byte to exactly one char, so the bytes of the file are kept one
			// for one.
			Result = new String(output.toByteArray(), "ISO-8859-1");

		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			try {

				if (output != null) {

					output.close();

				}

				if (in != null) {

					in.close();

				}

			} catch (Exception e) {

				e.printStackTrace();

			}
		}

		// Null when the asset cannot be opened or read.
		return Result;
	}
}
