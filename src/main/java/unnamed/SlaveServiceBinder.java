/*
 * Serves sessions for the slave side. openSession admits a package only if MocamService verifies
 * its signature, then maps a new or reused session id to it. The calls that take a session id
 * ignore an unknown id or return -4 or null for it. postSlaveTask forwards commands to the
 * callback registered under one fixed package name, and postMocamRequest turns client commands
 * into tasks requested from the master binder. notifyFromSlave routes slave events to that
 * binder's remote callbacks, new tasks, tracked aid-to-transaction pairs or stored state. The
 * packageNames lock guards both maps except in postSlaveTask, which locks callbacks; the aid map
 * has its own lock.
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

public final class SlaveServiceBinder extends AbstractRemoteBinder {

    /**
     * Every use that reaches the master binder, the signature check and the state updates cast
     * this to MocamService.
     */
    Context context;
    /**
     * Maps a session id, boxed as Long, to a package name. Lookups box a long argument, so keys
     * must stay Long.
     */
    HashMap packageNames;
    /**
     * Holds one RemoteCallback per package; postSlaveTask looks up only the fixed slave package's
     * entry.
     */
    HashMap callbacks;
    /**
     * Filled on command 3 or 5 events with statuscode 1, and cleared by the closing 3 or 5 event.
     */
    Hashtable aidTransactionIds; // key: String appAid, value: int transactionId
    /**
     * Reused for each log line after its length is reset.
     */
    StringBuffer logBuffer;
    /**
     * Time of the last forwarded statuscode 2 event, used for the 1000 ms throttle.
     */
    long lastRequestTime;
    /**
     * Cycles from 0 to 1000 behind nextTransactionId.
     */
    int transactionCounter;

    public SlaveServiceBinder(Context context) {
        this.context = context;
        this.packageNames = new HashMap();
        this.callbacks = new HashMap(); // key: packageName
        this.aidTransactionIds = new Hashtable();
        this.logBuffer = new StringBuffer();
    }

    /**
     * Yields 1000..1999 in turn. After returning 1999 the counter is 1000, which the next call
     * resets to 0 to return 1000 again.
     */
    private int nextTransactionId() {
        if(this.transactionCounter > 999) {
            this.transactionCounter = 0;
        }

        return this.transactionCounter++ + 1000;
    }

    /**
     * Returns -1 when the aid is null or unrecorded, and that value is then sent as the
     * transaction id.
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

    private boolean hasSession(long sessionId) {
        synchronized (this.packageNames) {
            return this.packageNames.containsKey(sessionId);
        }
    }

    /**
     * Returns null for null input, text of two characters or fewer, bad JSON (the exception is
     * printed) or a missing appversion key.
     */
    private static String parseAppVersion(String json) {
        if(json != null && json.length() > 2) {
            try {
                JSONObject object = new JSONObject(json);
                if(object.has("appversion")) {
                    return object.getString("appversion");
                }
            } catch(JSONException ex) {
                ex.printStackTrace();
            }

            return null;
        }
        return null;
    }

    /**
     * Same rules as parseAppVersion, for the appaid key.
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
     * Forwards a command to the callback registered under one fixed package name and returns the
     * callback's own return value. It returns -4 when no such callback exists or the remote call
     * throws, -2 for an unknown command and -3 when a data-requiring command gets null. No session
     * id is checked.
     */
    public final int postSlaveTask(int command, int transactionId, String data) {
        HashMap callbacks = this.callbacks;
        synchronized (callbacks) {
            int resultCode = -4;
            RemoteCallback callback = (RemoteCallback)this.callbacks.get("com.unionpay.mobile.tsm");
            if(callback != null) {
                resultCode = 0;
                // 1, 9, 17, 19 and 20 need no data; 2, 3, 5, 6 and 21 need it.
                switch(command) {
                    case 1:
                    case 9:
                    case 17:
                    case 19:
                    case 20:
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 21:
                        if(data == null) {
                            resultCode = -3;
                        }
                        break;
                    default:
                        resultCode = -2;
                        break;
                }

                if(resultCode >= 0) {
                    try {
                        StringBuffer logBuffer = this.logBuffer;
                        logBuffer.setLength(0);
                        Logger2.debug("RemoteServiceBinder", logBuffer.append("postSlaveExecuteTask ").append("commandID:").append(command).append(" transacationID:").append(transactionId).append(" data:").append(data).toString());
                        resultCode = callback.postCommand(command, transactionId, data);
                    } catch(RemoteException ex) {
                        ex.printStackTrace();
                        resultCode = -4;
                    }
                }
            }

            return resultCode;
        }
    }

    /**
     * Validates the session and command, then asks the master binder for a task built from the
     * command, the caller's id, the session's package and the data's appaid and appversion. The
     * task is registered as a remote callback. The caller's id is returned even when no task comes
     * back; -4, -2 and -3 mean unknown session, unknown command and missing data.
     */
    @Override
    public final int postMocamRequest(long sessionId, int command, int transactionId, String data) {
        synchronized (this) {
            if (!this.hasSession(sessionId)) {
                return -4;
            } else {
                int resultCode = 0;
                // 4, 7, 8, 21 and 23 need data; 16, 18 and 22 do not; any other command gives -2.
                switch (command) {
                    case 4:
                    case 7:
                    case 8:
                    case 21:
                    case 23:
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
                        break;
                }

                StringBuffer logBuffer = this.logBuffer;
                logBuffer.setLength(0);
                Logger2.debug("RemoteServiceBinder", logBuffer.append("postMocamRequest ").append("commandID:").append(command).append(" transacationID:").append(transactionId).append(" data:").append(data).toString());
                if (resultCode >= 0) {
                    MocamServiceBinderSub binder = ((MocamService) this.context).getMasterBinder();
                    // Null or unparsable data leaves the aid and version null here rather than
                    // failing the request.
                    MocamResponse task = binder.requestTask(command, transactionId, (String) this.packageNames.get(sessionId), parseAppAid(data), parseAppVersion(data));

                    if (task != null) {
                        ProtocolTask newTask = (ProtocolTask) task;
                        binder = ((MocamService) this.context).getMasterBinder();
                        binder.addRemoteCallback(newTask);
                    }

                    return transactionId;
                } else {
                    return resultCode;
                }
            }
        }
    }

    /**
     * Returns -1 for a null package or one whose signature MocamService rejects. A package that
     * already has a session gets its existing id back; otherwise a new id is stored with the
     * package name alone, and no tasks are started.
     */
    @Override
    public final long openSession(String packageName) {
        long sessionId = -1L;
        if(packageName != null && ((MocamService)this.context).verifyPackageSignature(packageName)) {
            synchronized (this.packageNames) {

            // Check if we already have a session for this package
            if (this.packageNames.containsValue(packageName)) {
                Iterator iterator = this.packageNames.entrySet().iterator();

                while(true) {
                    if(iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        if(entry.getValue().equals(packageName)) {
                            // This package matches one of our entries so reuse its session ID
                            return (long) entry.getKey();
                        }

                        continue;
                    }

                    break;
                }
            }

            // Create new session
            sessionId = System.currentTimeMillis() % 100000L;
            // The id is the last five clock digits times 100 plus a random 0..99, so it lies in
            // 0..9,999,999. A clock ending in 00007 with a draw of 5 gives 705.
            sessionId = (sessionId * 100) + ((Integer) new Random().nextInt(100));
            this.packageNames.put(sessionId, packageName);
            }
        }

        return sessionId;
    }

    /**
     * Type 1 gives the getMobileNo value and type 0 the getSeid value. Other types and unknown
     * sessions give null, which is logged too.
     */
    @Override
    public final String queryProfile(long sessionId, int profileType) {
        synchronized (this) {
            String profile = null;
            if (this.hasSession(sessionId)) {
                if (profileType == 1) {
                    profile = MocamSettings.getInstance(this.context).getMobileNo();
                } else if (profileType == 0) {
                    profile = MocamSettings.getInstance(this.context).getSeid();
                }
            }

            Logger2.debug("RemoteServiceBinder", "profile: " + profile);
            return profile;
        }
    }

    /**
     * Passes the result to the package's callback if one is registered, and prints and drops a
     * RemoteException; no session state changes here.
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
        }
    }

    /**
     * Replaces any callback for the session's package; unknown sessions are ignored.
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

    /**
     * Drops only the callback, so the same package later reopens with the same id. If the session
     * belongs to the fixed slave package, postSlaveTask then returns -4.
     */
    @Override
    public final void cancelSession(long sessionId) {
        synchronized(this.packageNames) {
            if(this.hasSession(sessionId)) {
                String packageName = (String) this.packageNames.get(sessionId);
                this.callbacks.remove(packageName);
            }
        }
    }

    /**
     * Unknown sessions are ignored. A non-negative transactionId is a reply passed straight to the
     * master binder's remote callbacks; a negative one is an event handled here by resultCode and
     * command.
     */
    @Override
    public final void notifyFromSlave(long sessionId, int command, int transactionId, int resultCode, String data) {
        synchronized (this.packageNames) {
            if (this.hasSession(sessionId)) {
                StringBuffer logBuffer = this.logBuffer;
                logBuffer.setLength(0);
                Logger2.debug("RemoteServiceBinder", logBuffer.append("NotificationFromSlave ").append("commandID:").append(command).append(" transacationID:").append(transactionId).append(" resultCode:").append(resultCode).append(" data:").append(data).toString());
                MocamServiceBinderSub binder;
                MocamResponse response;

                if (transactionId >= 0) {
                    binder = ((MocamService) this.context).getMasterBinder();
                    binder.notifyRemoteCallback(command, transactionId, resultCode, data);
                } else {
                    String aid = parseAppAid(data);
                    // Result code 3 reads a statuscode from JSON data longer than two characters,
                    // and the event is dropped without that key.
                    if(resultCode == 3) {
                        if (data != null && data.length() > 2) {
                            try {
                                JSONObject object = new JSONObject(data);
                                if(object.has("statuscode")) {
                                    int statusCode = object.getInt("statuscode");

                                    if(command == 3 || command == 5) {
                                        // Status 1 records a fresh id for the aid unless one
                                        // exists, then registers the task requested under that
                                        // fresh id.
                                        if(statusCode == 1) {
                                            int newTransactionId = this.nextTransactionId();
                                            synchronized(this.aidTransactionIds) {
                                                if(!this.aidTransactionIds.containsKey(aid)) {
                                                    if(newTransactionId >= 0) {
                                                        this.aidTransactionIds.put(aid, newTransactionId);
                                                        Logger2.debug("RemoteServiceBinder", "add appaid " + aid + "; transacationId " + newTransactionId);
                                                    }
                                                } else {
                                                    Logger2.debug("RemoteServiceBinder", "map aleady has aid " + aid);
                                                }
                                            }

                                            binder = ((MocamService)this.context).getMasterBinder();
                                            response = binder.requestTask(command, newTransactionId, (String) this.packageNames.get(sessionId), aid, (String)null);

                                            if(response != null) {
                                                ProtocolTask protocolTask2 = (ProtocolTask)response;
                                                MocamServiceBinderSub binder2 = ((MocamService)this.context).getMasterBinder();
                                                binder2.addRemoteCallback(protocolTask2);
                                            }
                                        } else if(statusCode == 2) {
                                            // Status 2 forwards under the recorded id (or -1), at
                                            // most once per 1000 ms since the last forward.
                                            if(System.currentTimeMillis() - this.lastRequestTime > 1000L) {
                                                binder = ((MocamService)this.context).getMasterBinder();
                                                binder.notifyRemoteCallback(command, this.transactionIdForAid(aid), resultCode, data);
                                                this.lastRequestTime = System.currentTimeMillis();
                                            }
                                        }
                                    } else if(command == 2) {
                                        // Command 2 with result code 3 marks the app status as -2.
                                        MocamDao.updateAppStatusArea4(this.context, aid, -2);
                                    }
                                }
                            } catch(Exception ex) {
                                // Bad JSON, or any failure in these calls, is printed and the
                                // event dropped.
                                ex.printStackTrace();
                            }
                        }
                    } else if (command == 6) {
                        // Command 6 registers a task under a fresh id. After 700 ms on the main
                        // looper, a DelayedCommandTask built from this binder, that id, the result
                        // code and the data is run. Nothing is posted when no task came back.
                        int newTransactionId2 = this.nextTransactionId();

                        response = ((MocamService)this.context).getMasterBinder().requestTask(command, newTransactionId2, (String) this.packageNames.get(sessionId), aid, (String)null);
                        if(response != null) {
                            ProtocolTask protocolTask = (ProtocolTask)response;
                            binder = ((MocamService)this.context).getMasterBinder();
                            binder.addRemoteCallback(protocolTask);
                            new Handler(Looper.getMainLooper()).postDelayed(new DelayedCommandTask(this, newTransactionId2, resultCode, data), 700L);
                        }
                    } else if(command == 3 || command == 5) {
                        // This closes the tracked request: the master binder is notified under the
                        // recorded id first, then the aid is forgotten.
                        binder = ((MocamService)this.context).getMasterBinder();
                        binder.notifyRemoteCallback(command, this.transactionIdForAid(aid), resultCode, data);
                        synchronized(this.aidTransactionIds) {
                            if(aid != null && this.aidTransactionIds.containsKey(aid)) {
                                this.aidTransactionIds.remove(aid);
                                Logger2.debug("RemoteServiceBinder", "remove appaid: " + aid);
                                return;
                            }

                            Logger2.debug("RemoteServiceBinder", "map has no aid " + aid);
                            return;
                        }
                    } else if(command == 2) {
                        // Command 2 with result code 1 marks the app status as -1.
                        if(resultCode == 1) {
                            MocamDao.updateAppStatusArea4(this.context, aid, -1);
                        }
                    } else if(command == 1) {
                        // Result code 1 stores update from the data as the service state before
                        // the APK cleanup, which runs even if update could not be read; other
                        // codes set the state to -1.
                        if(resultCode == 1) {
                            try {
                                JSONObject updateJson = new JSONObject(data);
                                int updateValue = updateJson.getInt("update");
                                MocamService mocamService = (MocamService) this.context;
                                mocamService.setState(updateValue);
                            } catch(Exception ex) {
                                ex.printStackTrace();
                            }

                            // 删除APK文件
                            if (PluginInstaller.apkPath != null && PluginInstaller.apkPath.length() > 0) {
                                File apkFile = new File(PluginInstaller.apkPath);
                                if (apkFile.exists()) {
                                    apkFile.delete();
                                }
                            }
                        } else {
                            MocamService mocamService2 = (MocamService) this.context;
                            mocamService2.setState(-1);
                        }
                    }
                }
            }
        }
    }
}
