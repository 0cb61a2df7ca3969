/*
 * Static helpers for the order table behind the Context's ContentResolver. They bulk insert
 * OrderInfo lists, change statuses, delete by _id, and look orders up by transaction number, by
 * _id or by status. The status-based reads treat OrderStatus "O" or "C" as the active set, take
 * the newest first by orderCreateTime, and cap at one or 50 rows. Both update methods leave rows
 * in status "S" untouched. Rows are turned back into OrderInfo through readOrder.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.List;

public class OrderDao {
    private static final String TAG = OrderDao.class.getSimpleName();

    /**
     * A null or empty list does nothing. Otherwise each order becomes one row and all are written
     * with a single bulkInsert, with no check for an existing orderTransNo.
     */
    public static void insertOrders(Context context, List orderInfos) {
        if (orderInfos != null) {
            int size = orderInfos.size();
            if (size > 0) {
                ContentValues[] cv = new ContentValues[size];
                for (int i = 0; i < size; i++) {
                    OrderInfo order = (OrderInfo) orderInfos.get(i);
                    ContentValues values = new ContentValues();
                    values.put("orderTransNo", order.getTransNo());
                    values.put("OrderAmount", order.getAmount());
                    values.put("OrderStatus", order.getOrderStatus());
                    values.put("OrderExpireTime", order.getExpireTime());
                    values.put("OrderDesc", order.getOrderDesc());
                    values.put("isReaded", order.getReadedValue());
                    values.put("OrderpartnerLogoUrl", order.getPartnerLogoUrl());
                    values.put("OrderNo", order.getOrderNo());
                    values.put("OrderPayeeNo", order.getPayeeNo());
                    values.put("OrderPayeeName", order.getPayeeName());
                    values.put("OrderPayerMobileNo", order.getPayerMobileNo());
                    values.put("orderCreateTime", order.getCreateTime());
                    cv[i] = values;
                }
                context.getContentResolver().bulkInsert(MocamProvider.ORDER_DATA_TABLE_URI, cv);
            }
        }
    }

    /**
     * Rows already in status "S" keep it; every other row with this transaction number takes the
     * new status.
     */
    public static void updateOrderStatus(Context ctx, String orderTransNo, String orderStaus) {
        ContentValues values = new ContentValues();
        values.put("OrderStatus", orderStaus);
        ctx.getContentResolver().update(MocamProvider.ORDER_DATA_TABLE_URI, values, "orderTransNo=? and OrderStatus!=?", new String[] { orderTransNo, "S" });
    }

    /**
     * orderId is the row's _id, not its orderTransNo.
     */
    public static void deleteOrder(Context context, String orderId) {
        context.getContentResolver().delete(MocamProvider.ORDER_DATA_TABLE_URI, "_id=?", new String[] { orderId });
    }

    /**
     * Reads the first row with this transaction number, or returns null when none exists or the
     * cursor is null.
     */
    public static OrderInfo getOrderByTransNo(Context context, String transNo) {
        Cursor cursor = context.getContentResolver().query(MocamProvider.ORDER_DATA_TABLE_URI, null, "orderTransNo=?", new String[] { transNo }, null);
        OrderInfo order = null;
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            order = readOrder(cursor);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return order;
    }

    /**
     * The limit is appended to the sort clause, so with a SQL-backed provider at most one row
     * comes back and moveToLast lands on the newest active order.
     */
    public static OrderInfo getLatestOrder(Context context) {
        Cursor cursor = context.getContentResolver().query(MocamProvider.ORDER_DATA_TABLE_URI, null, "OrderStatus=? or OrderStatus=?", new String[] {
                "O", "C"
        }, "orderCreateTime DESC limit 1");
        OrderInfo order = null;
        if (cursor != null && cursor.moveToLast()) {
            order = readOrder(cursor);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return order;
    }

    /**
     * Same as getOrderByTransNo but matches the row _id.
     */
    public static OrderInfo getOrderById(Context context, String orderId) {
        Cursor cursor = context.getContentResolver().query(MocamProvider.ORDER_DATA_TABLE_URI, null, "_id=?", new String[] { orderId }, null);
        OrderInfo order = null;
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            order = readOrder(cursor);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return order;
    }

    /**
     * Returns the open cursor of up to 50 newest active orders, and the caller must close it.
     */
    public static Cursor queryActiveOrders(Context context) {
        return context.getContentResolver()
                .query(MocamProvider.ORDER_DATA_TABLE_URI, null, "OrderStatus=? or OrderStatus=?",
                        new String[] { "O", "C" },
                        "orderCreateTime DESC limit 50");
    }

    /**
     * Counts unread orders among the newest 50 active ones and appends each order read to orders.
     * When orders is null, a local list is used that the caller never sees, so only the count
     * comes back.
     */
    public static int countUnreadOrders(Context context, List orders) {
        int count = 0;
        Cursor cursor = context.getContentResolver().query(MocamProvider.ORDER_DATA_TABLE_URI, null, "OrderStatus=? or OrderStatus=?", new String[] {
                "O", "C"
        }, "orderCreateTime DESC");
        if (cursor != null && cursor.getCount() > 0) {
            int curCount = 0;
            if (orders == null) orders = new ArrayList();
            // only the newest 50 orders are read and counted
            while (cursor.moveToNext() && curCount < 50) {
                OrderInfo order = readOrder(cursor);
                if (!order.isReaded()) {
                    count++;
                }
                curCount++;
                orders.add(order);
            }
        }
        if (cursor != null) cursor.close();
        return count;
    }

    public static OrderInfo readOrder(Cursor cursor) {
        return OrderInfo.fromCursor(cursor);
    }

    /**
     * Looks up the stored row by the given order's transaction number and returns it, or null.
     * orderInfo must be non-null.
     */
    public static OrderInfo findOrder(Context context, OrderInfo orderInfo) {
        Cursor cursor = context.getContentResolver().query(MocamProvider.ORDER_DATA_TABLE_URI, null, "orderTransNo=?", new String[] { orderInfo.getTransNo() }, null);
        OrderInfo order = null;
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            order = readOrder(cursor);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return order;
    }

    /**
     * Sets every order that is not in status "S" to "R", whatever its transaction number.
     */
    public static void markOrdersReturned(Context context) {
        ContentValues values = new ContentValues();
        values.put("OrderStatus", "R");
        context.getContentResolver().update(MocamProvider.ORDER_DATA_TABLE_URI, values, "OrderStatus!=?", new String[] { "S" });
    }
}
