/*
 * Handles the result of the page-1 request started by CardListController.onRefresh. Any success
 * clears requestDisabled and resets the list header. Type 768 stores and persists the next page,
 * shows the list, requeries, stamps market_update_time and ends the refresh. Type 769 sets
 * requestDisabled, which makes card clicks only log. A failure flags needReload, shows the retry
 * message when no rows exist, ends the refresh and defers to the base class.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

final class RefreshCallback3 extends ShowToastTaskHandler {
    public RefreshCallback3(CardListController controller, Context context) {
        super(context);
        this.owner = controller;
    }

    @Override
    public final void onSuccess(int msg, int arg1, Object arg2) {
        owner.requestDisabled = false;
        owner.listView.resetHeader();
        if (msg == 768) {
            // needReload lets the controller's resumeAfterRefresh end the header again later.
            owner.needReload = true;
            owner.mPageNumber = arg1;
            MocamSettings.getInstance(context).setNextPageNumber("" + owner.mPageNumber);
            owner.listView.setVisibility(View.VISIBLE);
            owner.emptyLayout.setVisibility(View.GONE);
            owner.contentLayout.setVisibility(View.GONE);
            owner.requeryCursor();
            Logger2.debug("CardList", "mPageNumber:" + owner.mPageNumber);
            final long curTime = System.currentTimeMillis();
            // Stamping the time lets a new controller skip its refresh for the next ten minutes.
            MocamSettings.getInstance(context).putLongSetting("market_update_time", curTime);
            owner.listView.onRefreshComplete();
            // Page 0 means no more pages. Together with an empty cursor, this shows the content
            // panel instead of an empty list.
            if ((owner.mPageNumber == 0) && (owner.getAdapter() != null) && (owner.getAdapter().getCount() == 0)) {
                owner.contentLayout.setVisibility(View.VISIBLE);
                owner.emptyLayout.setVisibility(View.GONE);
                owner.listView.setVisibility(View.GONE);
            }
        } else if (msg == 769) {
            Logger2.error("CardList", "disable msg");
            owner.requestDisabled = true;
        }
    }

    @Override
    public final void onFailure(int msg, int arg1, Object arg2) {
        owner.requestDisabled = false;
        // Flagged on failure too, so resumeAfterRefresh closes the header afterward.
        owner.needReload = true;
        if ((owner.getAdapter() == null) || (owner.getAdapter().getCount() == 0)) {
            owner.emptyLayout.setVisibility(View.VISIBLE);
            owner.loadingBar.setVisibility(View.GONE);
            SpannableString builder = new SpannableString(owner.getStringRes(R.string.empty_text));
            // Same styling as in onRefresh: color and underline from index 8 to the end of the
            // text.
            builder.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.text_hightlight_color)), 8, owner.getStringRes(R.string.empty_text)
                    .length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), 8, owner.getStringRes(R.string.empty_text).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            owner.emptyTextView.setText(builder);
            owner.emptyTextView.setOnClickListener(new EmptyRetryClickListener(owner));
            owner.listView.setVisibility(View.GONE);
            owner.contentLayout.setVisibility(View.GONE);
        }
        owner.listView.onRefreshComplete();
        super.onFailure(msg, arg1, arg2);
    }

    final CardListController owner;
}
