package com.brinofen.ipos2.sys;

import android.app.Dialog;
import android.content.Context;

import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.util.Resource;

/**
 * Dialogs shown by BaseActivity's handler.
 */
public class DialogUtil {

	/** A message dialog titled with the common tips text; its button only closes it. */
	public static Dialog createMessageDialog(Context context, String message) {
		String title = context.getString(Resource.getStringByName(context, "common_tips"));
		return new MessageDialog(context, title, message);
	}
}
