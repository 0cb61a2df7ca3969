/*
 * Builds the 801210 request for the quick-pay bank list, sending one QUERYTYPE element taken from
 * queryType. QueryKJBankListParser reads the reply. A queryType that was never set is passed to
 * the builder as null.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.QueryKJBankListParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 快捷银行列表查询
 */
public class QueryKJBankListReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	private String queryType; // 查询类型

	@Override
	public TextMessageParser getMessageParser() {
		return new QueryKJBankListParser();
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	@Override
	public String getRequestKey() {
		return "801210";
	}

	@Override
	public String getRequestStr() {
		// The key and value arrays hold one entry each and must stay the same length if elements
		// are added.
		return XmlBuildHelper.buildMessage(this.getRequestKey(),
				new String[] { "QUERYTYPE" }, new String[] { this.queryType });
	}

	@Override
	public String toString() {
		return "QueryKJBankListReq [queryType=" + queryType + "]";
	}

}
