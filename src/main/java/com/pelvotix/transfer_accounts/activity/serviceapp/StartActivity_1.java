package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.transfer_accounts.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;

import unnamed.InitResponseHandler;
import unnamed.ResourceUtil;
import unnamed.WifiMacFetchThread;

/**
 * Loading screen that builds the shared request parameters (encrypted MAC, IMEI, mcId, network
 * type, channel source, UA, version) and keeps them in ApplicationConfig and the database.
 */
public class StartActivity_1 extends MobilePayBaseActivity {
	public static int                      launched      = -1;
	private GeneralReqParam reqParam;
	public static StartActivity_1  instance;
	private String   macAddress = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// launched is static, so any later instance in the same process finishes at once and the
		// parameters are built only once.
		if(launched!=-1){
			finish();
		} else {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
        // 加载布局
        setContentView(ResourceUtil.getResourceId(instance,"layout","cyber_transfer_loadingview"));
        launched = 1;
        //生成serlNo
        ApplicationConfig.serlNo=ApplicationConfig.getSerlNo()+(new Random().nextInt(10000));
        ApplicationConfig.issubmited = false;
        ApplicationConfig.activityList.add(StartActivity_1.this);
        String channlstr = reLogin();
        // channel.file must hold "source|ua" with at least one '|', or index 1 below is out of
        // range. The pipe is escaped because split takes a regex. reLogin returns null when the
        // asset cannot be read, so the asset must be present.
        String[] channlstr2 = channlstr.split("\\|");
        String version="";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.pelvotix.transfer_accounts", 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to "1.0" when the package cannot be found under that name.
            version="1.0";
        }
        String ua =channlstr2[1];
        String source = channlstr2[0];
        String mcId=loadMcId();
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		String imei;
		if(deviceId==null){
			imei="";
		}else{
			imei=deviceId;
		}		
		String NetType=Pair.getAPNType(this, true)+"";
		if(NetType==null){
			NetType="1";
		}
		// The MAC is looked up in this order: wlan0 sysfs, then WifiInfo, then eth0 sysfs, then
		// WifiInfo again.
		macAddress=readWlanMacAddress();
		if(macAddress==null){
			WifiManager wifi_service = (WifiManager) getSystemService(WIFI_SERVICE);
			if(wifi_service!=null){
			    WifiInfo wifiinfo = wifi_service.getConnectionInfo();
			    macAddress=wifiinfo.getMacAddress();
			    if (macAddress==null){
			        if(!wifi_service.isWifiEnabled()){
			        	// Runs only when Wi-Fi is off and no MAC was found. This method does not
			        	// wait for the thread, so reqParam is built without its result.
			        	WifiMacFetchThread wifiMacThread = new WifiMacFetchThread(StartActivity_1.this,wifi_service);
			        	wifiMacThread.start();
			        }
			    }
			}
		}
		if(macAddress==null){
			macAddress=readEthMacAddress();
		}
		if(macAddress==null){
			WifiManager wifi_service = (WifiManager) getSystemService(WIFI_SERVICE);
			WifiInfo wifiinfo = wifi_service==null?null:wifi_service.getConnectionInfo();
			if(wifiinfo!=null){
				macAddress=wifiinfo.getMacAddress();
			}
		}
		
		// "0" is sent when no MAC was found or encryption threw.
		String realMacAddress = "0";
		if(macAddress!=null){
			try {
				// RSA public key with exponent 65537, used only to encrypt the MAC before it
				// leaves the device.
				BigInteger b1 = new BigInteger("7958303303246649642572103856093144643692106693709121839660661879729718416092491630267401507146322500564733836481385072229041981977820226648641150810967773"); //公钥模
				BigInteger b2 = new BigInteger("65537"); //公钥指数 
				RSAPublicKeySpec keySpec = new RSAPublicKeySpec(b1, b2);
				PublicKey key = KeyFactory.getInstance("RSA").generatePublic(keySpec);
				// PKCS#1 padding is randomized, so the same MAC gives different ciphertext on each
				// launch. The input must be at least 11 bytes shorter than the key.
				Cipher cip = Cipher.getInstance("RSA/None/PKCS1Padding");
				byte[] bigorconfuseString = macAddress.getBytes();
				cip.init(Cipher.ENCRYPT_MODE,key);			
				byte[] bigorconfuse = cip.doFinal(bigorconfuseString); //加密			
				// The hex string is twice as long as the ciphertext, which is as long as the key
				// in bytes.
				realMacAddress=toHexString(bigorconfuse);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		reqParam = new GeneralReqParam();
		reqParam.setDeviceId(realMacAddress);
		reqParam.setImei(imei);
		reqParam.setMcId(mcId);
		reqParam.setNetType(NetType);
		reqParam.setSource(source);
		reqParam.setUa(ua);
		reqParam.setVersion(version);
		
		ApplicationConfig.appGeneralReqParam = reqParam;
		
		GeneralReqParamDbHelper dbHelper =new GeneralReqParamDbHelper(this);
		dbHelper.deleteGeneralReqParam();
		dbHelper.insertGeneralReqParam(reqParam);
	}
	}
	
