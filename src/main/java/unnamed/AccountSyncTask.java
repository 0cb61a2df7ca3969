/*
 * Checks that the secure element on this device carries the SEID the caller expects and, if so,
 * sends one sync request for command 100113 carrying appData. runPhase uses the SEID already saved
 * in settings; when none is saved it connects to the smart card, and onServiceConnected reads the
 * SEID over a channel, saves it and makes the same comparison. A mismatch or any card error just
 * finishes the task.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

public final class AccountSyncTask extends ApduTask {
	public static AccountSyncTask create(Context ctx, TaskScheduler rq, String seid, String session, String data) {
		AccountSyncTask task = new AccountSyncTask(ctx, rq);
		task.seid = session;
		task.appData = data;
		task.expectedSeid = seid;
		return task;
	}

	private AccountSyncTask(Context ctx, TaskScheduler scheduler) {
		super(ctx, scheduler, 23);
	}

	String appData;

	private void sendSyncRequest() {
		MocamProtocol protocol = MocamProtocol.getInstance(context);
		String requesID = protocol.getTimestamp();
		CommandList cmdList = new CommandList();
		Command command = Command.create(null, null,
				new String[] { "100113" });
		cmdList.addCommand(command);
		ImageRequest apduList = protocol.execApduCommands(100113L, null, requesID, null, null,
				cmdList, null, appData);
		sendRequest(apduList);
	}

	@Override
	public final void onServiceConnected(SmartCardClient client) {
		if (client == null) {
			finish();
		} else {
			try {
				CardChannel ch = openChannel(MocamApp.RID);
				String seid = SeApdu.getSeId(ch);
				((MocamService) context).setWalletPackage(seid);
				MocamSettings.getInstance(context).setSeid(seid);
				// Compared ignoring case, so SEIDs that differ only in letter case still match.
				if (seid.equalsIgnoreCase(expectedSeid)) {
					sendSyncRequest();
				} else {
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
		}
	}

	String seid;
	String expectedSeid;

	/**
	 * The server reply is handed to executeTask under the same command code 100113 that
	 * sendSyncRequest used.
	 */
	@Override
	public final boolean handleResult(int command, XmlNode info) {
		return executeTask(info, 100113L, null);
	}

	/**
	 * 重置当前的号码
	 */
	@Override
	protected final boolean isTaskFinished() {
		// Runs whenever the task is judged finished and always reports it finished, after
		// broadcasting event 5888.
		MocamSettings.getInstance(context).setMobileNo(null);
		broadcastEvent(5888);
		return true;
	}

	@Override
	public final void runPhase() {
		Logger2.debug("SyncTask", "SyncTask onTask");
		String localSeid = MocamSettings.getInstance(context).getSeid();
		if (localSeid == null) {
			connectSmartCard();// 需要查询SEID
		} else if (localSeid.equalsIgnoreCase(expectedSeid)) {
			sendSyncRequest();
		} else {
			finish();
		}
	}
}
