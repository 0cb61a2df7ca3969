package unnamed;

import android.content.Context;

final class LoadMoreCallback extends ShowToastTaskHandler {
    public LoadMoreCallback(CardListController controller, Context context) {
        super(context);
        this.owner = controller;
    }

    @Override
    public final void onSuccess(int msg, int arg1, Object arg2) {
        // On 768, arg1 is the next page to request. It is persisted so a new controller can resume
        // paging.
        if (msg == 768) {
            owner.mPageNumber = arg1;
            MocamSettings.getInstance(context).setNextPageNumber("" + owner.mPageNumber);
            Logger2.debug("CardList", "loadmore_mPageNumber:" + owner.mPageNumber);
            owner.requeryCursor();
            owner.listView.onLoadMoreComplete(true);
        }
    }

    @Override
    public final void onFailure(int msg, int arg1, Object arg2) {
        // The footer is reset before the base handler reports the failure.
        owner.listView.onLoadMoreComplete(false);
        super.onFailure(msg, arg1, arg2);
    }

    final CardListController owner;
}
