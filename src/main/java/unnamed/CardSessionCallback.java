/*
 * Receives JSON messages from the remote APDU service on behalf of a CardSessionTask and steers
 * that task. Tag 0 answers the SEID query made in phase 0 by setting the task's success or failure
 * flag. Tag 1 carries one card response, which is parsed and sent on to the server under the
 * task's session, command code and pin. A malformed message or an unusable card response stops the
 * remote session, clears the saved SEID and fails the task; other tags are ignored.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class CardSessionCallback extends RemoteCallbackStub {
	final CardSessionTask task;

	CardSessionCallback(CardSessionTask task) {
		this.task = task;
	}

	@Override
	public final void onResult(String json) {
		try {
			Logger2.debug("excuteResult=", json);
			JSONObject obj = new JSONObject(json);
			int tag = obj.getInt("tag");
			int state = obj.optInt("statu", 1);
			// tag 0 返回SEID，tag 1 返回卡指令的执行结果
			if (tag == 0) {
				if (state == 1) {
					task.markFailed();
				} else {
					String seid = obj.getString("seid");
					// A blank SEID sets neither flag, so the waiting loop in phase 0 keeps going
					// until its ten-wait limit.
					if (seid != null && seid.trim().length() != 0) {
						MocamSettings.getInstance(task.context).setSeid(seid);
						task.markSucceeded();
					}
				}
			} else if (tag == 1) {
				CardPorInfo entry = CardSessionTask.parseCardResponse(json);
				if (entry != null) {
					task.progress = entry.index;
					MocamProtocol protocol = MocamProtocol.getInstance(task.context);
					String requesId = protocol.getTimestamp();
					String serialNumber = protocol.nextSerialNumber();
					ImageRequest apduList = protocol.execApduCommands(task.commandCode, task.sessionId, requesId,
							serialNumber, entry, task.cardSession, task.pin, null);
					task.sendRequest(apduList);
				} else {
					task.stopRemoteSession();
					MocamSettings.getInstance(task.context).setSeid(null);
					task.notifyError(33794, task.getTaskCode(), task.context.getString(R.string.card_session_result_error));
					task.finish();
				}
			}
		} catch (JSONException e) {
			Logger2.debug("excuteResult=", e.getMessage());
			task.stopRemoteSession();
			MocamSettings.getInstance(task.context).setSeid(null);
			task.notifyError(33794, task.getTaskCode(), task.context.getString(R.string.card_session_result_error));
			task.finish();
		}
	}

}
