/*
 * Handles a choice in the record-type picker of TradingRecordActivity, and the picker is dismissed
 * on every click. If the chosen position differs from the current record type, the position
 * becomes the new type, the type label is updated and the type is pushed to the TradeDetailList.
 * It then hides the empty views, shows the list, requeries the cursor and resets the list
 * position. Choosing the current type only closes the picker.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

public final class TradeFilterItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public TradeFilterItemClickListener(TradingRecordActivity tradingrecordactivity)
    {
    	this.activity=tradingrecordactivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
    	TradingRecordActivity.getTabSwitcher(activity).dismiss();
        // Positions 0 to 13 map one-to-one to record types. A higher position skips setRecordType
        // but still runs the update steps below with the old type.
        if(TradingRecordActivity.getRecordTypeOf(activity) != position)
        {
            switch (position) {
			case 0:
	            TradingRecordActivity.setRecordType(activity, 0);
				break;
			case 1:
		         TradingRecordActivity.setRecordType(activity, 1);
		         // For types 1 and 2, date scope 2 is not kept: the scope is reset, the label
		         // shows all dates, the list reloads that range and the new scope is saved to
		         // MocamSettings.
		         if(TradingRecordActivity.getDateScope(activity) == 2)
		         {
		        	 TradingRecordActivity.resetDateScope(activity);
		        	 TradingRecordActivity.getDateScopeText(activity).setText(R.string.trade_record_dateAll);
		        	 TradingRecordActivity.getTradeDetailList(activity).loadDateRange(TradingRecordActivity.getDateScope(activity));
		        	 MocamSettings.getInstance(TradingRecordActivity.getContext(activity)).setTransDateScope(TradingRecordActivity.getDateScope(activity));
		         }
				break;
			case 2:
		         TradingRecordActivity.setRecordType(activity, 2);
		         // Same date-scope reset as for type 1, except the context comes from
		         // getActivityContext.
		         if(TradingRecordActivity.getDateScope(activity) == 2)
		         {
		        	TradingRecordActivity.resetDateScope(activity);
		            TradingRecordActivity.getDateScopeText(activity).setText(R.string.trade_record_dateAll);
		            TradingRecordActivity.getTradeDetailList(activity).loadDateRange(TradingRecordActivity.getDateScope(activity));
		            MocamSettings.getInstance(TradingRecordActivity.getActivityContext(activity)).setTransDateScope(TradingRecordActivity.getDateScope(activity));
		         }
				break;
			case 3:
		         TradingRecordActivity.setRecordType(activity, 3);
				break;
			case 4:
		         TradingRecordActivity.setRecordType(activity, 4);
				break;
			case 5:
		         TradingRecordActivity.setRecordType(activity, 5);
				break;
			case 6:
		         TradingRecordActivity.setRecordType(activity, 6);
				break;
			case 7:
		         TradingRecordActivity.setRecordType(activity, 7);
				break;
			case 8:
	        	 TradingRecordActivity.setRecordType(activity, 8);
				break;
			case 9:
	        	 TradingRecordActivity.setRecordType(activity, 9);
				break;
			case 10:
	        	 TradingRecordActivity.setRecordType(activity, 10);
				break;
			case 11:
	        	 TradingRecordActivity.setRecordType(activity, 11);
				break;
			case 12:
	        	 TradingRecordActivity.setRecordType(activity, 12);
				break;
			case 13:
	        	 TradingRecordActivity.setRecordType(activity, 13);
				break;
			default:
				break;
			}
            // The tab titles are indexed by the stored type, so the array needs an entry for every
            // type the switch can set, which is 14 for 0 to 13.
            TradingRecordActivity.getTypeLabel(activity).setText(TradingRecordActivity.getTabTitles(activity)[TradingRecordActivity.getRecordTypeOf(activity)]);
            TradingRecordActivity.getTradeDetailList(activity).setTransType(TradingRecordActivity.getRecordTypeOf(activity));
            // The empty views are hidden here; TradeListMessageHandler shows them again when a
            // load returns no rows.
            TradingRecordActivity.getEmptyLayout(activity).setVisibility(View.GONE);
            TradingRecordActivity.getEmptyText(activity).setVisibility(View.GONE);
            activity.recordList.setVisibility(View.VISIBLE);
            // The requery comes after setTransType so the cursor is rebuilt for the new type, and
            // then the list position is reset.
            TradingRecordActivity.getTradeDetailList(activity).getAdapter().getCursor().requery();
            TradingRecordActivity.getTradeDetailList(activity).resetListPosition();
        }
    }

    final TradingRecordActivity activity;
}
