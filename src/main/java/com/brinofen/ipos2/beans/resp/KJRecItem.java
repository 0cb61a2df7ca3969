/*
 * Carries one card record as twenty-eight String fields, with no logic beyond storing and printing
 * them. Most fields are public, so code can read or write them directly as well as through the
 * getters and setters. LoginRespBean.isBindKJCard reads BINDTYPE straight from the field. CNLSTS,
 * SIGNDT and PAYLMTSTR are private and reachable only through their accessors. The class is
 * Serializable, and LoginRespBean casts each entry of its ktRecItems list to this type.
 */
package com.brinofen.ipos2.beans.resp;

import java.io.Serializable;

public class KJRecItem implements Serializable {
	/**
	 * Fixed stream version for Java serialization. Keeping it lets streams written before a
	 * compatible field change still be read, while changing it makes old streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8297677889521438902L;
	/**
	 * Every field is a String and starts as null. Nothing here parses, trims or checks the values,
	 * so whatever text the setters or direct writes supply is kept exactly.
	 */
	public String BNKNOLAST;
	public String BNKAGRCD;
	public String BINDTYPE;
	public String BNKNO;
	public String BANKNAME;
	public String CRDNO;
	public String BINDFLAG;
	public String SIGNFLG;
	public String DFTCRD;
	public String CRDTYPE;
	public String ABLAMT;
	public String ABLTAM;
	public String SUPCRDTYP;
	public String MCAKTFLAG;
	public String SMSTYP;
	public String SIGNCVV;
	public String SIGNEXPDT;
	public String BNKMBLNO;
	/**
	 * Unlike its neighbours, this field and the two below are private, so callers must use
	 * getCNLSTS/setCNLSTS, getSIGNDT/setSIGNDT and getPAYLMTSTR/setPAYLMTSTR.
	 */
	private String CNLSTS;

	private String SIGNDT;
	private String PAYLMTSTR;
	public String DKSUPFLG;
	public String DKEFFFLG;
	public String CRDPROVTYP;
	public String CRDCITYTYP;
	public String DKAMTLMT;
	public String RSKRT;
	public String RSKRTDT;

	/**
	 * Getters return the stored reference unchanged, null included; no default is substituted for
	 * an unset field.
	 */
	public String getABLAMT() {
		return ABLAMT;
	}

	public String getABLTAM() {
		return ABLTAM;
	}

	public String getBANKNAME() {
		return BANKNAME;
	}

	public String getBINDFLAG() {
		return BINDFLAG;
	}

	public String getBINDTYPE() {
		return BINDTYPE;
	}

	public String getBNKAGRCD() {
		return BNKAGRCD;
	}

	public String getBNKMBLNO() {
		return BNKMBLNO;
	}

	public String getBNKNO() {
		return BNKNO;
	}

	public String getBNKNOLAST() {
		return BNKNOLAST;
	}

	public String getCNLSTS() {
		return CNLSTS;
	}

	public String getCRDCITYTYP() {
		return CRDCITYTYP;
	}

	public String getCRDNO() {
		return CRDNO;
	}

	public String getCRDPROVTYP() {
		return CRDPROVTYP;
	}

	public String getCRDTYPE() {
		return CRDTYPE;
	}

	public String getDFTCRD() {
		return DFTCRD;
	}

	public String getDKAMTLMT() {
		return DKAMTLMT;
	}

	public String getDKEFFFLG() {
		return DKEFFFLG;
	}

	public String getDKSUPFLG() {
		return DKSUPFLG;
	}

	public String getMCAKTFLAG() {
		return MCAKTFLAG;
	}

	public String getPAYLMTSTR() {
		return PAYLMTSTR;
	}

	public String getRSKRT() {
		return RSKRT;
	}

	public String getRSKRTDT() {
		return RSKRTDT;
	}

	public String getSIGNCVV() {
		return SIGNCVV;
	}

	public String getSIGNDT() {
		return SIGNDT;
	}

	public String getSIGNEXPDT() {
		return SIGNEXPDT;
	}

	public String getSIGNFLG() {
		return SIGNFLG;
	}

	public String getSMSTYP() {
		return SMSTYP;
	}

	public String getSUPCRDTYP() {
		return SUPCRDTYP;
	}

	/**
	 * Setters assign without validation, and passing null clears the field. For a public field,
	 * calling the setter has the same effect as writing the field directly.
	 */
	public void setABLAMT(String aBLAMT) {
		ABLAMT = aBLAMT;
	}

	public void setABLTAM(String aBLTAM) {
		ABLTAM = aBLTAM;
	}

	public void setBANKNAME(String bANKNAME) {
		BANKNAME = bANKNAME;
	}

