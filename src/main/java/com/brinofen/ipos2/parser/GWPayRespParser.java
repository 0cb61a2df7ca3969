/*
 * Fills a GWPayResp from a ROOT, HEAD, BODY response: RSPCD from HEAD becomes the response code,
 * and ERRORINFO, BACKURL and BACKDATA from BODY become the message, callback URL and callback
 * data. Unknown children are read and ignored. Any exception, or a missing parser, yields null.
 */
package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.GWPayResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import org.xmlpull.v1.XmlPullParser;

public class GWPayRespParser extends TextMessageParser {
    @Override
    public ResponseBean parser(String xml) {
        XmlPullParser xmlPullParser = getXmlPullParser(xml);
        if (xmlPullParser != null) {
            try {
                GWPayResp uesRespbean = new GWPayResp();
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "ROOT");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "HEAD");
                // Children are text-only and back to back; whitespace between tags would end the
                // loop and make the END_TAG check below throw.
                while (xmlPullParser.next() == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    if (name != null && name.equals("RSPCD")) {

                        uesRespbean.setResponseCode(
                                                    xmlPullParser.nextText());

                    } else {
                        xmlPullParser.nextText();
                    }
                    xmlPullParser.require(XmlPullParser.END_TAG, null, name);
                }
                xmlPullParser.require(XmlPullParser.END_TAG, null, "HEAD");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "BODY");
                // The same flat, text-only rule applies to BODY; if a tag such as BACKURL repeats,
                // only its last value is kept.
                while (xmlPullParser.next() == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    if (name != null && name.equals("ERRORINFO")) {
                        uesRespbean.setResponseMsg(xmlPullParser.nextText());
                    } else if (name!=null&&name.equals("BACKURL")){
                        uesRespbean.setCallBackURL(xmlPullParser.nextText());
                    } else if (name!=null&&name.equals("BACKDATA")){
                        uesRespbean.setCallBackData(xmlPullParser.nextText());
                    } 
                    else {
                        xmlPullParser.nextText();
                    }
                    xmlPullParser.require(XmlPullParser.END_TAG, null, name);
                }
                xmlPullParser.require(XmlPullParser.END_TAG, null, "BODY");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.END_TAG, null, "ROOT");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.END_DOCUMENT, null, null);
                return uesRespbean;
            } catch (Exception e) {
                // Unlike the parsers that check the response state in their catch block, this one
                // returns null on any failure, even after a code was read.
                e.printStackTrace();
            }
        }
        return null;
    }
}
