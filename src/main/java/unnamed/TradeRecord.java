package unnamed;

import android.database.Cursor;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One trade record of the account: an order, top-up, withdrawal, transfer or other trade, as the
 * platform lists it under REC elements. Each value is kept under its XML tag, so the whole record
 * can be written to XML (the TRANSINFO column) and read back. The type is the record list it was
 * stored under (0 to 13), which is also its trade type.
 */
public class TradeRecord implements XmlConvertible, Serializable {
    private static final long serialVersionUID = 1L;

    /** The tags a record is read from and written to. */
    private static final String[] TAGS = {
        "AMT", "BNKNO", "CRDFLG", "CRDNOLAST", "CCPTYP", "CHGSTS", "DTLFLG", "DRCTFLG",
        "EXTPARAM", "MERCID", "MOVSTS", "ORDAMT", "ORDDT", "ORDDTTM", "ORDNO", "ORDSTS",
        "ORDTGT", "ORDTM", "PAY_AMT", "PAYSTS", "PAYTYP", "PICK_UP_FLAG", "RPYAMT", "RPYSTS",
        "SCNORDNO", "SCNPAYSTS", "PTF_STS", "STSCD", "STSNM", "STSTYP", "SUBTYP", "TXNDT",
        "TXNNM", "TXNTM", "TRNSTS", "TRNAMT", "TRNORDSTS", "TXNAMT", "TXNFLG", "TXNSTS",
        "PEUSRID", "TYPNM", "CNLNM", "PAYFLG", "BNKORDNO", "CRDORDTTL", "TITLE", "PTF_AMT",
        "ORD_DT", "PTF_ORD_NO", "LOTAMT", "LOTORDNO", "LOTSTS", "LOTTYP", "MERCNM", "ORDNM",
        "ORDRST", "PAYORDID", "PAYORDNO", "QRYPARAM", "RMK", "ACDT", "APLSTS", "APLSTSNM",
        "CNLSTS", "ENCDT", "ENCORDNO", "LODSTS", "PAIDFLG", "PAYSTSNM", "PAYDT", "RCHDT",
        "RCHORDNO", "RSTINF", "SCNSTS", "TXNTYP", "APLAMT", "CAPCRDNM", "CAP_CORG", "CCPORDNO",
        "PAYORDSTS", "RUTORG"
    };

    /** Columns of the record table that hold values of the same name. */
    private static final String[] COLUMNS = {
        "ORDNO", "CCPTYP", "ORDDT", "ORDTM", "ORDDTTM", "TXNAMT", "ORDSTS", "STSTYP", "TXNSTS",
        "PEUSRID", "TXNFLG", "PICK_UP_FLAG", "PAY_AMT", "PTF_STS"
    };

    private final HashMap<String, String> values = new HashMap<String, String>();
    private int type;

    /** A record from the general columns and the whole record kept in TRANSINFO. */
    public static TradeRecord fromCursor(Cursor cursor) {
        TradeRecord record = new TradeRecord();
        int index = cursor.getColumnIndex("TRANSINFO");
        String xml = index < 0 ? null : cursor.getString(index);
        if (xml != null && xml.length() > 0) {
            XmlNode node = XmlParser.parse(xml);
            if (node != null) {
                record.readFrom(node);
            }
        }
        record.readColumns(cursor);
        return record;
    }

    /** A mobile-move record (list type 3), which is stored in the columns only. */
    public static TradeRecord fromMobileMoveCursor(Cursor cursor) {
        TradeRecord record = new TradeRecord();
        record.readColumns(cursor);
        return record;
    }

    private void readColumns(Cursor cursor) {
        int index = cursor.getColumnIndex("type");
        if (index >= 0) {
            type = cursor.getInt(index);
        }
        for (String column : COLUMNS) {
            index = cursor.getColumnIndex(column);
            if (index >= 0 && !cursor.isNull(index) && !values.containsKey(column)) {
                values.put(column, cursor.getString(index));
            }
        }
    }

    private void put(String tag, String value) {
        if (value == null) {
            values.remove(tag);
        } else {
            values.put(tag, value);
        }
    }

    @Override
    public void readFrom(XmlNode node) {
        for (String tag : TAGS) {
            String text = XmlUtils.getText(node, tag);
            if (text != null) {
                values.put(tag, text);
            }
        }
    }

