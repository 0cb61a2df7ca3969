package com.pelvotix.transfer_accounts.config;

import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.transfer_accounts.util.TransferCallback;
import com.nornetro.androidapp.CyberApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账模块的Application配置：宿主回调、通用请求公参、打开的页面、请求序列号等进程级状态
 */
public class ApplicationConfig extends CyberApplication {

	/** 宿主钱包的回调 */
	public static TransferCallback tc = null;
	/** 通用请求公参对象（全局） */
	public static GeneralReqParam appGeneralReqParam = new GeneralReqParam();
	/** 存在意外情况，同时退出多个activty */
	public static List activityList = new ArrayList();
	/** 已绑定的银行卡 */
	public static ArrayList appBindBankList = new ArrayList();
	/** 点击过 */
	public static boolean issubmited = false;
	/** 首次进入转账首页 */
	public static boolean isfirst = true;
	/** 是否为wap标识 */
	public static boolean cmwapFlag = true;
	/** 请求序列号 */
	public static int serlNo = 10086;

	public static TransferCallback getTc() {
		return tc;
	}

	public static boolean getCmwapFlag() {
		return cmwapFlag;
	}

	public static int getSerlNo() {
		return serlNo;
	}
}
