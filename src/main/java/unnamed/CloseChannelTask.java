/*
 * Waits for the smart card client's open channels to drain, closing idle ones about once a second
 * for up to ten rounds, and reports 21249 when none remain. If channels are still open after the
 * rounds, it closes all of them and reports error 21250. If none were open at the start, it waits
 * 2 s and reports success.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.service.MocamService;

public final class CloseChannelTask extends ProtocolTask {

	private CloseChannelTask(Context ctx, TaskScheduler scheduler) {
		super(ctx, scheduler, 83);
	}

	public static CloseChannelTask create(Context ctx, TaskScheduler scheduler) {
		return new CloseChannelTask(ctx, scheduler);
	}

	@Override
	public final boolean handleResult(int cmdId, XmlNode object) {
		return false;
	}

	@Override
	public final void execute() {
		MocamService mocamService = (MocamService) this.context;
		SmartCardClient smartCard = mocamService.getCardManager();
		boolean hasChannels = smartCard.hasChannels();
		if (hasChannels) {
			int times = 0;
			while (hasChannels && times < 10) {
				Logger2.debug("CloseChannelTask", "times " + times);
				// hasChannels is read again only after an idle channel was actually closed, so a
				// round that closes nothing keeps the old value.
				if (smartCard.closeIdleChannel()) {
					hasChannels = smartCard.hasChannels();
				}
				times++;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			Logger2.debug("CloseChannelTask", "times " + times);
			if (hasChannels) {
				smartCard.closeAllChannels();
				reportError(21250, (String) null);
			} else {
				reportSuccess(21249);
			}
		} else {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			reportSuccess(21249);
		}
		finish();
	}

}
