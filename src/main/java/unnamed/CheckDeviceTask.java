/*
 * Probes the phone for SIM-based NFC support and records each result in MocamSettings. execute
 * checks for an IMSI, then for the NFC system feature together with the Open Mobile API SEService
 * class, then connects the service's SmartCardClient, and finally opens a channel to read the SE
 * id. Each failing stage reports a device type through reportDeviceType, and a readable SE id
 * reports success 20737. After finish, saveActivateCardCount opens the card again to count
 * activated applets and stores that number.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class CheckDeviceTask extends ApduTask {

	private CheckDeviceTask(Context ctx, TaskScheduler scheduler) {
		super(ctx, scheduler, 81);
	}

	public static CheckDeviceTask create(Context ctx, TaskScheduler scheduler) {
		return new CheckDeviceTask(ctx, scheduler);
	}

	@Override
	public final boolean handleResult(int cmdId, XmlNode response) {
		return false;
	}

	@Override
	public final void execute() {
		// Without an IMSI there is no SIM to probe, so the task stops before touching NFC.
		String imsi = DeviceInfo2.getImsi(this.context);
		if (imsi == null || imsi.length() == 0) {
			reportError(20738, this.context.getString(R.string.error_imsi_sim));
			finish();
			return;
		}

		boolean hasNfc = false;
		PackageManager pm = context.getPackageManager();
		if (pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
			try {
				// The class is loaded by name only to test that the Open Mobile API exists on the
				// device; it is not otherwise used here.
				Class.forName("org.simalliance.openmobileapi.SEService");
				MocamSettings.getInstance(this.context).setHasNfcFeature(true);
				hasNfc = true;
			} catch (ClassNotFoundException ex) {
				Logger2.error("CheckDeviceTask", "Class not Found:org.simalliance.openmobileapi.SEService");
				MocamSettings.getInstance(this.context).setHasNfcFeature(false);
			}
		} else {
			Logger2.error("CheckDeviceTask", "not have NFC feature");
			MocamSettings.getInstance(this.context).setHasNfcFeature(false);
		}

		// Type 1 is reported when there is no NFC feature or no SEService class, and again below
		// when the card service never connects.
		if (!hasNfc) {
			reportDeviceType(1);
			finish();
			return;
		}

		// The task's context is cast to MocamService, so the task can only run with that service
		// as its context.
		MocamService mocamService = (MocamService) this.context;
		SmartCardClient smartCard = mocamService.getCardManager();
		Logger2.debug("CheckDeviceTask", "SmartCardClient: " + smartCard);
		boolean connected = smartCard.isConnected();
		int times = 0;
		// Up to three connect attempts, each failure followed by a 3 s pause and a fresh
		// isConnected check, so giving up takes about 9 s.
		while (!connected && times < 3) {
			connected = smartCard.connectService(this.context);
			if (!connected) {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				connected = smartCard.isConnected();
			}
			times++;
			Logger2.debug("CheckDeviceTask", "connect times: " + times);
		}
		
		if (!connected) {
			reportDeviceType(1);
			MocamSettings.getInstance(this.context).setHasNfcFeature(false);
			finish();
			return;
		}

		// Both flags are set here and cleared below according to the message of any exception
		// thrown while the SE id is read.
		MocamSettings.getInstance(this.context).setHasNfcSim(true);
		MocamSettings.getInstance(this.context).setPassCheckAcl(true);
		
		boolean deviceType = false;
		try {
			// openChannel stores the channel in this.channel; the SE id is read through it and the
			// channel is closed right away.
			openChannel(MocamApp.RID);
			if (this.channel != null) {
				String seId = SeApdu.getSeId(this.channel);
				this.channel.close();

				// Only a non-empty SE id marks the device as supported; the id is also set as the
				// service's wallet package and saved in settings.
				if (seId != null && seId.length() > 0) {
					deviceType = true;
					MocamService service = (MocamService) this.context;
					service.setWalletPackage(seId);
					MocamSettings.getInstance(this.context).setSeid(seId);
				}
			}
		} catch (SecurityException ex) {
			String msg = ex.getMessage();
			// The message decides which flag to clear: APDU or refused clears the ACL flag, select
			// or Unexpected clears the NFC SIM flag, and any other message also clears the ACL
			// flag.
			if (msg.contains("APDU") || msg.contains("refused")) {
				MocamSettings.getInstance(this.context).setPassCheckAcl(false);
			} else if (msg.contains("select")) {
				MocamSettings.getInstance(this.context).setHasNfcSim(false);
			} else if (msg.contains("Unexpected")) {
				MocamSettings.getInstance(this.context).setHasNfcSim(false);
			} else {
				MocamSettings.getInstance(this.context).setPassCheckAcl(false);
			}
			if (this.channel != null) {
				this.channel.close();
			}
			Logger2.debug("CheckDeviceTask", "SecurityException:" + msg);
		} catch (NoSuchElementException ex) {
			String msg = ex.getMessage();
			// A message mentioning neither Applet nor Unexpected leaves both flags set.
			if (msg.contains("Applet")) {
				MocamSettings.getInstance(this.context).setHasNfcSim(false);
			} else if (msg.contains("Unexpected")) {
				MocamSettings.getInstance(this.context).setHasNfcSim(false);
			}
			if (this.channel != null) {
				this.channel.close();
			}
			Logger2.debug("CheckDeviceTask", "NoSuchElementException:" + msg);
		} catch (Exception ex) {
			if (this.channel != null) {
				this.channel.close();
			}
			Logger2.debug("CheckDeviceTask", "Exception:" + ex.getMessage());
			ex.printStackTrace();
		}

		// deviceType stays false after any exception or an empty SE id, which reports type 2.
		if (deviceType) { /* support SE */
			reportSuccess(20737);
		} else { /* not support SE */
			reportDeviceType(2);
		}

		finish();
		
		//获取激活卡片数量
		saveActivateCardCount();
	}
	
	/**
	 * Saves the device type, switches MocamProtocol to its test command ids, resets the service's
	 * card manager and reports failure 20738 with the type as the second argument.
	 */
	private void reportDeviceType(int deviceType) {
		MocamSettings.getInstance(this.context).setDeviceFeature(deviceType);
		MocamProtocol.useTestCommandIds();
		Logger2.error("CheckDeviceTask", "手机类型：" + deviceType);
		MocamService mocamService = (MocamService) this.context;
		mocamService.resetCardManager();
		reportFailure(20738, deviceType, this.context.getString(R.string.device_supported));
	}
	
	/**
	 * 保存激活卡片数量
	 */
	private void saveActivateCardCount() {
		CardChannel channel = null;
		int count = 0;
        try {
    		// A null channel returns early and leaves the stored count untouched.
    		channel = openChannel(MocamApp.AID);
    		if (channel == null) {
    			return;
    		}
            HashMap<String, Object> response = SeApdu.getActivateAidGroup(channel, null);
            int sw_value = ((Integer) response.get("sw")).intValue();
            // Only status word 0x9000 is counted; any other status leaves count at 0, which is
            // still saved.
            if (sw_value == 0x9000) {
            	List<AidGroupInfo> aidGroupList = (List<AidGroupInfo>) response.get("ActivateAIDGroup");
            	for(int i = 0; i<aidGroupList.size();i++) {
            		AidGroupInfo aidGroupInfo = aidGroupList.get(i);
            		// An entry counts when the card lists its group with state 1 and the local
            		// database holds an activated app for the upper-cased group AID.
            		if (aidGroupInfo.state == 1) {
            		    AppInfo appInfo = MocamDao.getAppByGroupAid(this.context, aidGroupInfo.aid.toUpperCase(), 1);
            		    if (appInfo != null && appInfo.isActivated()) {
                            count++;
            		    }
            		}
            	}
            	Logger2.error("CheckDeviceTask", ":count:"+count);
			}
            closeChannel();
        } catch (Exception e) {
            e.printStackTrace();
        	if (channel != null) {
			    channel.close();
        	}
        	return;
        } catch (Error e) {
        	if (channel != null) {
			    channel.close();
        	}
        	throw e;
        }
        MocamSettings.getInstance(this.context).putIntSetting("activate_card_count", count);
	}

}
