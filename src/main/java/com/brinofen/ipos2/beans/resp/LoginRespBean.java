/*
 * Holds the fields of a login response on top of ResponseBean: mostly String account, balance and
 * card values, plus two lists and three boolean flags. Two of the flags have String overloads that
 * map response text to booleans. The two lists are created empty on first read through their
 * getters. isBindKJCard scans the ktRecItems list of KJRecItem entries for a binding type of "0",
 * and toString builds a one-line dump of most fields.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 用户登录应答
 **/
public class LoginRespBean extends ResponseBean {
	/**
	 * Fixed serialization version; changing it stops instances serialized earlier from being read
	 * back.
	 */
	private static final long serialVersionUID = 1L;
	private String sessionId;
	private String ICCIDbind;// 绑定ICCID
	public String YYBindFlag;// 账户余额绑定标识（1:已绑定 0-未绑定）
	private String ordAmt;
	private String usernpFlg;
	private String sysnpFlg;
	private String sysnplmt;
	private String usernpBal;
	private String idType;
	private String idNo;
	private String opnDt;
	private String usrCnm;
	private String realFlag;
	private String accountState;
	private String provCd;
	private String cityCd;
	private String isFunPay;// 账户显示资金支付方式标志(0-会显示，1-不会显示)
	/**
	 * The three booleans default to false. ktOpenFlag and excepFlag can also be set from text
	 * through the String overloads below, while ktCradNo only takes a boolean.
	 */
	private boolean ktOpenFlag;
	private String ktRealNameFlag;
	/** 快捷安全认证标识 */
	private String ktIsAuthenticated;
	private String ktBankNo;
	private boolean ktCradNo;

	private String stlBal;

	private String redPackNo;// 红包编号
	private String redPackName;// 红包名称
	private String readAmt;// 红包额度
	private String readExpDt;// 红包有效期

	private boolean excepFlag;
	private String errorMsg;

	private String useOrderRat; // 用户下单使用率

	private String bonCountLimit; // 优惠券数量的上限

	private String couponsFlag;
	// 显示红点的标志：1：显示红点0：不显示红点

	public String YYBank;// 用户当前是否有绑定YY账户的BANKNO信息: (0-不是绑定，其它值表示绑定)
	// 账户总余额
	private String funtotbal;
	// 可用金额
	private String acFunAblAmt;
	// 可用余额
	private String acAblAmt;
	/**
	 * Raw, untyped list that is public, so code may assign it directly. isBindKJCard expects every
	 * element to be a KJRecItem and casts each one it reaches.
	 */
	public ArrayList ktRecItems;
	private ArrayList ticketList;
	private String drwTolBal;
	private String drwFrzBal;

	public String getAcAblAmt() {
		return acAblAmt;
	}

	public String getAcFunAblAmt() {
		return acFunAblAmt;
	}

	public String getAccountState() {
		return accountState;
	}

	public String getBonCountLimit() {
		return bonCountLimit;
	}

	public String getCityCd() {
		return cityCd;
	}

	public String getCouponsFlag() {
		return couponsFlag;
	}

	public String getDrwFrzBal() {
		return drwFrzBal;
	}

