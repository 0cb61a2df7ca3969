/*
 * When the action fires, passes the stored fragment and context to MyFragment.requestWalletInfo.
 */
package unnamed;

import android.content.Context;

final class RefreshCallback5 implements ActionCallback3 {

    RefreshCallback5(MyFragment fragment, Context context) {
        owner = fragment;
        this.context = context;
    }

    @Override
    public final void onAction() {
        MyFragment.requestWalletInfo(owner, context);
    }

    final Context context;
    final MyFragment owner;
}
