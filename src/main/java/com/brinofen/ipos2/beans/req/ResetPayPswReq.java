/*
 * Builds the reset request that submits the data for replacing a forgotten pay password, under
 * transaction code 801208, and names GetMessageRespParser to read the reply. Callers fill the
 * fields through the setters, then getRequestStr turns them into an XML message by pairing fixed
 * tag names with field values at matching positions. The new pay password goes out only in the
 * two-part form returned by IPOSApplication.encryptPayPwd, never as stored.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.GetMessageRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 重置密码-忘记密码：重置密码验证信息
 */
public class ResetPayPswReq extends RequestBean{

	private String mobileNo;
	private String mdftyp;
	private String ques1;
	private String ans1;
	private String secmbl;
	private String chkno;
	private String mblchkno;

	private String newPayPswd;
	private String newPayKey;
	private String idNo;
	private String cardNo;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getMdftyp() {
		return mdftyp;
	}

	public void setMdftyp(String mdftyp) {
		this.mdftyp = mdftyp;
	}

	public String getQues1() {
		return ques1;
	}

	public void setQues1(String ques1) {
		this.ques1 = ques1;
	}

	public String getAns1() {
		return ans1;
	}

	public void setAns1(String ans1) {
		this.ans1 = ans1;
	}

	public String getSecmbl() {
		return secmbl;
	}

	public void setSecmbl(String secmbl) {
		this.secmbl = secmbl;
	}

	public String getChkno() {
		return chkno;
	}

	public void setChkno(String chkno) {
		this.chkno = chkno;
	}

	public String getMblchkno() {
		return mblchkno;
	}

	public void setMblchkno(String mblchkno) {
		this.mblchkno = mblchkno;
	}

	public String getNewPayPswd() {
		return newPayPswd;
	}

	public void setNewPayPswd(String newPayPswd) {
		this.newPayPswd = newPayPswd;
	}

	public String getNewPayKey() {
		return newPayKey;
	}

	public void setNewPayKey(String newPayKey) {
		this.newPayKey = newPayKey;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	@Override
	public String getRequestStr() {
		// When no new password was set, encryptPayPwd is not called and both NEWPAYPSWD and
		// NEWPAYKEY are given null values.
		String[] payPwdArr = null;
		if (newPayPswd != null) {
			payPwdArr = IPOSApplication.encryptPayPwd(newPayPswd);
		}
		
		// Both arrays must keep the same order and length (11 each): index 7 takes the first
		// element of the encrypted pair, index 8 the second, and CRDNO takes cardNo, so a new
		// field goes in at the same position in both.
		return XmlBuildHelper.buildMessage(
				getRequestKey(), 
				new String[]{"MBLNO", "MDFTYP", "QUES1", "ANS1", "SECMBL", "CHKNO", "MBLCHKNO", "NEWPAYPSWD", "NEWPAYKEY", "IDNO", "CRDNO"}, 
				new String[]{mobileNo, mdftyp, ques1, ans1, secmbl, chkno, mblchkno,
						payPwdArr != null ? payPwdArr[0] : null, payPwdArr != null ? payPwdArr[1] : null, idNo, cardNo});		
	}

	@Override
	public String getRequestKey() {
		return "801208";
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new GetMessageRespParser();
	}

	@Override
	public String toString() {
		// newPayPswd prints as six asterisks when set and as null otherwise; every other field
		// prints as stored.
		return "ResetPayPswReq [mobileNo=" + mobileNo + ", mdftyp=" + mdftyp
				+ ", ques1=" + ques1 + ", ans1=" + ans1 + ", secmbl=" + secmbl
				+ ", chkno=" + chkno + ", mblchkno=" + mblchkno
				+ ", newPayPswd=" + (newPayPswd == null ? null : "******") + ", newPayKey=" + newPayKey
				+ ", idNo=" + idNo + ", cardNo=" + cardNo + "]";
	}

}
