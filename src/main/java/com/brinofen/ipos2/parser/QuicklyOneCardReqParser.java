/*
 * Turns an XML text reply into a QuicklyOneCardRespBean. After the ROOT start tag, the inherited
 * parserHead reads the head and must leave the parser on the BODY start tag. Each BODY child's
 * text is then copied into the bean, and a QPREC child is read as a nested record. Every step is
 * checked with require, so any mismatch throws; the exception is printed and the method returns
 * null instead of a partly filled bean, as it also does when getXmlPullParser yields no parser.
 */
package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.QuicklyOneCardRespBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import org.xmlpull.v1.XmlPullParser;

public class QuicklyOneCardReqParser extends TextMessageParser{

	@Override
	public ResponseBean parser(String inputData) {
		XmlPullParser xmlParser = getXmlPullParser(inputData);
		ResponseBean responseBean = null;
		
		if(xmlParser != null){
			try{
				QuicklyOneCardRespBean bean = new QuicklyOneCardRespBean();
				// The first next moves from the document start to ROOT. The loops below assume no
				// text, such as whitespace, between sibling elements: a TEXT event would end a
				// loop and the following require would throw.
				xmlParser.next();
				xmlParser.require(XmlPullParser.START_TAG, null, "ROOT");
				xmlParser.next();
				parserHead(xmlParser, bean);
				xmlParser.require(XmlPullParser.START_TAG, null, "BODY");

				// The loop runs while each next lands on a child's start tag, and the END_TAG of
				// BODY stops it.
				while (xmlParser.next() == XmlPullParser.START_TAG) {
					String name = xmlParser.getName();
					if(name != null && name.equals("ERRORINFO")){
						bean.setResponseMsg(xmlParser.nextText());
					}else if(name != null && name.equals("MAYQUICK")){
						bean.setMayQuick(xmlParser.nextText());
					}else if(name != null && name.equals("MAYWG")){
						bean.setMayWg(xmlParser.nextText());
					}else if(name != null && name.equals("BNKNO")){
						bean.setBankNo(xmlParser.nextText());
					}else if(name != null && name.equals("CRDTYPE")){
						bean.setCardType(xmlParser.nextText());
					}else if(name != null && name.equals("QPREC")){
						// A new KJRecItem is filled for each QPREC element from its leaf children
						// and handed to setKjRecItem once the QPREC end tag is reached.
						KJRecItem item = new KJRecItem();
						while (xmlParser.next() == XmlPullParser.START_TAG) {
							String childName = xmlParser.getName();
							// nextText reads a child's text up to its end tag, so a child holding
							// elements of its own makes it throw and aborts the whole parse. An
							// unknown child name has its text read and dropped.
							String value = xmlParser.nextText();
							if(childName != null && childName.equals("BINDTYPE")){
								item.setBINDTYPE(value);
							}else if(childName != null && childName.equals("BNKNO")){
								item.setBNKNO(value);
							}else if(childName != null && childName.equals("BANKNAME")){
								item.setBANKNAME(value);
							}else if(childName != null && childName.equals("BNKAGRCD")){
								item.setBNKAGRCD(value);
							}else if(childName != null && childName.equals("BNKMBLNO")){
								item.setBNKMBLNO(value);
							}else if(childName != null && childName.equals("CRDNO")){
								item.setCRDNO(value);
							}else if(childName != null && childName.equals("BINDFLAG")){
								item.setBINDFLAG(value);
							}else if(childName != null && childName.equals("SIGNFLG")){
								item.setSIGNFLG(value);
							}else if(childName != null && childName.equals("DFTCRD")){
								item.setDFTCRD(value);
							}else if(childName != null && childName.equals("CRDTYPE")){
								item.setCRDTYPE(value);
							}else if(childName != null && childName.equals("SUPCRDTYP")){
								item.setSUPCRDTYP(value);
							}else if(childName != null && childName.equals("MCAKTFLAG")){
								item.setMCAKTFLAG(value);
							}else if(childName != null && childName.equals("CNLSTS")){
								item.setCNLSTS(value);
							}else if(childName != null && childName.equals("SIGNDT")){
								item.setSIGNDT(value);
							}else if(childName != null && childName.equals("PAYLMTSTR")){
								item.setPAYLMTSTR(value);
							}else if(childName != null && childName.equals("SMSTYP")){
								item.setSMSTYP(value);
							}else if(childName != null && childName.equals("SIGNCVV")){
								item.setSIGNCVV(value);
							}else if(childName != null && childName.equals("SIGNEXPDT")){
								item.setSIGNEXPDT(value);
							}
							xmlParser.require(XmlPullParser.END_TAG, null, childName);
						}
						bean.setKjRecItem(item);
					}else{
						// The text of an unrecognised body element is consumed so the cursor sits
						// on its end tag for the require below.
						xmlParser.nextText();
					}
					xmlParser.require(XmlPullParser.END_TAG, null, name);
				}
				// After BODY only ROOT's end and then the document end may follow, so any trailing
				// content fails the parse.
				xmlParser.require(XmlPullParser.END_TAG, null, "BODY");
				xmlParser.next();
				xmlParser.require(XmlPullParser.END_TAG, null, "ROOT");
				xmlParser.next();
				xmlParser.require(XmlPullParser.END_DOCUMENT, null, null);
				return  bean;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return responseBean;
	}
	
}
