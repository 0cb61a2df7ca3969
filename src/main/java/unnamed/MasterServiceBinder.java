/*
 * Serves client sessions for the master side. openSession maps a new or reused session id to the
 * client's package name and applet aid and starts an app query and verification task. The calls
 * that take a session id ignore an id not in that map, or return -4 or null for it.
 * postMocamRequest turns client commands into card or transmit tasks run on the master binder
 * obtained from MocamService. notifyFromSlave routes slave events to that binder's remote
 * callbacks, new tasks, recorded aid-to-transaction pairs or stored state. The packageNames lock
 * guards packageNames, appAids and callbacks, and the aid map uses its own Hashtable lock;
 * postMocamRequest and queryProfile also lock the binder itself.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.cmcc.wallet.mocam.service.MocamService;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class MasterServiceBinder extends AbstractRemoteBinder {
    public String pendingError;
    /**
     * The paths that reach the master binder cast this to MocamService, so it must be that
     * service.
     */
    Context context;
    /**
     * Maps a session id, boxed as Long, to a package name. Lookups box a long argument, so keys
     * must be stored as Long for containsKey and get to match.
     */
    public HashMap packageNames;
    /**
     * Maps a session id to the applet aid parsed at openSession. postMocamRequest reads it for
     * card tasks, and it is removed together with the session on command 140 with result code 2.
     */
    public HashMap appAids;
    /**
     * Keyed by package name, so each package holds at most one callback. cancelSession clears the
     * entry, and so does the command 140 notification with result code 2.
     */
    HashMap callbacks; // HashMap<String, RemoteCallback>
    /**
     * Maps an applet aid to the Integer id allocated when a command 3 or 5 event with statuscode 1
     * arrives. Later status 2 events and the closing event read it, and the closing event removes
     * it.
     */
    Hashtable aidTransactionIds;
    /**
     * Shared builder for log lines; each use resets its length to zero before appending.
     */
    StringBuffer logBuffer;
    /**
     * Time of the last forwarded statuscode 2 event. Further ones are dropped until more than 1000
     * ms have passed.
     */
    long lastRequestTime;
    /**
     * Runs from 0 to 1000 behind nextTransactionId and starts at the int default of 0.
     */
    int transactionCounter;

    public MasterServiceBinder(Context context) {
        this.pendingError = null;
        this.context = context;
        this.packageNames = new HashMap();
        this.appAids = new HashMap();
        this.callbacks = new HashMap();
        this.aidTransactionIds = new Hashtable();
        this.logBuffer = new StringBuffer();
    }

    /**
     * Yields ids in 1000..1999 in a cycle. With the counter at 999 it returns 1999 and leaves
     * 1000, so the next call resets it to 0 and returns 1000.
     */
    private int nextTransactionId() {
        if(this.transactionCounter > 999) {
            this.transactionCounter = 0;
        }

        return this.transactionCounter++ + 1000;
    }

    /**
     * Builds the JSON error payload sent to clients, with the fixed code 10004 under the keys
     * exactly as spelled. If a put fails, the exception is printed and the object is still
     * returned as text.
     */
    private static String errorJson(String message) {
        JSONObject object = new JSONObject();
        try {
            object.put("errocode", 10004);
            object.put("erromsg", message);
        } catch(JSONException ex) {
            ex.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Takes the packageNames lock, which is reentrant when the caller already holds it, and looks
     * the id up as a boxed Long key.
     */
    private boolean hasSession(long sessionId) {
        synchronized (this.packageNames) {
            return this.packageNames.containsKey(sessionId);
        }
    }

    /**
     * Returns -1 when the aid is null or was never recorded, and that -1 is then sent as the
     * notification's transaction id.
     */
    private int transactionIdForAid(String aid) {
        int transactionId = -1;
        synchronized (this.aidTransactionIds) {
            if (aid != null && this.aidTransactionIds.containsKey(aid)) {
                transactionId = (Integer) this.aidTransactionIds.get(aid);
            }

            return transactionId;
        }
    }

    /**
     * Returns null for null input, for text of two characters or fewer such as "{}", for
     * unparsable JSON (the exception is printed) and for a missing appaid key.
     */
    private static String parseAppAid(String json) {
        if(json != null && json.length() > 2) {
            try {
                JSONObject object = new JSONObject(json);
                if(object.has("appaid")) {
                    return object.getString("appaid");
                }
            } catch(JSONException ex) {
                ex.printStackTrace();
            }

            return null;
        }
        return null;
    }

    /**
     * Same rules as parseAppAid, for the packageName key.
     */
    private static String parsePackageName(String json) {
        if(json != null && json.length() > 2) {
            try {
                JSONObject object = new JSONObject(json);
                if(object.has("packageName")) {
                    return object.getString("packageName");
                }
            } catch(JSONException ex) {
                ex.printStackTrace();
            }

            return null;
        }
        return null;
    }

    /**
     * Same rules as parseAppAid, for the secret key.
     */
    private static String parseSecret(String json) {
        if(json != null && json.length() > 2) {
            try {
                JSONObject object = new JSONObject(json);
                if(object.has("secret")) {
                    return object.getString("secret");
                }
            } catch(JSONException ex) {
                ex.printStackTrace();
            }

            return null;
        }
        return null;
    }

    /**
     * Same rules as parseAppAid, for the clientSign key.
     */
    private static String parseClientSign(String json) {
        if(json != null && json.length() > 2) {
            try {
                JSONObject object = new JSONObject(json);
                if(object.has("clientSign")) {
                    return object.getString("clientSign");
                }
            } catch(JSONException ex) {
                ex.printStackTrace();
            }

            return null;
        }
        return null;
    }

    /**
     * Validates the session and command, starts the task that answers it and returns the caller's
     * own transactionId as acceptance. Failures return -4 for an unknown session, -2 for an
     * unknown or unsupported command and -3 for missing or malformed data.
     */
    @Override
    public final int postMocamRequest(long sessionId, int command, int transactionId, String data) {
        synchronized (this) {
            if (!this.hasSession(sessionId)) {
                return -4;
            } else {
                int resultCode = 0;
                // Commands in the first group need data, and null gives -3; 16, 18 and 22 pass
                // without it; any other command gets -2.
                switch (command) {
                    case 4:
                    case 7:
                    case 8:
                    case 21:
                    case 23:
                    case 130:
                    case 150:
                    case 160:
                    case 170:
                    case 180:
                    case 190:
                        if (data == null) {
                            resultCode = -3;
                        }
                        break;

                    case 16:
                    case 18:
                    case 22:
                        break;

                    default:
                        resultCode = -2;
                }

                // The request is logged even when rejected, before the result code is acted on.
                StringBuffer logBuffer = this.logBuffer;
                logBuffer.setLength(0);
                Logger2.debug("RemoteServiceBinder", logBuffer.append("postMocamRequest ").append("commandID:").append(command).append(" transacationID:").append(transactionId).append(" data:").append(data).toString());
                if (resultCode >= 0) {
                    String packageName = (String) this.packageNames.get(sessionId);

                    // Every accepted command must carry JSON with an appletAID string. Null data,
                    // unparsable text or a missing key sends result code 2 with the error JSON to
                    // the package's callback and returns -3.
                    try {
                        new JSONObject(data).getString("appletAID");
                    } catch (Exception ex) {
                        this.notifyFromMaster(command, transactionId, 2, packageName, errorJson("请求参数格式错误"));
                        return -3;
                    }

                    CardAppTask createAppStatusTask;
                    // Command 130 forwards the raw data as an SDK transmit. Other commands build
                    // card-app tasks from the aid stored at openSession, not from the appletAID in
                    // the data.
                    if (command != 130) {
                        String aid = (String) this.appAids.get(sessionId);
                        MocamServiceBinderSub binder = ((MocamService) this.context).getMasterBinder();
                        String packageName2 = (String) this.packageNames.get(sessionId);
                        // Each of 150 to 190 picks one CardAppTask factory, which gets the session
                        // id, the master binder's context and task engine, the stored aid and the
                        // package name.
                        switch (command) {
                            case 150:
                                createAppStatusTask = CardAppTask.createAppStatusTask(sessionId, binder.context, aid, binder.taskEngine, packageName2);
                                break;
                            case 160:
                                createAppStatusTask = CardAppTask.createDefaultAppTask(sessionId, binder.context, aid, binder.taskEngine, packageName2);
                                break;
                            case 170:
                                createAppStatusTask = CardAppTask.createAppVersionTask(sessionId, binder.context, aid, binder.taskEngine, packageName2);
                                break;
                            case 180:
                                createAppStatusTask = CardAppTask.createNfcAttrTask(sessionId, binder.context, aid, binder.taskEngine, packageName2);
                                break;
                            case 190:
                                createAppStatusTask = CardAppTask.createSimInfoTask(sessionId, binder.context, aid, binder.taskEngine, packageName2);
                                break;
                            default:
                                createAppStatusTask = null;
                        }

                        if (createAppStatusTask != null) {
                            // The client's transaction id goes into serialNo before the task runs
                            // under the master binder's watcher.
                            createAppStatusTask.serialNo = transactionId;
                            ProtocolTask task = (ProtocolTask) createAppStatusTask;
                            MocamServiceBinderSub masterBinder = ((MocamService) this.context).getMasterBinder();
                            masterBinder.runTask(task, masterBinder.watcher);
                        } else {
                            // no task on this binder answers the command: refused as an unknown one, not given a transaction id
                            return -2;
                        }
                    } else {
                        MocamServiceBinderSub masterBinder = ((MocamService) this.context).getMasterBinder();
                        // The transmit task gets the session's package name and the full data, and
                        // the client's transaction id becomes its requestCode.
                        SdkTransmitTask transmitTask = new SdkTransmitTask(masterBinder.context, masterBinder.taskEngine, packageName, data);
                        transmitTask.requestCode = transactionId;
                        masterBinder.runTask(transmitTask, masterBinder.watcher);
                    }

                    // The value returned is the caller's id; no id is allocated on this path.
                    return transactionId;
                } else {
                    return resultCode;
                }
            }
        }
    }

    /**
     * Opens or reuses a session from JSON naming appaid, packageName and clientSign, and returns
     * -1 only for null data. A package that already has a session gets its existing id back and no
     * new tasks start. Otherwise a new id is stored with the package and aid, and a verification
     * task is submitted and started.
     */
    @Override
    public final long openSession(String data) {
        if (data == null) {
            return -1;
        } else {
            // Parse request data
            String appletAID = parseAppAid(data);
            String packageName = parsePackageName(data);
            parseSecret(data);
            String clientSign = parseClientSign(data);

            long sessionId;
            synchronized (this.packageNames) {
            // Check if we already have a session for this package
            if (this.packageNames.containsValue(packageName)) {
                // A linear scan returns the key of the first entry whose value equals the package
                // name.
                Iterator iterator = this.packageNames.entrySet().iterator();

                while(true) {
                    if(iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        if(entry.getValue().equals(packageName)) {
                            // Reuse the session ID of the matching entry
                            return (long) entry.getKey();
                        }

                        continue;
                    }

                    break;
                }
            }

            // Create new session
            sessionId = System.currentTimeMillis() % 100000L;
            // The id is the last five digits of the clock times 100 plus a random 0..99, so it
            // lies in 0..9,999,999. For example, a clock ending in 12345 and a draw of 42 give
            // 1234542.
            sessionId = (sessionId * 100) + ((Integer)new Random().nextInt(100));
            // Both maps take the same key, so later lookups by session id find the package and the
            // aid together.
            this.packageNames.put(sessionId, packageName);
            this.appAids.put(sessionId, appletAID);
            }

            // Issue tasks to complete session setup
            MocamServiceBinderSub binder = ((MocamService)this.context).getMasterBinder();
            // The query task is built first and handed to the verification task; only the
            // verification task is submitted and started here.
            NfcQueryAppInfoTask queryAppTask = NfcQueryAppInfoTask.create(sessionId, binder.context,
                    binder.taskEngine, appletAID, packageName, clientSign);
            NfcVerifyTask2 verifyTask = NfcVerifyTask2.create(sessionId, binder.context,
                    binder.taskEngine, appletAID, packageName, queryAppTask, clientSign);
            // The task helper is attached only when the verification task is an ApduRequest.
            if(verifyTask instanceof ApduRequest) {
                verifyTask.setTaskHelper(binder.taskHelper);
            }

            // The task is submitted to the master binder's engine before start is called on it.
            binder.taskEngine.submit(verifyTask);
            verifyTask.start();
            return sessionId;
        }
    }

    /**
     * Returns the getMobileNo value for type 1 or the getSeid value for type 0 from MocamSettings.
     * Any other type, or an unknown session, gives null, which is still logged.
     */
    @Override
    public final String queryProfile(long sessionId, int profileType) {
        synchronized (this) {
            String param = null;
            if (this.hasSession(sessionId)) {
                if (profileType == 1) {
                    param = MocamSettings.getInstance(this.context).getMobileNo();
                } else if (profileType == 0) {
                    param = MocamSettings.getInstance(this.context).getSeid();
                }
            }

            Logger2.debug("RemoteServiceBinder", "profile: " + param);
            return param;
        }
    }

    /**
     * Sends a result to the callback registered for the package, if any, and prints and drops a
     * RemoteException. Command 140 with result code 2 also ends that package's session by removing
     * its callback and the first session id mapped to it from all three maps.
     */
    public final void notifyFromMaster(int command, int transactionId, int resultCode, String packageName, String data) {
        synchronized (this.packageNames) {
            StringBuffer logBuffer = this.logBuffer;
            logBuffer.setLength(0);
            Logger2.debug("RemoteServiceBinder", logBuffer.append("NotificationFromMaster  ").append("commandID:").append(command).append(" transacationID:").append(transactionId).append(" resultCode:").append(resultCode).append(" data:").append(data).toString());
            RemoteCallback callback = (RemoteCallback)this.callbacks.get(packageName);
            if (callback != null) {
                try {
                    callback.notifyCallback(command, transactionId, resultCode, data);
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }

            if (140 == command && 2 == resultCode) {
                this.callbacks.remove(packageName);
                // -1 marks that no session was found; the comparison below unboxes the Long.
                Long sessionId = -1L;
                if (this.packageNames.containsValue(packageName)) {
                    Iterator iterator = this.packageNames.entrySet().iterator();
                    while(iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if(entry.getValue().equals(packageName)) {
                            sessionId = (Long)entry.getKey();
                            break;
                        }
                    }
                }

                if(sessionId != -1) {
                    this.packageNames.remove(sessionId);
                    this.appAids.remove(sessionId);
                }
            }
        }
    }

    /**
     * Removes only the package's callback. The session stays in packageNames and appAids, so a
     * later openSession for the same package returns the same id.
     */
    @Override
    public final void cancelSession(long sessionId) {
        synchronized (this.packageNames) {
            if (this.hasSession(sessionId)) {
                String packageName = (String) this.packageNames.get(sessionId);
                this.callbacks.remove(packageName);
            }

        }
    }

    /**
     * Unknown session ids are ignored. A non-negative transactionId is a reply and goes straight
     * to the master binder's remote callbacks; a negative one is an event classified here by
     * resultCode and command.
     */
    @Override
    public final void notifyFromSlave(long sessionId, int command, int transactionId, int resultCode, String data) {
        synchronized (this.packageNames) {
            if (this.hasSession(sessionId)) {
                StringBuffer logBuffer = this.logBuffer;
                logBuffer.setLength(0);
                Logger2.debug("RemoteServiceBinder", logBuffer.append("NotificationFromSlave ").append("commandID:").append(command).append(" transacationID:").append(transactionId).append(" resultCode:").append(resultCode).append(" data:").append(data).toString());
                MocamResponse response;

                if (transactionId >= 0) {
                    MocamServiceBinderSub binder = ((MocamService) this.context).getMasterBinder();
                    binder.notifyRemoteCallback(command, transactionId, resultCode, data);
                } else {
                    // The aid from the data's appaid field keys the aid map below and may be null.
                    String aid = parseAppAid(data);
                    // Result code 3 expects a statuscode in JSON data longer than two characters.
                    // Shorter data is skipped, and data without the key returns at once.
                    if (resultCode == 3) {
                        if (data != null && data.length() > 2) {
                            try {
                                JSONObject object = new JSONObject(data);
                                if (!object.has("statuscode")) {
                                    return;
                                }

                                int statusCode = object.getInt("statuscode");

                                // For commands 3 and 5, status 1 records a fresh id for the aid
                                // unless one is already there. A task requested under that fresh
                                // id is then registered as a remote callback.
                                if ((command == 3 || command == 5)) {
                                    if (statusCode == 1) {
                                        int newTransactionId = this.nextTransactionId();
                                        synchronized (this.aidTransactionIds) {
                                            if (!this.aidTransactionIds.containsKey(aid)) {
                                                if (newTransactionId >= 0) {
                                                    this.aidTransactionIds.put(aid, newTransactionId);
                                                    Logger2.debug("RemoteServiceBinder", "add appaid " + aid + "; transacationId " + newTransactionId);
                                                }
                                            } else {
                                                Logger2.debug("RemoteServiceBinder", "map aleady has aid " + aid);
                                            }
                                        }
                                        response = ((MocamService) this.context).getMasterBinder().requestTask(command, newTransactionId, (String) this.packageNames.get(sessionId), aid, (String) null);

                                        if (response != null) {
                                            ProtocolTask protocolTask2 = (ProtocolTask) response;
                                            MocamServiceBinderSub masterBinder = ((MocamService) this.context).getMasterBinder();
                                            masterBinder.addRemoteCallback(protocolTask2);
                                        }
                                    } else if (statusCode == 2 && System.currentTimeMillis() - this.lastRequestTime > 1000L) {
                                        MocamServiceBinderSub masterBinder = ((MocamService) this.context).getMasterBinder();
                                        masterBinder.notifyRemoteCallback(command, this.transactionIdForAid(aid), resultCode, data);
                                        this.lastRequestTime = System.currentTimeMillis();
                                    }
                                } else if(command == 2) {
                                    MocamDao.updateAppStatusArea4(this.context, aid, -2);
                                }
                            } catch (Exception ex) {
                                // Bad JSON, or any exception from the calls above, is printed and
                                // the event dropped.
                                ex.printStackTrace();
                            }
                        }
                    } else if (command == 6) {
                        // Command 6 with another result code registers a task under a fresh id.
                        // After 700 ms on the main looper, DelayedMasterNotifyTask sends the
                        // command 6 notification with that id, result code and data. Nothing is
                        // posted if no task came back.
                        int newTransactionId2 = this.nextTransactionId();
                        response = ((MocamService) this.context).getMasterBinder().requestTask(command, newTransactionId2, (String) this.packageNames.get(sessionId), aid, (String) null);
                        if (response != null) {
                            ProtocolTask protocolTask = (ProtocolTask) response;
                            MocamServiceBinderSub masterBinder = ((MocamService) this.context).getMasterBinder();
                            masterBinder.addRemoteCallback(protocolTask);
                            new Handler(Looper.getMainLooper()).postDelayed(new DelayedMasterNotifyTask(this, newTransactionId2, resultCode, data), 700);
                        }
                    } else if ((command == 3 || command == 5)) {
                        MocamServiceBinderSub masterBinder = ((MocamService) this.context).getMasterBinder();
                        masterBinder.notifyRemoteCallback(command, this.transactionIdForAid(aid), resultCode, data);
                        synchronized (this.aidTransactionIds) {
                            if (aid != null && this.aidTransactionIds.containsKey(aid)) {
                                this.aidTransactionIds.remove(aid);
                                Logger2.debug("RemoteServiceBinder", "remove appaid: " + aid);
                                return;
                            }

                            Logger2.debug("RemoteServiceBinder", "map has no aid " + aid);
                        }
                    } else if(command == 2) {
                        // Command 2 with result code 1 marks the app's status as -1.
                        if(resultCode == 1) {
                            MocamDao.updateAppStatusArea4(this.context, aid, -1);
                        }
                    } else if(command == 1) {
                        // Result code 1 stores the data's update value as the service state, then
                        // deletes the plugin APK if its path is set and the file exists. The
                        // delete runs even if reading update failed, and any other result code
                        // sets the state to -1.
                        if(resultCode == 1) {
                            try {
                                int update = new JSONObject(data).getInt("update");
                                ((MocamService)this.context).setState(update);
                            } catch(Exception ex) {
                                ex.printStackTrace();
                            }

                            if(PluginInstaller.apkPath != null && PluginInstaller.apkPath.length() > 0) {
                                File apkFile = new File(PluginInstaller.apkPath);
                                if(apkFile.exists()) {
                                    apkFile.delete();
                                }
                            }
                        } else {
                            ((MocamService)this.context).setState(-1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the callback under the session's package name, replacing any earlier one; an unknown
     * session leaves the map unchanged.
     */
    @Override
    public final void registerCallback(long sessionId, RemoteCallback callback) {
        synchronized (this.packageNames) {
            if (this.hasSession(sessionId)) {
                String packageName = (String) this.packageNames.get(sessionId);
                this.callbacks.put(packageName, callback);
            }

        }
    }
}
