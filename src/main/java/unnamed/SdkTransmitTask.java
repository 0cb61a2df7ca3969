/*
 * Answers a remote transmit request for a card session: it connects to the smart card, opens a
 * channel to MocamApp.RID, then reads the JSON array of APDU strings and reports a summary back
 * through the NFC binder under requestCode and sessionId. The outcome goes out as status 1 or 2
 * together with a JSON object holding msg, lastApdu, sum and lastResult. A failure to connect or
 * open the channel reports status 2 with a channel error message.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.JSONUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkTransmitTask extends ApduTask {
	private String sessionId; // 卡会话的ID
	private String apduArray; // 卡指令的JSON数组
	private List commands = new ArrayList();
	private List responses = new ArrayList();
	private TransmitResult result;
	/** The transaction id of the remote request this task answers. */
	int requestCode;

	public SdkTransmitTask(Context ctx_, TaskScheduler rq_, String session, String apduArray) {
		super(ctx_, rq_, 61697);
		sessionId = session;
		this.apduArray = apduArray;
		// Phase 10001 only connects; onServiceConnected moves to phase 1 once the channel opens.
		setPhase(10001);
	}

	private String buildResultJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("msg", result.msg);
			json.put("lastApdu", result.lastApdu);
			json.put("sum", result.sum);
			json.put("lastResult", result.lastResult);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	private void reportChannelError() {
		result = new TransmitResult(this, "打开安全通道失败", null, 0);
		((MocamService) context).getNfcBinder().notifyFromMaster(130, requestCode, 2, sessionId, buildResultJson());
	}

	@Override
	public final void onServiceConnected(SmartCardClient client_) {
		if (client_ == null) {
			notifyErrorCode(25345, 16777222);
			reportChannelError();
			finish();
		} else {
			try {
				openChannel(MocamApp.RID);
				gotoPhase(1);
			} catch (Exception e) {
				Logger2.debug("APDUTask", "openChannel:" + e.getMessage());
				e.printStackTrace();
				notifyException(e);
				reportChannelError();
				finish();
			}
		}
	}


	@Override
	public final boolean handleResult(int command, XmlNode elem) {
		Log.i("SDKDoTransmitTask", "handleResponseSuccess");
		return false;
	}

	@Override
	public final void runPhase() {
		switch (getPhase()) {
		case 10001:
			connectSmartCard();
			break;

		case 1:
			try {
				responses = JSONUtils.toStringList(new JSONArray(apduArray));
				// The list index is commands.size() - 1 when commands has entries and 0 otherwise,
				// so with an empty commands list and responses ["A","B"], lastApdu is "A" and sum
				// is 0.
				result = new TransmitResult(this, "非法指令", responses.isEmpty() ? null : (String) responses.get(commands.size() > 0 ? commands.size() - 1 : 0),
						commands.size() > 0 ? commands.size() - 1 : 0);
			} catch (JSONException e) {
				result = new TransmitResult(this, e.getMessage(), null, 0);
			}
			// Status 1 is sent only when lastResult equals 9000 ignoring case; a null result or
			// null lastResult sends status 2.
			String s = buildResultJson();
			// 最后一条指令返回9000时视为成功
			if (result == null || result.lastResult == null || !result.lastResult.equalsIgnoreCase("9000")) {
				((MocamService) context).getNfcBinder().notifyFromMaster(130, requestCode, 2, sessionId, s);
			} else {
				((MocamService) context).getNfcBinder().notifyFromMaster(130, requestCode, 1, sessionId, s);
			}
			complete();
			break;
		}
	}


}