	public String getDrwTolBal() {
		return drwTolBal;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getFuntotbal() {
		return funtotbal;
	}

	public String getICCIDbind() {
		return ICCIDbind;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getIdType() {
		return idType;
	}

	public String getIsFunPay() {
		return isFunPay;
	}

	public String getKtBankNo() {
		return ktBankNo;
	}

	public String getKtIsAuthenticated() {
		return ktIsAuthenticated;
	}

	public void setKtIsAuthenticated(String ktIsAuthenticated) {
		this.ktIsAuthenticated = ktIsAuthenticated;
	}

	public String getKtRealNameFlag() {
		return ktRealNameFlag;
	}

	/**
	 * Creates and stores an empty list when the field is null, so callers always get a non-null
	 * list, and anything they add lands in this bean. After setKtRecItems(null), the next call
	 * creates a fresh empty list.
	 */
	public ArrayList getKtRecItems() {
		if (ktRecItems == null) {
			ktRecItems = new ArrayList();
		}
		return ktRecItems;
	}

	public String getOpnDt() {
		return opnDt;
	}

	public String getOrdAmt() {
		return ordAmt;
	}

	public String getProvCd() {
		return provCd;
	}

	public String getReadAmt() {
		return readAmt;
	}

	public String getReadExpDt() {
		return readExpDt;
	}

	public String getRealFlag() {
		return realFlag;
	}

	public String getRedPackName() {
		return redPackName;
	}

	public String getRedPackNo() {
		return redPackNo;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getStlBal() {
		return stlBal;
	}

	public String getSysnpFlg() {
		return sysnpFlg;
	}

	public String getSysnplmt() {
		return sysnplmt;
	}

	/**
	 * Same lazy creation as getKtRecItems: the first read of an unset list stores a new empty
	 * ArrayList and returns it.
	 */
	public ArrayList getTicketList() {
		if (ticketList == null) {
			ticketList = new ArrayList();
		}
		return ticketList;
	}

	public String getUseOrderRat() {
		return useOrderRat;
	}

	public String getUsernpBal() {
		return usernpBal;
	}

	public String getUsernpFlg() {
		return usernpFlg;
	}

	public String getUsrCnm() {
		return usrCnm;
	}

	public String getYYBank() {
		return YYBank;
	}

	public String getYYBindFlag() {
		return YYBindFlag;
	}

	/**
	 * Reads the field directly, so a null or empty list gives false without creating a list.
	 * Otherwise it walks the items in order and returns true at the first one whose BINDTYPE
	 * equals "0". Example: types "1", null, "0" return true on the third item, while "1" and "00"
	 * give false. A null element throws NullPointerException, and an element that is not a
	 * KJRecItem throws ClassCastException, when reached.
	 */
	public boolean isBindKJCard() {
		if (ktRecItems == null || ktRecItems.size() == 0) {
			return false;
		} else {
			Iterator it = ktRecItems.iterator();
			while (it.hasNext()) {
				KJRecItem item = (KJRecItem) it.next();
				// The null check comes first, so items with no binding type are passed over
				// instead of throwing.
				if (item.BINDTYPE != null && item.BINDTYPE.equals("0")) {
					return true;
				}
			}

			return false;
		}
	}

	public boolean isExcepFlag() {
		return excepFlag;
	}

	public boolean isKtCradNo() {
		return ktCradNo;
	}

	public boolean isKtOpenFlag() {
		return ktOpenFlag;
	}

	public void setAcAblAmt(String acAblAmt) {
		this.acAblAmt = acAblAmt;
	}

	public void setAcFunAblAmt(String acFunAblAmt) {
		this.acFunAblAmt = acFunAblAmt;
	}

	public void setAccountState(String accountState) {
		this.accountState = accountState;
	}

	public void setBonCountLimit(String bonCountLimit) {
		this.bonCountLimit = bonCountLimit;
	}

	public void setCityCd(String cityCd) {
		this.cityCd = cityCd;
	}

	public void setCouponsFlag(String couponsFlag) {
		this.couponsFlag = couponsFlag;
	}

	public void setDrwFrzBal(String drwFrzBal) {
		this.drwFrzBal = drwFrzBal;
	}

	public void setDrwTolBal(String drwTolBal) {
		this.drwTolBal = drwTolBal;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * Only the exact text "1" sets the flag; null, "0", " 1" or any other text clears it. Each
	 * call therefore overwrites the previous value.
	 */
	public void setExcepFlag(String flag) {
		if (flag != null && flag.equals("1")) {
			this.excepFlag = true;
		} else {
			this.excepFlag = false;
		}
	}

	public void setExcepFlag(boolean excepFlag) {
		this.excepFlag = excepFlag;
	}

	public void setFuntotbal(String funtotbal) {
		this.funtotbal = funtotbal;
	}

	public void setICCIDbind(String iCCIDbind) {
		ICCIDbind = iCCIDbind;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setIsFunPay(String isFunPay) {
		this.isFunPay = isFunPay;
	}

	public void setKtBankNo(String ktBankNo) {
		this.ktBankNo = ktBankNo;
	}

	public void setKtCradNo(boolean ktCradNo) {
		this.ktCradNo = ktCradNo;
	}

	/**
	 * Case-sensitive match on "Y": "Y" gives true, while "y", "N" and null give false, overwriting
	 * any earlier value.
	 */
	public void setKtOpenFlag(String flag) {
		if (flag != null && flag.equals("Y")) {
			this.ktOpenFlag = true;
		} else {
			this.ktOpenFlag = false;
		}
	}

	public void setKtOpenFlag(boolean ktOpenFlag) {
		this.ktOpenFlag = ktOpenFlag;
	}

	public void setKtRealNameFlag(String ktRealNameFlag) {
		this.ktRealNameFlag = ktRealNameFlag;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes by either side are shared.
	 * Null is accepted: getKtRecItems replaces it with an empty list on its next call, but
	 * isBindKJCard and toString see the null.
	 */
	public void setKtRecItems(ArrayList ktRecItems) {
		this.ktRecItems = ktRecItems;
	}

	public void setOpnDt(String opnDt) {
		this.opnDt = opnDt;
	}

	public void setOrdAmt(String ordAmt) {
		this.ordAmt = ordAmt;
	}

	public void setProvCd(String provCd) {
		this.provCd = provCd;
	}

	public void setReadAmt(String readAmt) {
		this.readAmt = readAmt;
	}

	public void setReadExpDt(String readExpDt) {
		this.readExpDt = readExpDt;
	}

	public void setRealFlag(String realFlag) {
		this.realFlag = realFlag;
	}

	public void setRedPackName(String redPackName) {
		this.redPackName = redPackName;
	}

	public void setRedPackNo(String redPackNo) {
		this.redPackNo = redPackNo;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setStlBal(String stlBal) {
		this.stlBal = stlBal;
	}

	public void setSysnpFlg(String sysnpFlg) {
		this.sysnpFlg = sysnpFlg;
	}

	public void setSysnplmt(String sysnplmt) {
		this.sysnplmt = sysnplmt;
	}

	public void setTicketList(ArrayList ticketList) {
		this.ticketList = ticketList;
	}

	public void setUseOrderRat(String useOrderRat) {
		this.useOrderRat = useOrderRat;
	}

	public void setUsernpBal(String usernpBal) {
		this.usernpBal = usernpBal;
	}

	public void setUsernpFlg(String usernpFlg) {
		this.usernpFlg = usernpFlg;
	}

	public void setUsrCnm(String usrCnm) {
		this.usrCnm = usrCnm;
	}

	public void setYYBank(String yYBank) {
		YYBank = yYBank;
	}

	public void setYYBindFlag(String yYBindFlag) {
		YYBindFlag = yYBindFlag;
	}

	@Override
	public String toString() {
		// Reads the list fields directly, so lists never read through their getters print as null
		// rather than []. KJRecItem entries print through their own toString. isFunPay,
		// ktIsAuthenticated, couponsFlag, funtotbal and acFunAblAmt are left out.
		return "LoginRespBean [sessionId=" + sessionId + ", ICCIDbind=" + ICCIDbind + ",ordAmt" + ordAmt
				+ ", usernpFlg=" + usernpFlg + ", sysnpFlg=" + sysnpFlg + ", sysnplmt=" + sysnplmt + ", usernpBal="
				+ usernpBal + ", idType=" + idType + ", idNo=" + idNo + ", opnDt=" + opnDt + ", usrCnm=" + usrCnm
				+ ", realFlag=" + realFlag + ", accountState=" + accountState + ", provCd=" + provCd + ", cityCd="
				+ cityCd + ", ktOpenFlag=" + ktOpenFlag + ", ktRealNameFlag=" + ktRealNameFlag + ", ktBankNo="
				+ ktBankNo + ", ktCradNo=" + ktCradNo + ", drwTolBal=" + drwTolBal + ", drwFrzBal=" + drwFrzBal
				+ ",stlBal=" + stlBal + ", redPackNo=" + redPackNo + ", redPackName=" + redPackName + ", readAmt="
				+ readAmt + ", readExpDt=" + readExpDt + ", excepFlag=" + excepFlag + ", errorMsg=" + errorMsg
				+ ", useOrderRat=" + useOrderRat + ", bonCountLimit=" + bonCountLimit + ", YYBindFlag=" + YYBindFlag
				+ ", YYBank=" + YYBank + ", ktRecItems=" + ktRecItems + ", ticketList=" + ticketList + ", acAblAmt="
				+ acAblAmt + "]";
	}

}
