/*
 * Handles the reply to the password submission by reading the status and ERRORINFO fields before
 * choosing between the error path and the result page.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;
import com.pelvotix.gtf.activity.TopSpeedResultActivity;
import com.pelvotix.gtf.config.ApplicationConfig;

import java.util.Hashtable;

/**
 * Result callback. On success starts TopSpeedResultActivity; otherwise shows the
 * error message and clears the password input.
 */
public final class PasswordResponseCallback implements ActionCallback2 {

	final TopSpeedPasswordActivity activity;

	public PasswordResponseCallback(TopSpeedPasswordActivity instance,
			Hashtable response) {
		this.activity = instance;
		this.response = response;
	}

	@Override
	public final void onCallback() {
		String errorMessage = (String) response.get("BODY/ERRORINFO");
		String result = (String) response.get("");
		// Clearing the shared issubmited flag before branching lets SubmitPasswordClickListener
		// accept another tap whichever way the reply goes.
		ApplicationConfig.issubmited = false;
		if ("".equals(result)) {
			activity.showMessage(TopSpeedPasswordActivity.instance,
					errorMessage, false);
			// Emptying the edit makes the user enter all six characters again.
			TopSpeedPasswordActivity.getPasswordEdit(activity).setText("");
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, TopSpeedResultActivity.class);
			activity.startActivity(intent);
			// Finishing removes the password page, so going back from the result page does not
			// return to it.
			activity.finish();
		}
	}

	private final Hashtable response;
}
