/*
 * Reads an XML reply made of ROOT, HEAD and BODY into a StartNoPasswordsPayResp. Only the head's
 * RSPCD is kept, as the response code, and only the body's ERRORINFO, as the message; the text of
 * any other leaf element is skipped. The structure is checked step by step with require.
 */
package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.StartNoPasswordsPayResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import org.xmlpull.v1.XmlPullParser;

public class StartNoPasswordsPayRespParser extends TextMessageParser{

	@Override
	public ResponseBean parser(String inputData) {
		XmlPullParser xmlParser = getXmlPullParser(inputData);
		ResponseBean responseBean = null;
		
		if(xmlParser != null){
			StartNoPasswordsPayResp bean = new StartNoPasswordsPayResp();
			try{
				xmlParser.next();
				xmlParser.require(XmlPullParser.START_TAG, null, "ROOT");
				xmlParser.next();
				
				// The head is walked here rather than through the inherited parserHead, so only
				// RSPCD is kept from it.
				xmlParser.require(XmlPullParser.START_TAG, null, "HEAD");
				while (xmlParser.next() == XmlPullParser.START_TAG) {
					String name = xmlParser.getName();
					if(name != null && name.equals("RSPCD")){
						bean.setResponseCode(xmlParser.nextText());
					}else{
						xmlParser.nextText();
					}
					xmlParser.require(XmlPullParser.END_TAG, null, name);
				}
				
				xmlParser.require(XmlPullParser.END_TAG, null, "HEAD");
				// parser body
				xmlParser.next();
				xmlParser.require(XmlPullParser.START_TAG, null, "BODY");

				while (xmlParser.next() == XmlPullParser.START_TAG) {
					String name = xmlParser.getName();
					if(name != null && name.equals("ERRORINFO")){
						bean.setResponseMsg(xmlParser.nextText());
					}else{
						xmlParser.nextText();
					}
					xmlParser.require(XmlPullParser.END_TAG, null, name);
				}
				xmlParser.require(XmlPullParser.END_TAG, null, "BODY");
				xmlParser.next();
				xmlParser.require(XmlPullParser.END_TAG, null, "ROOT");
				xmlParser.next();
				xmlParser.require(XmlPullParser.END_DOCUMENT, null, null);
				return  bean;
			}catch(Exception e){
				e.printStackTrace();
				// On a failure, the bean read so far is still returned when its isOk reports true,
				// as with an RSPCD read before a later body error; otherwise null is returned.
				if(bean.isOk()){
					responseBean = bean;
				}
			}
		}
		return responseBean;
	}

}
