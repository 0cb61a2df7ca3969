/*
 * Runs the wallet's login, registration and TSM login as one phased task. A factory picks a task
 * type and a start phase. runPhase sends the request or device action for the current phase, and
 * handleResult reads the server reply for that same phase, so the phase numbers in both switches
 * must match. checkSession compares the hashed IMSI, SEID, token and mobile number cached in
 * MocamSettings and picks one of four paths: token login, SMS login, SMS registration, or opening
 * the secure element to read the SEID. Successful replies are written to MocamSettings and the
 * MocamService, and the TSM path syncs the card's apps, security domains and default AID groups
 * with the server lists.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

import de.greenrobot.event.EventBus;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Relies on ApduTask for gotoPhase, sendRequest, openChannel and the notify calls. The overriding
 * methods are final, so subclasses such as SmsRegisterTask keep this result and error handling and
 * can change only the protected helpers.
 */
public class LoginTask extends ApduTask {

    /**
     * Private and static, and assigned only in createWithPending, so every instance built
     * afterwards shares it. When it is non-null, a phase 7 result reports pay result 1 to the pay
     * binder, and reportError and onFailure report 2.
     */
    private static String pendingData;
    /**
     * Holds the SHA-1 hex of the device IMSI, never the raw value. It stays null when the device
     * reports no IMSI, and checkSession turns that into error 261.
     */
    String imsi = null;
    /**
     * Filled from the settings cache in checkSession or smsLogin, or read from the card in
     * onServiceConnected.
     */
    String seid = null;
    /**
     * Taken from the cache in checkSession and tokenLogin, or from the TOKEN element of a phase 5
     * reply.
     */
    String token = null;
    //短信发送次数
    int smsTimes = 0;
    /**
     * Incremented by every smsLogin and read by onServiceConnected. At 0 that method reads the
     * SEID from the card, at 1 it goes to phase 2, at 2 to phase 5, and at higher values it does
     * nothing.
     */
    int retryCount = 0;
    /**
     * Read only in phase 3. When true, the task reports 19 and finishes without sending the
     * registration text; createWithRegister and createNoRegister can set it false.
     */
    protected boolean needsRegister = true;
    private SmsSendReceiver sendReceiver;
    private SmsSendReceiver deliverReceiver;
    /**
     * Set by runPhase right after registerReceivers and cleared by unregisterReceivers; isWaiting
     * returns it.
     */
    private boolean receiversRegistered = false;
    /**
     * Set by checkSession when the cached IMSI hash differs from this device's. It makes phase 2/4
     * results wipe local data and makes handleTsmLogin run the post-sync steps.
     */
    boolean isChangeSim;

    /**
     * Every task starts at phase 6 (checkSession), and the factories then override the phase.
     * Hashing here means only hashes are compared with the cached IMSI.
     */
    protected LoginTask(Context context, TaskScheduler scheduler, int type) {
        super(context, scheduler, type);
        // tag is static, so each construction rewrites the name that all instances log under.
        // After a SmsRegisterTask is built, for example, every task logs as "SmsRegisterTask".
        tag = getClass().getSimpleName();
        String imsiInput = DeviceInfo2.getImsi(this.context);
        if ((imsiInput != null) && (imsiInput.length() > 0)) {
            imsi = Sha1Util.sha1Hex(imsiInput);
        }
        setPhase(6);
    }

    /**
     * Starts at phase 5 (SMS login) without running checkSession. The context must be a
     * MocamService or the cast below throws ClassCastException. Bank state 1 set here becomes 2 on
     * a successful result and 0 in onError.
     */
    public static LoginTask createForLogin(Context context, TaskScheduler scheduler) {
        LoginTask task = new LoginTask(context, scheduler, 61510);
        task.setPhase(5);
        ((MocamService)task.context).setBankState(1);
        return task;
    }


    /**
     * Starts at checkSession. needsRegister decides whether phase 3 returns control with code 19
     * (true) or sends the registration SMS itself (false).
     */
    public static LoginTask createWithRegister(Context context, TaskScheduler scheduler,
                                               boolean needsRegister) {
        LoginTask task = new LoginTask(context, scheduler, 61527);
        task.setPhase(6);
        task.needsRegister = needsRegister;
        ((MocamService)task.context).setBankState(1);
        return task;
    }

    /**
     * Phase 1 only sends the version-check request. handleResult then reports 17 with update XML,
     * 275, or a bare 17.
     */
    public static LoginTask createSmsCheck(Context context, TaskScheduler scheduler) {
        LoginTask task = new LoginTask(context, scheduler, 61511);
        task.setPhase(1);
        return task;
    }

    /**
     * When the settings say the device feature is set, a SmsRegisterTask of the same type replaces
     * the plain task, and the first object is dropped. Either way the task starts at phase 7,
     * which picks SMS or token login by whether a mobile number is stored.
     */
    public static LoginTask createFaceLogin(Context context, TaskScheduler scheduler) {
        LoginTask task = new LoginTask(context, scheduler, 61529);
        if (!MocamSettings.getInstance(context).isDeviceFeatureUnset()) {
            task = new SmsRegisterTask(context, scheduler, 61529);
        }
        task.setPhase(7);
        return task;
    }

    /**
     * Stores data in the static pendingData before building the task, so this task and later ones
     * report pay results with it. Otherwise it matches createFaceLogin.
     */
    public static LoginTask createWithPending(Context context, TaskScheduler scheduler, String data) {
        pendingData = data;
        LoginTask task = new LoginTask(context, scheduler, 61529);
        if (!MocamSettings.getInstance(context).isDeviceFeatureUnset()) {
            task = new SmsRegisterTask(context, scheduler, 61529);
        }
        task.setPhase(7);
        return task;
    }

    /**
     * Type 119 is the value onError checks to reset card state instead of bank state. Phase 8
     * sends the TSM login, and its reply goes to handleTsmLogin.
     */
    public static LoginTask createTsm(Context context, TaskScheduler scheduler) {
        LoginTask task = new LoginTask(context, scheduler, 119);
        ((MocamService)task.context).setCardState(1);
        task.setPhase(8);
        return task;
    }

    /**
     * Starts at phase 3, which clears the account fields first. With needsRegister false that
     * phase then sends the registration SMS.
     */
    public static LoginTask createNoRegister(Context context, TaskScheduler scheduler,
                                             boolean needsRegister) {
        LoginTask task = new LoginTask(context, scheduler, 61543);
        task.setPhase(3);
        task.needsRegister = needsRegister;
        ((MocamService)task.context).setBankState(1);
        return task;
    }

    /**
     * Moves to phase 5 and runs the task one second later on the main looper's thread, not at
     * once.
     */
    protected final void scheduleStart() {
        setPhase(5);
        new Handler(context.getMainLooper()).postDelayed(new TaskRunnable(this), 1000L);
    }

    /**
     * Picks the next phase from the hashed IMSI and the cached IMSI, token, SEID and mobile
     * number. Each path ends in gotoPhase or finishTask, and the paths to 10001 call gotoPhase
     * before reporting success code 0.
     */
    protected void checkSession() {
        if ((imsi == null) || (imsi.length() == 0)) {
            notifyErrorCode(261, 67108881);
            finishTask();
            return;
        }

        MocamSettings settings = MocamSettings.getInstance(context);
        String imsiCache = settings.getCachedImsi();
        String tokenCache = settings.getCachedToken();
        String seidCache = settings.getSeid();
        String phoneNumber = settings.getMobileNo();

        // When any of the three caches is missing, login cannot run from cache alone. With a
        // cached SEID: a changed IMSI leads to phase 3, a stored SMS number to phase 5, and
        // otherwise phase 3. Example: SEID cached, IMSI cache empty, SMS number stored gives phase
        // 5. Without a SEID, phase 10001 opens the secure element to read one.
        if ((seidCache == null) || (tokenCache == null) || (imsiCache == null)) {
            if (seidCache != null) {
                this.seid = seidCache;
                // An empty cached IMSI counts as unchanged, so only a non-empty hash that differs
                // forces registration.
                if (!TextUtils.isEmpty(imsiCache) && !imsi.equalsIgnoreCase(imsiCache)) {
                    // changed sim
                    gotoPhase(3);
                } else if (settings.getSmsNo() != null) {
                    gotoPhase(5);
                } else {
                    gotoPhase(3);
                }
            } else {
                gotoPhase(10001);
                notifySuccess(0);
            }
            return;
        }

        // All three caches are present but the hash differs, so the SIM was swapped. The flag
        // makes a later phase 2/4 result wipe local data, and phase 10001 reads the SEID again.
        if (!TextUtils.isEmpty(imsiCache) && !imsiCache.equalsIgnoreCase(imsi)) {
            // sim change
            isChangeSim = true;
            settings.setChangeSim();
            gotoPhase(10001);
            notifySuccess(0);
            return;
        }

        // Full cache hit. The cached SEID is pushed to the service before the phase change, so
        // later requests use it.
        seid = seidCache;
        token = tokenCache;
        ((MocamService)context).setWalletPackage(seid);
        if (TextUtils.isEmpty(phoneNumber)) {
            // 未注册
            gotoPhase(5);
        } else {
            // Success 1 is reported before phase 2, which does a token login because a mobile
            // number is stored.
            notifySuccess(1);
            gotoPhase(2);
        }
    }

