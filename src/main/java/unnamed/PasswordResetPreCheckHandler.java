/*
 * Handles the service reply to the password-reset pre-check. It closes the shared progress dialog,
 * splits the reply into fields, and uses the first field to pick the next screen: set/reset,
 * method select with parameters, or method select without them. After a non-null reply, and on any
 * error, the host may then be finished. The base handler's context starts screens and shows
 * toasts, while context4 is the one that gets finished.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodSelectActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

final class PasswordResetPreCheckHandler extends BaseMessageHandler {
	final Boolean finishOnDone;
	final Context context4;

	PasswordResetPreCheckHandler(Context context, Boolean finishOnDone, Context hostContext) {
		super(context);
		this.finishOnDone = finishOnDone;
		this.context4 = hostContext;
	}

	@Override
	public final void handleSuccess(int msgCode, int extra, Object obj) {
		super.handleSuccess(msgCode, extra, obj);
		switch (msgCode) {
		// Only this message code is handled; any other code is logged and ignored.
		case 61474: {
			if (CommonUtil2.progressDialog != null) {
				CommonUtil2.progressDialog.dismiss();
				CommonUtil2.progressDialog = null;
			}

			Logger2.debug("CommonUtil", "get into handleMessage with obj" + (String) obj);
			// A null reply shows a data-sync error toast and returns early, so the host is not
			// finished.
			if (obj == null) {
				Logger2.debug("CommonUtil", "obj == null in TSK_PELVOTIX_RESET_PSW_PRE_CHECK");
				Toast.makeText(this.context, R.string.error_data_sync, Toast.LENGTH_SHORT).show();
				return;
			}

			// Response format: type:first:second:extra1:extra2:extra3
			String[] parts = ((String) obj).split(":");
			String checkResult = parts[0];
			String firstValue = parts[1];
			String secondValue = parts[2];
			Logger2.debug("CommonUtil", "before stringBuider ");
			StringBuilder builder = new StringBuilder();
			builder.append(parts[3]);
			builder.append(":");
			builder.append(parts[4]);
			builder.append(":");
			builder.append(parts[5]);
			Logger2.debug("CommonUtil", "before into another activity" + builder.toString());
			// Result codes are compared ignoring case. An unknown code is only logged, but the
			// host may still be finished below.
			if ("y".equalsIgnoreCase(checkResult)) {
				Intent intent = PasswordSetResetActivity.createIntent(this.context);
				this.context.startActivity(intent);
			} else if ("n".equalsIgnoreCase(checkResult)) {
				Intent intent = PasswordResetMethodSelectActivity.createIntentWithParams(this.context, firstValue,
						secondValue, builder.toString());
				this.context.startActivity(intent);
			} else if ("m".equalsIgnoreCase(checkResult)) {
				Intent intent = PasswordResetMethodSelectActivity.createIntent(this.context);
				this.context.startActivity(intent);
			} else {
				Logger2.debug("CommonUtil", "doResetPayPasswordPreCheck:return wrong type " + checkResult);

			}

			// Runs after every non-null reply, once the next screen, if any, has been started.
			if (this.finishOnDone && this.context4 instanceof Activity) {
				Context hostActivity = this.context4;
				((Activity) hostActivity).finish();
				return;
			}

			return;
		}

		default: {
			Logger2.debug("CommonUtil", "find wrong msgCode" + String.valueOf(msgCode));
			break;
		}
		}
	}

	@Override
	public final void handleError(int msgCode, int extra, Object obj) {
		super.handleError(msgCode, extra, obj);
		// On error the progress dialog is closed and the host may be finished, with no screen
		// started.
		if (CommonUtil2.progressDialog != null) {
			CommonUtil2.progressDialog.dismiss();
			CommonUtil2.progressDialog = null;
		}

		if (this.finishOnDone && this.context4 instanceof Activity) {
			Context hostActivity = this.context4;
			((Activity) hostActivity).finish();
		}

	}
}
