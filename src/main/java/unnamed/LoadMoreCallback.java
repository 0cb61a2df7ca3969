/*
 * Handles the result of a load-more request started by CardListController.onLoadData. On type 768
 * it stores the next page, requeries the cursor and reports success to the list. Any failure
 * reports an unsuccessful load and then runs the base class handling.
 */
package unnamed;

import android.content.Context;

final class LoadMoreCallback extends ShowToastTaskHandler {
    public LoadMoreCallback(CardListController controller, Context context) {
        super(context);
        this.owner = controller;
    }

    @Override
    public final void onSuccess(int what, int nextPage, Object data) {
        // On 768, nextPage is the next page to request. It is persisted so a new controller can resume
        // paging.
        if (what == 768) {
            owner.mPageNumber = nextPage;
            MocamSettings.getInstance(context).setNextPageNumber("" + owner.mPageNumber);
            Logger2.debug("CardList", "loadmore_mPageNumber:" + owner.mPageNumber);
            // The requery makes the newly stored rows appear before the footer is told that
            // loading finished.
            owner.requeryCursor();
            owner.listView.onLoadMoreComplete(true);
        }
    }

    @Override
    public final void onFailure(int what, int arg, Object data) {
        owner.listView.onLoadMoreComplete(false);
        super.onFailure(what, arg, data);
    }

    final CardListController owner;
}
