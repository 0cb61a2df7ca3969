package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The security dialog. The last one created is kept in securityDialog, which
 * SecurityDialog$Builder fills with its content view.
 */
public class SecurityDialog extends Dialog {

	static SecurityDialog securityDialog;

	public SecurityDialog(Context context, int theme) {
		super(context, theme);
		securityDialog = this;
	}
}