    /**
     * Reads the reply to the request that the same phase sent. It always returns true, and each
     * case reports its own success or error code; phases without a case are ignored.
     */
    @Override
    public final boolean handleResult(int nextState, XmlNode body) {
        switch (getPhase()) {
            case 1:
                // The server's update info is compared with the cached version code. A reply
                // without a parsable BODY reports 17 with no data.
                int cacheVersion = MocamSettings.getInstance(context).getVersionCache();
                AppUpdateInfo info = (AppUpdateInfo) XmlUtils.parseFromNode(body.getChildByName("BODY"),
                        AppUpdateInfo.class);
                if (info != null) {
                    if (info.needsUpdate(cacheVersion)) {
                        notifyData(17, XmlWriter.toXml(info));
                    } else {
                        // the version is current: 275, as the guide and About read it
                        notifySuccess(275);
                    }
                } else {
                    notifySuccess(17);
                }
                break;
            case 2:
            case 4:
                // setFirstUse runs even when the task is cancelled, but nothing else from the
                // reply is stored then.
                MocamSettings.getInstance(context).setFirstUse();
                if (!cancelled) {
                    XmlNode bodyNode = body.getChildByName("BODY");
                    String sessionId = XmlUtils.getText(bodyNode, "SESSIONID");
                    String phoneNumber = XmlUtils.getText(bodyNode, "MBLNO");
                    String usrNm = XmlUtils.getText(bodyNode, "USRNM");
                    String relFlg = XmlUtils.getText(bodyNode, "RELFLG");
                    String userIdNumber = XmlUtils.getText(bodyNode, "USERIDNUMBER");
                    String payPswdStatus = XmlUtils.getText(bodyNode, "PAYPSWDSTS");
                    String agrFlg = XmlUtils.getText(bodyNode, "AGRFLG");
                    String payPswdSetFlag = XmlUtils.getText(bodyNode, "PAYPSWDSETFLAG");
                    String headurl = XmlUtils.getText(bodyNode, "HEADURL");
                    int provCd=XmlUtils.getInt(bodyNode,"PROVCD");

                    int cityCd=XmlUtils.getInt(bodyNode,"CITYCD");
                    String acDate=XmlUtils.getText(bodyNode,"ACDATE");
                    // UPDATEINFO goes to the update manager in the node's text form, only when
                    // present and non-empty.
                    String updateInfo = bodyNode.getChildByName("UPDATEINFO") != null ? bodyNode.getChildByName("UPDATEINFO").toString() : null;
                    Logger2.debug(tag,"UPDATEINFO="+updateInfo);
                    if(!TextUtils.isEmpty(updateInfo)){
                        MocamApp.getInstance().getUpdateManager().setUpdateInfo(updateInfo);
                    }
                    // Without ACDATE, the account date becomes the date stamp divided by
                    // 1,000,000. A stamp of 12345678901234 gives "12345678".
                    if(acDate!=null){
                        MocamSettings.getInstance(context).setAccountDate(acDate);
                    }else{
                        MocamSettings.getInstance(context).setAccountDate(String.valueOf(AppUtils2.getDateStamp()/1000000L));
                    }

                    // Province and city are stored only when positive, so a missing or zero code
                    // keeps the earlier value.
                    if(provCd>0){
                        MocamSettings.getInstance(context).setHomeProvince(provCd);
                    }
                    if(cityCd>0){
                        MocamSettings.getInstance(context).setHomeCity(cityCd);
                    }

                    // HEADURL is stored even when absent, unlike the flag fields below, which are
                    // written only when present.
                    MocamSettings.getInstance(context).setHeadUrl(headurl);
                    if (agrFlg != null) {
                        MocamSettings.getInstance(context).setUserAgreement(agrFlg);
                    }
                    if (payPswdSetFlag != null) {
                        MocamSettings.getInstance(context).setPayPswdSetFlag(payPswdSetFlag);
                    }
                    if (payPswdStatus != null) {
                        MocamSettings.getInstance(context).setSetKey(payPswdStatus);
                    }

                    if (sessionId != null) {
                        MocamSettings.getInstance(context).setPelvotixSessionId(sessionId);
                    }
                    if (relFlg != null) {
                        MocamSettings.getInstance(context).setPelvotixUserInfo(relFlg);
                    }
                    // A missing user name or ID number is stored as an empty string, so it
                    // replaces the earlier value instead of keeping it.
                    String name = usrNm == null ? "" : usrNm;
                    MocamSettings.getInstance(context).setUserName(name);
                    name = userIdNumber != null ? userIdNumber : "";
                    MocamSettings.getInstance(context).setUserIdNumber(name);
                    Logger2.debug("sessionId","login.sessionid="+maskSecret(sessionId));
                    // Without a mobile number the login fails with 262, and none of the service
                    // updates, identity storage or LoginEvent below run.
                    if (phoneNumber == null) {
                        notifyErrorRes(262, R.string.error_login_no_mobile);
                        String message = "2|"
                                + context.getString(R.string.error_login_no_mobile);
                    } else {
                        Logger2.error(tag,"isChangeSim  "+isChangeSim);
                        // Local app, card and cache data are wiped only after a SIM change. The
                        // wipe also nulls the cached IMSI, SEID and token, and the lines below
                        // store the IMSI, SEID and mobile number again.
                        if (isChangeSim) {
                            clearLocalData();
                        }

                        ((MocamService)context).setAppSignature(imsi);
                        ((MocamService)context).setWalletPackage(seid);
                        ((MocamService)context).setPinSeed(phoneNumber);

                        {
                            // checkSession reads these values on the next start, so they decide
                            // whether that start can log in from cache.
                            MocamSettings settings = MocamSettings.getInstance(context);
                            settings.setImsi(imsi);
                            settings.setSeid(seid);
                            settings.setMobileNo(phoneNumber);
                        }

                        if (Logger2.enabled) {
                            Logger2.debug(tag, "---------login / register succeend----------");
                            Logger2.debug(tag, "imsi_sha-->" + imsi);
                            Logger2.debug(tag, "token-->" + maskSecret(token));
                            Logger2.debug(tag, "seid-->" + seid);
                        }
                        Logger2.debug(tag, "login success");

                        ((MocamService)context).setBankState(2);
                        // The event is posted before success 256 is reported, and only on this
                        // success path.
                        EventBus.getDefault().post(new LoginEvent());

                        notifySuccess(256);
                    }
                }
                break;
            // Unlike phase 2/4, this reply is handled even when the task is cancelled. It also
            // carries TOKEN, and it posts LoginEvent whether the login succeeds or fails.
            case 5:
                MocamSettings.getInstance(context).setFirstUse();

                // The local token declared here shadows the field until this.token is assigned on
                // success.
                XmlNode bodyNode = body.getChildByName("BODY");
                String sessionId = XmlUtils.getText(bodyNode, "SESSIONID");
                String token = XmlUtils.getText(bodyNode, "TOKEN");
                String phoneNumber = XmlUtils.getText(bodyNode, "MBLNO");
                String usrNm = XmlUtils.getText(bodyNode, "USRNM");
                String relFlg = XmlUtils.getText(bodyNode, "RELFLG");
                String userIdNumber = XmlUtils.getText(bodyNode, "USERIDNUMBER");
                String payPswdStatus = XmlUtils.getText(bodyNode, "PAYPSWDSTS");
                String agrFlg = XmlUtils.getText(bodyNode, "AGRFLG");
                String payPswdSetFlag = XmlUtils.getText(bodyNode, "PAYPSWDSETFLAG");
                String headurl = XmlUtils.getText(bodyNode, "HEADURL");
                int provCd=XmlUtils.getInt(bodyNode,"PROVCD");
                int cityCd=XmlUtils.getInt(bodyNode,"CITYCD");
                String acDate=XmlUtils.getText(bodyNode,"ACDATE");

                String updateInfo = bodyNode.getChildByName("UPDATEINFO") != null ? bodyNode.getChildByName("UPDATEINFO").toString() : null;
                Logger2.debug(tag,"UPDATEINFO="+updateInfo);
                if(!TextUtils.isEmpty(updateInfo)){
                    MocamApp.getInstance().getUpdateManager().setUpdateInfo(updateInfo);
                }
                MocamSettings.getInstance(context).setHeadUrl(headurl);
                if(acDate!=null){
                    MocamSettings.getInstance(context).setAccountDate(acDate);
                }else{
                    MocamSettings.getInstance(context).setAccountDate(String.valueOf(AppUtils2.getDateStamp()/1000000L));
                }

                if(provCd>0){
                    MocamSettings.getInstance(context).setHomeProvince(provCd);
                }
                if(cityCd>0){
                    MocamSettings.getInstance(context).setHomeCity(cityCd);
                }

                if (agrFlg != null) {
                    MocamSettings.getInstance(context).setUserAgreement(agrFlg);
                }
                if (payPswdStatus != null) {
                    MocamSettings.getInstance(context).setSetKey(payPswdStatus);
                }
                if (payPswdSetFlag != null) {
                    MocamSettings.getInstance(context).setPayPswdSetFlag(payPswdSetFlag);
                }
                if (sessionId != null) {
                    MocamSettings.getInstance(context).setPelvotixSessionId(sessionId);
                }

                if (relFlg != null) {
                    // Two-digit RELFLG codes become one digit: "01"→"1", "02"→"2", "00"→"3". Any
                    // other value is stored unchanged.
                    if (relFlg.equals("01")) {
                        relFlg = "1";
                    } else if (relFlg.equals("02")) {
                        relFlg = "2";
                    } else if (relFlg.equals("00")) {
                        relFlg = "3";
                    }
                    MocamSettings.getInstance(context).setPelvotixUserInfo(relFlg);
                }
                String name = usrNm != null ? usrNm : "";
                MocamSettings.getInstance(context).setUserName(name);
                name = userIdNumber != null ? userIdNumber : "";
                MocamSettings.getInstance(context).setUserIdNumber(name);

                // The token is checked before the mobile number, and both failures use 513 with
                // different messages. The profile fields above are already saved, but no token,
                // IMSI or SEID is stored.
                if (token == null) {
                    notifyErrorRes(513, R.string.error_login_no_token);
                    String message = "1|"
                            + context.getString(R.string.error_login_no_token);
                } else if (phoneNumber == null) {
                    notifyErrorRes(513, R.string.error_register_no_mobile);
                    String message = "2|"
                            + context.getString(R.string.error_register_no_mobile);
                } else {
                    // The wipe must come before the new identity is saved, because clearLocalData
                    // nulls the token, IMSI and SEID. Calling it afterwards would erase what the
                    // following lines store.
                    clearLocalData();
                    this.token = token;
                    ((MocamService)context).setAppSignature(imsi);
                    ((MocamService)context).setHostPackage(this.token);
                    ((MocamService)context).setWalletPackage(seid);
                    ((MocamService)context).setPinSeed(phoneNumber);
                    {
                        MocamSettings settings = MocamSettings.getInstance(context);
                        settings.setImsi(imsi);
                        // checkSession needs this token cached to take the full-cache path on the
                        // next start.
                        settings.setToken(this.token);
                        settings.setSeid(seid);
                        settings.setMobileNo(phoneNumber);
                    }

                    if (Logger2.enabled) {
                        Logger2.debug(tag, "---------login / register succeend----------");
                        Logger2.debug(tag, "imsi_sha-->" + imsi);
                        Logger2.debug(tag, "token-->" + maskSecret(this.token));
                        Logger2.debug(tag, "seid-->" + seid);
                    }
                    ((MocamService)context).setBankState(2);
                    notifySuccess(256);
                }
                // Posted on success and on both failure paths.
                EventBus.getDefault().post(new LoginEvent());

                break;
            // Reuses the variables declared in case 5; they share the switch's scope and are all
            // reassigned here before use. Any pending pay result is reported as 1 before the body
            // is read.
            case 7:
                MocamSettings.getInstance(context).setFirstUse();

                if (pendingData != null) {
                    ((MocamService)context).getPayBinder().onPayResult(taskId, 1,
                            pendingData, ApduConfig.getInstance().getCurrentInfo());
                }
                bodyNode = body.getChildByName("BODY");
                sessionId = XmlUtils.getText(bodyNode, "SESSIONID");
                phoneNumber = XmlUtils.getText(bodyNode, "MBLNO");
                usrNm = XmlUtils.getText(bodyNode, "USRNM");
                relFlg = XmlUtils.getText(bodyNode, "RELFLG");
                userIdNumber = XmlUtils.getText(bodyNode, "USERIDNUMBER");
                payPswdStatus = XmlUtils.getText(bodyNode, "PAYPSWDSTS");
                agrFlg = XmlUtils.getText(bodyNode, "AGRFLG");
                payPswdSetFlag = XmlUtils.getText(bodyNode, "PAYPSWDSETFLAG");
                provCd=XmlUtils.getInt(bodyNode,"PROVCD");
                cityCd=XmlUtils.getInt(bodyNode,"CITYCD");
                acDate=XmlUtils.getText(bodyNode,"ACDATE");

                if(acDate!=null){
                    MocamSettings.getInstance(context).setAccountDate(acDate);
                }else{
                    MocamSettings.getInstance(context).setAccountDate(String.valueOf(AppUtils2.getDateStamp()/1000000L));
                }

                if(provCd>0){
                    MocamSettings.getInstance(context).setHomeProvince(provCd);
                }
                if(cityCd>0){
                    MocamSettings.getInstance(context).setHomeCity(cityCd);
                }

                // The mobile number and hashed IMSI are stored only together and only when MBLNO
                // is present. This phase sets no token, SEID or service values and does not clear
                // local data.
                if (phoneNumber != null) {
                    MocamSettings.getInstance(context).setMobileNo(phoneNumber);
                    MocamSettings.getInstance(context).setImsi(imsi);
                }

                if (agrFlg != null) {
                    MocamSettings.getInstance(context).setUserAgreement(agrFlg);
                }
                if (payPswdSetFlag != null) {
                    MocamSettings.getInstance(context).setPayPswdSetFlag(payPswdSetFlag);
                }
                if (payPswdStatus != null) {
                    MocamSettings.getInstance(context).setSetKey(payPswdStatus);
                }
                if (sessionId != null) {
                    MocamSettings.getInstance(context).setPelvotixSessionId(sessionId);
                }

                if (relFlg != null) {
                    MocamSettings.getInstance(context).setPelvotixUserInfo(relFlg);
                }
                name = usrNm == null ? "" : usrNm;
                MocamSettings.getInstance(context).setUserName(name);
                name = userIdNumber != null ? userIdNumber : "";
                MocamSettings.getInstance(context).setUserIdNumber(name);
                Logger2.debug("sessionId","login.sessionid="+maskSecret(sessionId));
                // Success 12800 is reported even when the reply had no mobile number.
                notifySuccess(12800);
                EventBus.getDefault().post(new LoginEvent());

                break;
            case 8:

                // handleTsmLogin sends its own notifications, and its return value becomes this
                // method's.
                return handleTsmLogin(body);

            // Reply with the face feature and pattern lock. The face value is kept only when both
            // are non-empty, so the two are stored together or not at all. Example: a face value
            // with an empty pattern gives null, and nothing is stored.
            case 9:
                bodyNode = body.getChildByName("BODY");
                String faceSHA = XmlUtils.getText(bodyNode, "FACE_FEATURE");
                String patternLocks = XmlUtils.getText(bodyNode, "PATTERN_LOCK");
                patternLocks = TextUtils.isEmpty(patternLocks) ? null : patternLocks;
                faceSHA = (TextUtils.isEmpty(faceSHA)||TextUtils.isEmpty(patternLocks)) ? null : faceSHA;
                if (!TextUtils.isEmpty(faceSHA)) {
                    MocamApp.getInstance().setFaceRecogPsw(faceSHA);
                    MocamApp.getInstance().setPatternPsw(patternLocks, false);
                }
                Logger2.verbose(tag, "手势密码：" + maskSecret(patternLocks));
                Logger2.verbose(tag, "人脸识别信息：" + maskSecret(faceSHA));
                // Success and LoginEvent are reported even when nothing was stored.
                notifySuccess(256);
                EventBus.getDefault().post(new LoginEvent());
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Runs in this order: session id, app categories, certificate hashes, security-domain info (an
     * error stops here), app sync, HCE AID registration, pending APDU list, then card state 2 and
     * success 273. A cancelled task returns before storing anything.
     */
    private boolean handleTsmLogin(XmlNode body) {
        boolean hasWriteSeOperation = false;
        if (cancelled) {
            return true;
        }

        // Here the session id is read from "SessionId" directly under the body, not from a BODY
        // child as in the bank login phases.
        MocamSettings.getInstance(context).setPelvotixSessionId(XmlUtils.getText(body, "SessionId"));
        XmlNode classifyListNode = body.getChildByName("AppClassifyList");
        List<AppCategory> appCategoryList = null;
        if (classifyListNode != null) {
            appCategoryList = XmlUtils.getList(classifyListNode,
                    "AppClassify",
                    AppCategory.class);

            int len = appCategoryList.size();

            for(int i =0; i<len; i++){
                appCategoryList.get(i).toString();
            }

            // The stored categories are replaced. The table is cleared only when the query found
            // rows, and the cursor is closed before the insert.
            Cursor cursorg = ClassifyDao.queryAll(context);
            int countg = cursorg != null ? cursorg.getCount() : 0;

            if (countg > 0) {
                ClassifyDao.clear(context);
            }
            if (cursorg != null) {
                cursorg.close();
            }
            ClassifyDao.insertAll(context, appCategoryList);
        }

        // After a SIM change, the success-16 notice and AID registration run even when the sync
        // itself reports no write.
        if (isChangeSim) {
            hasWriteSeOperation = true;
        }

        XmlNode certHashListNode = body.getChildByName("ClientCertHashList");
        Vector<CertInfo> certInfoList;
        // Hashtable rejects null keys and values, so entries without a package name or hash are
        // skipped instead of throwing NullPointerException. A later entry for the same package
        // overwrites an earlier one.
        if (certHashListNode != null) {
            certInfoList = (Vector<CertInfo>) XmlUtils.getList(certHashListNode,
                    "ClientCertHash",
                    CertInfo.class);
            Hashtable<String, String> packageSignatures = new Hashtable<String, String>();
            for (CertInfo ch :certInfoList) {
                if (ch != null && ch.getPackageName() != null && ch.getCertHash() != null) {
                    packageSignatures.put(ch.getPackageName(), ch.getCertHash());
                }
            }

            if (Logger2.enabled) {
                Logger2.debug(tag,"union hash-->"+packageSignatures.get("com.unionpay.mobile.tsm"));
            }

            ((MocamService)context).setPackageSignatures(packageSignatures);

        }

        // Missing or unstorable SD info ends the TSM login with 262. No app sync runs, card state
        // is not set to 2, and 273 is not reported.
        if (handleSdInfo(body)) {
            notifyErrorRes(262, R.string.error_data_sync);
            return true;
        }

        // A new, empty industry table is passed, so syncAppList fills it only from this reply's
        // app list.
        hasWriteSeOperation |= syncAppList(body, new Hashtable<String, IndustryInfo>());
        if (hasWriteSeOperation) {
            // After the sync, every local app with FLAG_NONE re-registers its HCE AIDs from the
            // updated rows.
            notifySuccess(16);

            List<AppInfo> list = MocamDao.getAppsByProperty(context, AppInfo.FLAG_NONE);

            for (AppInfo app : list) {
                AppHelper.getInstance(context).registerAids(app.getHceAidList());
            }
        }

        XmlNode commands = body.getChildByName("APDUList");
        // The whole body text is forwarded under 274 only when APDUList has at least one child.
        if (commands != null && commands.getChildCount() > 0) {
            notifyData(274, body.toString());
        }
        Logger2.debug(tag, "TSM login success");

        ((MocamService)context).setCardState(2);

        notifySuccess(273);

        return true;
    }

    /**
     * Merges the server's app list into the local store by AID, then handles prior apps and
     * industries. Each remote entry sets the flag, either directly or through syncRemoteApp. The
     * result is false only when the remote list is empty, no local app is left over, and the
     * prior-app and industry steps both return false.
     */
    protected boolean syncAppList(XmlNode body, Hashtable<String, IndustryInfo> industryHt) {
        boolean hasWriteSeOperation = false;
        XmlNode appListNode = body.getChildByName("AppInfoList");
        Vector<AppInfo> remoteAppList = (Vector<AppInfo>) XmlUtils.getList(appListNode,
                "AppInfo", AppInfo.class);

        List<AppInfo> localAppList = MocamDao.getAppsByProperty(context, AppInfo.FLAG_NONE);
        Hashtable<String, AppInfo> localAppMap = null;
        localAppMap = new Hashtable<String, AppInfo>();

        // Local apps are indexed by AID. Matched entries are removed in the loop, so what remains
        // afterwards are apps the server no longer lists.
        for (int i = 0; i < localAppList.size(); i++) {
            AppInfo app = localAppList.get(i);
            localAppMap.put(app.getAppAid(), app);
        }

        Hashtable<String, AppInfo> remoteAppMap = new Hashtable<String, AppInfo>();
        Hashtable<String, AppInfo> remoteGroupAIDs = new Hashtable<String, AppInfo>();
        int remoteSize = remoteAppList.size();
        for (int i = 0; i < remoteSize; i++) {
            AppInfo info = remoteAppList.elementAt(i);
            remoteAppMap.put(info.getAppAid(), info);
            // Group AIDs are stored upper-cased because doSyncLocalIndustry looks up card AIDs
            // upper-cased.
            if (!TextUtils.isEmpty(info.getGroupAid())) {
                remoteGroupAIDs.put(info.getGroupAid().toUpperCase(), info);
            }
            // The first app of each upper-cased family ID supplies that family's IndustryInfo;
            // later apps of the same family do not replace it.
            if (info.getIndustryFamilyId() != null && !industryHt.containsKey(info.getIndustryFamilyId().toUpperCase())) {
                industryHt.put(info.getIndustryFamilyId().toUpperCase(),
                        info.getIndustryInfo());
            }
            if (localAppMap.containsKey(info.getAppAid())) {
                AppInfo localAppInfo = localAppMap.get(info.getAppAid());
                Logger2.debug(tag,"localAppStates "+localAppInfo.getStatus()+" remoteAppStates "+info.getStatus());
                // A different status goes through handleStateChange, and an equal one through
                // compareAppStates.
                if (info.getStatus() != localAppInfo.getStatus()) {
                    hasWriteSeOperation |= handleStateChange(info, localAppInfo);
                } else {
                    hasWriteSeOperation |= compareAppStates(info, localAppInfo);
                }
                // When syncUrls returns false, the local row is rewritten first. The remote entry
                // is then written with the same mode.
                if (!localAppInfo.syncUrls(info)) {
                    MocamDao.updateAppInfo(context, localAppInfo, 1);
                }
                MocamDao.updateAppInfo(context, info, 1);
                localAppMap.remove(info.getAppAid());
                hasWriteSeOperation |= true;
            } else {
                hasWriteSeOperation |= syncRemoteApp(info);
            }
        }

        // Leftover local apps are no longer on the server. Those not NORMAL or WAITING_DOWNLOAD
        // and with low byte other than 6 get low byte 2 when it was 1 or 4, keeping the high and
        // mid bytes; low byte 3, for example, stays as it is. NORMAL, WAITING_DOWNLOAD or low byte
        // 6 become STATUS_DOWNLOADED.
        if (!localAppMap.isEmpty()) {
            Iterator<String> it = localAppMap.keySet().iterator();
            while (it.hasNext()) {
                AppInfo localAppInfo = localAppMap.get(it.next());
                if ((localAppInfo.getStatus() != AppInfo.STATUS_NORMAL) && (localAppInfo.getStatus() != AppInfo.STATUS_WAITING_DOWNLOAD)
                        && localAppInfo.getStatusLowByte() != 6) {
                    if (localAppInfo.getStatusLowByte() == 1 || localAppInfo.getStatusLowByte() == 4) {
                        byte statusHighByte = localAppInfo.getStatusHighByte();
                        byte statusMidByte = localAppInfo.getStatusMidByte();
                        byte statusLowByte = 2;
                        updateAppState(localAppInfo,
                                AppInfo.packStatus(statusHighByte, statusMidByte, statusLowByte));
                    }
                } else {
                    updateAppState(localAppInfo, AppInfo.STATUS_DOWNLOADED);
                }
            }
            hasWriteSeOperation |= true;
        }

        // Prior apps are checked against the AID-keyed map, and industries against the group-AID
        // map.
        hasWriteSeOperation |= syncPriorApps(body, remoteAppMap);

        hasWriteSeOperation |= doSyncLocalIndustry(industryHt, remoteGroupAIDs);

        return hasWriteSeOperation;
    }

    /**
     * Reconciles the server's prior-app list with local rows in areas 6 and 1. A prior app that is
     * also in the main list gets local flag bit 2 set once. One that is absent from the main list
     * is inserted into area 6 with bit 0 when no area-6 row exists. An existing area-6 row without
     * bit 2 causes an area-1 row's deletion. Only writes that happen set the result.
     */
    private boolean syncPriorApps(XmlNode body, Map<String, AppInfo> remoteAppMap) {
        boolean hasWriteSeOperation = false;
        XmlNode priorAppNode = body.getChildByName("PriorAppInfoList");
        if (priorAppNode != null) {
            List<AppInfo> remotePriorAppList = (Vector<AppInfo>) XmlUtils.getList(priorAppNode,
                    "AppInfo", AppInfo.class);

            if (remotePriorAppList != null && remotePriorAppList.size() > 0) {
                for (AppInfo info : remotePriorAppList) {
                    Logger2.debug(tag,"remotePriorInfo "+info.getAppName());
                    AppInfo localAppInfo = MocamDao.getAppByAidAndArea(context,
                            info.getAppAid(), 6);

                    if (remoteAppMap.containsKey(info.getAppAid())) {
                        if (localAppInfo != null) {
                            if (!localAppInfo.isLocalFlagBit2Set()) {
                                localAppInfo.setLocalFlagBit2((byte) 1);
                                MocamDao.updateAppLocalProperty(context,
                                        localAppInfo.getAppAid(), localAppInfo.getLocalProperty());
                                hasWriteSeOperation |= true;
                            }
                        }
                    } else {// 服务器不存在的预装应用
                        AppInfo info2 = MocamDao.getAppByAidAndArea(context,
                                info.getAppAid(), 1);
                        if (localAppInfo == null) {
                            if (info2 != null) {
                                // An area-1 row with the same AID is removed before the area-6
                                // insert.
                                MocamDao.deleteApp(context, info.getAppAid());// 更新预装应用
                            }

                            info.setLocalFlagBit0((byte) 1);
                            MocamDao.insertApp(context, info, 6);
                            hasWriteSeOperation |= true;
                        } else {
                            if (!localAppInfo.isLocalFlagBit2Set()) {
                                if (info2 != null) {// 下架预装应用
                                    MocamDao.deleteApp(context, info.getAppAid());
                                    hasWriteSeOperation |= true;
                                }
                            }
                        }
                    }
                }

            }
        }
        return hasWriteSeOperation;
    }

    /**
     * Called when the server and local statuses differ. It returns true only when it writes a
     * status, write-SE flag or progress row; a server status of -1 changes nothing.
     */
    protected boolean handleStateChange(AppInfo serverAppInfoItem, AppInfo localAppInfo) {
        boolean hasWriteSeOperation = false;
        boolean statusChanged = true;
        if (serverAppInfoItem.getStatus() == AppInfo.STATUS_WAITING_DOWNLOAD) {// 服务器应用是待下载的时候，本地应用状态也变为待下载
            hasWriteSeOperation |= updateAppState(localAppInfo,
                    AppInfo.STATUS_WAITING_DOWNLOAD);
        } else if (serverAppInfoItem.getStatus() == AppInfo.STATUS_NORMAL) {
            // For a NORMAL server status: app mark 1, a special SP number or an installed client
            // package makes the local status NORMAL. Otherwise the inner test below decides.
            if (serverAppInfoItem.getAppMark() != 1
                    && !serverAppInfoItem.isSpecialSpNo()
                    && (serverAppInfoItem.getClientInfo() == null || !verifyApp(
                    serverAppInfoItem.getClientInfo(), false))) {
                // Given the outer test, this client check can pass only when there is no client
                // info. In that case, unless the low byte is 5 or 6, the mid byte becomes 1 while
                // the high and low bytes are kept. An uninstalled client, or low byte 5 or 6,
                // gives INSTALLING.
                if (localAppInfo.getStatusLowByte() != 6
                        && localAppInfo.getStatusLowByte() != 5
                        && (serverAppInfoItem.getClientInfo() == null || verifyApp(
                        serverAppInfoItem.getClientInfo(), false))) {
                    if (localAppInfo.getStatusMidByte() != 1) {
                        int localStatus = AppInfo.packStatus(localAppInfo.getStatusHighByte(),
                                (byte) 1, localAppInfo.getStatusLowByte());
                        hasWriteSeOperation |= updateAppState(localAppInfo, localStatus);
                    }
                } else {
                    hasWriteSeOperation |= updateAppState(localAppInfo,
                            AppInfo.STATUS_INSTALLING);
                }
            } else {
                hasWriteSeOperation |= updateAppState(localAppInfo,
                        AppInfo.STATUS_NORMAL);
            }
        } else if (serverAppInfoItem.getStatus() != -1) {
            // For other server statuses: when the high and mid bytes match and the local low byte
            // is not 4 or 6, only the write-SE flag is raised, and only when it is 0. Otherwise
            // the server's progress, status and message are copied.
            if (serverAppInfoItem.getStatusHighByte() == localAppInfo.getStatusHighByte()
                    && serverAppInfoItem.getStatusMidByte() == localAppInfo.getStatusMidByte()
                    && localAppInfo.getStatusLowByte() != 6
                    && localAppInfo.getStatusLowByte() != 4) {
                if (localAppInfo.getWriteSeFlag() == 0) {
                    MocamDao.updateWriteSeFlag(context, 1, localAppInfo.getAppAid());
                    hasWriteSeOperation = true;
                }
            } else {
                int status = serverAppInfoItem.getStatus();
                int progress = serverAppInfoItem.getProgressPercent();
                String progressMessage = serverAppInfoItem.getProgressMsg();

                // When the statuses already match, statusChanged stays false, so this branch
                // returns false.
                if (localAppInfo.getStatus() != status) {
                    MocamDao.updateProgress(context, localAppInfo.getAppAid(),
                            progress, status, progressMessage);
                } else {
                    statusChanged = false;
                }

                hasWriteSeOperation |= statusChanged;
            }
        }

        return hasWriteSeOperation;
    }

    /**
     * Called when the server and local statuses are equal. For NORMAL, only a non-null client
     * package that is not installed (with mark not 1 and no special SP) moves the local app to
     * INSTALLING. For other statuses except -1, the write-SE flag is raised once.
     */
    protected boolean compareAppStates(AppInfo serverInfo, AppInfo localAppInfo) {
        boolean hasWriteSeOperation = false;

        if (serverInfo.getStatus() == AppInfo.STATUS_NORMAL) {
            if (serverInfo.getAppMark() != 1
                    && serverInfo.getClientInfo() != null
                    && !serverInfo.isSpecialSpNo()
                    && !verifyApp(serverInfo.getClientInfo(), false)) {
                hasWriteSeOperation |= updateAppState(localAppInfo,
                        AppInfo.STATUS_INSTALLING);
            }
        } else if ((localAppInfo.getWriteSeFlag()) == 0
                && (localAppInfo.getStatus() != -1)) {
            MocamDao.updateWriteSeFlag(context, 1, localAppInfo.getAppAid());
            hasWriteSeOperation = true;
        }

        return hasWriteSeOperation;
    }

    /**
     * Writes only when the status differs and returns whether it wrote. The DAO gets only the AID,
     * so localAppInfo still reports its old status afterwards.
     */
    private boolean updateAppState(AppInfo localAppInfo, int status) {
        boolean hasWriteSeOperation = false;
        if (localAppInfo.getStatus() != status) {
            MocamDao.updateAppStatus(context, localAppInfo.getAppAid(), status);

            hasWriteSeOperation |= true;
        }
        return hasWriteSeOperation;
    }

    /**
     * Despite its name, remoteAppMap is keyed by group AID here, because syncAppList passes
     * remoteGroupAIDs. Its keys and the lookups are both upper-cased.
     */
    protected boolean doSyncLocalIndustry(Hashtable<String, IndustryInfo> industryHt, Map<String, AppInfo> remoteAppMap) {

        Logger2.debug(tag, "start doSyncLocalIndustry.....");

        Logger2.debug(tag, "remoteApps size: " + remoteAppMap.size());

        Iterator<String> iterator = remoteAppMap.keySet().iterator();
        while (iterator.hasNext()) {
            Logger2.debug(tag, "groupaid = " + iterator.next());
        }

        boolean hasWriteSeOperation = false;
        // Cancellation is checked after the logging but before a channel opens, and it returns
        // false so nothing counts as written.
        if (cancelled) {
            return false;
        }

        CardChannel channel = null;
        boolean isfinance = false;
        try {
            // A null channel returns false at once, without releaseChannel.
            channel = openChannel(MocamApp.AID);
            if (channel == null) {
                return false;
            }

            HashMap<String, Object> crs = SeApdu.getActivateAidGroup(channel, null);
            // 0x9000 is the ISO 7816 success status word. Any other word skips all group and
            // industry work and only releases the channel.
            int crsSw = ((Integer) crs.get("sw")).intValue();

            if (crsSw == 0x9000) {
                List<AidGroupInfo> activateAIDGroup = (List)crs.get("ActivateAIDGroup");
                List<AidGroupInfo> activeDefaultGroupAids = new Vector<AidGroupInfo>();

                boolean notifyCardPinAuth = false;
                String activeCardGroupAid = null;
                Logger2.error(tag, "1403:list size = " + activateAIDGroup.size());
                for (int i = 0; i < activateAIDGroup.size(); i++) {
                    AidGroupInfo info = activateAIDGroup.get(i);

                    // The family ID is the first 14 characters, upper-cased: "ABCDEF0123456789"
                    // gives "ABCDEF01234567". Shorter AIDs are used as they are, not upper-cased,
                    // and a null AID gives "" and no app lookup.
                    String fAID = "";
                    if ((info.aid != null) && (info.aid.length() >= 14)) {
                        fAID = info.aid.substring(0, 14).toUpperCase();
                    } else if (info.aid != null) {
                        fAID = info.aid;
                    }
                    AppInfo appInfo = null;
                    if (info.aid != null) {
                        appInfo = remoteAppMap.get(info.aid.toUpperCase());
                    }

                    // For active groups: the matching family's default group is set, the finance
                    // literal sets isfinance, and an activated app records the group. A later
                    // active group overwrites an earlier one.
                    if (info.state == 1) {
                        Logger2.debug(tag, "active familyID: " + fAID);
                        Logger2.debug(tag, "crs.aid = " + info.aid.toUpperCase());
                        if (industryHt.containsKey(fAID)) {
                            Logger2.debug(tag, "contains familyID: " + fAID);
                            industryHt.get(fAID).defaultGroupAid = info.aid.toUpperCase();
                        }
                        if ("A0000003330101".equalsIgnoreCase(fAID)) {
                            isfinance = true;
                        }

                        if (appInfo != null && (appInfo.isActivated())) {
                            activeCardGroupAid = info.aid.toUpperCase();
                        }
                    } else {
                        Logger2.debug(tag, "unactive familyID: " + fAID);
                    }

                    // Every group whose server app is activated becomes a candidate, whether or
                    // not it is active on the card.
                    if ((appInfo != null)
                            && appInfo.isActivated()) {
                        activeDefaultGroupAids.add(info);
                    }
                }

                // When no active group has an activated app: exactly one installed candidate is
                // activated on the card. A 0x9000 reply records it as its family's default, and
                // any other reply asks for card PIN auth. Two or more installed candidates ask for
                // PIN auth without activating.
                if (activeCardGroupAid == null) {
                    int fina = activeDefaultGroupAids.size();
                    Logger2.debug(tag, "fina size " + fina);
                    if (fina == 1) {
                        Logger2.error(tag, "size = 1.....");
                        String lastGroupAid = activeDefaultGroupAids.get(0).aid.
                                toUpperCase();
                        Logger2.debug(tag, "lastGroupAid " + lastGroupAid);
                        if (remoteAppMap.containsKey(lastGroupAid)) {
                            AppInfo appinfo = remoteAppMap.get(lastGroupAid);
                            Logger2.error(tag, "info.....");
                            if ((appinfo != null) && (appinfo.isStatusInstalled())) {

                                int result1 =
                                        SeApdu.activateAid(channel, lastGroupAid);
                                if (result1 == 0x9000) {
                                    hasWriteSeOperation = true;
                                    IndustryInfo v =
                                            industryHt.get(appinfo.getIndustryFamilyId().toUpperCase());
                                    v.defaultGroupAid = lastGroupAid;

                                    Logger2.error(tag,
                                            "doActivate success....");
                                } else {
                                    notifyCardPinAuth = true;
                                }
                            }
                        }
                    } else if (fina > 1) {

                        int group = 0;
                        Logger2.error(tag, "size > 0......");
                        Iterator<AidGroupInfo> iterator1 = activeDefaultGroupAids.iterator();
                        while (iterator1.hasNext()) {
                            String groupAid = iterator1.next().aid.toUpperCase();

                            Logger2.error(tag, "groupAid = " + groupAid);
                            if (remoteAppMap.containsKey(groupAid)) {
                                Logger2.error(tag,
                                        "remoteApps.containsKey(groupAid) = true");
                                AppInfo info = remoteAppMap.get(groupAid);
                                if ((info != null) && info.isStatusInstalled()) {
                                    group++;
                                }
                            }
                            // Counting stops at two, because only "more than one" changes the
                            // outcome.
                            if (group > 1) {
                                break;
                            }
                        }

                        if (group > 1) {
                            notifyCardPinAuth = true;
                        }
                    }

                    // Any stored default group AID counts as a write, even when nothing was
                    // activated here.
                    if (MocamDao.getAllDefaultGroupAids(context).size() > 0) {
                        hasWriteSeOperation |= true;
                    }
                }
                Logger2.error(tag, "-----1501:financeActiGroupAid:" + activeCardGroupAid);

                // The industry table is rebuilt from industryHt, each row with the defaultGroupAid
                // set above or the one its IndustryInfo already carried.
                MocamDao.clearIndustries(context);

                Enumeration<String> familyIdEnum = industryHt.keys();
                while (familyIdEnum.hasMoreElements()) {
                    String fid = familyIdEnum.nextElement();
                    IndustryInfo v = industryHt.get(fid);
                    MocamDao.insertIndustry(context, v, v.defaultGroupAid);
                }
                List<IndustryInfo> industryList = MocamDao.getIndustries(context);
                for (int i = 0; i < industryList.size(); i++) {
                    IndustryInfo v = industryList.get(i);
                    String familyId = v.familyId;

                    // When the finance family has an active group, every other family's stored
                    // default group is cleared, so only the finance family keeps one.
                    if (isfinance
                            && !"A0000003330101".equalsIgnoreCase(familyId)) {
                        Logger2.debug(tag, "hasFinanceDefaultcard....");
                        MocamDao.updateDefaultGroup(context, familyId, null);
                    }
                }
                // PIN auth reports, under 18, the AID of the app for the first stored default
                // group; nothing is sent when none is stored.
                if (notifyCardPinAuth) {
                    List<String> defaultAids = MocamDao.getAllDefaultGroupAids(context);
                    if (defaultAids.size() > 0) {
                        notifyData(18,
                                MocamDao.getAppByGroupAid(context, defaultAids.get(0), 0).getAppAid());
                    }
                }

            }
            // releaseChannel runs only on the normal path. Any Exception closes the channel
            // directly and still returns the flag gathered so far, and any other Throwable is
            // rethrown after the close.
            releaseChannel();

        } catch (Exception e) {
            try {
                Logger2.debug(tag, "doSyncLocalIndustry " + e.getMessage());
                e.printStackTrace();
            } finally {
                if (channel != null) {
                    channel.close();
                }
            }
        } catch (Throwable t) {
            if (channel != null) {
                channel.close();
            }
            throw t;
        }

        Logger2.debug(tag, "end doSyncLocalIndustry.....");
        return hasWriteSeOperation;
    }

    /**
     * A null clientInfo gives false. withVerCode also requires the installed package to be at the
     * given version code.
     */
    private boolean verifyApp(ClientInfo clientInfo, boolean withVerCode) {
        boolean installedForPackage = false;
        if (clientInfo != null) {
            String packageName = clientInfo.getClientPackageName();
            if (withVerCode) {
                int versionCode = clientInfo.getClientVersionCode();
                installedForPackage = PackageUtils.isAppInstalledAtVersion(
                        context, packageName, versionCode);
            } else {
                installedForPackage = PackageUtils.isAppInstalled(context,
                        packageName);
            }
        }
        return installedForPackage;
    }

    /**
     * A server app with no local row is always inserted in area 1, and the method always returns
     * true. For NORMAL, with mark not 1 and no special SP: an installed client at another version
     * gets update info attached, and a missing or uninstalled client makes the status INSTALLING.
     * Other statuses except -1 get the write-SE flag.
     */
    protected boolean syncRemoteApp(AppInfo remoteAppInfo) {
        boolean hasWriteSeOperation = false;
        if (remoteAppInfo.getStatus() == AppInfo.STATUS_NORMAL) {
            if (remoteAppInfo.getAppMark() != 1
                    && !remoteAppInfo.isSpecialSpNo()) {
                if (remoteAppInfo.getClientInfo() != null && verifyApp(remoteAppInfo.getClientInfo(), false)) {
                    if (!verifyApp(remoteAppInfo.getClientInfo(), true)) {
                        remoteAppInfo.setUpdateClientInfo(new ClientUpdateInfo(remoteAppInfo.getClientInfo()));
                    }
                } else {
                    remoteAppInfo.setStatus(AppInfo.STATUS_INSTALLING);
                }
            }
        } else {
            if (remoteAppInfo.getStatus() != -1) {
                remoteAppInfo.setWriteSeFlag((byte) 1);
            }

        }
        MocamDao.insertApp(context, remoteAppInfo, 1);
        hasWriteSeOperation |= true;

        return hasWriteSeOperation;
    }

    /**
     * Returns true on failure, which is either a missing SDInfoList or an IllegalArgumentException
     * while storing. Existing rows are cleared before the new list is inserted.
     */
    protected boolean handleSdInfo(XmlNode body) {
        boolean hasErr = false;
        XmlNode sdInfoListNode = body.getChildByName("SDInfoList");
        Vector<SdInfo> sdInfoList;
        if (sdInfoListNode != null) {
            sdInfoList = (Vector<SdInfo>) XmlUtils.getList(sdInfoListNode,
                    "SDInfo", SdInfo.class);
            try {
                MocamDao.clearSdInfo(context);
                MocamDao.insertSdInfos(context, sdInfoList);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                hasErr = true;
            }

        } else {
            hasErr = true;
        }

        return hasErr;
    }

    @Override
    public final boolean reportError(int errCode, String errMessage) {
        // Any pending pay request is told of the failure with result 2 before the error is mapped.
        if (pendingData != null) {
            ((MocamService)context).getPayBinder().onPayResult(taskId, 2,
                    pendingData, ApduConfig.getInstance().getCurrentInfo());
        }
        // For 90000 and 900001, three or more recorded SMS sends report only 259. Below that, the
        // stored SMS number is cleared, so phase 3 obtains a new one from SmsHelper. needActivate
        // then becomes false with 258 for 90000 or true with 265 for 900001.
        if (errCode == 90000 || errCode == 900001) {
            smsTimes = MocamSettings.getInstance(context).getSmsSendTimes();
            if (Logger2.enabled) {
                Logger2.debug(tag, "sendSms times:" + smsTimes);
            }
            if (smsTimes >= 3) {
                notifyError(259, (String) null);
            } else {
                MocamSettings.getInstance(context).setSmsNo(null);

                if (errCode == 90000) {
                    MocamSettings.getInstance(context).setNeedActivate(false);
                    notifyError(258, errMessage);
                } else if (errCode == 900001) {
                    Logger2.error(tag, "用户未开户");
                    MocamSettings.getInstance(context).setNeedActivate(true);
                    notifyError(265, errMessage);
                }
            }
        } else {
            // A phase 9 failure is reported as 259, whatever its code; other phases pass the code
            // on unchanged.
            if (getPhase() == 9) {
                Logger2.verbose(tag, "获取手势密码和人脸识别信息失败");
                notifyError(259, errMessage);
            } else {
                notifyError(errCode, errMessage);
            }
        }
        return true;
    }

    /**
     * Resets bank or card state to 0 unless the task is in phase 3 with fewer than three SMS
     * sends. Example: phase 3 with 2 sends keeps the state, and 3 sends resets it. Type 119 resets
     * card state.
     */
    @Override
    public final void onError(int major, int minor, Object data) {
        smsTimes = MocamSettings.getInstance(context).getSmsSendTimes();
        if (getPhase() != 3 || smsTimes >= 3) {
            if (getTaskType() == 119) {
                Logger2.debug(tag, "login TSM failed");
                ((MocamService)context).setCardState(0);
            } else {
                Logger2.debug(tag, "login failed");
                ((MocamService)context).setBankState(0);
            }
        }

        super.onError(major, minor, data);
    }

    @Override
    public final boolean onFailure(int status, byte[] responseData) {

        Logger2.debug(tag, "onResponseError");
        // Reports pay result 2 for a pending request before the base class handles the failure.
        if (pendingData != null) {
            ((MocamService)context).getPayBinder().onPayResult(taskId, 2,
                    pendingData, ApduConfig.getInstance().getCurrentInfo());
        }
        return super.onFailure(status, responseData);
    }

    /**
     * Receives the smart-card connection that phase 10001's openSe requests. A null client fails
     * with 25345 and finishes the task.
     */
    @Override
    public final void onServiceConnected(SmartCardClient client) {
        if (client == null) {
            Logger2.debug(tag, "SmartCardClient client=null");
            notifyErrorCode(25345, 16777222);
            finishTask();
            return;
        }
        switch (retryCount) {
            case 0:
                try {
                    CardChannel channel = openChannel(MocamApp.RID);
                    if (channel == null) {
                        Logger2.debug(tag, "channel is null");
                        notifyErrorCode(25345, 16777222);
                        finishTask();
                    } else {
                        Logger2.debug(tag, "channel is not null,now get seid");
                        // The channel is released right after the SEID is read, before any
                        // settings work.
                        String seId = SeApdu.getSeId(channel);
                        releaseChannel();

                        Logger2.debug(tag, "SEID=" + seId);
                        seid = seId;
                        ((MocamService)context).setWalletPackage(seid);
                        MocamSettings settings = MocamSettings.getInstance(context);
                        settings.setSeid(seid);
                        String imsiCache = settings.getCachedImsi();
                        // Java binds && before ||, so this reads (non-empty cached IMSI that
                        // differs) OR no SMS number, and either leads to phase 3. Example: same
                        // IMSI without an SMS number gives 3; same IMSI with one gives 5.
                        if (!TextUtils.isEmpty(imsiCache)
                                && (!imsiCache.equalsIgnoreCase(imsi))
                                || (settings.getSmsNo() == null)) {

                            gotoPhase(3);
                        } else {

                            gotoPhase(5);
                        }
                        Logger2.debug(tag, "-----------device_imsisha:" + imsi);
                        Logger2.debug(tag, "-----------serviceConnected SEID:" + seid);
                    }
                } catch (Exception e) {
                    // Any exception while reading the SEID releases the channel, reports the
                    // exception and ends the task.
                    e.printStackTrace();
                    releaseChannel();
                    reportException(e);
                    finishTask();
                }
                break;
            // smsLogin has already run once or twice here; the next step is a token login (1) or
            // another SMS login (2).
            case 1:
                gotoPhase(2);
                break;
            case 2:
                gotoPhase(5);
                break;
            default:
                break;
        }
    }

    /** The receivers of the registration text's sent and delivered broadcasts, with this task as owner. */
    protected void registerReceivers() {
        // These actions must match the Intents built in phase 3. This method does not set
        // receiversRegistered, so callers must set it, as runPhase does, or unregisterReceivers
        // will skip these receivers.
        IntentFilter sendFilter = new IntentFilter("REGISTER_SMS_SEND_ACTIOIN");
        sendReceiver = new SmsSendReceiver(this);
        context.registerReceiver(sendReceiver, sendFilter);
        IntentFilter deliverFilter = new IntentFilter("REGISTER_SMS_DELIVER_ACTIOIN");
        deliverReceiver = new SmsSendReceiver(this);
        context.registerReceiver(deliverReceiver, deliverFilter);
    }

    final void unregisterReceivers() {
        Logger2.error(tag, "unRegister ");
        // The flag is cleared before unregistering, and the method does nothing when the flag is
        // false, so a second call is harmless.
        if (receiversRegistered) {
            receiversRegistered = false;
            if (sendReceiver != null) {
                context.unregisterReceiver(sendReceiver);
            }
            if (deliverReceiver != null) {
                context.unregisterReceiver(deliverReceiver);
            }
        }
    }

    /** While the registration SMS receivers are registered, the task waits for their broadcast. */
    @Override
    protected final boolean isWaiting() {
        return receiversRegistered;
    }

    /**
     * Token login uses ENTRY 11 and the same transaction code as smsLogin, which uses ENTRY 10.
     * The token is reloaded from the cache, and an empty string is sent when none is cached.
     */
    private void tokenLogin() {
        Logger2.debug(tag, "Login*********");
        String imei = DeviceInfo2.getImei(context);
        String mac = DeviceInfo2.getWifiMacAddress(context);
        String smsNo = MocamSettings.getInstance(context).getSmsNo();
        token = MocamSettings.getInstance(context).getCachedToken();
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("ENTRY", 11);
        params.put("IMSI", imsi);
        params.put("IMEI", imei);
        // SMSNO is sent only when non-empty.
        if (!isNullOrEmpty(smsNo)) {
            params.put("SMSNO", smsNo);
        }
        if (token != null) {
            params.put("TOKEN", token);
        } else {
            params.put("TOKEN", "");
        }
        params.put("MAC", mac);
        sendRequest(PayRequestBuilder.getInstance(context).buildTransactionRequest(2201194, params));
        if (Logger2.enabled) {
            Logger2.debug(tag, "token-->" + maskSecret(token));
            Logger2.debug(tag, "login-->Imsi:" + imsi);
        }
    }

    /**
     * Wipes stored apps, cards and account caches, resets the market update time to 0 and the
     * unread count to "0", and nulls the cached IMSI, SEID and token. Callers must store the new
     * identity afterwards.
     */
    private void clearLocalData() {
        if (Logger2.enabled) {
            Logger2.debug(tag, "changeImsi clear app list");
        }
        MocamDao.clearApps(context);
        CardDao.clearAll(context);
        MocamSettings settings = MocamSettings.getInstance(context);
        settings.clearAppStates();
        settings.clearCardStates();
        settings.setAppList((List) null);
        settings.setCardList((List) null);
        settings.setDataReady(false);
        settings.clearAccountCache();
        settings.clearBalanceCache();
        settings.clearMessageCache();
        settings.clearNoticeCache();
        settings.putLong("market_update_time", 0L);
        settings.setUserInfo((String) null);
        settings.setImsi(null);
        settings.setSeid(null);
        settings.setUnreadCount("0");
        settings.setToken(null);
        settings.setSynced(false);
        settings.setNeedRefresh(true);
    }

    /**
     * Runs the action for the current phase; a cancelled task does nothing. Each request's reply
     * comes back to handleResult under the same phase number.
     */
    @Override
    public final void runPhase() {
        Logger2.debug(tag, "---------------------phaes:" + getPhase() + "-----");
        if (cancelled) {
            Logger2.debug(tag, "onTask cancel");
            return;
        }
        MocamSettings settings = MocamSettings.getInstance(context);
        switch (getPhase()) {
            case 1: {
                Logger2.debug(tag, "doMacCheckVersion");
                Hashtable<String, Object> params = new Hashtable<String, Object>();
                sendRequest(PayRequestBuilder.getInstance(context).buildTransactionRequest(2100002, params));
                if (Logger2.enabled) {
                    Logger2.debug(tag, "token-->" + maskSecret(token));
                    Logger2.debug(tag, "login-->Imsi:" + imsi);
                }
                break;
            }
            // With no stored mobile number, phase 2 falls back to an SMS login; phase 7 makes the
            // same choice below.
            case 2:
                if (settings.getMobileNo() == null) {
                    smsLogin();
                    break;
                }
                tokenLogin();
                break;
            case 3: {
                // Phase 3 clears the session and the stored account fields before either path, so
                // the text is sent with no old token or SMS number kept.
                MocamApp.getInstance().setUserSession("");
                MocamSettings accountSettings = MocamSettings.getInstance(context);
                accountSettings.setPelvotixSessionId(null);
                accountSettings.setPelvotixUserInfo(null);
                accountSettings.setUserName(null);
                accountSettings.setUserIdNumber(null);
                accountSettings.setSmsNo(null);
                accountSettings.setToken(null);
                accountSettings.setSetKey(null);
                accountSettings.setUserAgreement(null);
                accountSettings.putString("psw_key", null);
                // Registration is returned to the caller with 19, and the task ends without
                // sending anything.
                if (needsRegister) {
                    notifySuccess(19);
                    finishTask();
                    break;
                }
                // Earlier receivers are removed first, so a repeated phase 3 does not register
                // them twice.
                unregisterReceivers();
                Logger2.error(tag, "registerBroadcast");
                registerReceivers();
                // Set only after registration, so isWaiting reports true and unregisterReceivers
                // can remove these receivers later.
                receiversRegistered = true;
                SmsHelper smsHelper = SmsHelper.getInstance(context);
                String smsNo;
                // With no stored SMS number, SmsHelper provides one and it is saved, so a resend
                // reuses the same number.
                if (accountSettings.getSmsNo() == null) {
                    smsNo = smsHelper.getSmsNumber();
                    Logger2.debug(tag, "smsNo: " + smsNo);
                    accountSettings.setSmsNo(smsNo);
                } else {
                    smsNo = accountSettings.getSmsNo();
                }
                Intent sendIntent = new Intent("REGISTER_SMS_SEND_ACTIOIN");
                Intent deliverIntent = new Intent("REGISTER_SMS_DELIVER_ACTIOIN");
                // Both PendingIntents use request code 0, but their actions differ, so
                // Intent.filterEquals treats them as distinct broadcasts.
                PendingIntent sentPending = PendingIntent.getBroadcast(context, 0, sendIntent, 0);
                PendingIntent deliveredPending = PendingIntent.getBroadcast(context, 0, deliverIntent, 0);
                // The text combines the SMS number and the hashed IMSI and goes to
                // MocamProtocol.smsNumber; its sent and delivered broadcasts reach the two
                // receivers.
                String message = SmsHelper.buildRegisterMessage(smsNo, imsi);
                SmsUtils.sendSms(MocamProtocol.smsNumber, message, sentPending, deliveredPending);
                Logger2.debug(tag, "sms_number: " + MocamProtocol.smsNumber);
                Logger2.debug(tag, "send message-->" + message);
                Logger2.debug(tag, "SendSms IMSI:" + imsi + ",SMSNO:" + smsNo);
                break;
            }
            case 5:
                smsLogin();
                break;
            case 6:
                Logger2.error(tag, "doCHECK");
                checkSession();
                break;
            case 7:
                if (MocamSettings.getInstance(context).getMobileNo() == null) {
                    smsLogin();
                    break;
                }
                tokenLogin();
                break;
            case 8: {
                Logger2.debug(tag, "Login*********TSM");
                String imei = DeviceInfo2.getImei(context);
                SmsHelper smsHelper = SmsHelper.getInstance(context);
                String mac = DeviceInfo2.getWifiMacAddress(context);
                String tsmToken = MocamSettings.getInstance(context).getToken();
                String seidCache = MocamSettings.getInstance(context).getSeid();
                // TSM login uses request code 100002 without a stored token and 100001 with one.
                sendRequest(smsHelper.buildTsmLoginRequest(TextUtils.isEmpty(tsmToken) ? 100002L : 100001L,
                        seidCache, tsmToken, imsi, imei, mac));
                if (Logger2.enabled) {
                    Logger2.debug(tag, "login-->Imsi:" + imsi);
                }
                break;
            }
            case 9: {
                Logger2.debug(tag, "doUpdate");
                Hashtable<String, Object> params = new Hashtable<String, Object>();
                sendRequest(PayRequestBuilder.getInstance(context).buildTransactionRequest(2202052, params));
                break;
            }
            // Opens the secure element; the connection arrives later in onServiceConnected.
            case 10001:
                Logger2.error(tag, "PHASE_OPENSE");
                openSe();
                break;
            default:
                break;
        }
    }

    /**
     * Removes any registration receivers and increments retryCount, which onServiceConnected
     * reads. It clears the user session and reloads the SEID from settings before sending ENTRY
     * 10.
     */
    protected void smsLogin() {
        unregisterReceivers();
        retryCount++;
        MocamApp.getInstance().setUserSession("");
        seid = MocamSettings.getInstance(context).getSeid();
        String smsNo = MocamSettings.getInstance(context).getSmsNo();
        String imei = DeviceInfo2.getImei(context);
        String mac = DeviceInfo2.getWifiMacAddress(context);
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("ENTRY", 10);
        params.put("IMSI", imsi);
        params.put("IMEI", imei);
        params.put("SMSNO", smsNo);
        // The field token is sent only when non-empty. It comes from checkSession or an earlier
        // reply; this method does not reload it.
        if (!isNullOrEmpty(token)) {
            params.put("TOKEN", token);
        }
        params.put("MAC", mac);
        sendRequest(PayRequestBuilder.getInstance(context).buildTransactionRequest(2201194, params));
        if (Logger2.enabled) {
            Logger2.debug(tag, "token-->" + maskSecret(token));
            Logger2.debug(tag, "login-->Imsi:" + imsi);
        }
    }

    private static boolean isNullOrEmpty(String value) {
        // A zero-length string counts as empty.
        return value == null || value.length() <= 0;
    }

    // keeps secret values out of the log output
    private static String maskSecret(String value) {
        // Null stays null, so the log shows "null". Any other value becomes the same six
        // asterisks, which also hides its length.
        return value == null ? null : "******";
    }

    /**
     * This value is used only until the first constructor runs and replaces it with the class's
     * simple name.
     */
    public static String tag = "AuthTask";

}
