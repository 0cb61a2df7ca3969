/*
 * On click, retries the bank card list request with action 3, which opens bank card management on
 * success.
 */
package unnamed;

import android.view.View;

final class RetryClickListener3 implements View.OnClickListener {
    final MyFragment fragment;

    RetryClickListener3(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyFragment.requestBankCardList(this.fragment, 3);
    }
}
