/*
 * Holds one transaction record as plain strings, loaded either from an XML node by readFrom or
 * from a cursor row by fromCursor, and written back as a REC element by writeTo. The original
 * transaction date and time are the shared state behind both the display string from
 * getFormattedDateTime and the ordering in compareTo. getOrderTypeLabel maps the order type code
 * to a localized label.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 交易记录
 */
public class TransactionRecord implements XmlConvertible, Comparable
{
    /**
     * Filled only by fromCursor; readFrom never sets it, yet writeTo still emits it as _ID.
     */
    String id;
    String orderType;
    String oldTxDate;
    String oldTxTime;
    String sysDate;
    String sysTime;
    /**
     * Amounts are kept as the text that was read; nothing here parses them as numbers.
     */
    String drAmount;
    String crAmount;
    String remark;

    public final String getOrderType() {
        return orderType;
    }

    public final String getSysDate() {
        return sysDate;
    }

    public final String getSysTime() {
        return sysTime;
    }

    public final String getDrAmount() {
        return drAmount;
    }

    public final String getCrAmount() {
        return crAmount;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getOldTxDate() {
        return oldTxDate;
    }

    public final String getOldTxTime() {
        return oldTxTime;
    }

    /**
     * 获取记录时间信息，格式为 yyyy-MM-dd HH:mm
     */
    public final CharSequence getFormattedDateTime() {
        CharSequence output = null;

        // Concatenating first and then stripping '-', ':' and spaces lets both a separated form,
        // such as a date YYYY-MM-DD with a time hh:mm:ss, and the compact digit form reach the
        // same yyyyMMddHHmmss pattern. A null field becomes the text "null" here, so parsing then
        // fails.
        String dateTimeStr = oldTxDate + oldTxTime;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        dateTimeStr = dateTimeStr.replaceAll("-", "");
        dateTimeStr = dateTimeStr.replaceAll(":", "");
        dateTimeStr = dateTimeStr.replaceAll(" ", "");

        // On any parse failure the stack trace is printed and null is returned, so callers must
        // handle a null result.
        try {
            Date oldDate = inputFormat.parse(dateTimeStr);
            output = outputFormat.format(oldDate);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    @Override
    public final void readFrom(XmlNode node) {
        // A null node leaves every field unchanged.
        if (node != null) {
            orderType = XmlUtils.getText(node, "ORDTYP");    // 交易类型
            oldTxDate = XmlUtils.getText(node, "OLDTXDT");   // 原交易日期
            oldTxTime = XmlUtils.getText(node, "OLDTXTM");   // 原交易时间
            sysDate = XmlUtils.getText(node, "SYSDT");       // 系统日期
            sysTime = XmlUtils.getText(node, "SYSTM");       // 系统时间
            drAmount = XmlUtils.getText(node, "DRAMT");      // 支出金额
            crAmount = XmlUtils.getText(node, "CRAMT");      // 收入金额
            remark = XmlUtils.getText(node, "RMK");          // 备注
        }
    }

    @Override
    public final void writeTo(StringBuffer output) {
        // A null buffer is ignored and nothing is written.
        if (output != null) {
            XmlWriter.appendStartTag(output, "REC", "simota:");
            XmlWriter.appendElement(output, "_ID", id);
            XmlWriter.appendElement(output, "ORDTYP", orderType);
            XmlWriter.appendElement(output, "OLDTXDT", oldTxDate);
            XmlWriter.appendElement(output, "OLDTXTM", oldTxTime);
            XmlWriter.appendElement(output, "SYSDT", sysDate);
            XmlWriter.appendElement(output, "SYSTM", sysTime);
            XmlWriter.appendElement(output, "DRAMT", drAmount);
            XmlWriter.appendElement(output, "CRAMT", crAmount);
            XmlWriter.appendElement(output, "RMK", remark);
            XmlWriter.appendEndTag(output, "REC", "simota:");
        }
    }

    /**
     * Reads the current cursor row; a null cursor yields null.
     */
    public static TransactionRecord fromCursor(Cursor cursor) {
        TransactionRecord result = null;
        if (cursor != null) {
            result = new TransactionRecord();
            result.id = cursor.getString(cursor.getColumnIndex("_id"));
            result.orderType = cursor.getString(cursor.getColumnIndex("ORDTYP"));
            result.sysDate = cursor.getString(cursor.getColumnIndex("SYSDT"));
            result.sysTime = cursor.getString(cursor.getColumnIndex("SYSTM"));
            result.oldTxDate = cursor.getString(cursor.getColumnIndex("OLDTXDT"));
            result.oldTxTime = cursor.getString(cursor.getColumnIndex("OLDTXTM"));
            result.drAmount = cursor.getString(cursor.getColumnIndex("DRAMT"));
            result.crAmount = cursor.getString(cursor.getColumnIndex("CRAMT"));
            result.remark = cursor.getString(cursor.getColumnIndex("RMK"));
        }

        return result;
    }

    /**
     * Unlike getFormattedDateTime, no separators are stripped, so a date containing '-' fails
     * Long.parseLong and counts as 0, as does a null date.
     */
    private long parseOldTxDate() {
        long ret = 0;

        if (oldTxDate != null) {
            try {
                ret = Long.parseLong(oldTxDate);
            }
            catch (Exception e) {
                // swallow it
            }
        }

        return ret;
    }

    /**
     * Same rule for the time: null or non-numeric text gives 0, so such records compare as if at
     * time 0.
     */
    private long parseOldTxTime() {
        long ret = 0;

        if (oldTxTime != null) {
            try {
                ret = Long.parseLong(oldTxTime);
            }
            catch (Exception e) {
                // swallow it
            }
        }

        return ret;
    }

    /**
     * Orders newest first: the target's values are compared against this one's, so a larger target
     * date returns 1 and places this record after it. For example, this date parsing to 5 and the
     * target's to 7 gives 1. Equal dates fall through to the time, and equal date and time give 0.
     * The cast means o must be a TransactionRecord.
     */
    @Override
    public int compareTo(Object o) {
        TransactionRecord targetEntity = (TransactionRecord) o;
        long targetDate = targetEntity.parseOldTxDate();
        long targetTime = targetEntity.parseOldTxTime();

        long thisDate = parseOldTxDate();
        long thisTime = parseOldTxTime();

        int ret = 0;
        if (targetDate > thisDate) {
            ret = 1;
        }
        else if (targetDate < thisDate) {
            ret = -1;
        }
        else {
            if (targetTime > thisTime) {
                ret = 1;
            }
            else if (targetTime < thisTime) {
                ret = -1;
            }
        }

        return ret;
    }

    /**
     * Codes 0 to 9 match with or without a leading zero, while codes 10 to 18 match only in their
     * two-digit form; anything else gets the unknown label. orderType must not be null, since
     * equals is called on it directly.
     */
    public final CharSequence getOrderTypeLabel(Context context) {
        CharSequence ret;
        if (orderType.equals("00") || orderType.equals("0")) {
            ret = context.getText(R.string.order_type_0000);
        }
        else if (orderType.equals("01") || orderType.equals("1")) {
            ret = context.getText(R.string.order_type_0001);
        }
        else if (orderType.equals("02") || orderType.equals("2")) {
            ret = context.getText(R.string.order_type_0002);
        }
        else if (orderType.equals("03") || orderType.equals("3")) {
            ret = context.getText(R.string.order_type_0003);
        }
        else if (orderType.equals("04") || orderType.equals("4")) {
            ret = context.getText(R.string.order_type_0004);
        }
        else if (orderType.equals("05") || orderType.equals("5")) {
            ret = context.getText(R.string.order_type_0005);
        }
        else if (orderType.equals("06") || orderType.equals("6")) {
            ret = context.getText(R.string.order_type_0006);
        }
        else if (orderType.equals("07") || orderType.equals("7")) {
            ret = context.getText(R.string.order_type_0007);
        }
        else if (orderType.equals("08") || orderType.equals("8")) {
            ret = context.getText(R.string.order_type_0008);
        }
        else if (orderType.equals("09") || orderType.equals("9")) {
            ret = context.getText(R.string.order_type_0009);
        }
        else if (orderType.equals("10")) {
            ret = context.getText(R.string.order_type_0010);
        }
        else if (orderType.equals("11")) {
            ret = context.getText(R.string.order_type_0011);
        }
        else if (orderType.equals("12")) {
            ret = context.getText(R.string.order_type_0012);
        }
        else if (orderType.equals("13")) {
            ret = context.getText(R.string.order_type_0013);
        }
        else if (orderType.equals("14")) {
            ret = context.getText(R.string.order_type_0014);
        }
        else if (orderType.equals("15")) {
            ret = context.getText(R.string.order_type_0015);
        }
        else if (orderType.equals("16")) {
            ret = context.getText(R.string.order_type_0016);
        }
        else if (orderType.equals("17")) {
            ret = context.getText(R.string.order_type_0017);
        }
        else if (orderType.equals("18")) {
            ret = context.getText(R.string.order_type_0018);
        }
        else {
            // Also reached for text such as "010" or "19", since matching is by exact string.
            ret = context.getText(R.string.order_type_unknown); // 未知的交易类型
        }

        return ret;
    }
}
