/*
 * Handles the reply to the first load or a refresh of the account detail list for its controller.
 * On success it reads the page count and page number from the XML BODY, replaces the stored
 * transaction records in the message database with the REC entries, then shows either the empty
 * view or the list, depending on the adapter's row count. On failure it shows a tappable styled
 * message when the list has nothing to display. Both paths clear the controller's loading flag and
 * end the list view's refresh.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.cmcc.wallet.mocam.R;

import java.util.List;

final class AccountDetailListHandler extends ShowToastTaskHandler {

    /**
     * Controller whose loading flag, paging fields and views both callbacks update; the handler
     * keeps no state of its own.
     */
    final AccountDetailListController owner;

    public AccountDetailListHandler(AccountDetailListController owner,Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int action, int what, Object obj) {
        Logger2.debug("AccountDetailList", "account detail list handlemessage...");
        // Cleared before any parsing, so the flag is already reset even if parsing below throws.
        owner.loading = false;
        owner.listView.finishLoading();
        // Only the reply for action 61464 is parsed; for any other action only the loading and
        // refresh state are reset.
        if (action == 61464) {
            Logger2.debug("AccountDetailList", "get acc details success...");
            String xml = String.valueOf(obj);
            XmlNode rootNode = XmlParser.parse(xml);
            XmlNode bodyNode = rootNode.getChildByName("BODY");
            String pagCnt = bodyNode.getChildByName("PAGCNT").getText();
            // An empty or non-numeric PAGCNT leaves totalPages at its previous value; the
            // NumberFormatException is only printed.
            if (pagCnt != null && pagCnt.length() > 0) {
                try {
                    owner.totalPages=Integer.parseInt(pagCnt);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
           String pagNo=bodyNode.getChildByName("PAGNO").getText();
            if (pagNo != null && pagNo.length() > 0) {
                try {
                    owner.pageNo=Integer.parseInt(pagNo);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            List<TransactionRecord> list=XmlUtils.getList(bodyNode,"REC",TransactionRecord.class);

            // The stored records are cleared before inserting, so this handler replaces the list
            // with the returned page; AccountPageLoadHandler inserts without clearing and so
            // appends.
            MessageDbHelper.clearMessages(context);
            MessageDbHelper.insertMessages(context,list);

            owner.getAdapter();
            Logger2.debug("AccountDetailList", "mPagCnt:" + owner.totalPages);
            // The adapter decides the view: with no adapter or zero rows, the empty icon and blank
            // prompt take the list's place.
            if ((owner.getAdapter() == null)
                    || (owner.getAdapter().getCount() == 0)) {
                owner.emptyView.setVisibility(View.VISIBLE);
                owner.progressBar.setVisibility(View.GONE);
                owner.emptyText.setVisibility(View.VISIBLE);
                owner.emptyText.setText(R.string.blank_prompt);
                owner.emptyIcon.setVisibility(View.VISIBLE);
                owner.listView.setVisibility(View.GONE);
            } else {
                Logger2.debug("AccountDetailList", "else....");
                owner.emptyView.setVisibility(View.GONE);
                owner.emptyText.setVisibility(View.GONE);
                owner.progressBar.setVisibility(View.GONE);
                owner.emptyIcon.setVisibility(View.GONE);
                owner.listView.setVisibility(View.VISIBLE);
                // Requery reloads the adapter's cursor from the database rows just rewritten
                // above, and the adapter is then told to redraw.
                owner.getAdapter().getCursor().requery();
                owner.getAdapter().notifyDataSetChanged();
            }
        }
        // Runs for every action, including ones not parsed above.
        owner.listView.finishRefreshing();
    }

    @Override
    public final void onFailure(int action, int what, Object obj) {
        Logger2.debug("AccountDetailList", "acc detail list error...");
        owner.loading = false;
        owner.getAdapter();
        if ((owner.getAdapter() == null)
                || (owner.getAdapter().getCount() == 0)) {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.progressBar.setVisibility(View.GONE);
            // The message is coloured and underlined from character 8 to its end, so
            // getEmptyMessage must return at least 8 characters or setSpan throws; for a
            // 20-character message the styled part is characters 8 to 19.
            SpannableString spStr = new SpannableString(owner.getEmptyMessage());
            spStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.empty_text)),
                    8, owner.getEmptyMessage().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new UnderlineSpan(), 8, owner.getEmptyMessage().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



            owner.emptyText.setVisibility(View.VISIBLE);
            owner.emptyText.setText(spStr);
            // Tapping the styled message hands the controller to RetryClickListener2.
            owner.emptyText.setOnClickListener(new RetryClickListener2(owner));

            owner.listView.setVisibility(View.GONE);

        }
        owner.listView.finishRefreshing();
        // The base class handles the failure after the views are updated.
        super.onFailure(action, what, obj);
    }

}
