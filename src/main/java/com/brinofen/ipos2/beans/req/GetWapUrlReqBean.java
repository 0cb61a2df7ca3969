/*
 * Builds the request for code 801510 from an amount and a bank code, sent as PPDAPLAMT and BANKNO,
 * with GetWapUrlRespParser reading the reply. No constructor takes values, so both fields start
 * null and must be filled through the setters before getRequestStr is called.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetWapUrlRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

public class GetWapUrlReqBean extends RequestBean
{

	// PPDAPLAMT 支持金额
	private String ppdaplamt;
	// BANKNO 银行代码
	private String bankNo;

	public String getBankNo()
	{
		return bankNo;
	}

	@Override
	public TextMessageParser getMessageParser()
	{
		return new GetWapUrlRespParser();
	}

	public String getPpdaplamt()
	{
		return ppdaplamt;
	}

	@Override
	public String getRequestKey()
	{
		return "801510";
	}

	@Override
	public String getRequestStr()
	{
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[]
		{ "PPDAPLAMT","BANKNO" }, new String[]
		{ ppdaplamt,bankNo });
	}

	public void setBankNo(String bankNo)
	{
		this.bankNo = bankNo;
	}

	public void setPpdaplamt(String ppdaplamt)
	{
		this.ppdaplamt = ppdaplamt;
	}
	
}