	public void setBINDFLAG(String bINDFLAG) {
		BINDFLAG = bINDFLAG;
	}

	public void setBINDTYPE(String bINDTYPE) {
		BINDTYPE = bINDTYPE;
	}

	public void setBNKAGRCD(String bNKAGRCD) {
		BNKAGRCD = bNKAGRCD;
	}

	public void setBNKMBLNO(String bNKMBLNO) {
		BNKMBLNO = bNKMBLNO;
	}

	public void setBNKNO(String bNKNO) {
		BNKNO = bNKNO;
	}

	public void setBNKNOLAST(String bNKNOLAST) {
		BNKNOLAST = bNKNOLAST;
	}

	public void setCNLSTS(String cNLSTS) {
		CNLSTS = cNLSTS;
	}

	public void setCRDCITYTYP(String cRDCITYTYP) {
		CRDCITYTYP = cRDCITYTYP;
	}

	public void setCRDNO(String cRDNO) {
		CRDNO = cRDNO;
	}

	public void setCRDPROVTYP(String cRDPROVTYP) {
		CRDPROVTYP = cRDPROVTYP;
	}

	public void setCRDTYPE(String cRDTYPE) {
		CRDTYPE = cRDTYPE;
	}

	public void setDFTCRD(String dFTCRD) {
		DFTCRD = dFTCRD;
	}

	public void setDKAMTLMT(String dKAMTLMT) {
		DKAMTLMT = dKAMTLMT;
	}

	public void setDKEFFFLG(String dKEFFFLG) {
		DKEFFFLG = dKEFFFLG;
	}

	public void setDKSUPFLG(String dKSUPFLG) {
		DKSUPFLG = dKSUPFLG;
	}

	public void setMCAKTFLAG(String mCAKTFLAG) {
		MCAKTFLAG = mCAKTFLAG;
	}

	public void setPAYLMTSTR(String pAYLMTSTR) {
		PAYLMTSTR = pAYLMTSTR;
	}

	public void setRSKRT(String rSKRT) {
		RSKRT = rSKRT;
	}

	public void setRSKRTDT(String rSKRTDT) {
		RSKRTDT = rSKRTDT;
	}

	public void setSIGNCVV(String sIGNCVV) {
		SIGNCVV = sIGNCVV;
	}

	public void setSIGNDT(String sIGNDT) {
		SIGNDT = sIGNDT;
	}

	public void setSIGNEXPDT(String sIGNEXPDT) {
		SIGNEXPDT = sIGNEXPDT;
	}

	public void setSIGNFLG(String sIGNFLG) {
		SIGNFLG = sIGNFLG;
	}

	public void setSMSTYP(String sMSTYP) {
		SMSTYP = sMSTYP;
	}

	public void setSUPCRDTYP(String sUPCRDTYP) {
		SUPCRDTYP = sUPCRDTYP;
	}

	@Override
	public String toString() {
		// Lists all twenty-eight fields, private ones included, as NAME=value pairs, with unset
		// fields printed as null. ABLAMT and ABLTAM come last although they are declared earlier.
		// LoginRespBean.toString includes these strings when it prints its ktRecItems list.
		return "KJRecItem [BNKNOLAST=" + BNKNOLAST + ", BNKAGRCD=" + BNKAGRCD + ", BINDTYPE=" + BINDTYPE + ", BNKNO="
				+ BNKNO + ", BANKNAME=" + BANKNAME + ", CRDNO=" + CRDNO + ", BINDFLAG=" + BINDFLAG + ", SIGNFLG="
				+ SIGNFLG + ", DFTCRD=" + DFTCRD + ", CRDTYPE=" + CRDTYPE + ", SUPCRDTYP=" + SUPCRDTYP + ", MCAKTFLAG="
				+ MCAKTFLAG + ", SMSTYP=" + SMSTYP + ", SIGNCVV=" + SIGNCVV + ", SIGNEXPDT=" + SIGNEXPDT
				+ ", BNKMBLNO=" + BNKMBLNO + ", CNLSTS=" + CNLSTS + ", SIGNDT=" + SIGNDT + ", PAYLMTSTR=" + PAYLMTSTR
				+ ", DKSUPFLG=" + DKSUPFLG + ", DKEFFFLG=" + DKEFFFLG + ", CRDPROVTYP=" + CRDPROVTYP + ", CRDCITYTYP="
				+ CRDCITYTYP + ", DKAMTLMT=" + DKAMTLMT + ", RSKRT=" + RSKRT + ", RSKRTDT=" + RSKRTDT + ", ABLAMT="
				+ ABLAMT + ", ABLTAM=" + ABLTAM + "]";
	}

}
