package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 开通免密验证支付上送短信结果返回响应实体
 * 
 */
public class GetSMSVerifyCodeResultKJResp extends ResponseBean {

	/**
	 * 校验标志
	 */
	private String mVerifyFlag;

	/**
	 * 校验结果描述
	 */
	private String mVerifyDesc;

	/**
	 * 银行校验流水号
	 */
	private String mBnkJrnNo;

	/**
	 * 校验失败次数
	 */
	private String mChkFalTimes;

	/**
	 * @return the mVerifyFlag
	 */
	public String getmVerifyFlag() {
		// The flag is stored exactly as sent and this class gives its values no meaning, so
		// callers compare the raw string.
		return mVerifyFlag;
	}

	/**
	 * @param mVerifyFlag
	 *            the mVerifyFlag to set
	 */
	public void setmVerifyFlag(String mVerifyFlag) {
		this.mVerifyFlag = mVerifyFlag;
	}

	/**
	 * @return the mVerifyDesc
	 */
	public String getmVerifyDesc() {
		return mVerifyDesc;
	}

	/**
	 * @param mVerifyDesc
	 *            the mVerifyDesc to set
	 */
	public void setmVerifyDesc(String mVerifyDesc) {
		this.mVerifyDesc = mVerifyDesc;
	}

	/**
	 * @return the mBnkJrnNo
	 */
	public String getmBnkJrnNo() {
		return mBnkJrnNo;
	}

	/**
	 * @param mBnkJrnNo
	 *            the mBnkJrnNo to set
	 */
	public void setmBnkJrnNo(String mBnkJrnNo) {
		this.mBnkJrnNo = mBnkJrnNo;
	}

	/**
	 * @return the mChkFalTimes
	 */
	public String getmChkFalTimes() {
		// The failure count arrives as a string that may be null or non-numeric. Parse it with a
		// check.
		return mChkFalTimes;
	}

	/**
	 * @param mChkFalTimes
	 *            the mChkFalTimes to set
	 */
	public void setmChkFalTimes(String mChkFalTimes) {
		this.mChkFalTimes = mChkFalTimes;
	}

}
