package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads the password-reset pre-check (801204): SETFLG, QUES1, SECMBL, IDNOFLAG, CARDNO, BNKNAME.
 */
public class ResetPreCheckParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		ResetPreCheckResp bean = new ResetPreCheckResp();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
