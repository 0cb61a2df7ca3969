/*
 * Finishes the activity that hosts the CardOrderFragment; refreshView attaches it to the back-home
 * button.
 */
package unnamed;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
    final CardOrderFragment fragment;

    FinishClickListener2(CardOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
