/*
 * Runs a two-phase task that refreshes the card's application data from the server and then checks
 * a calling client app against a card-application record. In phase 1, execute submits a TSM login
 * subtask with this task as its listener. The server reply reaches handleResult, which replaces
 * stored classifications, publishes client cert hashes, syncs security-domain info, reconciles the
 * local app list, priority apps and industry default groups, and then advances to phase 2. In
 * phase 2 the record for appAid in install area 7 is read from the database, or fetched from the
 * server and stored. notifyAuthResult then sends a success or failure JSON message. The
 * constructor picks the starting phase from the service's card state, and the context is cast to
 * MocamService throughout.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.database.MocamProvider;
import com.cmcc.wallet.mocam.service.MocamService;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONObject;

/**
 * Acts as its own TaskEventListener so that callbacks from the login subtask submitted in phase 1
 * come back to onSuccess and onError here.
 */
public final class NfcQueryAppInfoTask extends ApduTask implements TaskEventListener {

    /**
     * AID of the card application queried in phase 2; set only through create, and buildMessage
     * adds it to failure messages when it is non-null.
     */
    private String appAid = null;
    /**
     * Echoed back as "sessionId" in the success message built by buildMessage with flag 1.
     */
    long sessionId;
    String certHash;
    /**
     * Package whose installed signing certificate notifyAuthResult hashes and compares against the
     * cert hash stored in the record's client info.
     */
    String packageName;

    /**
     * SHA-1 hex of the IMSI, or null when the IMSI is null or empty.
     */
    String cardSeid = null;
    /**
     * Starts false by field default; phase 1 ORs it into the decision to post the refresh status
     * 16.
     */
    boolean needsRefresh;

    /**
     * Private: create is the way to build a task, and it fills in the query fields after this
     * runs.
     */
    private NfcQueryAppInfoTask(Context ctx, TaskScheduler scheduler) {
        super(ctx, scheduler, 16);
        String imsi = DeviceInfo2.getImsi(context);
        if (imsi != null && imsi.length() > 0) {
            cardSeid = Sha1Util.sha1Hex(imsi);
        }
        // Card state 0 starts at phase 1 (login first); any other value skips straight to phase 2.
        if (((MocamService) context).getCardStateValue() == 0) {
            setPhase(1);
        } else {
            setPhase(2);
        }
    }

    public static NfcQueryAppInfoTask create(long sessionId, Context ctx, TaskScheduler scheduler,
                                             String appAid, String packageName, String certHash) {
        NfcQueryAppInfoTask task = new NfcQueryAppInfoTask(ctx, scheduler);
        task.appAid = appAid;
        task.sessionId = sessionId;
        task.packageName = packageName;
        task.certHash = certHash;

        // Applies the same card-state rule as the constructor, reading the state again after the
        // fields are set.
        if (((MocamService) task.context).getCardStateValue() == 0) {
            task.setPhase(1);
        } else {
            task.setPhase(2);
        }
        return task;
    }

    /**
     * Builds the JSON reply with fixed msgType 2 and commandID 140. Flag 1 adds sessionId, and any
     * other flag adds appaid only when it is set, because Hashtable rejects null values. For
     * example, flag 2 with appAid "X" gives msgType, commandID, appaid "X" and msg, in no fixed
     * key order.
     */
    private String buildMessage(String msg, int flag) {
        Hashtable dict = new Hashtable();
        dict.put("msgType", 2);
        dict.put("commandID", 140);
        if (flag == 1) {
            dict.put("sessionId", sessionId);
        } else if (appAid != null) {
            dict.put("appaid", appAid);
        }
        dict.put("msg", msg);
        return new JSONObject(dict).toString();
    }

    /**
     * Has three outcomes. A record with client info and a matching signature sends 4096 with the
     * success text and sessionId. A signature mismatch sends 4097 with the signature-failure text.
     * A null record or missing client info sends 4097 with the not-found text and appaid.
     */
    private void notifyAuthResult(AppInfo appInfo) {
        if (appInfo != null && appInfo.getClientInfo() != null) {
            String out = certHash;
            // Compares the installed package's signature with the hash from the card record's
            // client info, not with the certHash field.
            boolean signOk = verifyPackageSignature(packageName, appInfo.getClientInfo().getCertHash());
            if (signOk) {
                sendMessage(4096,
                        (Object) buildMessage("认证成功", 1));
            } else {
                sendMessage(4097,
                        (Object) buildMessage("签名校验失败", 2));
            }
        } else {
            sendMessage(4097,
                    (Object) buildMessage("查询不到对应片应用", 2));
        }
    }

    /**
     * Writes to the database only when the status differs and returns whether it wrote. The
     * in-memory appInfo keeps its old status, so later reads of it still see the pre-sync value.
     * Example: stored 5, requested 5 gives false and no write.
     */
    private boolean setAppState(AppInfo appInfo, int status) {
        boolean local = false;
        if (appInfo.getStatus() != status) {
            MocamDao.updateAppStatus(this.context, appInfo.getAppAid(), status);
            local = true;
        }
        return local;
    }

