/*
 * Routes each reply for a remote task. It cancels the pending timeout, reads statuscode from the
 * JSON result, then dispatches by status. Status 1 goes to onStep, 3 to onProgress and 2 to
 * onErrorMessage; any other status only clears the timeout.
 */
package unnamed;

import org.json.JSONObject;

final class RemoteTaskCallback implements ResultCallback3 {
	final BaseRemoteTask task;

	RemoteTaskCallback(BaseRemoteTask object) {
		task = object;
	}

	@Override
	public final void onResult(int requestId, int status, String result) {
		task.removeTimeout();
		int statusCode = -1;
		// A result of two characters or fewer, such as {}, leaves statusCode at -1. JSON that
		// lacks statuscode or holds a non-integer yields 1.
		if (result != null && result.length() > 2) {
			try {
				statusCode = Integer.parseInt(new JSONObject(result)
						.getString("statuscode"));
			} catch (Exception e) {
				e.printStackTrace();
				statusCode = 1;
			}
		}
		Logger2.debug("BaseRemoteTask", (new StringBuilder())
				.append("statusCode: ").append(statusCode).toString());
		if (status == 1)
			task.onStep(requestId);
		else if (status == 3)
			task.onProgress(statusCode, result);
		else if (status == 2)
			task.onErrorMessage(result);
	}
}
