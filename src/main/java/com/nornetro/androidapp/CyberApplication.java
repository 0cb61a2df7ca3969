/*
 * Process-wide Application subclass that holds device and app metadata plus a parameter map. The
 * constructor publishes the instance through a static field, and init() fills screen size, model,
 * OS string, version and package signature once, from the first non-null context it gets;
 * CyberActivity.onCreate calls it with each new activity. Other components read values back
 * through getInstance(), as CyberService does to fetch a class loader from the parameter map.
 */
package com.nornetro.androidapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyberApplication extends Application {

	private static CyberApplication self = null;// 进程级唯一实例对象

	// 参数存储
	private Map params = new HashMap();

	// 在进程级对象控制器是否已经被初始化过
	private boolean isInited = false;

	// 应用程序域属性
	private String model = null;  //应用程序运行的设备型号	
	private String appVer=null; 
	/**
	 * appId stays "1" until setAppId changes it.
	 */
	private String appId="1";
	private String os = null;
	private int widthPix = 0;
	private int heightPix = 0;
	private int versionCode=0;
	private String versionName=null;

	
	/**
  	 * 构造方法
  	 */
	public CyberApplication() {
		super();
		// The system creates the Application before any activity or service, so getInstance()
		// returns null only before that point.
		self = this;		
	}
	
	/**
	 * 获得进程级对象控制器
	 * @return
	 */
	public static CyberApplication getInstance() {
		return self;
	}
	
	/**
	 * 应用ID
	 * @return
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * 应用当前版本
	 * @return
	 */
	public String getAppVer() {
		return appVer;
	}

	/**
	 * 屏幕垂直像素
	 * @return
	 */
	public int getHeightPix() {
		return heightPix;
	}

	/**
	 * 应用所在设备型号
	 * @return
	 */
	public String getModel() {
		return model;
	}

	/**
	 * 应用所在设备操作系统类型及版本
	 * @return
	 */
	public String getOs() {
		return os;
	}

	/**
	 * 获得进程级全局的参数对象
	 * <p>该接口可以用来获得传递给服务的参数
	 * @param key
	 * @return
	 */
	public Object getParam(String key) {
		synchronized (params) {
			// Reads here and writes in setParam both lock on the map object itself, so they are
			// ordered against each other.
			return params.get(key);
		}
	}

	public Map getParamMap() {
		// Returns the live map, not a copy; setParams swaps in a different map object, and that
		// object then becomes the lock target.
		return params;
	}

	/**
	 * 获取应用签名
	 * @return
	 */
	public String getSign(){
		// Scans every installed package with signature data for this app's own entry and returns
		// its first signature as a character string, or null when no entry matches.
		List<PackageInfo> packagesList=this.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
		for (PackageInfo packageInfo : packagesList) {
			if(packageInfo.packageName.equals(this.getPackageName())){
				return packageInfo.signatures[0].toCharsString();
			}
		}
		return null;
	}
	
	/**
	 * 当前应用程序版本号
	 * @return
	 */
	public int getVersionCode() {
		return versionCode;
	}
	
	/**
	 * 当前应用程序版本名称
	 * @return
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
	 * 屏幕水平像素
	 * @return
	 */
	public int getWidthPix() {
		return widthPix;
	}
	
	/**
	 * 初始化进程级全局对象控制器
	 * <p>在用户的第一个Activity活动创建的时候调用
	 * @param ctx 当前用户活动上下文
	 */
	public void init(Context ctx) {
		// Runs at most once, because isInited turns true at the end; a null context leaves every
		// field unset and allows a later retry.
		if (!isInited && ctx != null) {
			this.widthPix = ctx.getResources().getDisplayMetrics().widthPixels;   //宽
			this.heightPix = ctx.getResources().getDisplayMetrics().heightPixels; //高
			
			this.model = Build.MODEL;
			// On a device running release 13 this yields "Android|13".
			this.os = "Android" + "|" + Build.VERSION.RELEASE;
			
			//提取app版本
			try {
				PackageInfo pi=ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
				this.appVer=pi.versionName;
				this.versionCode = pi.versionCode;
				this.versionName = pi.versionName;
			}catch (PackageManager.NameNotFoundException e) {
				// If the package lookup fails, the version fields stay null and 0, but
				// initialization still completes.
				e.printStackTrace();
			}
			
			//将应用签名加入全局参数中
			this.setParam("sign", this.getSign());
			isInited = true;
		}
	}


	public boolean isInited() {
		return isInited;
	}
	
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppVer(String appVer) {
		this.appVer = appVer;
	}

	public void setHeightPix(int heightPix) {
		this.heightPix = heightPix;
	}

	/**
	 * setInited(false) lets init() run again and overwrite every field it sets.
	 */
	public void setInited(boolean isInited) {
		this.isInited = isInited;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOs(String os) {
		this.os = os;
	}

	/**
	 * 设置进程级全局的参数对象	
	 * @param key
	 * @param value
	 */
	public void setParam(String key, Object value) {
		synchronized (params) {
			params.put(key, value);
		}
	}

	public void setParams(Map params) {
		this.params = params;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public void setWidthPix(int widthPix) {
		this.widthPix = widthPix;
	}
	
}