    /**
     * Checks installation rather than a certificate. With flag true the client package must be
     * installed at the recorded version code; with flag false it only has to be installed. A null
     * clientInfo gives false.
     */
    private boolean checkAppCert(ClientInfo clientInfo, boolean flag) {
        boolean local = false;
        if (clientInfo != null) {
            String pkg_name = clientInfo.getClientPackageName();
            if (flag) {
                local = PackageUtils.isAppInstalledAtVersion(this.context, pkg_name, clientInfo.getClientVersionCode());
            } else {
                local = PackageUtils.isAppInstalled(this.context, pkg_name);
            }
        }
        return local;
    }

    /**
     * Returns true on failure, and handleResult then aborts the phase. A missing SDInfoList also
     * counts as failure. Otherwise the stored SD info is cleared and replaced with the parsed
     * list, and an IllegalArgumentException from either step yields true.
     */
    private boolean syncSdInfo(XmlNode node) {
        boolean syncError;
        XmlNode top = node.getChildByName("SDInfoList");
        if (top == null) return true;
        Vector sdInfoList = (Vector) XmlUtils.getList(top, "SDInfo", SdInfo.class);
        try {
            MocamDao.clearSdInfo(this.context);
            MocamDao.insertSdInfos(this.context, sdInfoList);
            syncError = false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            syncError = true;
        }
        return syncError;
    }

