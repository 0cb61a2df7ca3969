/*
 * On click, requests the bank card list with action 3; once the list arrives, bank card management
 * opens.
 */
package unnamed;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final MyFragment fragment;

    RefreshClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyFragment.requestBankCardList(this.fragment, 3);
    }
}
