/*
 * Parses a response laid out as ROOT holding HEAD then BODY into a StartNoPasswordsPayResp. It
 * takes RSPCD from HEAD as the response code and ERRORINFO from BODY as the message, and skips
 * every other child. It returns null when no parser can be made, or when parsing fails before the
 * response reports OK.
 */
package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.StartNoPasswordsPayResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import org.xmlpull.v1.XmlPullParser;

public class CheckPayPasswordsRespParser extends TextMessageParser {
    @Override
    public ResponseBean parser(String xml) {

        XmlPullParser xmlPullParser = getXmlPullParser(xml);
        if (xmlPullParser != null) {
            StartNoPasswordsPayResp resp = new StartNoPasswordsPayResp();
            try {
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "ROOT");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "HEAD");
                // Each child must be a text-only element directly after the one before it.
                // nextText throws on nested elements, and whitespace text between tags ends this
                // loop early, so the require after it throws.
                while (xmlPullParser.next() == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    // A repeated RSPCD overwrites the value read earlier.
                    if (name != null && name.equals("RSPCD")) {
                        resp.setResponseCode(xmlPullParser.nextText());
                    } else {
                        xmlPullParser.nextText();
                    }
                    xmlPullParser.require(XmlPullParser.END_TAG, null, name);
                }
                xmlPullParser.require(XmlPullParser.END_TAG, null, "HEAD");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.START_TAG, null, "BODY");
                while (xmlPullParser.next() == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    if (name != null && name.equals("ERRORINFO")) {
                        resp.setResponseMsg(xmlPullParser.nextText());
                    } else {
                        xmlPullParser.nextText();
                    }
                    xmlPullParser.require(XmlPullParser.END_TAG, null, name);
                }
                xmlPullParser.require(XmlPullParser.END_TAG, null, "BODY");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.END_TAG, null, "ROOT");
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.END_DOCUMENT, null, null);
                return resp;
            } catch (Exception e) {
                e.printStackTrace();

                // A failure after an OK code was read still returns the partly filled response.
                return resp.isOk() ? resp : null;
            }
        }
        return null;
    }
}
