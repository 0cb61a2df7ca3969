/*
 * Builder for the PIN entry dialog of the password settings screen. The constructor binds the
 * title, input and hint views from the given layout, fills the hint from the stored error count,
 * and wires the confirm, cancel and back-cancel listeners. The three show methods set the
 * activity's verified flag and the title for first entry, retry or verified entry, then show the
 * dialog. create also swaps the dialog's internal button handler for a PswAlertHandler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

import java.lang.reflect.Field;

public final class PswDialog extends AlertDialog.Builder {
    final SettingPswActivity activity;
    PswDialogViews views;

    public PswDialog(final SettingPswActivity activity, final Context context, final View view) {
        super(context);
        this.activity = activity;
        final PswDialogViews views = new PswDialogViews(this.activity);
        views.titleView = (TextView) view.findViewById(R.id.psw_dialog_title);
        views.inputField = (EditText) view.findViewById(R.id.psw_dialog_input);
        views.hintView = (TextView) view.findViewById(R.id.psw_dialog_hint);
        // The stored count picks the hint. At 0 the hint stays as laid out. Any other value below
        // 10, negatives included, shows the formatted count. At 10 or more the fixed ten-errors
        // text is shown.
        final int errCount = MocamSettings.getInstance(this.activity).getErrCount();
        if (0 != errCount && errCount < 10) {
            final String hint = this.getErrorHint(errCount);
            views.hintView.setText((CharSequence)hint);
            views.hintView.setVisibility(View.VISIBLE);
        }
        else if (errCount >= 10) {
            final String string = this.activity.getString(R.string.set_psw_error_ten);
            views.hintView.setText((CharSequence)string);
            views.hintView.setVisibility(View.VISIBLE);
        }
        this.views = views;
        this.setIcon(-1);
        this.setTitle(R.string.dialog_title_hint);
        this.setView(view);
        // Being cancelable lets the back key reach PswDismissListener, which re-enables the PIN
        // row.
        this.setCancelable(true);
        this.setPositiveButton(R.string.btn_ok, new PswConfirmListener(this));
        this.setNegativeButton(R.string.btn_cancel, new PswCancelListener(this));
        this.setOnCancelListener(new PswDismissListener(this));
    }

    private String getErrorHint(final int n) {
        // Formats n into the placeholder of set_psw_error, so n = 3 gives that text with 3 filled
        // in.
        return "" + this.activity.getString(R.string.set_psw_error, new Object[] { n });
    }

    public final void showPinInput() {
        // Clears the verified flag before updateModifyVisibility runs, because that call and
        // PswConfirmListener both read it.
        SettingPswActivity.setPinVerified(this.activity, false);
        SettingPswActivity.updateModifyVisibility(this.activity);
        this.views.titleView.setText(R.string.set_psw_hint);
        this.show();
    }

    public final void showPinRetry(final int n) {
        // Unlike the other two show methods, retry keeps the current verified flag and only picks
        // the matching title.
        if (!SettingPswActivity.isPinVerified(this.activity)) {
            SettingPswActivity.updateModifyVisibility(this.activity);
            this.views.titleView.setText(R.string.set_psw_hint);
        }
        else {
            SettingPswActivity.updateModifyVisibility(this.activity);
            // The title is the again text followed by the password text. The span runs from the
            // end of the first part to the end of the whole, so with lengths 5 and 4 it covers 5
            // to 9 and shrinks the second part to 75%. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            final SpannableString text = new SpannableString((CharSequence)(this.activity.getString(R.string.set_psw_hint_again) + this.activity.getString(R.string.set_psw_password)));
            text.setSpan(new RelativeSizeSpan(0.75f), this.activity.getString(R.string.set_psw_hint_again).length(), text.length(), 33);
            this.views.titleView.setText((CharSequence)text);
        }
        this.views.hintView.setVisibility(View.VISIBLE);
        // The input is cleared so a retry starts blank, and the hint is always shown with the
        // count n.
        this.views.inputField.setText((CharSequence)null);
        this.views.hintView.setText((CharSequence)this.getErrorHint(n));
        this.show();
    }

    public final void showVerifiedPinInput() {
        SettingPswActivity.setPinVerified(this.activity, true);
        SettingPswActivity.updateModifyVisibility(this.activity);
        // Same two-part title as the verified branch of showPinRetry, with the second part shrunk
        // to 75%.
        final SpannableString text = new SpannableString((CharSequence)(this.activity.getString(R.string.set_psw_hint_again) + this.activity.getString(R.string.set_psw_password)));
        text.setSpan(new RelativeSizeSpan(0.75f), this.activity.getString(R.string.set_psw_hint_again).length(), text.length(), 33);
        this.views.titleView.setText((CharSequence)text);
        this.show();
    }

    @Override
    public final AlertDialog create() {
        // Builder.show() calls create, so every show method passes through here and gets a fresh
        // AlertDialog with its own PswAlertHandler.
        final AlertDialog dialog = super.create();
        final PswAlertHandler mHandler = new PswAlertHandler(this, dialog);
        // Replace the AlertController's internal handler so button clicks go through PswAlertHandler
        try {
            final Field alertField = dialog.getClass().getDeclaredField("mAlert");
            alertField.setAccessible(true);
            final Object alert = alertField.get(dialog);
            final Field handlerField = alert.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(alert, mHandler);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialog;
    }
}
