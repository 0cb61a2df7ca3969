/*
 * On click, asks again for the bank card list with action 3, which opens bank card management on
 * success.
 */
package unnamed;

import android.view.View;

final class ReloadClickListener2 implements View.OnClickListener {
    final MyFragment fragment;

    ReloadClickListener2(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyFragment.requestBankCardList(this.fragment, 3);
    }
}
