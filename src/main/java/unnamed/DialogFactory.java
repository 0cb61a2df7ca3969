/*
 * Static helpers that build and show the app's dialogs: AppDialog for messages, custom views and
 * confirmations, LoadingDialog2 for progress, and ChoiceDialog for two-way choices. Each show
 * method sets up the dialog, turns off cancelling on an outside touch, calls show() and returns
 * the live dialog. Callers can keep that dialog and dismiss it later, as CardOpenUtils does with
 * currentDialog. newCustomDialog and newNoTitleDialog differ from newDialog's one-argument form
 * only in the constructor flags they pass.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogFactory {
    /**
     * Returns a plain AppDialog that is not yet shown; the caller sets it up and shows it.
     */
    public static AppDialog newDialog(Context context) {
        return new AppDialog(context);
    }

    /**
     * Title and buttons come from resource ids and the body is the given view; cancelability stays
     * at the dialog's default.
     */
    public static AppDialog showViewDialog(Context context, int titleId, View view, int positiveTextId, int negativeTextId, DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener) {
        AppDialog dialog = newCustomDialog(context);
        dialog.setIcon(-1);
        dialog.setTitle(titleId);
        dialog.setView(view);
        dialog.setPositiveButton(positiveTextId, positiveListener);
        dialog.setNegativeButton(negativeTextId, negativeListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Made non-cancelable, so the back key does not cancel it.
     */
    public static AppDialog showMessageDialog(Context context, int iconId, String title, CharSequence message, String positiveText,
                                              String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AppDialog dialog = newDialog(context);
        dialog.setCancelable(false);
        dialog.setIcon(iconId);
        dialog.setTitleText(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveText, positiveListener);
        dialog.setNegativeButton(negativeText, negativeListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * A single-button dialog from the no-title constructor, which is still given a title resource.
     */
    public static AppDialog showTitledDialog(Context context, int titleId, String message, String positiveText,
                                             DialogInterface.OnClickListener listener) {
        AppDialog dialog = newNoTitleDialog(context);
        dialog.setIcon(-1);
        dialog.setTitle(titleId);
        dialog.setMessageText(message);
        dialog.setPositiveButton(positiveText, listener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * setCancelable is called twice and the later true wins, so the back key cancels it while
     * outside touches do not. The negative button is fixed to a string resource with no listener.
     */
    public static AppDialog showConfirmDialog(Context context, int iconId, String title, String message,
                                              String positiveText, DialogInterface.OnClickListener listener) {
        AppDialog dialog = newDialog(context);
        dialog.setCancelable(false);
        dialog.setIcon(iconId);
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.setPositiveButton(positiveText, listener);
        dialog.setNegativeButton(R.string.bill_list_new_2, null);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * A custom-view dialog with a fixed title resource and one positive button; adjustButtonLayout
     * runs before show().
     */
    public static AppDialog showViewWithButtonDialog(Context context, View view, String positiveText,
                                                     DialogInterface.OnClickListener listener) {
        AppDialog dialog = newCustomDialog(context);
        dialog.setIcon(-1);
        dialog.setTitle(R.string.bill_list_string_2);
        dialog.setView(view);
        dialog.setPositiveButton(positiveText, listener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.adjustButtonLayout();
        dialog.show();
        return dialog;
    }

    /**
     * A cancelable progress dialog. The cancel listener is attached only when it is non-null, for
     * example a CancelDialogListener that stops the running service task.
     */
    public static LoadingDialog2 showProgressDialog(Context context, String message,
                                                    DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog2 dialog = new LoadingDialog2(context, message);
        dialog.setCancelable(true);
        if(cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Like showProgressDialog but with a title and no cancel listener, so cancelling with the back
     * key only closes it.
     */
    public static LoadingDialog2 showTitledProgressDialog(Context context, String title,
                                                          String message) {
        LoadingDialog2 dialog = new LoadingDialog2(context, message);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * The caller decides cancelability. With cancelable false the listener is still registered,
     * but the back key no longer cancels, so it fires only on an explicit cancel() call.
     */
    public static LoadingDialog2 showCancelableProgressDialog(Context context, String message,
                                                              boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog2 dialog = new LoadingDialog2(context, message);
        dialog.setCancelable(cancelable);
        if(cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Not cancelable, so the user has to choose through the positive or negative button.
     */
    public static ChoiceDialog showChoiceDialog(Context context, String title, String message,
                                                DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        ChoiceDialog dialog = new ChoiceDialog(context, title, message);
        dialog.setCancelable(false);
        dialog.setNegativeListener(negativeListener);
        dialog.setPositiveListener(positiveListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    private static AppDialog newCustomDialog(Context context) {
        return new AppDialog(context, false, true, false);
    }

    public static AppDialog newNoTitleDialog(Context context) {
        return new AppDialog(context, false, false, true);
    }
}
