/*
 * Handles a pick in a list dialog that offers either amount or day options, writing the chosen
 * item into the matching text, hiding its hint and closing the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;

public final class PickerDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final AutoPhonePayActivity activity;
    final String items[];

    public PickerDialogClickListener(AutoPhonePayActivity baseactivity, String options[]) {
        super();
        activity = baseactivity;
        items = options;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Arrays compare by identity here, so the branch depends on which option array instance
        // was passed in; an array matching neither leaves the dialog open and changes nothing.
        if (AutoPhonePayActivity.getAmountOptions(activity).equals(items)) {
            AutoPhonePayActivity.getAmountText(activity).setText(items[i]);
            activity.findViewById(R.id.auto_pay_amount_hint).setVisibility(View.GONE);
            dialoginterface.dismiss();
        } else if (AutoPhonePayActivity.getDayOptions(activity).equals(items)) {
            AutoPhonePayActivity.getDayText(activity).setText(items[i]);
            activity.findViewById(R.id.auto_pay_day_hint).setVisibility(View.GONE);
            dialoginterface.dismiss();
        }
    }
}