    /**
     * Reconciles the server's AppInfoList with local apps and returns whether the UI should
     * refresh. It also fills hash with industry info keyed by upper-cased family id, which
     * syncLocalIndustry later writes back as the industries table.
     */
    private boolean syncAppInfoList(XmlNode node, Hashtable hash) {
        XmlNode appInfoList = node.getChildByName("AppInfoList");
        Vector remoteApps = (Vector) XmlUtils.getList(appInfoList, "AppInfo", AppInfo.class);
        // Local apps are indexed by AID. Each match is removed further down, so whatever is left
        // after the loop is a local app the server no longer lists.
        List localApps = MocamDao.getAppsByProperty(this.context, AppInfo.FLAG_NONE);
        Hashtable localAppsAidMap = new Hashtable();
        int ii = 0;
        while (ii < localApps.size()) {
            AppInfo localApp = (AppInfo) localApps.get(ii);
            localAppsAidMap.put(localApp.getAppAid(), localApp);
            ii++;
        }
        // remoteAppsMap is keyed by the raw AID for syncPriorAppInfo. remoteGroupAidsMap is keyed
        // by the upper-cased group AID for syncLocalIndustry's lookups. Later duplicates overwrite
        // earlier ones in both.
        Hashtable remoteAppsMap = new Hashtable();
        Hashtable remoteGroupAidsMap = new Hashtable();
        int remoteSize = remoteApps.size();
        boolean uiNeedsRefresh = false;
        int ii2 = 0;
        while (ii2 < remoteSize) {
            AppInfo remoteAppInfo = (AppInfo) remoteApps.elementAt(ii2);
            remoteAppsMap.put(remoteAppInfo.getAppAid(), remoteAppInfo);
            if (!TextUtils.isEmpty(remoteAppInfo.getGroupAid())) {
                remoteGroupAidsMap.put(remoteAppInfo.getGroupAid().toUpperCase(), remoteAppInfo);
            }
            // The containsKey check keeps only the first IndustryInfo seen for each family id.
            if (remoteAppInfo.getIndustryFamilyId() != null && !hash.containsKey(remoteAppInfo.getIndustryFamilyId().toUpperCase())) {
                hash.put(remoteAppInfo.getIndustryFamilyId().toUpperCase(), remoteAppInfo.getIndustryInfo());
            }
            if (localAppsAidMap.containsKey(remoteAppInfo.getAppAid())) {
                boolean stateRefresh;
                AppInfo localAppInfo = (AppInfo) localAppsAidMap.get(remoteAppInfo.getAppAid());
                LogUtil.debug("NfcQueryAppInfoTask", "localAppStates " + localAppInfo.getStatus() + " remoteAppStates " + remoteAppInfo.getStatus());
                // The statuses differ, so the local status is moved toward the remote one by the
                // rules below.
                if (remoteAppInfo.getStatus() != localAppInfo.getStatus()) {
                    boolean update = false;
                    if (remoteAppInfo.getStatus() == AppInfo.STATUS_WAITING_DOWNLOAD) {
                        update = setAppState(localAppInfo, AppInfo.STATUS_WAITING_DOWNLOAD);
                    } else if (remoteAppInfo.getStatus() == AppInfo.STATUS_NORMAL) {
                        // The outer test holds when the app is not mark 1, not a special SP, and
                        // its client is missing or not installed. Combined with the inner
                        // installed-or-null test, the inner branch runs only when client info is
                        // null and the local low byte is not 5 or 6. A present but uninstalled
                        // client, or low byte 5 or 6, gives INSTALLING. Mark 1, special SP or an
                        // installed client gives NORMAL.
                        if (remoteAppInfo.getAppMark() != 1 && !remoteAppInfo.isSpecialSpNo() && (remoteAppInfo.getClientInfo() == null || !checkAppCert(remoteAppInfo.getClientInfo(), false))) {
                            if (localAppInfo.getStatusLowByte() != 6 && localAppInfo.getStatusLowByte() != 5 && (remoteAppInfo.getClientInfo() == null || checkAppCert(remoteAppInfo.getClientInfo(), false))) {
                                if (localAppInfo.getStatusMidByte() != 1) {
                                    // Keeps the high and low status bytes and sets the middle byte
                                    // to 1. Example: bytes (2, 0, 3) become (2, 1, 3).
                                    int localAppState1 = AppInfo.packStatus(localAppInfo.getStatusHighByte(), (byte) 1, localAppInfo.getStatusLowByte());
                                    update = setAppState(localAppInfo, localAppState1);
                                }
                            } else {
                                update = setAppState(localAppInfo, AppInfo.STATUS_INSTALLING);
                            }
                        } else {
                            update = setAppState(localAppInfo, AppInfo.STATUS_NORMAL);
                        }
                    } else if (remoteAppInfo.getStatus() != -1) {
                        boolean isSameState = remoteAppInfo.getStatusHighByte() == localAppInfo.getStatusHighByte() && remoteAppInfo.getStatusMidByte() == localAppInfo.getStatusMidByte();
                        if (isSameState && localAppInfo.getStatusLowByte() != 6 && localAppInfo.getStatusLowByte() != 4) {
                            if (localAppInfo.getWriteSeFlag() == 0) {
                                MocamDao.updateWriteSeFlag(this.context, 1, localAppInfo.getAppAid());
                                update = true;
                            }
                        } else {
                            int currStates = remoteAppInfo.getStatus();
                            int progress = remoteAppInfo.getProgressPercent();
                            String pregMsg = remoteAppInfo.getProgressMsg();
                            if (localAppInfo.getStatus() != currStates) {
                                MocamDao.updateProgress(this.context, localAppInfo.getAppAid(), progress, currStates, pregMsg);
                                update = true;
                            }
                        }
                    }
                    stateRefresh = update | uiNeedsRefresh;
                } else {
                    // The statuses are equal. A normal app whose client info exists but is not
                    // installed, and that is neither mark 1 nor a special SP, drops to INSTALLING.
                    // A non-normal app other than -1 only gets its write-SE flag set when it is
                    // still 0.
                    boolean update = false;
                    if (remoteAppInfo.getStatus() == AppInfo.STATUS_NORMAL) {
                        if (remoteAppInfo.getAppMark() != 1 && remoteAppInfo.getClientInfo() != null && !remoteAppInfo.isSpecialSpNo() && !checkAppCert(remoteAppInfo.getClientInfo(), false)) {
                            update = setAppState(localAppInfo, AppInfo.STATUS_INSTALLING);
                        }
                    } else if (localAppInfo.getWriteSeFlag() == 0 && localAppInfo.getStatus() != -1) {
                        MocamDao.updateWriteSeFlag(this.context, 1, localAppInfo.getAppAid());
                        update = true;
                    }
                    stateRefresh = update | uiNeedsRefresh;
                }
                // Stores the remote record first. The later updateAppInfo with the merged
                // localAppInfo must come after this write so that the merged operation, updatable,
                // client and version fields are what remains stored.
                MocamDao.updateAppInfo(this.context, remoteAppInfo, 1);
                boolean updateAppInfo;
                // localAppInfo still holds the status read before this sync, because setAppState
                // never changes the object, so the merge runs only for apps that were NORMAL
                // locally.
                if (localAppInfo.getStatus() == AppInfo.STATUS_NORMAL) {
                    boolean appInfoNeedsUpdate = false;
                    boolean appNeedsUpdate = false;
                    if (localAppInfo.getOperation() != remoteAppInfo.getOperation()) {
                        localAppInfo.setOperation(remoteAppInfo.getOperation());
                        appInfoNeedsUpdate = true;
                    }
                    if (localAppInfo.getUpdatable() != remoteAppInfo.getUpdatable()) {
                        localAppInfo.setUpdatable(remoteAppInfo.getUpdatable());
                        appInfoNeedsUpdate = true;
                    }
                    // Client update detection needs client info on both sides and neither side
                    // marked 1.
                    if (localAppInfo.getAppMark() != 1 && localAppInfo.getClientInfo() != null && remoteAppInfo.getAppMark() != 1 && remoteAppInfo.getClientInfo() != null) {
                        if (checkAppCert(remoteAppInfo.getClientInfo(), false)) {
                            // The client is installed but not at the server's version code, so an
                            // update record is attached with isUpdatable at least 1. Example: a
                            // remote value of 0 becomes 1, and 2 stays 2.
                            if (!checkAppCert(remoteAppInfo.getClientInfo(), true)) {
                                int updatable = remoteAppInfo.getClientInfo().getIsUpdatable();
                                if (updatable <= 0) {
                                    updatable = 1;
                                }
                                localAppInfo.getClientInfo().setIsUpdatable(updatable);
                                ClientUpdateInfo update_info = new ClientUpdateInfo(remoteAppInfo.getClientInfo());
                                update_info.setIsUpdatable(updatable);
                                localAppInfo.setUpdateClientInfo(update_info);
                                appNeedsUpdate = true;
                            } else if (localAppInfo.getClientInfo().getIsUpdatable() > 0) {
                                localAppInfo.getClientInfo().setIsUpdatable(0);
                                appNeedsUpdate = true;
                            }
                        } else {
                            // The client is not installed, so the local record takes the server's
                            // client info as is.
                            localAppInfo.setClientInfo(remoteAppInfo.getClientInfo());
                            appNeedsUpdate = true;
                        }
                    }
                    if (localAppInfo.getLatestVersionCode() != remoteAppInfo.getLatestVersionCode()) {
                        localAppInfo.setLatestVersionCode(remoteAppInfo.getLatestVersionCode());
                        localAppInfo.setLatestVersionName(remoteAppInfo.getLatestVersionName());
                        appInfoNeedsUpdate = true;
                    }
                    if (appInfoNeedsUpdate || appNeedsUpdate) {
                        MocamDao.updateAppInfo(this.context, localAppInfo, 1);
                    }
                    if (appInfoNeedsUpdate || appNeedsUpdate) {
                        updateAppInfo = true;
                    } else {
                        updateAppInfo = false;
                    }
                } else {
                    updateAppInfo = false;
                }
                uiNeedsRefresh = updateAppInfo | stateRefresh;
                // Marks this local app as seen so the leftover pass below skips it.
                localAppsAidMap.remove(remoteAppInfo.getAppAid());
            } else {
                // The app is new locally. A normal app that is mark 1 or a special SP is inserted
                // unchanged. One with an installed client at the wrong version gets update info
                // attached. Any other normal app is inserted as INSTALLING. Non-normal apps other
                // than -1 get the write-SE flag set.
                if (remoteAppInfo.getStatus() == AppInfo.STATUS_NORMAL) {
                    if (remoteAppInfo.getAppMark() == 1 || remoteAppInfo.isSpecialSpNo()) {
                    } else if (remoteAppInfo.getClientInfo() != null && checkAppCert(remoteAppInfo.getClientInfo(), false)) {
                        if (!checkAppCert(remoteAppInfo.getClientInfo(), true)) {
                            ClientUpdateInfo update_info2 = new ClientUpdateInfo(remoteAppInfo.getClientInfo());
                            remoteAppInfo.setUpdateClientInfo(update_info2);
                        }
                    } else {
                        remoteAppInfo.setStatus(AppInfo.STATUS_INSTALLING);
                    }
                } else if (remoteAppInfo.getStatus() != -1) {
                    remoteAppInfo.setWriteSeFlag((byte) 1);
                }
                MocamDao.insertApp(this.context, remoteAppInfo, 1);
                uiNeedsRefresh = true;
            }
            ii2++;
        }
        // local apps that the server no longer lists
        if (!localAppsAidMap.isEmpty()) {
            for (String key : (Set<String>) localAppsAidMap.keySet()) {
                AppInfo app = (AppInfo) localAppsAidMap.get(key);
                // Normal, waiting-download or low-byte-6 apps become DOWNLOADED. Low byte 1 or 4
                // is replaced by 2, keeping the high and middle bytes. Other statuses are left
                // alone, yet the refresh flag is still set.
                if (app.getStatus() == AppInfo.STATUS_NORMAL || app.getStatus() == AppInfo.STATUS_WAITING_DOWNLOAD || app.getStatusLowByte() == 6) {
                    setAppState(app, AppInfo.STATUS_DOWNLOADED);
                } else if (app.getStatusLowByte() == 1 || app.getStatusLowByte() == 4) {
                    setAppState(app, AppInfo.packStatus(app.getStatusHighByte(), app.getStatusMidByte(), (byte) 2));
                }
            }
            uiNeedsRefresh = true;
        }
        // The non-short-circuit | makes both syncPriorAppInfo and syncLocalIndustry run even when
        // a refresh is already due.
        return uiNeedsRefresh | syncPriorAppInfo(node, remoteAppsMap) | syncLocalIndustry(hash, remoteGroupAidsMap);
    }

