/*
 * Represents one order. It is filled either from a provider Cursor row through fromCursor or from
 * an XML node through readFrom, and writeTo writes it as a REC element. Both sources use the same
 * mixed-case names, but only fromCursor sets the row _id and the isReaded value.
 * getCreateTimeFormatted and getFormattedAmount derive display text from the creation time and the
 * amount; the other getters return the stored strings.
 */
package unnamed;

import android.database.Cursor;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 单个订单
 */
public class OrderInfo implements XmlConvertible, Comparable
{
    private String id;
    private String orderTransNo;
    private String orderAmount;
    private String orderCreateTime;
    private String partnerLogoUrl;
    private String orderStatus;
    private String expireTime;
    private String orderDesc;
    private String orderNo;
    private String payeeNo;
    private String payeeName;
    private String payerMobileNo;
    private int isReaded;

    public final static OrderInfo fromCursor(Cursor c)
    {
        OrderInfo orderInfo = null;
        // Reads the row the cursor is on without moving it; a null cursor gives null.
        if (c != null)
        {
            orderInfo = new OrderInfo();
            orderInfo.id = c.getString(c
                        .getColumnIndex("_id"));
            orderInfo.orderTransNo = c
                        .getString(c
                                    .getColumnIndex("orderTransNo"));
            orderInfo.orderAmount = c
                        .getString(c
                                    .getColumnIndex("OrderAmount"));
            orderInfo.orderStatus = c
                        .getString(c
                                    .getColumnIndex("OrderStatus"));
            orderInfo.expireTime = c
                        .getString(c
                                    .getColumnIndex("OrderExpireTime"));
            orderInfo.orderDesc = c
                        .getString(c
                                    .getColumnIndex("OrderDesc"));
            orderInfo.partnerLogoUrl = c
                        .getString(c
                                    .getColumnIndex("OrderpartnerLogoUrl"));
            // Stored as an int; isReaded() treats only the value 1 as read.
            orderInfo.isReaded = c
                        .getInt(c
                                    .getColumnIndex("isReaded"));
            orderInfo.orderNo = c
                        .getString(c
                                    .getColumnIndex("OrderNo"));
            orderInfo.payeeNo = c
                        .getString(c
                                    .getColumnIndex("OrderPayeeNo"));
            orderInfo.payeeName = c
                        .getString(c
                                    .getColumnIndex("OrderPayeeName"));
            orderInfo.payerMobileNo = c
                        .getString(c
                                    .getColumnIndex("OrderPayerMobileNo"));
            orderInfo.orderCreateTime = c
                        .getString(c
                                    .getColumnIndex("orderCreateTime"));
            return orderInfo;
        }
        return orderInfo;
    }

    public final String getCreateTime()
    {
        return orderCreateTime;
    }

    @Override
    public final void readFrom(XmlNode node)
    {
        if (node != null)
        {
            orderTransNo = XmlUtils.getText(node, "orderTransNo");
            partnerLogoUrl = XmlUtils.getText(node, "OrderpartnerLogoUrl");
            orderAmount = XmlUtils.getText(node, "OrderAmount");
            orderStatus = XmlUtils.getText(node, "OrderStatus");
            expireTime = XmlUtils.getText(node, "OrderExpireTime");
            orderDesc = XmlUtils.getText(node, "OrderDesc");
            orderNo = XmlUtils.getText(node, "OrderNo");
            payeeNo = XmlUtils.getText(node, "OrderPayeeNo");
            payeeName = XmlUtils.getText(node, "OrderPayeeName");
            payerMobileNo = XmlUtils.getText(node, "OrderPayerMobileNo");
            orderCreateTime = XmlUtils.getText(node, "orderCreateTime");
        }
    }

