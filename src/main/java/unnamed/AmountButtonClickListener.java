/*
 * Handles clicks on the clear icons and the six preset amount buttons of the payment screen. A
 * preset button copies the matching entry of the activity's amount labels into the amount input.
 * It then resets the amount buttons through resetAmountButtons and gives the pressed button the
 * pay_seled background and the pay_button text color. Last, it moves focus and the caret to the
 * end of the amount input. All state lives in the activity and is reached through its static
 * accessors, so one instance can serve all eight views.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

/**
 * Dispatches on the clicked view's id, so this instance must be set as the click listener of each
 * view it handles.
 */
public final class AmountButtonClickListener implements View.OnClickListener {

    /**
     * The screen whose inputs and buttons are changed; it is fixed at construction.
     */
    final PayPhonemoneyActivity activity;

    public AmountButtonClickListener(PayPhonemoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Any id not listed below is ignored.
            default:
                return;
            case R.id.clear_phone_image:
                // setText(null) leaves the phone input empty, since TextView treats a null text as
                // empty.
                PayPhonemoneyActivity.getPhoneInput(this.activity).setText(null);
                return;
            case R.id.payment_history_image:
                // This id clears the amount input, not the phone input, and leaves the styling of
                // the amount buttons as it was.
                PayPhonemoneyActivity.getAmountInput(this.activity).setText(null);
                return;
            // Buttons 2 to 6 below repeat these steps with their own button and label index, where
            // the index is the button number minus one.
            case R.id.button1:
                // Buttons 1 to 6 take entries 0 to 5 of getAmountLabels, so that array needs at
                // least six entries before button 6 is pressed.
                PayPhonemoneyActivity.getAmountInput(this.activity).setText(PayPhonemoneyActivity.getAmountLabels(this.activity)[0]);
                // The reset runs after the new text is set and before this button is styled, so
                // the highlight applied next is the last change to the buttons and the reset
                // cannot undo it.
                PayPhonemoneyActivity.resetAmountButtons(this.activity);
                PayPhonemoneyActivity.getAmountButton1(this.activity).setBackgroundResource(R.drawable.pay_seled);
                PayPhonemoneyActivity.getAmountButton1(this.activity).setTextColor(PayPhonemoneyActivity.getContext(this.activity).getResources().getColor(R.color.pay_button));
                // Focus goes to the amount input first, then the caret goes to the end of the new
                // text: for a label of "50" the selection is set to 2, so more typing appends to
                // the preset amount.
                PayPhonemoneyActivity.getAmountInput(this.activity).requestFocus();
                PayPhonemoneyActivity.getAmountInput(this.activity).setSelection(PayPhonemoneyActivity.getAmountInput(this.activity).getText().toString().length());
                return;
            case R.id.button2:
                PayPhonemoneyActivity.getAmountInput(this.activity).setText(PayPhonemoneyActivity.getAmountLabels(this.activity)[1]);
                PayPhonemoneyActivity.resetAmountButtons(this.activity);
                PayPhonemoneyActivity.getAmountButton2(this.activity).setBackgroundResource(R.drawable.pay_seled);
                PayPhonemoneyActivity.getAmountButton2(this.activity).setTextColor(PayPhonemoneyActivity.getContext(this.activity).getResources().getColor(R.color.pay_button));
                PayPhonemoneyActivity.getAmountInput(this.activity).requestFocus();
                PayPhonemoneyActivity.getAmountInput(this.activity).setSelection(PayPhonemoneyActivity.getAmountInput(this.activity).getText().toString().length());
                return;
            case R.id.button3:
                PayPhonemoneyActivity.getAmountInput(this.activity).setText(PayPhonemoneyActivity.getAmountLabels(this.activity)[2]);
                PayPhonemoneyActivity.resetAmountButtons(this.activity);
                PayPhonemoneyActivity.getAmountButton3(this.activity).setBackgroundResource(R.drawable.pay_seled);
                PayPhonemoneyActivity.getAmountButton3(this.activity).setTextColor(PayPhonemoneyActivity.getContext(this.activity).getResources().getColor(R.color.pay_button));
                PayPhonemoneyActivity.getAmountInput(this.activity).requestFocus();
                PayPhonemoneyActivity.getAmountInput(this.activity).setSelection(PayPhonemoneyActivity.getAmountInput(this.activity).getText().toString().length());
                return;
            case R.id.button4:
                PayPhonemoneyActivity.getAmountInput(this.activity).setText(PayPhonemoneyActivity.getAmountLabels(this.activity)[3]);
                PayPhonemoneyActivity.resetAmountButtons(this.activity);
                PayPhonemoneyActivity.getAmountButton4(this.activity).setBackgroundResource(R.drawable.pay_seled);
                PayPhonemoneyActivity.getAmountButton4(this.activity).setTextColor(PayPhonemoneyActivity.getContext(this.activity).getResources().getColor(R.color.pay_button));
                PayPhonemoneyActivity.getAmountInput(this.activity).requestFocus();
                PayPhonemoneyActivity.getAmountInput(this.activity).setSelection(PayPhonemoneyActivity.getAmountInput(this.activity).getText().toString().length());
                return;
            case R.id.button5:
                PayPhonemoneyActivity.getAmountInput(this.activity).setText(PayPhonemoneyActivity.getAmountLabels(this.activity)[4]);
                PayPhonemoneyActivity.resetAmountButtons(this.activity);
                PayPhonemoneyActivity.getAmountButton5(this.activity).setBackgroundResource(R.drawable.pay_seled);
                PayPhonemoneyActivity.getAmountButton5(this.activity).setTextColor(PayPhonemoneyActivity.getContext(this.activity).getResources().getColor(R.color.pay_button));
                PayPhonemoneyActivity.getAmountInput(this.activity).requestFocus();
                PayPhonemoneyActivity.getAmountInput(this.activity).setSelection(PayPhonemoneyActivity.getAmountInput(this.activity).getText().toString().length());
                return;
            case R.id.button6:
                PayPhonemoneyActivity.getAmountInput(this.activity).setText(PayPhonemoneyActivity.getAmountLabels(this.activity)[5]);
                PayPhonemoneyActivity.resetAmountButtons(this.activity);
                PayPhonemoneyActivity.getAmountButton6(this.activity).setBackgroundResource(R.drawable.pay_seled);
                PayPhonemoneyActivity.getAmountButton6(this.activity).setTextColor(PayPhonemoneyActivity.getContext(this.activity).getResources().getColor(R.color.pay_button));
                PayPhonemoneyActivity.getAmountInput(this.activity).requestFocus();
                PayPhonemoneyActivity.getAmountInput(this.activity).setSelection(PayPhonemoneyActivity.getAmountInput(this.activity).getText().toString().length());
                return;
        }
    }
}
