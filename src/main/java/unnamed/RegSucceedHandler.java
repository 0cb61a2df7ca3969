/*
 * Handles the result of setting the PIN after registration. Both outcomes hide the loading view
 * first. Success shows a long toast and goes home, while on failure the message id decides what is
 * shown.
 */
package unnamed;

import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.RegSucceedActivity;

/**  填写密码调用成功跳转页面 **/
public final class RegSucceedHandler extends TaskHandler {
	final RegSucceedActivity activity;
	
	public RegSucceedHandler(final RegSucceedActivity regSucceedActivity){
		activity = regSucceedActivity;
	}
	@Override
	public final void onSuccess(final int messageId, final int resultId, final Object argument) {
		RegSucceedActivity.hideLoading(activity);
		Toast.makeText(activity, R.string.reg_succeed_pin_set, Toast.LENGTH_LONG).show();
		RegSucceedActivity.goHome(activity);
	}
	@Override
	public final void onFailure(final int messageId, final int resultId, final Object argument) {
		RegSucceedActivity.hideLoading(activity);
		// Message 9492 goes home even on failure, and shows argument's text only when argument is
		// non-null.
		if (messageId == 9492) {
			if (argument != null) {
				RegSucceedActivity.showMessage(activity, argument.toString());
			}
			RegSucceedActivity.goHome(activity);

		} else if (messageId == 8466) {
			RegSucceedActivity.showMessage(activity, activity.getString(R.string.reg_succeed_pin_unmatched));

		} else if (messageId == 8465) {
			// Message 8465 fills resultId into the numeric_keypad_s format; for example, a
			// resultId of 3 is substituted as 3.
			final String errorMessage = String.format(activity.getString(R.string.numeric_keypad_s), Integer.valueOf(resultId));
			RegSucceedActivity.showMessage(activity, errorMessage);
		} else if (argument == null) {
			RegSucceedActivity.showMessage(activity, activity.getUnknownError(messageId));
		} else {
			RegSucceedActivity.showMessage(activity, argument.toString());
		}
	}
}
