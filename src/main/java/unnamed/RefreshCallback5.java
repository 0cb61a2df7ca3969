package unnamed;

import android.content.Context;

final class RefreshCallback5 implements ActionCallback3 {

    RefreshCallback5(MyFragment fragment, Context context1) {
        owner = fragment;
        context = context1;
    }

    @Override
    public final void onAction() {
        // Forwards to the owning fragment with the context captured at construction.
        MyFragment.requestWalletInfo(owner, context);
    }

    final Context context;
    final MyFragment owner;
}
