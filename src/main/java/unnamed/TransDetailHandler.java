/*
 * Handles the transaction-list reply that TransDetailFragment requests after a payment. On success
 * it parses the BODY element and saves any returned record whose order number equals the
 * fragment's. It then loads the stored row with the same type and order number and, when one is
 * found, makes it the fragment's orderInfo before redrawing. Loading is dismissed on both success
 * and error.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.List;

final class TransDetailHandler extends BaseMessageHandler {
	final TransDetailFragment detailFragment;

	public TransDetailHandler(TransDetailFragment detailFragment, Context context) {
		super(context);
		this.detailFragment = detailFragment;
	}

	@Override
	public final void handleSuccess(int event, int id, Object arg2) {
		Logger2.debug(BaseOrderFragment.TAG, "trans detail list handlemessage...");
		TransDetailFragment fragment = this.detailFragment;
		boolean isSuccess = true;

		if (isSuccess) {
			// A null result becomes the text null before parsing.
			String xmlStr = String.valueOf(arg2);
			XmlNode decoder = XmlParser.parse(xmlStr);
			XmlNode root = decoder.getChildByName("BODY");

			// Paging fields are only checked to be numeric
			String recNum = XmlUtils.getText(root, "TOTRECNUM");
			if(recNum != null && recNum.length()>0) {
				try{
					Integer.parseInt(recNum);
				}catch(NumberFormatException e){  
					e.printStackTrace();
				} 
			} 

			recNum = XmlUtils.getText(root, "PAGCNT");
			if(recNum != null && recNum.length()>0) {
				try{
					Integer.parseInt(recNum);
				}catch(NumberFormatException e){  
					e.printStackTrace();
				} 
			}				

			recNum = XmlUtils.getText(root, "PAGNO");
			if(recNum != null && recNum.length()>0) {
				try{
					Integer.parseInt(recNum);
				}catch(NumberFormatException e){  
					e.printStackTrace();
				} 
			}				

			recNum = XmlUtils.getText(root, "RECNUM");
			if(recNum != null && recNum.length()>0) {
				try{
					Integer.parseInt(recNum);
				}catch(NumberFormatException e){  
					e.printStackTrace();
				} 
			}

			// One record is built from each REC child of BODY.
			List<TradeRecord> orders = XmlUtils.getList(root, "REC", TradeRecord.class);
			
			for(int i = 0; i < orders.size(); i++)
			{
				TradeRecord order = orders.get(i);
				// Only the matching order is written back. Each returned record's getOrderNo()
				// must be non-null, since equals is called on it.
				if(order.getOrderNo().equals(fragment.orderInfo.getOrderNo()))
					OrderDao2.update(fragment.getActivity(), order.getOrderNo(), order);
			}
			TradeRecord orderInfo = fragment.orderInfo;
			Context context = fragment.getActivity();
			int type = orderInfo.getTransType();
			String ordNo = orderInfo.getOrderNo();
            // Both arguments bind as text; for example, type 2 and order A1 bind as "2" and "A1".
            Cursor c = context.getContentResolver().query(MocamProvider.ACCOUNT_URI, null,
                    "type=?and ORDNO=?", new String[] { String.valueOf(type),ordNo },
                    null);
            TradeRecord accountInfo = null;
            if (c != null && c.getCount() > 0) {
                // Only the first matching row is used.
                if (c.moveToNext()) {
                    accountInfo = TradeRecord.fromCursor(c);
                    c.close();
                }
            } else {
                if (c != null) {
                    c.close();
                }
            }
            // orderInfo is replaced by the stored row, and kept as it is when no row matched.
            if (accountInfo != null) {
                fragment.orderInfo = accountInfo;
            }
			Logger2.debug(BaseOrderFragment.TAG, fragment.orderInfo.getMerchant()+fragment.orderInfo.getTime()+
					fragment.orderInfo.getOrderNo()+fragment.orderInfo.getAmount()+fragment.orderInfo.getRemark()+fragment.orderInfo.hasExtra());
			// Runs only after orderInfo has its final value, so refreshView sees the stored row.
			this.detailFragment.refreshView();	
		} 

		this.detailFragment.dismissLoading();
	}

	@Override
	public final void handleError(int event, int id, Object arg2) {
		// Loading is dismissed before BaseMessageHandler shows its toast.
		detailFragment.dismissLoading();
		super.handleError(event, id, arg2);
	}
}
