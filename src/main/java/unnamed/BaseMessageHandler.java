/*
 * Default task-result handler that ignores successes and shows errors to the user as toasts,
 * except for event 1433. CardDeleteCallback and TransDetailHandler extend it, override
 * handleSuccess, and call super.handleError to keep the toast.
 */
package unnamed;

import android.content.Context;

public class BaseMessageHandler extends BaseHandler {
	/**
	 * May be null; in that case handleError logs an error and shows no toast.
	 */
	protected Context context;

	public BaseMessageHandler(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void handleSuccess(int event, int taskId, Object data) {
	}

	@Override
	public void handleError(int event, int taskId, Object data) {
		String str;
		// Event 1433 is only logged. Other errors toast data when it is a String, else a generic
		// message.
		if (event == 1433) {
			Logger2.debug("ShowToastTaskHandler", "errcode == install_fail");
		} else {
			if (data != null && data instanceof String) {
				str = (String) data;
			} else {
				str = context != null ? context.getString(R.string.log_task_err_unknown) : null;
			}
			if (context != null) {
				if (Logger2.enabled) {
					Logger2.debug("ShowToastTaskHandler", "error str: " + str);
				}
				ToastUtil.showToast(context, str);
			} else {
				Logger2.error("ShowToastTaskHandler",
						"ShowToastTaskHandler 中的 Context 为 空 ");
			}
		}
	}
}
