/*
 * Builds the 801583 request that reports an SMS verification result for enabling bank no-password
 * payment, carrying mBnkMblNo and mBnkJrnNo under BNK_MBL_NO and BNK_JRN_NO, and names
 * GetSMSVerifyCodeResultKJRespParser for the reply. The two fields can be filled through the
 * three-argument constructor or the setters, and must be set before getRequestStr is called.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetSMSVerifyCodeResultKJRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 开通银行免密验证支付校验结果通知
 * 
 */
public class UploadSmsVerifyCodeResultReq extends RequestBean {

    /**
     * Leaves both fields null until the setters are called.
     */
    public UploadSmsVerifyCodeResultReq() {

    }

    public UploadSmsVerifyCodeResultReq(String ver, String mBnkMblNo,
                                        String mBnkJrnNo) {
        this.mBnkMblNo = mBnkMblNo;
        this.mBnkJrnNo = mBnkJrnNo;
    }

    /**
	 * 设备唯一标识
	 */
	private String mBnkMblNo;

	/**
	 * 短信验证包流水号
	 */
	private String mBnkJrnNo;

	/**
	 * @return the mBnkMblNo
	 */
	public String getmBnkMblNo() {
		return mBnkMblNo;
	}

	/**
	 * @param mBnkMblNo
	 *            the mBnkMblNo to set
	 */
	public void setmBnkMblNo(String mBnkMblNo) {
		this.mBnkMblNo = mBnkMblNo;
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

	@Override
	public String getRequestStr() {
		// A null field is passed to buildMessage as a null value; the tag order must match the
		// value order.
		return XmlBuildHelper.buildMessage(
				getRequestKey(), 
				new String[]{"BNK_MBL_NO", "BNK_JRN_NO"}, 
				new String[]{mBnkMblNo, mBnkJrnNo});

	}

	@Override
	public String getRequestKey() {
		return "801583";
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new GetSMSVerifyCodeResultKJRespParser();
	}

}