    /** Writes the record as one REC element, its values escaped. */
    @Override
    public void writeTo(StringBuffer buffer) {
        buffer.append("<REC>");
        for (String tag : TAGS) {
            String value = values.get(tag);
            if (value != null) {
                buffer.append('<').append(tag).append('>');
                buffer.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
                buffer.append("</").append(tag).append('>');
            }
        }
        buffer.append("</REC>");
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The trade type is the list the record is stored under. */
    public int getTransType() {
        return type;
    }

    /** Whether the order may still be picked up (PICK_UP_FLAG "1"). */
    public boolean canPickUp() {
        return "1".equals(values.get("PICK_UP_FLAG"));
    }

    /** Whether the record carries an extra parameter for its detail query. */
    public boolean hasExtra() {
        return values.get("EXTPARAM") != null;
    }

    /** The order type, which picks the detail screen, is the record's type too. */
    public int getOrderType() {
        return type;
    }

    public String getAmount() {
        return values.get("AMT");
    }

    public String getBankCode() {
        return values.get("BNKNO");
    }

    public String getCardFlag() {
        return values.get("CRDFLG");
    }

    public String getCardTailNo() {
        return values.get("CRDNOLAST");
    }

    public String getCcpType() {
        return values.get("CCPTYP");
    }

    public String getCcpTypeText() {
        return values.get("CCPTYP");
    }

    public String getChargeState() {
        return values.get("CHGSTS");
    }

    public String getDetailFlag() {
        return values.get("DTLFLG");
    }

    public String getDirection() {
        return values.get("DRCTFLG");
    }

    public String getExtraParam() {
        return values.get("EXTPARAM");
    }

    public String getMerchantId() {
        return values.get("MERCID");
    }

    public String getMoveStatus() {
        return values.get("MOVSTS");
    }

    public String getOrderAmount() {
        return values.get("ORDAMT");
    }

    public String getOrderDate() {
        return values.get("ORDDT");
    }

    public String getOrderDateText() {
        return values.get("ORDDT");
    }

    public String getOrderDateTime() {
        return values.get("ORDDTTM");
    }

    public String getOrderDateTimeText() {
        return values.get("ORDDTTM");
    }

    public String getOrderId() {
        return values.get("ORDNO");
    }

    public String getOrderNo() {
        return values.get("ORDNO");
    }

    public String getOrderNoText() {
        return values.get("ORDNO");
    }

    public String getOrderStatus() {
        return values.get("ORDSTS");
    }

    public String getOrderStatusText() {
        return values.get("ORDSTS");
    }

    public String getOrderTarget() {
        return values.get("ORDTGT");
    }

    public String getOrderTime() {
        return values.get("ORDTM");
    }

    public String getOrderTimeText() {
        return values.get("ORDTM");
    }

    public String getPayAmount() {
        return values.get("PAY_AMT");
    }

    public String getPayStatus() {
        return values.get("PAYSTS");
    }

    public String getPayTypeCode() {
        return values.get("PAYTYP");
    }

    public String getPickUpFlag() {
        return values.get("PICK_UP_FLAG");
    }

    public String getRepaymentAmount() {
        return values.get("RPYAMT");
    }

    public String getRepaymentStatus() {
        return values.get("RPYSTS");
    }

    public String getScanOrderId() {
        return values.get("SCNORDNO");
    }

    public String getScanPayState() {
        return values.get("SCNPAYSTS");
    }

    public String getStatus() {
        return values.get("PTF_STS");
    }

    public String getStatusCode() {
        return values.get("STSCD");
    }

    public String getStatusText() {
        return values.get("STSNM");
    }

    public String getStatusType() {
        return values.get("STSTYP");
    }

    public String getSubType() {
        return values.get("SUBTYP");
    }

    public String getTradeDate() {
        return values.get("TXNDT");
    }

    public String getTradeName() {
        return values.get("TXNNM");
    }

    public String getTradeTime() {
        return values.get("TXNTM");
    }

    public String getTransStatus() {
        return values.get("TRNSTS");
    }

    public String getTransferAmount() {
        return values.get("TRNAMT");
    }

    public String getTransferOrderStatus() {
        return values.get("TRNORDSTS");
    }

    public String getTxnAmount() {
        return values.get("TXNAMT");
    }

    public String getTxnAmountText() {
        return values.get("TXNAMT");
    }

    public String getTxnFlag() {
        return values.get("TXNFLG");
    }

    public String getTxnStatus() {
        return values.get("TXNSTS");
    }

    public String getUserId() {
        return values.get("PEUSRID");
    }

    public String getTypeName() {
        return values.get("TYPNM");
    }

    public String getChannelName() {
        return values.get("CNLNM");
    }

    public String getPayableFlag() {
        return values.get("PAYFLG");
    }

    public String getBankOrderId() {
        return values.get("BNKORDNO");
    }

    public String getCardOrderTitle() {
        return values.get("CRDORDTTL");
    }

    public String getDate() {
        return values.get("ORDDT");
    }

    public String getTime() {
        return values.get("ORDTM");
    }

    public String getDisplayTitle() {
        return values.get("TITLE");
    }

    public String getTitle() {
        return values.get("TITLE");
    }

    public String getFlowAmount() {
        return values.get("PTF_AMT");
    }

    public String getFlowOrderDate() {
        return values.get("ORD_DT");
    }

    public String getFlowOrderNo() {
        return values.get("PTF_ORD_NO");
    }

    public String getLotteryAmount() {
        return values.get("LOTAMT");
    }

    public String getLotteryOrderNo() {
        return values.get("LOTORDNO");
    }

    public String getLotteryStatus() {
        return values.get("LOTSTS");
    }

    public String getLotteryType() {
        return values.get("LOTTYP");
    }

    public String getMerchant() {
        return values.get("MERCNM");
    }

    public String getOrderName() {
        return values.get("ORDNM");
    }

    public String getOrderResult() {
        return values.get("ORDRST");
    }

    public String getPayOrderId() {
        return values.get("PAYORDID");
    }

    public String getPayOrderNo() {
        return values.get("PAYORDNO");
    }

    public String getPayType() {
        return values.get("PAYTYP");
    }

    public String getQueryParam() {
        return values.get("QRYPARAM");
    }

    public String getRemark() {
        return values.get("RMK");
    }

    public void setAccountDate(String value) {
        put("ACDT", value);
    }

    public void setApplyState(String value) {
        put("APLSTS", value);
    }

    public void setApplyStateText(String value) {
        put("APLSTSNM", value);
    }

    public void setCancelState(String value) {
        put("CNLSTS", value);
    }

    public void setEncashDate(String value) {
        put("ORDDT", value);
    }

    public void setEncashOrderNo(String value) {
        put("PAYORDNO", value);
    }

    public void setLoadState(String value) {
        put("LODSTS", value);
    }

    public void setPaidFlag(String value) {
        put("PAIDFLG", value);
    }

    public void setPayState(String value) {
        put("PAYSTS", value);
    }

    public void setPayStateText(String value) {
        put("PAYSTSNM", value);
    }

    public void setPaymentDate(String value) {
        put("TXNDT", value);
    }

    public void setPaymentOrderNo(String value) {
        put("ORDNO", value);
    }

    public void setRechargeDate(String value) {
        put("ORD_DT", value);
    }

    public void setRechargeOrderNo(String value) {
        put("PTF_ORD_NO", value);
    }

    public void setResultInfo(String value) {
        put("RSTINF", value);
    }

    public void setScanState(String value) {
        put("SCNSTS", value);
    }

    /** The trade type is the record's type, which picks its detail screen. */
    public void setTradeType(int value) {
        type = value;
    }

    public void setTradeDate(String value) {
        put("TXNDT", value);
    }

    public void setTradeTime(String value) {
        put("TXNTM", value);
    }

    public void setPayAmount(String value) {
        put("PAY_AMT", value);
    }

    public void setStatusText(String value) {
        put("STSNM", value);
    }

    public void setApplyAmount(String value) {
        put("APLAMT", value);
    }

    public void setCapitalCardName(String value) {
        put("CAPCRDNM", value);
    }

    public void setCapitalOrg(String value) {
        put("CAP_CORG", value);
    }

    public void setCardNoLast(String value) {
        put("CRDNOLAST", value);
    }

    public void setCcpOrderNo(String value) {
        put("CCPORDNO", value);
    }

    public void setOrderStatus(String value) {
        put("ORDSTS", value);
    }

    public void setOrderTime(String value) {
        put("ORDTM", value);
    }

    public void setPayOrderStatus(String value) {
        put("PAYORDSTS", value);
    }

    public void setRouteOrg(String value) {
        put("RUTORG", value);
    }

    public void setStatusName(String value) {
        put("STSNM", value);
    }
}
