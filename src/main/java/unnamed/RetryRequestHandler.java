/*
 * A handler that, on success, runs CommonUtil2.decryptAndRun with the target context and the
 * category, item and extra captured at construction. On error it only closes the shared progress
 * dialog and clears its reference.
 */
package unnamed;

import android.content.Context;

final class RetryRequestHandler extends BaseMessageHandler {
	final Context context5;
	final int categoryId;
	final int itemId;
	final String extra;

	RetryRequestHandler(Context context, Context targetContext, int categoryId, int itemId, String extra) {
		super(context);
		this.context5 = targetContext;
		this.categoryId = categoryId;
		this.itemId = itemId;
		this.extra = extra;
	}

	@Override
	public final void handleSuccess(int msgCode, int arg, Object obj) {
		super.handleSuccess(msgCode, arg, obj);
		CommonUtil2.decryptAndRun(this.context5, this.categoryId, this.itemId, this.extra);
	}

	@Override
	public final void handleError(int msgCode, int arg, Object obj) {
		super.handleError(msgCode, arg, obj);
		if (CommonUtil2.progressDialog != null) {
			CommonUtil2.progressDialog.dismiss();
			CommonUtil2.progressDialog = null;
		}

	}
}
