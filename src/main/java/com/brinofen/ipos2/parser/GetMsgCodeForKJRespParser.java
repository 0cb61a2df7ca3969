/*
 * Parses a ROOT, HEAD, BODY response into a GetMsgCodeForKJResp. It takes RSPCD from HEAD as the
 * response code. From BODY it takes ERRORINFO, SMSJRNNO, BNKAGRCD, RELSMSTYP, SMS_PORT,
 * CAPTCHA_URL, USRAUTHTYP and USRAUTHTYPDESC into matching setters, and reads and drops any other
 * child. It returns null when no parser is available or any step throws, even if an OK code was
 * already read.
 */
package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import org.xmlpull.v1.XmlPullParser;

public class GetMsgCodeForKJRespParser extends TextMessageParser {
    @Override
    public ResponseBean parser(String xml) {
        XmlPullParser xmlPullParser = getXmlPullParser(xml);
        if (xmlPullParser != null) {
            try {
                GetMsgCodeForKJResp uesRespbean = new GetMsgCodeForKJResp(null);
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "ROOT");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "HEAD");
                // HEAD children must follow one another without whitespace text and hold only
                // text; otherwise the loop ends early or nextText throws, and the catch returns
                // null.
                while (xmlPullParser.next() == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    if (name != null && name.equals("RSPCD")) {

                        uesRespbean.setResponseCode(xmlPullParser.nextText());

                    } else {
                        xmlPullParser.nextText();
                    }
                    xmlPullParser.require(XmlPullParser.END_TAG, null, name);
                }
                xmlPullParser.require(XmlPullParser.END_TAG, null, "HEAD");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "BODY");
                // Each recognised BODY tag fills one field, a repeated tag overwrites the earlier
                // value, and tags missing from the response leave their fields untouched.
                while (xmlPullParser.next() == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    if (name != null && name.equals("ERRORINFO")) {
                        uesRespbean.setResponseMsg(xmlPullParser.nextText());
                    } else if (name != null && name.equals("SMSJRNNO")) {
                        uesRespbean.setSmsJrnNo(xmlPullParser.nextText());
                    } else if ((name != null) && name.equals("BNKAGRCD")) {
                        // 协议编号
                    	uesRespbean.setBankAgrCd(xmlPullParser.nextText());
                    } else if ((name != null) && name.equals("RELSMSTYP")) {
                        // 是否免短信标识
                    	uesRespbean.setIsSmsFlag(xmlPullParser.nextText());
                    } else if (name != null && name.equals("SMS_PORT")) {
                        // 短信端口
                    	uesRespbean.setSmsPort(xmlPullParser.nextText());
                    } else if ((name != null) && name.equals("CAPTCHA_URL")) {
                        // 验证码图片地址
                    	uesRespbean.setImgeUrl(xmlPullParser.nextText());
                    }else if(name != null && name.equals("USRAUTHTYP")){
                    	// 用户验证方式
                    	uesRespbean.setUsrauthtyp(xmlPullParser.nextText());
                    }else if(name != null && name.equals("USRAUTHTYPDESC")){
                    	uesRespbean.setUsrauthtypdesc(xmlPullParser.nextText());
                    }else {
                        xmlPullParser.nextText();
                    }
                    // Confirms the parser now sits on this child's own end tag before the next
                    // sibling is read.
                    xmlPullParser.require(XmlPullParser.END_TAG, null, name);
                }
                xmlPullParser.require(XmlPullParser.END_TAG, null, "BODY");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.END_TAG, null, "ROOT");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.END_DOCUMENT, null, null);
                return uesRespbean;
            } catch (Exception e) {
                e.printStackTrace();
                // Any malformed structure discards the whole response.
                return null;
            }
        }
        return null;
    }
}
