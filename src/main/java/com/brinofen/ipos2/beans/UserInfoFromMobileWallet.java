/*
 * Copies account data from a quick-pay SDK callback into the app-wide IPOSApplication.STORE_BEAN:
 * session id, bound bank cards, balances, remaining credit, real-name flag, phone, name, ID number
 * and device identifiers. Each call first swaps in a fresh LoginRespBean, so card lists and
 * balances from an earlier login never carry over. After that, each value is copied only when the
 * callback returns it non-null. A missing value leaves the stored field at the fresh bean's
 * default, or at its old value for fields held directly on STORE_BEAN.
 */
package com.brinofen.ipos2.beans;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.LoginRespBean;
import com.brinofen.ipos2.interf.PayCallback;
import com.brinofen.ipos2.util.Global;

public class UserInfoFromMobileWallet {
	/*------------------------------------------------------------------
	 * 	拿到快捷SDK返回的数据PayCallback
	 -------------------------------------------------------------------*/
	public static void setUserInfor(PayCallback payCallback,OrderBean orderBean ) {
		// This replacement happens before the early return below, so even a call that stops there
		// leaves an empty LoginRespBean in place.
		IPOSApplication.STORE_BEAN.loginRespBean = new LoginRespBean();
		
		/*------------------------------------------------------------------
		 * 	没有回调对象时不处理
		 -------------------------------------------------------------------*/
		Global.debug("PayCallBack = " + payCallback);
		// The guard tests the stored STORE_BEAN.payCall, not the payCallback argument; when it is
		// null, nothing past this point runs.
		if (IPOSApplication.STORE_BEAN.payCall == null) {
			return;
		}
		//sessionID
		Global.debug("SESSION_ID = " + payCallback.getSessionID());
		Global.debug("银行卡3= " + payCallback.getBindingCardList(1));
		if (payCallback.getSessionID() != null) {
			IPOSApplication.STORE_BEAN.SESSION_ID = payCallback.getSessionID();
			Global.debug(" 登录的session= " + IPOSApplication.STORE_BEAN.SESSION_ID);
		}
		
		//银行卡列表
		if (payCallback.getBindingCardList(1) != null
				&& payCallback.getBindingCardList(1).size() > 0) {
			
			/*------------------------------------------------------------------
			 * 根据版本类型处理银行卡列表
			 -------------------------------------------------------------------*/
			if (IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null
					&& "1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())) {
				
				/*-------------------------------------------------------------------
				 * 协议编号过滤 
				 -------------------------------------------------------------------*/
				if (Global.CONSTANTS_PAYTYPE_1.equals(IPOSApplication.STORE_BEAN.orderBean.getPayType()) && orderBean.getAgrno() != null) {
					// This loop is reached only for version type "1" with pay type
					// CONSTANTS_PAYTYPE_1 and a non-null agrno, and it keeps only cards whose
					// BNKAGRCD equals that agrno. Version and pay type come from
					// STORE_BEAN.orderBean, but agrno comes from the orderBean argument. Version
					// "1" without both conditions adds no cards at all.
					for (int i = 0; i < payCallback.getBindingCardList(1).size(); i++) {
						if (orderBean.getAgrno().equals(((KJRecItem) payCallback.getBindingCardList(1).get(i)).getBNKAGRCD())) {
							IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().add((KJRecItem) payCallback.getBindingCardList(1).get(i));
						}
					}
				}
			}else {
				// Any version type other than "1", including null, copies the whole card list
				// unfiltered.
				IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().addAll(payCallback.getBindingCardList(1));
			}
			Global.debug("银行卡4= " + IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems());
		}
		
		//余额
		if (payCallback.getMocamBalance() != null) {
			IPOSApplication.STORE_BEAN.loginRespBean.setDrwTolBal(payCallback.getMocamBalance());
			Global.debug("账户余额:" + IPOSApplication.STORE_BEAN.loginRespBean.getDrwTolBal());
		}
		if (payCallback.getKYBalance() != null) {
			// This writes the same DrwTolBal field as the total balance above, so when the
			// callback returns both values, the available balance is the one kept.
			IPOSApplication.STORE_BEAN.loginRespBean.setDrwTolBal(payCallback.getKYBalance());
			Global.debug("账户可用余额:" + IPOSApplication.STORE_BEAN.loginRespBean.getDrwTolBal());
		}
		if (payCallback.getKTXBalance() != null) {
			IPOSApplication.STORE_BEAN.loginRespBean.setStlBal(payCallback.getKTXBalance());
			Global.debug("账户可提现余额:" + IPOSApplication.STORE_BEAN.loginRespBean.getStlBal());
		}
		//账户剩余可用额度
		if (payCallback.getACABLAMT() != null) {
			IPOSApplication.STORE_BEAN.loginRespBean.setAcAblAmt(payCallback.getACABLAMT());
			Global.debug("账户的剩余可用额度:" + IPOSApplication.STORE_BEAN.loginRespBean.getAcAblAmt());
		}
		//和聚宝余额
		if (payCallback.getFinancialBalance() != null) {
			IPOSApplication.STORE_BEAN.loginRespBean.setFuntotbal(payCallback.getFinancialBalance());
			Global.debug("和聚宝余额:" + IPOSApplication.STORE_BEAN.loginRespBean.getFuntotbal());
		}
		//快捷是否已经实名认证
		if (payCallback.getUserSignatureInfo() != null) {
			IPOSApplication.STORE_BEAN.loginRespBean.setKtRealNameFlag(payCallback.getUserSignatureInfo());
			Global.debug("快捷实名标识:" + IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag());
		}
		//手机号
		if (payCallback.getMobileNo() != null) {
			IPOSApplication.STORE_BEAN.MobilePhone  =  payCallback.getMobileNo();
			Global.debug("手机号:" + IPOSApplication.STORE_BEAN.MobilePhone);
		}
		//用户的名字
		if (payCallback.getUserName() != null) {
			IPOSApplication.STORE_BEAN.loginRespBean.setUsrCnm(payCallback.getUserName());
			Global.debug("账户姓名:" + IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm());
		}
		//用户的身份证
		if (payCallback.getIdentityID() != null) {
			IPOSApplication.STORE_BEAN.loginRespBean.setIdNo(payCallback.getIdentityID());
			Global.debug("用户身份证:" + IPOSApplication.STORE_BEAN.loginRespBean.getIdNo());
		}
		
		//设备号
		if (payCallback.getDeviceInfo().size()>0) {
			Global.debug("四元组：" + payCallback.getDeviceInfo());
			// Each identifier is cast to String from the device map; a key the map lacks sets that
			// field to null.
			IPOSApplication.STORE_BEAN.IMEI = (String) payCallback.getDeviceInfo().get("IMEI");
			IPOSApplication.STORE_BEAN.IMSI = (String) payCallback.getDeviceInfo().get("IMSI");
			IPOSApplication.STORE_BEAN.MAC  =  (String) payCallback.getDeviceInfo().get("MAC");
		}
	}
}
