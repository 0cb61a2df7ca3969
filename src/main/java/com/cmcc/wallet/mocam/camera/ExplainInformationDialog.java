package com.cmcc.wallet.mocam.camera;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Explains a feature: a title, the explanation and a button that closes it.
 */
public class ExplainInformationDialog extends AlertDialog {

    public ExplainInformationDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
