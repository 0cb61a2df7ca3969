package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.QuicklyOneCardRespBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses a ROOT/HEAD/BODY reply into a QuicklyOneCardRespBean. Any structural mismatch or read
 * error returns null, never a partly filled bean.
 */
public class QuicklyOneCardReqParser extends TextMessageParser{

	@Override
	public ResponseBean parser(String inputData) {
		XmlPullParser xmlParser = getXmlPullParser(inputData);
		ResponseBean responseBean = null;
		
		if(xmlParser != null){
			try{
				QuicklyOneCardRespBean bean = new QuicklyOneCardRespBean();
				xmlParser.next();
				xmlParser.require(XmlPullParser.START_TAG, null, "ROOT");
				xmlParser.next();
				// parserHead must leave the cursor on the BODY start tag, or the next require
				// throws and the method returns null.
				parserHead(xmlParser, bean);
				xmlParser.require(XmlPullParser.START_TAG, null, "BODY");

				// The loop stops at the first event that is not a start tag, which must be BODY's
				// end tag. Whitespace text between elements would also stop it and then fail the
				// BODY check.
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
						// A new item is built for each QPREC, so several QPREC elements call
						// setKjRecItem once each.
						KJRecItem item = new KJRecItem();
						while (xmlParser.next() == XmlPullParser.START_TAG) {
							String name1 = xmlParser.getName();
							// The text is read before matching, so unknown QPREC children are
							// consumed too and still pass the end-tag check.
							String id = xmlParser.nextText();
							if(name1 != null && name1.equals("BINDTYPE")){
								item.setBINDTYPE(id);
							}else if(name1 != null && name1.equals("BNKNO")){
								item.setBNKNO(id);
							}else if(name1 != null && name1.equals("BANKNAME")){
								item.setBANKNAME(id);
							}else if(name1 != null && name1.equals("BNKAGRCD")){
								item.setBNKAGRCD(id);
							}else if(name1 != null && name1.equals("BNKMBLNO")){
								item.setBNKMBLNO(id);
							}else if(name1 != null && name1.equals("CRDNO")){
								item.setCRDNO(id);
							}else if(name1 != null && name1.equals("BINDFLAG")){
								item.setBINDFLAG(id);
							}else if(name1 != null && name1.equals("SIGNFLG")){
								item.setSIGNFLG(id);
							}else if(name1 != null && name1.equals("DFTCRD")){
								item.setDFTCRD(id);
							}else if(name1 != null && name1.equals("CRDTYPE")){
								item.setCRDTYPE(id);
							}else if(name1 != null && name1.equals("SUPCRDTYP")){
								item.setSUPCRDTYP(id);
							}else if(name1 != null && name1.equals("MCAKTFLAG")){
								item.setMCAKTFLAG(id);
							}else if(name1 != null && name1.equals("CNLSTS")){
								item.setCNLSTS(id);
							}else if(name1 != null && name1.equals("SIGNDT")){
								item.setSIGNDT(id);
							}else if(name1 != null && name1.equals("PAYLMTSTR")){
								item.setPAYLMTSTR(id);
							}else if(name1 != null && name1.equals("SMSTYP")){
								item.setSMSTYP(id);
							}else if(name1 != null && name1.equals("SIGNCVV")){
								item.setSIGNCVV(id);
							}else if(name1 != null && name1.equals("SIGNEXPDT")){
								item.setSIGNEXPDT(id);
							}
							xmlParser.require(XmlPullParser.END_TAG, null, name1);
						}
						bean.setKjRecItem(item);
					}else{
						// Unknown BODY elements are skipped as plain text. One with nested
						// elements makes nextText throw, and the method returns null.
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
			}
		}
		return responseBean;
	}
	
}