    /**
     * Syncs the PriorAppInfoList into install area 6 and returns whether anything was written. A
     * missing node or an empty list returns false.
     */
    private boolean syncPriorAppInfo(XmlNode node, Map remoteApps) {
        boolean needsUpdate = false;
        XmlNode parent = node.getChildByName("PriorAppInfoList");
        if (parent != null) {
            List priorAppInfoList = (Vector) XmlUtils.getList(parent, "AppInfo", AppInfo.class);
            if (priorAppInfoList != null && priorAppInfoList.size() > 0) {
                Iterator it = priorAppInfoList.iterator();
                while (it.hasNext()) {
                    AppInfo remotePriorInfo = (AppInfo) it.next();
                    LogUtil.debug("NfcQueryAppInfoTask", "remotePriorInfo " + remotePriorInfo.getAppName());
                    AppInfo priorInDb = MocamDao.getAppByAidAndArea(this.context, remotePriorInfo.getAppAid(), 6);
                    // The app is also in the main list, so only an area-6 record that exists and
                    // is not ready to use is flagged with local bit 2.
                    if (remoteApps.containsKey(remotePriorInfo.getAppAid())) {
                        if (!(priorInDb == null || priorInDb.isReadyToUse())) {
                            priorInDb.setLocalFlagBit2((byte) 1);
                            MocamDao.updateAppLocalProperty(this.context, priorInDb.getAppAid(), priorInDb.getLocalProperty());
                            needsUpdate = true;
                        }
                    } else {
                        // The app is not in the main list. An unready area-6 record is deleted by
                        // AID when an area-1 record also exists. With no area-6 record, any area-1
                        // record is deleted and the server entry is inserted into area 6 with
                        // local bit 0 set.
                        AppInfo activeAppInfo = MocamDao.getAppByAidAndArea(this.context, remotePriorInfo.getAppAid(), 1);
                        if (priorInDb != null) {
                            if (!priorInDb.isReadyToUse() && activeAppInfo != null) {
                                MocamDao.deleteApp(this.context, remotePriorInfo.getAppAid());
                                needsUpdate = true;
                            }
                        } else {
                            if (activeAppInfo != null) {
                                MocamDao.deleteApp(this.context, remotePriorInfo.getAppAid());
                            }
                            remotePriorInfo.setLocalFlagBit0((byte) 1);
                            MocamDao.insertApp(this.context, remotePriorInfo, 6);
                            needsUpdate = true;
                        }
                    }
                }
            }
        }
        return needsUpdate;
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES. Only the first signature is used: it is parsed as
     * X.509, its encoding is hashed with SHA-1 and hex-encoded, and the result is compared with
     * certHash ignoring case. A null package name, no signatures, a null certHash or any exception
     * gives false.
     */
    private boolean verifyPackageSignature(String packageName, String certHash) {
        boolean z = false;
        if (packageName == null) {
            z = false;
        } else {
            try {
                PackageInfo packageInfo = ((MocamService) this.context).getPackageManager().getPackageInfo(packageName, 64);
                if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                    byte[] cert = packageInfo.signatures[0].toByteArray();
                    X509Certificate x509Cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                            .generateCertificate(new ByteArrayInputStream(cert));
                    byte[] out = MessageDigest.getInstance("SHA").digest(x509Cert.getEncoded());
                    String sha1cert = new String(HexUtil.encode(out), "utf-8");
                    LogUtil.debug("NfcQueryAppInfoTask", "out: " + sha1cert.toUpperCase());
                    if (sha1cert.equalsIgnoreCase(certHash)) {
                        return true;
                    }
                }
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
            z = false;
        }
        return z;
    }

    /**
     * Reads the activated AID groups from the secure element through a channel to MocamApp.AID. It
     * records each industry's active default group and may activate the only finance group. It
     * then rebuilds the industries table from the industries argument and returns whether a
     * default group was set or exists.
     */
    private boolean syncLocalIndustry(Hashtable industries, Map remoteApps) {
        boolean z = false;
        LogUtil.debug("NfcQueryAppInfoTask", "start doSyncLocalIndustry.....");
        LogUtil.debug("NfcQueryAppInfoTask", "remoteApps size: " + remoteApps.size());
        boolean hasFinanceDefault = false;
        Iterator iterator = remoteApps.keySet().iterator();
        while (iterator.hasNext()) {
            LogUtil.debug("NfcQueryAppInfoTask", "groupaid = " + ((String) iterator.next()));
        }
        // Stops before opening a channel if the task was cancelled.
        if (this.cancelled) {
            return false;
        }
        CardChannel cardChannel = null;
        try {
            cardChannel = openChannel(MocamApp.AID);
            if (cardChannel == null) {
                return false;
            }
            HashMap dict = SeApdu.getActivateAidGroup(cardChannel, null);
            // 0x9000: status word for success
            if (((Integer) dict.get("sw")).intValue() == 0x9000) {
                List list = (List) dict.get("ActivateAIDGroup");
                List fccs = new Vector();
                boolean replaceTerminalFlag = false;
                LogUtil.error("NfcQueryAppInfoTask", "1403:list size = " + list.size());
                String financeActiGroupAid = null;
                int ii = 0;
                while (ii < list.size()) {
                    String family_id;
                    AidGroupInfo tmpCrs = (AidGroupInfo) list.get(ii);
                    // The family id is the first 14 characters upper-cased; a shorter AID is used
                    // unchanged and a null AID becomes "". Example: "a1b2c3d4e5f60718" gives
                    // "A1B2C3D4E5F607".
                    if (tmpCrs.aid != null && tmpCrs.aid.length() >= 14) {
                        family_id = tmpCrs.aid.substring(0, 14).toUpperCase();
                    } else if (tmpCrs.aid != null) {
                        family_id = tmpCrs.aid;
                    } else {
                        family_id = "";
                    }
                    AppInfo app = null;
                    if (tmpCrs.aid != null) {
                        // remoteApps here holds group AIDs upper-cased, so the lookup key is
                        // upper-cased as well.
                        app = (AppInfo) remoteApps.get(tmpCrs.aid.toUpperCase());
                    }
                    if (tmpCrs.state == 1) {
                        LogUtil.debug("NfcQueryAppInfoTask", "active familyID: " + family_id);
                        LogUtil.debug("NfcQueryAppInfoTask", "crs.aid = " + tmpCrs.aid.toUpperCase());
                        if (industries.containsKey(family_id)) {
                            LogUtil.debug("NfcQueryAppInfoTask", "contains familyID: " + family_id);
                            ((IndustryInfo) industries.get(family_id)).defaultGroupAid = tmpCrs.aid.toUpperCase();
                        }
                        // An active group in this family sets hasFinanceDefault, which later
                        // clears the default group of every other industry.
                        if (family_id.equalsIgnoreCase("A0000003330101")) {
                            hasFinanceDefault = true;
                        }
                        if (app != null && app.isFinanceApp()) {
                            financeActiGroupAid = tmpCrs.aid.toUpperCase();
                        }
                    } else {
                        LogUtil.debug("NfcQueryAppInfoTask", "unactive familyID: " + family_id);
                    }
                    // fccs collects every group belonging to a finance app, active or not, as
                    // candidates when no finance group is active.
                    if (app != null && app.isFinanceApp()) {
                        fccs.add(tmpCrs);
                    }
                    ii++;
                }
                // No finance group is active. With one candidate whose app is installed, it is
                // activated: success sets the result and its industry default, and any other
                // status word sets replaceTerminalFlag. With several candidates, more than one
                // installed sets replaceTerminalFlag.
                if (financeActiGroupAid == null) {
                    int fina_size = fccs.size();
                    LogUtil.debug("NfcQueryAppInfoTask", "fina size " + fina_size);
                    if (fina_size == 1) {
                        LogUtil.error("NfcQueryAppInfoTask", "size = 1.....");
                        String lastGroupAid = ((AidGroupInfo) fccs.get(0)).aid.toUpperCase();
                        LogUtil.debug("NfcQueryAppInfoTask", "lastGroupAid " + lastGroupAid);
                        if (remoteApps.containsKey(lastGroupAid)) {
                            AppInfo groupApp = (AppInfo) remoteApps.get(lastGroupAid);
                            LogUtil.error("NfcQueryAppInfoTask", "info.....");
                            if (groupApp != null && groupApp.isStatusInstalled()) {
                                if (SeApdu.activateAid(cardChannel, lastGroupAid) == 0x9000) {
                                    z = true;
                                    String groupAppFamilyId = groupApp.getIndustryFamilyId();
                                    IndustryInfo groupAppIndustry = groupAppFamilyId == null ? null : (IndustryInfo) industries.get(groupAppFamilyId.toUpperCase());
                                    if (groupAppIndustry != null) {
                                        groupAppIndustry.defaultGroupAid = lastGroupAid;
                                    }
                                    LogUtil.error("NfcQueryAppInfoTask", "doActivate success....");
                                } else {
                                    replaceTerminalFlag = true;
                                    z = false;
                                }
                            }
                        }
                    } else if (fina_size > 1) {
                        LogUtil.error("NfcQueryAppInfoTask", "size > 0......");
                        Iterator it = fccs.iterator();
                        int validCount = 0;
                        while (it.hasNext()) {
                            String groupAid = ((AidGroupInfo) it.next()).aid.toUpperCase();
                            LogUtil.error("NfcQueryAppInfoTask", "groupAid = " + groupAid);
                            if (remoteApps.containsKey(groupAid)) {
                                LogUtil.error("NfcQueryAppInfoTask", "remoteApps.containsKey(groupAid) = true");
                                AppInfo info = (AppInfo) remoteApps.get(groupAid);
                                if (info != null && info.isStatusInstalled()) {
                                    validCount++;
                                }
                            }
                            if (validCount > 1) {
                                break;
                            }
                        }
                        if (validCount > 1) {
                            replaceTerminalFlag = true;
                        }
                    }
                    // Reads default groups before the table is rebuilt below, so this reflects the
                    // state stored before this sync.
                    if (MocamDao.getAllDefaultGroupAids(this.context).size() > 0) {
                        z = true;
                    }
                }
                LogUtil.error("NfcQueryAppInfoTask", "-----1501:financeActiGroupAid:" + financeActiGroupAid);
                // The table is rebuilt from industries. Industries with no active group in this
                // read are inserted with a null default group.
                MocamDao.clearIndustries(this.context);
                Enumeration keys = industries.keys();
                while (keys.hasMoreElements()) {
                    IndustryInfo industry = (IndustryInfo) industries.get((String) keys.nextElement());
                    MocamDao.insertIndustry(this.context, industry, industry.defaultGroupAid);
                }
                List infos = MocamDao.getIndustries(this.context);
                int s = 0;
                while (s < infos.size()) {
                    String familyId = ((IndustryInfo) infos.get(s)).familyId;
                    if (hasFinanceDefault && !"A0000003330101".equalsIgnoreCase(familyId)) {
                        LogUtil.debug("NfcQueryAppInfoTask", "hasFinanceDefaultcard....");
                        MocamDao.updateDefaultGroup(this.context, familyId, null);
                    }
                    s++;
                }
                // Reports the AID of the app behind the first stored default group as message 18.
                if (replaceTerminalFlag) {
                    List defaultGroups = MocamDao.getAllDefaultGroupAids(this.context);
                    if (defaultGroups.size() > 0) {
                        sendMessage(18, (Object) MocamDao.getAppByGroupAid(this.context, (String) defaultGroups.get(0), 0).getAppAid());
                    }
                }
            }
            // Reached for any status word once the channel is open. The exception path closes the
            // channel itself instead.
            releaseChannel();
        } catch (Exception e) {
            try {
                LogUtil.debug("NfcQueryAppInfoTask", "doSyncLocalIndustry " + e.getMessage());
                e.printStackTrace();
            } finally {
                if (cardChannel != null) {
                    cardChannel.close();
                }
            }
        } catch (Throwable th) {
            if (cardChannel != null) {
                cardChannel.close();
            }
            throw th;
        }
        LogUtil.debug("NfcQueryAppInfoTask", "end doSyncLocalIndustry.....");
        return z;
    }

    @Override
    public final void onStatus(int channelId) {
    }

    /**
     * Type 273 from the login subtask moves this task on to phase 2; other types are ignored.
     */
    @Override
    public final void onSuccess(int channelId, int type, int business, Object data) {
        switch (type) {
            case 273:
                advance(2);
                return;
            default:
                return;
        }
    }

    /**
     * Result codes 61510 or 61527 reset the bank state to 0, and 119 resets the card state to 0. A
     * task built later then starts again at phase 1 with login. Base handling runs afterwards in
     * every case.
     */
    @Override
    public final void onError(int channelId, int type, Object data) {
        if (getResultCode() == 61510 || getResultCode() == 61527) {
            LogUtil.debug("NfcQueryAppInfoTask", "login failed");
            ((MocamService) this.context).setBankState(0);
        } else if (getResultCode() == 119) {
            LogUtil.debug("NfcQueryAppInfoTask", "login TSM failed");
            ((MocamService) this.context).setCardState(0);
        }
        super.onError(channelId, type, data);
    }

    /**
     * Adds the task id, phase and result code to the log before base handling.
     */
    @Override
    protected final void onException(Exception e) {
        Logger2.error("NfcQueryAppInfoTask", "task " + this.taskId + " phase " + getPhase() + " result " + getResultCode() + ": " + e.getMessage());
        super.onException(e);
    }

    /**
     * Switches on getPhase() and ignores the phase argument. Phase 1 returns false after calling
     * advance(2); the other paths return true.
     */
    @Override
    public final boolean handleResult(int phase, XmlNode node) {
        switch (getPhase()) {
            case 1:
                XmlUtils.getText(node, "SessionId");
                XmlNode topNode = node.getChildByName("APDUList");
                XmlNode xmlNode = node.getChildByName("AppClassifyList");
                if (xmlNode != null) {
                    List appClassifyList = XmlUtils.getList(xmlNode, "AppClassify", AppCategory.class);
                    for (int i = 0; i < appClassifyList.size(); i++) {
                        ((AppCategory) appClassifyList.get(i)).toString();
                    }
                    // Existing classifications are cleared only when rows exist, and the cursor is
                    // closed before the new list is inserted.
                    Cursor cursorClassify = ClassifyDao.queryAll(this.context);
                    if (cursorClassify != null && cursorClassify.getCount() > 0) {
                        ClassifyDao.clear(this.context);
                    }
                    if (cursorClassify != null) {
                        cursorClassify.close();
                    }
                    ClassifyDao.insertAll(this.context, appClassifyList);
                }
                boolean uiNeedsRefresh = this.needsRefresh;
                XmlNode certNode = node.getChildByName("ClientCertHashList");
                if (certNode != null) {
                    Vector clientCertHashList = (Vector) XmlUtils.getList(certNode, "ClientCertHash", CertInfo.class);
                    Hashtable certHashTable = new Hashtable();
                    Iterator it = clientCertHashList.iterator();
                    while (it.hasNext()) {
                        CertInfo certInfo = (CertInfo) it.next();
                        // Entries missing a package name or a hash are skipped, since Hashtable
                        // rejects null keys and values.
                        if (!(certInfo == null || certInfo.getPackageName() == null || certInfo.getCertHash() == null)) {
                            certHashTable.put(certInfo.getPackageName(), certInfo.getCertHash());
                        }
                    }
                    if (Logger2.enabled) {
                        LogUtil.debug("NfcQueryAppInfoTask", "union hash-->" + ((String) certHashTable.get("com.unionpay.mobile.tsm")));
                    }
                    ((MocamService) this.context).setPackageSignatures(certHashTable);
                }
                // True means the SD sync failed: an error resource message goes out and the app
                // sync and phase advance are skipped.
                boolean notifySeUpdate = syncSdInfo(node);
                if (notifySeUpdate) {
                    sendResourceMessage(0x106, R.string.error_data_sync);
                    return true;
                }
                // A fresh Hashtable collects industry info for this sync only, and
                // syncLocalIndustry consumes it.
                uiNeedsRefresh = syncAppInfoList(node, new Hashtable()) | uiNeedsRefresh;
                if (uiNeedsRefresh) {
                    postStatus(16);
                }
                // With no APDUs, status 273 is posted and the card state set to 2. Otherwise the
                // LoginSuccessGuide flag is stored and the whole reply is forwarded as message
                // 274. Both paths then advance to phase 2.
                if (topNode == null || topNode.getChildCount() <= 0) {
                    postStatus(273);
                    ((MocamService) this.context).setCardState(2);
                } else {
                    int flag = XmlUtils.getInt(node, "LoginSuccessGuide");
                    MocamSettings.getInstance(this.context).setLoginSuccessGuide(flag);
                    sendMessage(274, (Object) node.toString());
                }
                advance(2);
                return false;
            case 2:
                // Phase 2 reply: the parsed record is stored as XML with the time and package name
                // in the row for its AID and area 7.
                XmlNode xmlAppInfo = node.getChildByName("AppInfo");
                AppInfo appInfo = (AppInfo) XmlUtils.parseFromNode(xmlAppInfo, AppInfo.class);
                long time = System.currentTimeMillis();
                ContentValues cv = new ContentValues();
                cv.put("appInfo", XmlWriter.toXml(appInfo));
                cv.put("lastUpdateTime", Long.valueOf(time));
                cv.put("packagename", appInfo.getClientPackageName());
                // When no area-7 row was updated, the record is inserted with status -1 and the
                // same timestamp.
                if (this.context.getContentResolver().update(MocamProvider.CONTENT_URI, cv, "appAID=? and installArea=?", new String[]{appInfo.getAppAid(), "7"}) <= 0) {
                    appInfo.setStatus(-1);
                    MocamDao.insertAppWithUpdateTime(this.context, appInfo, time);
                }
                notifyAuthResult(appInfo);
                return true;
            default:
                return true;
        }
    }

    /**
     * Routes to the three-argument onError above and then ends the task.
     */
    @Override
    public final void onError(int channelId, int type, int business, Object data) {
        onError(type, business, data);
        finish();
    }

    @Override
    public final boolean reportError(int i, String errorText) {
        showError(i, errorText);
        return true;
    }

    /**
     * Phase 1 submits a TSM login subtask that reports back here and shares this task's UI
     * handler. Phase 2 uses a cached area-7 record when one exists; otherwise it requests the
     * application information, and the reply arrives in handleResult phase 2.
     */
    @Override
    public final void execute() {
        switch (getPhase()) {
            case 1:
                LoginTask loginTask = LoginTask.createTsm(this.context, this.taskScheduler);
                loginTask.eventListener = this;
                loginTask.uiHandler = this.uiHandler;
                this.taskScheduler.submit(loginTask);
                return;
            case 2:
                AppInfo appInfo = MocamDao.getAppByAidAndArea(this.context, this.appAid, 7);
                if (appInfo == null) {
                    submitRequest(MocamProtocol.getInstance(this.context).getApplicationInformation(MocamProtocol.commandIdB, this.appAid));
                    return;
                }
                notifyAuthResult(appInfo);
                return;
            default:
                return;
        }
    }
}
