/*
 * Carries one untyped list of bank entries on top of ResponseBean.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

import java.util.ArrayList;

public class QueryGWKJBankRespbean extends ResponseBean {
	private static final long serialVersionUID = 1L;
	private ArrayList GateKJBankInfos; // (list形式)银行名称AcctBankName 银行代码BankNo
										// 关联单类型type

	// 查询是否签约，0-未签约，1-已签约 IS_SIGN
	// 快捷支付方式（快捷/协议/虚拟卡）SIGN_TYPE
	// 快捷卡列表标识（0-不显示快捷卡列表1-显示快捷卡列表）IS_QUICK 证件类型 CRDTYP
	// 证件号码 CRDNO 持卡人姓名 ADDINFO

	public ArrayList getGateKJBankInfos() {
		// Unlike LoginRespBean's list getters, this returns null until the setter runs. The setter
		// keeps the caller's list, not a copy.
		return GateKJBankInfos;
	}

	public void setGateKJBankInfos(ArrayList gateKJBankInfos) {
		GateKJBankInfos = gateKJBankInfos;
	}

	@Override
	public String toString() {
		// The printed label is QueryGateWayKJBankRespbean, not the class name.
		return "QueryGateWayKJBankRespbean [GateKJBankInfos=" + GateKJBankInfos + "]";
	}

}
