package com.pelvotix.credit_card.config;

import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.credit_card.util.CreditCardCallback;
import com.nornetro.androidapp.CyberApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.CreditCardInfo;

/**
 * 信用卡还款模块的Application配置：宿主回调、通用请求公参、打开的页面、当前与全部已绑定的信用卡等进程级状态
 */
public class ApplicationConfig extends CyberApplication {

	/** 宿主钱包的回调 */
	public static CreditCardCallback creditCardCallback = null;
	/** 通用请求公参对象（全局） */
	public static GeneralReqParam appGeneralReqParam = new GeneralReqParam();
	/** 存在意外情况，同时退出多个activty */
	public static List activityList = new ArrayList();
	/** 已绑定的银行卡(付款方式) */
	public static ArrayList appBindBankList = new ArrayList();
	/** 当前操作的信用卡 */
	public static CreditCardInfo staticCredit = null;
	/** 已绑定的全部信用卡 */
	public static ArrayList staticCreditList = new ArrayList();
	/** 是否去做了实名认证 */
	public static boolean isGoToAuthentication = false;
	/** 持卡人是否为本人 */
	public static boolean isOneself = true;
	/** 点击过 */
	public static boolean issubmited = false;
	/** 是否为wap标识 */
	public static boolean cmwapFlag = true;
	/** 请求序列号 */
	public static int serlNo = 10086;
}
