/*
 * Cursor adapter that renders each trade record row of a TradeDetailList. newView inflates a row,
 * stores its four TextViews in a RecordViewHolder tag and attaches click and context-menu
 * listeners. bindView rebuilds a TradeRecord from the cursor and fills those views. The list's
 * transType picks the cursor decoder, while the record's own type picks the label, the status
 * text, the status color and the amount field. The bound record is stored as the tag of the first
 * text view, where TradeItemClickListener reads it back.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;
import com.pelvotix.credit_card.util.DataParser;

final class TradeDetailAdapter extends CursorAdapter {

    /**
     * The owning list supplies transType and statusHelper to binding, and is passed to the row's
     * context-menu listener.
     */
    final TradeDetailList list;
	
    /**
     * Created once from the constructor's context and reused for every inflated row.
     */
    private LayoutInflater inflater;

    public TradeDetailAdapter(TradeDetailList list, Context context, Cursor cursor)
    {
    	super(context, cursor);
    	this.list = list;
        inflater = LayoutInflater.from(context);
    }

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		Logger2.error("TradeDetailList", "bindView.........");
		TradeRecord traderecord;
		// Lists of transType 3 decode rows with fromMobileMoveCursor; every other list type uses
		// fromCursor.
		if (list.transType == 3) {
			traderecord = TradeRecord.fromMobileMoveCursor(cursor);
		}else {
			traderecord = TradeRecord.fromCursor(cursor);
		}
		TradeStatusHelper statushelperexchange = list.statusHelper;
		// newView set this holder as the view's tag, so every recycled row already carries one.
		RecordViewHolder holder = (RecordViewHolder) view.getTag();
		// The status color is reset on each bind because row views are recycled. Branches that
		// call applyStatusColor override it, and the others keep this default.
		holder.detailView.setTextColor(statushelperexchange.context.getResources().getColor(R.color.theme_color_pay));
		// i is the record's own type, which can differ from the list's transType; it drives all of
		// the binding below.
		int i = traderecord.getType();
		// Type 0: the first line shows the trade name, and the second line shows the order status,
		// colored according to that text.
		if(i == 0)
		{
			holder.dateView.setText(traderecord.getTradeName());
			holder.detailView.setText(traderecord.getOrderStatus());
			statushelperexchange.applyStatusColor(holder.detailView, traderecord.getOrderStatus());
		}
		else if(i == 3)
		{
			CharSequence charsequence;
			// Direction "01" picks the in label; any other value picks the out label.
			if(traderecord.getDirection().equals("01"))
				charsequence = (String) statushelperexchange.context.getText(R.string.CM_MoveMobile_in_str);
			else
				charsequence = (String) statushelperexchange.context.getText(R.string.CM_MoveMobile_out_str);
			holder.dateView.setText(charsequence);
			CharSequence moveText;
			// Move status S shows finished, F shows failed, and anything else shows in progress.
			// Type 3 makes no color call, so the default pay color set above stays.
			if(traderecord.getMoveStatus().equals("S"))
				moveText = (String) statushelperexchange.context.getText(R.string.finish_move);
			else
			if(traderecord.getMoveStatus().equals("F"))
				moveText = (String) statushelperexchange.context.getText(R.string.move_fail);
			else
				moveText = (String) statushelperexchange.context.getText(R.string.moving);
			holder.detailView.setText(moveText);
		} else
		{
			// Every other type gets a type label on the first line, then a status on the second
			// line chosen per type further down.
			TextView labelView = holder.dateView;
			int tradeType = traderecord.getType();
			String subType = traderecord.getSubType();
			CharSequence typeLabel;
			// label of the record kind shown in the first line
			switch (tradeType) {
			case 1:
				typeLabel = statushelperexchange.context.getText(R.string.account_detail_string_2);
				break;
			case 2:
				typeLabel = statushelperexchange.context.getText(R.string.order_detail3_string);
				break;
			case 4:
				typeLabel = statushelperexchange.context.getText(R.string.order_detail4_string);
				break;
			case 5:
				typeLabel = statushelperexchange.context.getText(R.string.trade_detail_type_label);
				break;
			case 6:
				// The type 6 label depends on subType: "P" gives the first label, "R" the second,
				// and anything else, including null, the third.
				if ("P".equals(subType))
					typeLabel = statushelperexchange.context.getText(R.string.trade_detail_type_label_2);
				else
				if ("R".equals(subType))
					typeLabel = statushelperexchange.context.getText(R.string.trade_detail_type_label_3);
				else
					typeLabel = statushelperexchange.context.getText(R.string.trade_detail_type_label_4);
				break;
			case 7:
				typeLabel = statushelperexchange.context.getText(R.string.lottery_order_string_6);
				break;
			case 8:
				// Type 8 labels the row with the parsed bank code followed by a fixed escaped
				// prefix and the card tail number in parentheses; a tail of 1234 ends the text
				// with 1234).
				typeLabel = DataParser.parseBankID2(traderecord.getBankCode()) + "(\u5c3e\u53f7" + traderecord.getCardTailNo() + ")";
				break;
			case 9:
				typeLabel = statushelperexchange.context.getText(R.string.order_detail_s2);
				break;
			case 10:
				typeLabel = statushelperexchange.context.getText(R.string.order_detail_s2_2);
				break;
			case 11:
				typeLabel = statushelperexchange.context.getText(R.string.order_detail_s2_3);
				break;
			case 12:
				typeLabel = statushelperexchange.context.getText(R.string.order_detail_s2_5);
				break;
			case 13:
				typeLabel = statushelperexchange.context.getText(R.string.order_detail_s2_4);
				break;
			default:
				// Types outside 1 to 13 get a null label, and setText(null) leaves the first line
				// empty.
				typeLabel = null;
				break;
			}
			labelView.setText(typeLabel);
			if(i == 1)
			{
				holder.detailView.setText(traderecord.getPayStatus());
				statushelperexchange.applyStatusColor(holder.detailView, traderecord.getPayStatus());
			} else
			if(i == 6)
			{
				holder.detailView.setText(traderecord.getOrderStatus());
				statushelperexchange.applyStatusColor(holder.detailView, traderecord.getOrderStatus());
			} else  
			if(i == 4)
			{
				TextView textview = holder.detailView;
				String moveStatus = traderecord.getMoveStatus();
				CharSequence moveText = null;
				// Type 4 maps S1, F1 and W2 to finished, failed and in progress. Any other status
				// leaves moveText null and the line empty, and with no color call the default
				// color stays.
				if("S1".equals(moveStatus))
					moveText = statushelperexchange.context.getText(R.string.finish_move);
				else
				if("F1".equals(moveStatus))
					moveText = statushelperexchange.context.getText(R.string.move_fail);
				else
				if("W2".equals(moveStatus))
					moveText = statushelperexchange.context.getText(R.string.moving);
				textview.setText(moveText);
			} else
			if(i == 5) {
				TextView textview = holder.detailView;
				String status = traderecord.getTransStatus();
				String statusLabel = "";
				// Type 5: S1/S2, F1/F2/R8/R9 and W2/W3/W4 map to the three labels, and an empty or
				// unlisted code shows an empty string.
				if (!TextUtils.isEmpty(status)) {
					if (status.equals("S1") || status.equals("S2")) {
						statusLabel = statushelperexchange.context.getString(R.string.trans_not_signed);
					} else if (status.equals("F1") || status.equals("F2") || status.equals("R8") || status.equals("R9")) {
						statusLabel = statushelperexchange.context.getString(R.string.trans_fail);
					} else if (status.equals("W3") || status.equals("W4") || status.equals("W2")) {
						statusLabel = statushelperexchange.context.getString(R.string.trans_ap_pending);
					}
				}
				textview.setText(statusLabel);
			} else
			if(i == 7) {
				// Type 7 shows no status text.
				holder.detailView.setText(null);
			} else
			if(i == 2)
			{
				TextView textview = holder.detailView;
				String trfOrdSt = traderecord.getTransferOrderStatus();
				String text = "";
				// Type 2 transfer status: S gives trans_out_finish, U or W gives trans_out_failed,
				// and F or C gives trans_out_pending; empty or other codes give an empty string.
				if (!TextUtils.isEmpty(trfOrdSt)) {
					if (trfOrdSt.equals("S")) {
						text = statushelperexchange.context.getString(R.string.trans_out_finish);
					} else if (trfOrdSt.equals("U") || trfOrdSt.equals("W")) {
						text = statushelperexchange.context.getString(R.string.trans_out_failed);
					} else if (trfOrdSt.equals("F") || trfOrdSt.equals("C")) {
						text = statushelperexchange.context.getString(R.string.trans_out_pending);
					}
				}
				textview.setText(text);
			} else
			if(i == 8)
			{
				// Type 8 turns the repayment status into a description through the helper, once
				// for the text and once more for the color.
				holder.detailView.setText(statushelperexchange.getStatusDescription(traderecord.getRepaymentStatus()));
				statushelperexchange.applyStatusColor(holder.detailView, statushelperexchange.getStatusDescription(traderecord.getRepaymentStatus()));
			} else
			{
				// Types 9 to 13, and any type not handled above, use getStatusLabel; its string
				// form drives the color.
				holder.detailView.setText(statushelperexchange.getStatusLabel(traderecord.getStatus()));
				String statusLabel = statushelperexchange.getStatusLabel(traderecord.getStatus()).toString();
				statushelperexchange.applyStatusColor(holder.detailView, statusLabel);
			}
		}
		// The trade date goes into amountView (record_value) and the amount into statusView
		// (example_status), as wired in newView.
		holder.amountView.setText(traderecord.getTradeDate());
		// Amount by type: 7 uses orderAmount, 6 with a null subType uses payAmount, 2 uses
		// transferAmount, 8 uses repaymentAmount, and every other case uses amount. Each is
		// followed by the unit_yuan text, so 12.5 becomes "12.5" plus that unit.
		if(i != 7)
		{
			if(i == 6 && traderecord.getSubType() == null)
				holder.statusView.setText((new StringBuilder(String.valueOf(traderecord.getPayAmount()))).append(statushelperexchange.context.getText(R.string.unit_yuan)).toString());
			else
			if(i == 2)
				holder.statusView.setText((new StringBuilder(String.valueOf(traderecord.getTransferAmount()))).append(statushelperexchange.context.getText(R.string.unit_yuan)).toString());
			else if (i == 8) {
				holder.statusView.setText((new StringBuilder(String.valueOf(traderecord.getRepaymentAmount()))).append(statushelperexchange.context.getText(R.string.unit_yuan)).toString());
			} else
				holder.statusView.setText((new StringBuilder(String.valueOf(traderecord.getAmount()))).append(statushelperexchange.context.getText(R.string.unit_yuan)).toString());
		} else
		{
			holder.statusView.setText((new StringBuilder(String.valueOf(traderecord.getOrderAmount()))).append(statushelperexchange.context.getText(R.string.unit_yuan)).toString());
		}
		// This is where TradeItemClickListener reads the record when the row is clicked.
		holder.dateView.setTag(traderecord);
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot is false because the parent list view adds the row itself.
		View view = inflater.inflate(R.layout.trading_record_item, parent, false);
		TradeStatusHelper statushelperexchange = list.statusHelper;
		RecordViewHolder holder = new RecordViewHolder(statushelperexchange);
		holder.dateView = (TextView)view.findViewById(R.id.record_date);
		holder.amountView = (TextView)view.findViewById(R.id.record_value);
		holder.statusView = (TextView)view.findViewById(R.id.example_status);
		holder.detailView = (TextView)view.findViewById(R.id.com_status);
		view.setTag(holder);
		// Listeners are created once per row view. Because views are recycled, the click listener
		// reads the current record from the tags at click time.
		view.setOnClickListener(new TradeItemClickListener(this));
		view.setOnCreateContextMenuListener(new TradeDetailContextMenu(list));
		return view;
	}

}
