/*
 * Application subclass holding process-wide static state shared by the activities: the key value,
 * the open-activity list, the submit flag, the general request parameters, the WAP flag, the
 * serial number and the payment callback. Its instance getters and setters read and write these
 * static fields, so every caller sees the same values. onCreate initializes CyberInitializer with
 * the application context.
 */
package com.pelvotix.gtf.config;

import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.gtf.util.TopSpeedPayCallback;
import com.nornetro.androidapp.CyberApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.CyberInitializer;

/**
 * Application配置类
 */
public class ApplicationConfig extends CyberApplication{
	
	/** ANDROID开通返回秘钥*/
	public static String pkValue ;
	
	public String getPkValue() {
		return pkValue;
	}
	public void setPkValue(String pkValue) {
		// Writes the static field, so the new key is visible to every caller, not just this
		// instance.
		ApplicationConfig.pkValue = pkValue;
	}
	/** 存在意外情况，同时退出多个activty */
	public static List activityList = new ArrayList();
	/**点击过*/
	public static boolean issubmited = false;
	/** 通用请求公参对象（全局） */
	public static GeneralReqParam appGeneralReqParam = new GeneralReqParam();
	/** 是否为wap标识 */
	public static boolean cmwapFlag = true;
	/** 保存Activity序列号 */
	public static int serlNo = 10086;
	/** 柜台付回调 */
    public static TopSpeedPayCallback topSpeedPayCallback = null;
    
	/**
	 * 是否为WAP标识
	 */
	public boolean getCmwapFlag() {
		return cmwapFlag;
	}
	/**
	 * 是否为WAP标识
	 * 
	 * @param cmwapFlag
	 */
	public void setCmwapFlag(boolean cmwapFlag) {
		ApplicationConfig.cmwapFlag = cmwapFlag;
	}
	public boolean getIssubmited() {
		return issubmited;
	}
	public void setIssubmited(boolean issubmited) {
		ApplicationConfig.issubmited = issubmited;
	}
	/**
	 * 保存Activity序列号
	 */
	public int getSerlNo() {
		return serlNo;
	}
	/**
	 * 保存Activity序列号
	 * 
	 * @param serlNo
	 */
	public void setSerlNo(int serlNo) {
		ApplicationConfig.serlNo = serlNo;
	}
	public static boolean sysoFlag = true;// 打印标识
	@Override
	public void onCreate() {
		super.onCreate();
		// Runs after super.onCreate, with the application context and this instance.
		CyberInitializer.getInstance().init(getApplicationContext(),this);
	}

}