	private static char[] hexDigits = 
		    { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',     'd', 'e', 'f' }; 
		  
		  /**
		   * Lowercase hex with two characters per byte, for example {0x0A, (byte)0xFF} gives
		   * "0aff". The >>> 4 is applied after the 0xf0 mask, so sign extension cannot reach the
		   * index.
		   */
		  private static String toHexString(byte[] arrayB) { 
		    StringBuilder sb = new StringBuilder(arrayB.length * 2); 
		    for (int i = 0; i < arrayB.length; i++) { 
		      sb.append("" + hexDigits[(arrayB[i] & 0xf0) >>> 4] 
		          + hexDigits[arrayB[i] & 0xf]); 
		    } 
		 
		    return sb.toString(); 
		  }
	
	/**
	 * Reads the whole channel.file asset as ISO-8859-1, one char per byte. Returns null if any
	 * read fails.
	 */
	private String reLogin(){
    	InputStream is = null;
       
    	ByteArrayOutputStream baos = null;			
        String str = null;		
    	try{
    		is = getAssets().open("channel.file");
    		baos = new ByteArrayOutputStream();
    		byte[] buffer = new byte[1024];
    		int len = 0;
    		while((len=is.read(buffer,0,1024))!=-1){
    			baos.write(buffer, 0 ,len);
    		}
    		str = new String(baos.toByteArray(),"ISO-8859-1");
    	} catch(Exception e){
			e.printStackTrace();
		}finally{
			try {
				if(baos!=null)
				    baos.close();
				if(is!=null)
				    is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	           
        return str;
        
    }
	
	public static String getMacAddress2(StartActivity_1 activity) {
		return activity.macAddress;
	}
	
	public static void setMacAddress(StartActivity_1 activity, String macAddress) {
		activity.macAddress = macAddress;
	}
	
	/**
	 * Generated once and stored under "mcidstr". Later calls return the stored value unchanged.
	 */
	private String loadMcId() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String mcIdStr = preferences.getString("mcidstr", null);
		if (mcIdStr == null) {
			long currentCalendar = System.currentTimeMillis();
			currentCalendar += TimeZone.getDefault().getOffset(currentCalendar);
			long minute = currentCalendar / 1000 / 60 % 60;
			long second = currentCalendar / 1000 % 60;
			long hour = currentCalendar / 1000 / 60 / 60 % 24;
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date();
			String currentTime = sf.format(date);
			String[] split = currentTime.split("-");
			// yyyyMMdd followed by HHmmss, each time field zero-padded to two digits. With the 18
			// random characters this gives 32 characters in total.
			String newData = split[0] + split[1] + split[2]
					+ (hour < 10 ? "0" + hour : hour)
			+ (minute < 10 ? "0" + minute : minute)
			+ (second < 10 ? "0" + second : second);
			String template = "abcdefghijklmnopqrstuvwxyz01234567889ABCDEFGHIJKLMNOPQRSTUVWXYZ";
			int strLength = template.length();
			Random random = new Random();
			String randStr = "";
			for (int i = 0; i < 18; i++) {
				int rand = random.nextInt() & Integer.MAX_VALUE;
				if (rand < 0) {
					rand = -rand;
				}
				// template has 63 characters, so index runs from 0 to 62.
				int index = rand % strLength;
				randStr = randStr + template.charAt(index);
			}
			mcIdStr = randStr + newData;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("mcidstr", randStr + newData);
			editor.commit();
			return mcIdStr;
		}
		return mcIdStr;

	}
	
	/**
	 * 获取wifi设备的mac地址 
	 * @return String MAC地址，读取失败时为null 
	 */
	private static String readWlanMacAddress(){
		String result = null;
		Process process = null;
		LineNumberReader lineNumberReader = null;
		try {
			// Only the first line of the command output is kept, trimmed. Returns null if the
			// output is empty or exec throws.
			process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
			InputStreamReader in = new InputStreamReader(process.getInputStream());
	         lineNumberReader = new LineNumberReader(in);
			String doc= "";
			while (doc != null) {
				doc = lineNumberReader.readLine();
				if(doc != null){
					result = doc.trim();
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (lineNumberReader != null) {
				try {
					lineNumberReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
		
		return result;
	}
	
	private static String readEthMacAddress(){
		String result = null;
        StringBuffer buf = new StringBuffer(1000);
        BufferedReader bufferedReader = null;  
        try {  
            bufferedReader = new BufferedReader(new FileReader("/sys/class/net/eth0/address"));
            char[] cbuf=new char[1024];
            int len=0;
            while((len=bufferedReader.read(cbuf))!=-1){
            	buf.append(String.valueOf(cbuf, 0, len));
            }
            bufferedReader.close();
            // 17 characters is a colon-separated MAC: 6 hex pairs plus 5 colons.
            result=buf.toString().toUpperCase().substring(0, 17);
        } catch (IOException e) {  
            e.printStackTrace();  
        } finally{  
            if (bufferedReader != null){  
                try {  
                    bufferedReader.close();  
                } catch (IOException e){  
                    e.printStackTrace();  
                }  
            }  
        } 
		
		return result;
	}

	@Override
	protected void initComplete() {
		super.initComplete();
			Hashtable<String, String> data = new Hashtable<String, String>();
            // refreshUI matches the reply by the action name "initMobilePay1" passed here.
            data.put("HEAD/TXNCD", "2100000");
            data.put("url", "/CCLIMCA2/2100000.dor");
			sendRequest(data, "initMobilePay1", (MobilePayBaseActivity)instance, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press shows the exit dialog. Repeats from a held key return false.
		if (keyCode == KeyEvent.KEYCODE_BACK
	        && event.getRepeatCount() == 0) {
			showExitDialog(instance);
		return true;
	}else{
		return false;
	}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
			 // Responses for other action names are only passed to the superclass.
			 if (response.getActionName().equals("initMobilePay1")) {
				 Hashtable<String, String> responseData = (Hashtable<String, String>)response.getResponseData();
				 handleResponse(new InitResponseHandler(this, responseData), responseData, instance,true);
				
			 }
	}
	
}
