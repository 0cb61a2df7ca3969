/*
 * Handles replies to trade-list refresh requests for a TradeDetailList. For the listed message
 * codes it clears the loading and refresh flags, ends the pull-to-refresh state and works out the
 * record count. It then either shows the empty state or applies the page and shows the list.
 * Errors clear the same flags and, when the list shows no rows, replace it with a tappable failure
 * message that retries through EmptyListRetryListener. Most paths end with updateLoadState, but
 * the showNoResult paths return before it.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

final class TradeListMessageHandler extends ShowToastTaskHandler {
	
    public TradeListMessageHandler(TradeDetailList tradeDetailList, Context context)
    {
    	super(context);
    	this.list = tradeDetailList;
    }

	@Override
    public final void onSuccess(int what, int arg1, Object obj)
    {
		// Success codes outside this set skip everything except updateLoadState at the end.
		if (what == 61459
				|| what == 61460
				|| what == 61461
				|| what == 61462
				|| what == 61506
				|| what == 61463
				|| what == 61465
				|| what == 61496
				|| what == 61472
				|| what == 61552
				|| what == 61509) {
			Logger2.debug("TradeDetailList", "trans detail list handlemessage...");
			TradeDetailList.clearLoadingState(list);
			list.listView.onRefreshComplete();
			TradeDetailList.clearRefreshFlag(list);
			// obj is turned into text with String.valueOf and parsed as XML; with three REC
			// children under BODY, arg1 becomes 3.
			if (what == 61506) {
				// for this request the record count is read from the response body
				arg1 = XmlUtils.getList(XmlParser.parse(String.valueOf(obj)).getChildByName("BODY"), "REC", TradeRecord.class).size();
			}
			Logger2.debug("TradeDetailList", "recNum: " + arg1);
			// For zero records, 61462 goes to showNoResult, and 61506 keeps rows already in the
			// adapter. All others show the empty state.
			if (arg1 == 0) {
				if (what == 61462) {
					TradeDetailList.showNoResult(list);
					return;
				}
				if (what == 61506) {
					// When rows are already shown, the list stays visible and is refreshed instead
					// of being replaced by the empty state.
					if (list.getAdapter().getCount() == 0) {
						list.emptyLayout.setVisibility(View.VISIBLE);
						list.progressBar.setVisibility(View.GONE);
		                list.emptyTextView.setVisibility(View.VISIBLE);
		                list.emptyTextView.setText(R.string.trans_detail_list_nomore_record);
		                list.emptyImageView.setVisibility(View.VISIBLE);
		                list.listView.setVisibility(View.GONE);
					} else {
						Logger2.debug("TradeDetailList", "else....");
						// 0x8 and 0x0 below are the values of View.GONE and View.VISIBLE.
						list.emptyLayout.setVisibility(0x8);
		                list.progressBar.setVisibility(0x8);
		                list.emptyImageView.setVisibility(0x8);
		                list.listView.setVisibility(0x0);
		                // The requery followed by notifyDataSetChanged redraws the rows from the
		                // reloaded cursor.
		                list.getAdapter().getCursor().requery();
		                list.getAdapter().notifyDataSetChanged();
					}
					list.listView.updateLoadState();
					return;
				}
                // Empty state for every other code with zero records: the spinner and list are
                // hidden, and the no-more-records text and image are shown.
                list.emptyLayout.setVisibility(View.VISIBLE);
                list.progressBar.setVisibility(View.GONE);
                list.emptyTextView.setVisibility(View.VISIBLE);
                list.emptyTextView.setText(R.string.trans_detail_list_nomore_record);
                list.emptyImageView.setVisibility(View.VISIBLE);
                list.listView.setVisibility(View.GONE);
				list.listView.updateLoadState();
				return;	
			}

			// The page is applied before the 61462 check, so that code still stores its records
			// before showNoResult runs.
			TradeDetailList.applyPage(list, what, obj, true);
			if (what == 61462) {
				TradeDetailList.showNoResult(list);
				return;
			}
			list.listView.setVisibility(View.VISIBLE);
			list.emptyLayout.setVisibility(View.GONE);
			Logger2.debug("TradeDetailList", "mPagno:" + list.currentPage);
            // Even with a non-zero arg1, an adapter count of zero here still leads to the empty
            // state.
            if(list.getAdapter().getCount() == 0)
            {
                list.emptyLayout.setVisibility(View.VISIBLE);
                list.progressBar.setVisibility(View.GONE);
                list.emptyTextView.setVisibility(View.VISIBLE);
                list.emptyTextView.setText(R.string.trans_detail_list_nomore_record);
                list.emptyImageView.setVisibility(View.VISIBLE);
                list.listView.setVisibility(View.GONE);
            } else
            {
            	Logger2.debug("TradeDetailList", "else....");
                list.emptyLayout.setVisibility(View.GONE);
                list.progressBar.setVisibility(View.GONE);
                list.emptyImageView.setVisibility(View.GONE);
                list.listView.setVisibility(View.VISIBLE);
                list.getAdapter().getCursor().requery();
                list.getAdapter().notifyDataSetChanged();
            }
		}
		// Reached by listed codes that pass the early returns and by every unlisted code.
		list.listView.updateLoadState();
    }

    @Override
    public final void onError(int what, int arg1, Object obj)
    {
		Logger2.debug("TradeDetailList", "trans detail list error...");
        TradeDetailList.clearLoadingState(list);
        TradeDetailList.clearRefreshFlag(list);
        // The failure text replaces the list only when no rows are shown; with rows present they
        // stay, and only the base onError adds its handling.
        if(list.getAdapter() == null || list.getAdapter().getCount() == 0)
        {
            list.emptyLayout.setVisibility(View.VISIBLE);
            list.progressBar.setVisibility(View.GONE);
            SpannableString string = new SpannableString(context.getText(R.string.failed_load_data));
            // The span runs from index 8 to the end, so failed_load_data must be longer than 8
            // characters. SPAN_EXCLUSIVE_EXCLUSIVE rejects a zero-length span. With
            // length 12, characters 8–11 are colored and underlined.
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color_login_button)), 8, context.getText(R.string.failed_load_data).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The underline covers the same range as the color span.
            string.setSpan(new UnderlineSpan(), 8, context.getText(R.string.failed_load_data).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            list.emptyImageView.setVisibility(View.GONE);
            list.emptyTextView.setVisibility(View.VISIBLE);
            list.emptyTextView.setText(string);
            // Tapping the message restores the loading text and spinner and calls onRefresh.
            list.emptyTextView.setOnClickListener(new EmptyListRetryListener(list));
            list.listView.setVisibility(View.GONE);
        }
        list.listView.updateLoadState();
        // The base onError runs last, after the views and load state are updated.
        super.onError(what, arg1, obj);
    }

    final TradeDetailList list;
}
