/*
 * Writes trade records to the provider at MocamProvider.ORDER_URI. fillValues maps a record's
 * getters onto the order columns plus a TRANSINFO XML copy; insertAll uses it for every type
 * except 3, which stores a subset taken from the Text getters. update rewrites the rows whose
 * ORDNO matches.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.List;

public final class OrderDao2 {
	private static void fillValues(ContentValues cv, TradeRecord entity) {
		cv.put("type", Integer.valueOf(entity.getType()));
		cv.put("ORDNO", entity.getOrderNo());
		cv.put("CCPTYP", entity.getCcpType());
		cv.put("ORDDT", entity.getOrderDate());
		cv.put("ORDTM", entity.getOrderTime());
		cv.put("ORDDTTM", entity.getOrderDateTime());
		cv.put("TXNAMT", entity.getTxnAmount());

		cv.put("ORDSTS", entity.getOrderStatus());
		cv.put("STSTYP", entity.getStatusType());
		cv.put("TXNSTS", entity.getTxnStatus());
		cv.put("PEUSRID", entity.getUserId());
		cv.put("TXNFLG", entity.getTxnFlag());

		cv.put("PICK_UP_FLAG", entity.getPickUpFlag());

		// TRANSINFO keeps the full record as XML alongside the separate columns.
		cv.put("TRANSINFO", XmlWriter.toXml(entity));
	}
	public static void deleteAll(Context context) {
		ContentResolver resolver = context.getContentResolver();
		resolver.delete(MocamProvider.ORDER_URI, null, null);
	}
	/**
	 * A null or empty list returns before anything is built.
	 */
	public static void insertAll(Context context, int type, List<TradeRecord> entities) {
		if ((entities == null) || (entities.size() == 0)) {
			return;
		}
		ContentValues[] cv = new ContentValues[entities.size()];
		for (int i = 0; i < entities.size(); i++) {
			cv[i] = new ContentValues();
			TradeRecord entity = entities.get(i);
			// Each entity's type is overwritten with the type argument before mapping, so the
			// caller's objects are changed too.
			entity.setType(type);
			// Type 3 rows get eight columns from the Text getters and no TRANSINFO, STSTYP,
			// TXNSTS, PEUSRID, TXNFLG or PICK_UP_FLAG.
			if (type == 3) {
				cv[i].put("type", Integer.valueOf(entity.getType()));

				cv[i].put("ORDNO", entity.getOrderNoText());
				cv[i].put("CCPTYP", entity.getCcpTypeText());
				cv[i].put("ORDDT", entity.getOrderDateText());
				cv[i].put("ORDTM", entity.getOrderTimeText());
				cv[i].put("TXNAMT", entity.getTxnAmountText());

				cv[i].put("ORDSTS", entity.getOrderStatusText());
				cv[i].put("ORDDTTM", entity.getOrderDateTimeText());
			} else {
				fillValues(cv[i], entity);
			}
		}
		ContentResolver resolver = context.getContentResolver();
		resolver.bulkInsert(MocamProvider.ORDER_URI, cv);
	}
	
	
	/**
	 * Replaces every fillValues column, ORDNO and type included, on rows whose ORDNO equals id;
	 * type is whatever the entity already holds.
	 */
	public static void update(Context context, String id, TradeRecord entity) {
		ContentValues cv = new ContentValues();
		fillValues(cv, entity);
		ContentResolver resolver = context.getContentResolver();
		resolver.update(MocamProvider.ORDER_URI, cv, "ORDNO=?", new String[] { id });
	}
}
