/*
 * Runs one of two signed server exchanges, chosen at construction from the service's bank state:
 * phase 0 logs in and phase 1 checks the app version. A phase 0 reply writes the profile into
 * MocamSettings, wipes per-user data after a SIM change, passes identity values to MocamService,
 * sets bank state 2, posts a LoginEvent and then reports update info. Update info is sent through
 * sendResult as JSON, with 17 when a forced update applies or the info cannot be parsed, and 1282
 * otherwise. Failures and exceptions reset bank or card state through onLoginFailed. The context
 * is cast to MocamService without a check, so it must be one.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

import de.greenrobot.event.EventBus;

import java.util.Hashtable;

import org.json.JSONObject;

public final class NfcVerifyTask extends ProtocolTask
{
	/**
	 * Read from settings in start() phase 0, and used by handleResult to decide whether to wipe
	 * user data.
	 */
	boolean imsiChanged;
	String imsi;
	String seid;
	/**
	 * Loaded from the cached token in start(). It is sent as TOKEN and afterwards only logged
	 * masked.
	 */
	String token;

	NfcVerifyTask(Context context, TaskScheduler scheduler)
	{
		super(context, scheduler, 61511);
		token = null;
		imsi = null;
		seid = null;
		String raw = DeviceInfo2.getImsi(this.context);
		if (raw != null && raw.length() > 0)
		{
			// The raw IMSI is stored only as its SHA-1 hex digest. imsi stays null when the IMSI
			// is unavailable or empty.
			imsi = Sha1Util.sha1Hex(raw);
		}
		// Bank state 0 selects the login phase, and any other value selects the version check. For
		// example, a state of 2 from an earlier login leads to phase 1.
		if (((MocamService)this.context).getBankStateValue() == 0)
		{
			setPhase(0);
		} else
		{
			setPhase(1);
		}
	}

	@Override
	public final void onLoginFailed(int id, int position, Object desc)
	{
		// Only task ids 61511 and 119 reset a service state. This constructor uses 61511, so the
		// bank state is the one cleared here.
		if (getTaskId() == 61511)
		{
			Logger2.debug("NfcVerifyTask", "login failed");
			((MocamService)context).setBankState(0);
		} else
		if (getTaskId() == 119)
		{
			Logger2.debug("NfcVerifyTask", "login TSM failed");
			((MocamService)context).setCardState(0);
		}
		super.onLoginFailed(id, position, desc);
	}
	
	@Override
	protected final void onException(Exception e)
	{
	    // Any exception is routed through onLoginFailed with the current phase, so a failed
	    // exchange also resets the bank state before the superclass handles it.
	    onLoginFailed(getTaskId(), getPhase(), e.getMessage());
	    super.onException(e);
	}

	@Override
	public final boolean handleResult(int position, XmlNode body)
	{
		// The incoming position is replaced by the phase, so the reply is dispatched on the phase
		// that start() sent.
		position = getPhase();
		boolean result = true;
		switch(position)
		{
		case 1: // '\001'
			result = checkVersion(body);
			break;
		case 0: // '\0'
			MocamSettings.getInstance(context).setFirstUse();
			XmlNode node = body.getChildByName("BODY");
			String sessionId = XmlUtils.getText(node, "SESSIONID");
			String mobileNo = XmlUtils.getText(node, "MBLNO");
			String userName = XmlUtils.getText(node, "USRNM");
			String relFlag = XmlUtils.getText(node, "RELFLG");
			String userIdNumber = XmlUtils.getText(node, "USERIDNUMBER");
			String payPswdStatus = XmlUtils.getText(node, "PAYPSWDSTS");
			String agreementFlag = XmlUtils.getText(node, "AGRFLG");
			String payPswdSetFlag = XmlUtils.getText(node, "PAYPSWDSETFLAG");
			String url = XmlUtils.getText(node, "HEADURL");
			int provinceId = XmlUtils.getInt(node, "PROVCD");
			int cityId = XmlUtils.getInt(node, "CITYCD");
			// Without ACDATE, the account date falls back to the local date stamp with its last
			// six decimal digits dropped by integer division.
			String temp = XmlUtils.getText(node, "ACDATE");
			if(temp != null)
				MocamSettings.getInstance(context).setAccountDate(temp);
			else
				MocamSettings.getInstance(context).setAccountDate(String.valueOf(AppUtils2.getDateStamp() / 1000000L));
			// The province and city are stored only when positive, so a missing or zero code keeps
			// the earlier value.
			if(provinceId > 0)
				MocamSettings.getInstance(context).setHomeProvince(provinceId);
			if(cityId > 0)
				MocamSettings.getInstance(context).setHomeCity(cityId);
			MocamSettings.getInstance(context).setHeadUrl(url);
			if(agreementFlag != null)
				MocamSettings.getInstance(context).setUserAgreement(agreementFlag);
			if(payPswdSetFlag != null)
				MocamSettings.getInstance(context).setPayPswdSetFlag(payPswdSetFlag);
			if(payPswdStatus != null)
				MocamSettings.getInstance(context).setSetKey(payPswdStatus);
			if(sessionId != null)
			{
				MocamSettings.getInstance(context).setPelvotixSessionId(sessionId);
			}
			if(relFlag != null)
				MocamSettings.getInstance(context).setPelvotixUserInfo(relFlag);
			// The name and ID number become empty strings when absent, unlike most other fields,
			// which are skipped when null.
			MocamSettings.getInstance(context).setUserName(userName == null ? "" : userName);
			MocamSettings.getInstance(context).setUserIdNumber(userIdNumber == null ? "" : userIdNumber);
			Logger2.debug("sessionId", (new StringBuilder()).append("login.sessionid=").append(sessionId != null ? "***" : null).toString());
			// Without a mobile number, an error is shown and handling stops with result still
			// true. The bank state, LoginEvent and update check are all skipped.
			if(mobileNo == null)
			{
				showResource(262, R.string.error_login_no_mobile);
				String errorText = (new StringBuilder()).append(2).append("|").append(context.getString(R.string.error_login_no_mobile)).toString();
				break;
			}
			Logger2.error("NfcVerifyTask", (new StringBuilder()).append("isChangeSim  ").append(imsiChanged).toString());
			// The wipe must run before the identity values are written further down. Otherwise its
			// setImsi(null) and setSeid(null) would erase the new IMSI digest and SEID saved
			// there.
			if(imsiChanged)
			{
			    if(Logger2.enabled)
			        Logger2.debug("NfcVerifyTask", "changeImsi clear app list");
			    MocamDao.clearApps(context);
			    NoticeDao.deleteAll(context);
			    MocamSettings settings = MocamSettings.getInstance(context);
			    settings.clearG3UserName();
			    settings.clearG3PassWord();
			    settings.setCardOrder(null);
			    settings.setUnionCardOrder(null);
			    settings.setHomeGuide(false);
			    settings.disableMarketGuide();
			    settings.disableDetailGuide();
			    settings.disableShowGuide();
			    settings.disableRecommendCard();
			    settings.putLongSetting("market_update_time", 0L);
			    settings.setNextPageNumber(null);
			    settings.setHomeProvince(0);
			    settings.setHomeCity(0);
			    settings.setImsi(null);
			    settings.setSeid(null);
			    settings.setMessageId("0");
			    settings.setToken(null);
			}
			((MocamService)context).setAppSignature(imsi);
			((MocamService)context).setWalletPackage(seid);
			((MocamService)context).setPinSeed(mobileNo);
			MocamSettings msettings = MocamSettings.getInstance(context);
			// Only non-null values overwrite the settings, so a missing SEID keeps whatever value
			// the settings currently hold.
			if(imsi != null)
				msettings.setImsi(imsi);
			if(seid != null)
				msettings.setSeid(seid);
			if(mobileNo != null)
				msettings.setMobileNo(mobileNo);
			if(Logger2.enabled)
			{
				Logger2.debug("NfcVerifyTask", "---------login / register succeend----------");
				Logger2.debug("NfcVerifyTask", (new StringBuilder()).append("imsi_sha-->").append(imsi).toString());
				Logger2.debug("NfcVerifyTask", (new StringBuilder()).append("token-->").append(token != null ? "***" : null).toString());
				Logger2.debug("NfcVerifyTask", (new StringBuilder()).append("seid-->").append(seid).toString());
			}
			Logger2.debug("NfcVerifyTask", "login success");
			((MocamService)context).setBankState(2);
			// Listeners receive the LoginEvent and state 256 only after the bank state has been
			// set to 2.
			EventBus.getDefault().post(new LoginEvent());
			notifyState(256);
			try
			{
				// Blocks the handling thread for two seconds before the update check. An
				// interruption is only printed.
				Thread.sleep(2000);
			}catch(Exception e) { 
				e.printStackTrace();
			}
			
			// Stays 1 when the package lookup fails, and any forced-update comparison then runs
			// against 1.
			int siteVersionCode = 1;
            try
            {
                siteVersionCode = MocamApp.getInstance().getPackageManager().getPackageInfo(MocamApp.getInstance().getPackageName(), 0).versionCode;                
            } catch(android.content.pm.PackageManager.NameNotFoundException packagemanager)
            {
                packagemanager.printStackTrace();
            }
            XmlNode attachNode = node.getChildByName("UPDATEINFO");
            // Without UPDATEINFO the method returns true without sending any result.
            if (attachNode == null)
                return true;
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo)XmlUtils.parseFromNode(attachNode, AppUpdateInfo.class);
            if (appUpdateInfo != null)
            {
                if (appUpdateInfo.isForceUpdate(siteVersionCode))
                {
                    int resultCode = 17;
                    sendResult(resultCode, buildResultJson(appUpdateInfo, siteVersionCode,"has new version"));
                } else
                {
                    int resultCode = 1282;
                    sendResult(resultCode, buildResultJson(appUpdateInfo, siteVersionCode,"no force update"));
                }
            } else
            {
                // A node that cannot be parsed is reported with 17, the same code as a forced
                // update.
                int resultCode = 17;
                sendResult(resultCode, buildResultJson(appUpdateInfo, siteVersionCode,"query error"));
            }
			
			break;
		}
		return result;
	}
	
	/**
	 * msgType 1, commandID 140 and resultCode 1 are fixed whatever code sendResult carries. With a
	 * null info only msg is added, so info null with "query error" gives an object holding just
	 * msgType, commandID, resultCode and msg.
	 */
	private static String buildResultJson(AppUpdateInfo info, int versionCode, String msg)
	{
	    Hashtable<String, Object> table = new Hashtable<String, Object>();
        table.put("msgType", Integer.valueOf(1));
        table.put("commandID", Integer.valueOf(140));
        table.put("resultCode", Integer.valueOf(1));
        if(info != null)
        {
            table.put("downloadUrl", info.getDownloadUrl());
            table.put("forceVersionCode", info.getForceVerId());
            table.put("currentVersionCode", versionCode);
            table.put("clientVersionName", info.getLatestVerDesc());
            table.put("latestVersionCode", info.getLatestVerId());
            table.put("msg", msg);
        } else
        {
            table.put("msg", msg);
        }
        return (new JSONObject(table)).toString();
	}
	
	/**
	 * Parses the update info directly from BODY, unlike the login reply, which nests it under
	 * UPDATEINFO. The method always returns true.
	 */
	private boolean checkVersion(XmlNode body)
	{
	    int versionCode = 1;
	    try
	    {
	        versionCode = MocamApp.getInstance().getPackageManager().getPackageInfo(MocamApp.getInstance().getPackageName(), 0).versionCode;	        
	    } catch(android.content.pm.PackageManager.NameNotFoundException packagemanager)
	    {
	        packagemanager.printStackTrace();
	    }
	    XmlNode node = body.getChildByName("BODY");
	    AppUpdateInfo info = (AppUpdateInfo)XmlUtils.parseFromNode(node, AppUpdateInfo.class);
        if (info != null)
        {
            if (info.isForceUpdate(versionCode))
            {
                int resultCode = 17;
                sendResult(resultCode, buildResultJson(info, versionCode,"和包有最新版本强制更新"));
            } else
            {
                int resultCode = 1282;
                sendResult(resultCode, buildResultJson(info, versionCode,"和包没最新版本"));
            }
        } else
        {
            // A null parse result is sent with 17 but with the same message as the non-forced
            // case.
            int resultCode = 17;
            sendResult(resultCode, buildResultJson(info, versionCode,"和包没最新版本"));
        }
	    return true;
	}

	@Override
	public final boolean reportError(int id, String detail)
	{
		// Forwards the error and returns true in every case.
		notifyError(id, detail);
		return true;
	}

	@Override
	public final void start()
	{
		Logger2.debug("NfcVerifyTask", (new StringBuilder()).append("---------------------phaes:").append(getPhase()).append("-----").toString());
		// A cancelled task sends nothing and does not finish here.
		if (cancelled)
		{
			Logger2.debug("NfcVerifyTask", "onTask cancel");
			return;
		}
		switch(getPhase())
		{
		case 0: // '\0'
			Logger2.debug("NfcVerifyTask", "macLogin");
			Logger2.debug("NfcVerifyTask", "Login*********");
			String imei = DeviceInfo2.getImei(context);
			String mac = DeviceInfo2.getWifiMacAddress(context);
			String smsNo = MocamSettings.getInstance(context).getSmsNo();
			// The token, SEID and SIM-change flag are read at request time and kept in fields for
			// handleResult.
			token = MocamSettings.getInstance(context).getCachedToken();
			seid = MocamSettings.getInstance(context).getSeid();
			imsiChanged = MocamSettings.getInstance(context).isChangeSim();
			Hashtable<String, Object> hash = new Hashtable<String, Object>();
			hash.put("ENTRY", Integer.valueOf(11));
			hash.put("IMSI", imsi);
			hash.put("IMEI", imei);
			
			// SMSNO is included only when the stored SMS number is non-empty.
			boolean flag = true;
			if(smsNo != null && smsNo.length() > 0)
				flag = false;
			if(!flag)
				hash.put("SMSNO", smsNo);
			// TOKEN is always present and is sent as an empty string when no token is cached.
			if(token != null)
				hash.put("TOKEN", token);
			else
				hash.put("TOKEN", "");
			hash.put("MAC", mac);
			sendRequest(PayRequestBuilder.getInstance(context).buildSignedRequest(2201194, hash));
			if(Logger2.enabled)
			{
				Logger2.debug("NfcVerifyTask", (new StringBuilder()).append("token-->").append(token != null ? "***" : null).toString());
				Logger2.debug("NfcVerifyTask", (new StringBuilder()).append("login-->Imsi:").append(imsi).toString());
			}
			break;
		case 1: // '\001'
			Logger2.debug("NfcVerifyTask", "checkVersion");
			Logger2.debug("NfcVerifyTask", "doMacCheckVersion");
			Hashtable<String, Object> chehash = new Hashtable<String, Object>();
			// The version check sends an empty parameter table, so the request carries only what
			// buildSignedRequest adds.
			sendRequest(PayRequestBuilder.getInstance(context).buildSignedRequest(2100002, chehash));
			break;
		}
	}
}