    public final void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    @Override
    public final void writeTo(StringBuffer buffer)
    {

        // The element names here are upper case and differ from the mixed-case names readFrom
        // expects. ORDERAMOUNT and ORDERSTATUS go through String.valueOf, so a null becomes the
        // text "null". The other fields are passed as they are.
        if (buffer != null)
        {
            XmlWriter
                        .appendStartTag(buffer, "REC",
                                    "simota:");
            XmlWriter.appendElement(buffer, "ORDERTRANSNO",
                        orderTransNo);
            XmlWriter.appendElement(buffer, "ORDERAMOUNT",
                        String.valueOf(orderAmount));
            XmlWriter.appendElement(buffer, "ORDERSTATUS",
                        String.valueOf(orderStatus));
            XmlWriter.appendElement(buffer,
                        "ORDEREXPIRETIME", expireTime);
            XmlWriter.appendElement(buffer, "ORDERDESC",
                        orderDesc);
            XmlWriter.appendElement(buffer,
                        "ORDERPARTNERLOGOURL", partnerLogoUrl);

            XmlWriter.appendElement(buffer, "ORDERNO", orderNo);
            XmlWriter.appendElement(buffer, "ORDERPAYEENO",
                        payeeNo);
            XmlWriter.appendElement(buffer,
                        "ORDERPAYEENAME", payeeName);
            XmlWriter.appendElement(buffer,
                        "ORDERPAYERMOBILENO", payerMobileNo);
            XmlWriter.appendElement(buffer, "ORDERCREATETIME",
                        orderCreateTime);
            XmlWriter
                        .appendEndTag(buffer, "REC",
                                    "simota:");
        }
    }

    public final String getCreateTimeFormatted()
    {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Dashes, colons and spaces are removed so that a yyyy-MM-dd HH:mm:ss value becomes the
        // 14-digit yyyyMMddHHmmss form. The output drops the seconds. A parse failure is printed
        // and the method returns null.
        String rawTime = orderCreateTime.replaceAll("-", "");
        rawTime = rawTime.replaceAll(":", "");
        rawTime = rawTime.replaceAll(" ", "");

        String createTime = null;
        try
        {
            Date date = inputFormat.parse(rawTime);
            createTime = outputFormat.format(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return createTime;

    }

    public final String getId()
    {
        return id;
    }

	@Override
	public int compareTo(Object another) {
		// Every pair of orders compares as equal, so a stable sort keeps their existing relative
		// order.
		return 0;
	}

    /**
     * @return the orderTransNo
     */
    public final String getTransNo()
    {
        return  orderTransNo;
    }

    /**
     * @return the orderAmount
     */
    public final String getAmount()
    {
        return orderAmount;
    }

    /**
     * 金额格式化为两位小数，无法解析时返回null
     * 
     * @return
     */
    public final String getFormattedAmount()
    {
        String amount = null;
        if (orderAmount == null)
        {
            return amount;
        }
        try
        {
            // Example: "12.5" gives "12.50" and "3" gives "3.00". DecimalFormat rounds half-even,
            // so "0.125" gives "0.12". The decimal separator comes from the default locale.
            double a = Double.parseDouble(orderAmount);
            DecimalFormat decimalformat = new DecimalFormat("0.00");
            amount = decimalformat.format(a);

        }
        catch (NumberFormatException e)
        {

        }
        return amount;
    }

    /**
     * @return the orderStatus
     */
    public final String getOrderStatus()
    {
        return orderStatus;
    }

    /**
     * @return the expireTime
     */
    public final String getExpireTime()
    {
        return expireTime;
    }

    /**
     * @return the orderDesc
     */
    public final String getOrderDesc()
    {
        return orderDesc;
    }


    /**
     * @return the isReaded
     */
    public final boolean isReaded()
    {
        // Only the value 1 counts as read. Any other value counts as unread, including the default
        // 0 of an object built from XML.
        return isReaded == 1;
    }

    /**
     * @return the isReaded
     */
    public final int getReadedValue()
    {
        return isReaded;
    }

    /**
     * @return the partnerLogoUrl
     */
    public final String getPartnerLogoUrl()
    {
        return partnerLogoUrl;
    }


    /**
     * @return the orderNo
     */
    public final String getOrderNo()
    {
        return orderNo;
    }


    /**
     * @return the payeeNo
     */
    public final String getPayeeNo()
    {
        return payeeNo;
    }


    /**
     * @return the payeeName
     */
    public final String getPayeeName()
    {
        return payeeName;
    }


    /**
     * @return the payerMobileNo
     */
    public final String getPayerMobileNo()
    {
        return payerMobileNo;
    }

}
