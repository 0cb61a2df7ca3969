/*
 * Click handler for the discount dialog's submit button, package-private so only this package uses
 * it. On a click it prints the current rate, passes it to the dialog's callback and then dismisses
 * the dialog.
 */
package unnamed;

import android.view.View;

final class SubmitClickListener2 implements View.OnClickListener {
    final DiscountDialog dialog;

    SubmitClickListener2(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        System.out.println("index-------------->>>>" + DiscountDialog.discountRate);
        // The rate is read from DiscountDialog's static field, so it is the value set by the last
        // bar release, or "9.5" if the bar was never moved.
        dialog.callback.onDiscountSelected(DiscountDialog.discountRate);
        dialog.dismiss();
    }
}
