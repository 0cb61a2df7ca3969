/*
 * Turns service requests into task objects run on a shared TaskScheduler, returning a task id or
 * -1 at once while results come back later as events. Most request methods build a task from a
 * factory given context and taskEngine, then either pass it to dispatch, which needs a stored
 * mobile number and may wrap it in a login task, or to runTask, which submits it straight away.
 * Tasks report to watcher, which forwards to the single registered MessageDispatcher; remote
 * commands also file a ResultCallback3 in callbacks by transaction id. release must come last, as
 * it leaves taskEngine, db, taskHelper and callbacks null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

import java.util.Hashtable;

public final class MocamServiceBinderSub extends MocamServiceStub {
    /**
     * The one listener that watcher forwards task events to; registerCallback replaces it and
     * unregisterCallback clears it, and while it is null watcher drops events.
     */
    MessageDispatcher callback;
    /**
     * Maps a boxed Integer transaction id to its ResultCallback3; the add, remove and notify
     * methods synchronize on the table itself, and release sets it to null.
     */
    Hashtable callbacks = new Hashtable();

    private static final String TAG = "MocamServiceBinderSub";
    /**
     * Listener given to every task this class submits itself; it holds this binder so it can read
     * callback at the moment each event fires.
     */
    public Watcher watcher = new Watcher(this);
    /**
     * Passed to every task factory call below; release stops it and sets the field to null.
     */
    public TaskScheduler taskEngine = new TaskScheduler();
    /**
     * Database helper opened from the constructor's context; release closes it.
     */
    DbHelper db;
    /**
     * Handed to each ApduRequest in runTask; it is built over taskEngine and db and is dropped
     * together with db on release.
     */
    public TaskHelper taskHelper;
    public Context context;

    /**
     * The Context must be the MocamService, because many methods here cast it to that type and
     * would throw ClassCastException otherwise.
     */
    public MocamServiceBinderSub(Context ctx) {
        db = new DbHelper(ctx);
        // Field initializers have already created taskEngine and watcher by this point, and db is
        // set on the line above, so the helper receives both non-null.
        taskHelper = new TaskHelper(this.taskEngine, this.db);
        context = ctx;
    }

    public final MocamService getService() {
        return (MocamService) context;
    }

    /**
     * Shuts down in a fixed order: stop the scheduler and its queue, interrupt workers, cancel and
     * destroy pending tasks, then close the database and drop remote callbacks. A second call
     * finds taskEngine, db and callbacks null and does nothing.
     */
    public final void release() {
        int i = 0;
        if (this.taskEngine != null) {
            TaskScheduler engine = this.taskEngine;
            if (engine.workers != null) {
                // The stop flag goes up before the queue is emptied and waiting threads are woken,
                // so it is already set when they resume.
                engine.stopped = true;
                MessageQueue queue = engine.queue;
                // notifyAll must be called while holding the monitor of items, or it throws
                // IllegalMonitorStateException, so emptying and waking happen under one lock.
                synchronized (queue.items) {
                    queue.items.removeAllElements();
                    queue.items.notifyAll();
                }
                engine.tasksById.clear();
                // Each interrupt is wrapped on its own, so one failing thread does not stop the
                // others from being interrupted.
                for (int t = 0; t < engine.workers.size(); t++) {
                    try {
                        ((Thread) engine.workers.get(t)).interrupt();
                    } catch (Exception e) {
                        // ignored while shutting down
                    }
                }
                engine.workers.clear();
                // Nulling workers makes the engine's own null check above skip this whole block if
                // the same engine is shut down again.
                engine.workers = null;
                // Reuses i from the top of the method, still 0. For each pending task cancel runs
                // before onDestroy; if cancel throws, that task's onDestroy is skipped but the
                // loop goes on.
                for (; i < engine.pending.size(); i++) {
                    try {
                        ((MocamResponse) engine.pending.get(i)).cancel();
                        ((MocamResponse) engine.pending.get(i)).onDestroy();
                    } catch (Exception e) {
                        // ignored while shutting down
                    }
                }
                // Both lists are emptied only after every pending task has been cancelled and
                // destroyed above.
                engine.pending.clear();
                engine.running.clear();
            }
            // From here on, runTask fails with NullPointerException at submit and cancelTask at
            // its synchronized block, so no request method may be called once release has run.
            this.taskEngine = null;
        }

        // taskHelper was built over this database, so it is dropped together with it.
        if (db != null) {
            db.close();
            db = null;
            taskHelper = null;
        }

        // Later addRemoteCallback, removeRemoteCallback or notifyRemoteCallback calls would throw
        // NullPointerException when synchronizing on the null table.
        if (callbacks != null) {
            callbacks.clear();
            callbacks = null;
        }
    }

    // Runs the task only when a mobile number is known; wraps it in a login task while the bank state is 0.
    private int dispatch(final ProtocolTask r) {
        // The stored mobile number read here is the gate for every dispatched request and is
        // written by setMobileNo.
        final MocamSettings mocamSettings = MocamSettings
                .getInstance(context);
        String mobile = mocamSettings.getMobileNo();
        // A null or empty number returns -1 before anything else: the caller's task is never
        // submitted and never gets a listener.
        if (TextUtils.isEmpty(mobile)) {
            return -1;
        }

        // Read on each call, so a change of bank state affects the very next request.
        int state = ((MocamService) context).getBankStateValue();

        ProtocolTask task = r;
        if (state == 0) {
            // The wrapper receives r and is what gets submitted, so the id returned is the
            // wrapper's, not r's. Example: with a mobile number stored and state 0, queryBalance
            // returns the DependLoginTask id.
            task = DependLoginTask.create(context, taskEngine, r);
        }

        // watcher is the listener here, so dispatched results reach only the registered
        // MessageDispatcher.
        return this.runTask(task, this.watcher);
    }

    /**
     * The task must be a BaseRemoteTask, or the cast throws ClassCastException. On a duplicate
     * transaction id, the first callback stays registered and only an error is logged. The task is
     * dispatched either way.
     */
    public final int addRemoteCallback(ProtocolTask task) {
        BaseRemoteTask callbackTask = (BaseRemoteTask) task;
        // The int is boxed to Integer as the table key, matching the Integer.valueOf used in
        // removeRemoteCallback.
        int transactionID = callbackTask.getTransactionId();
        ResultCallback3 callback = callbackTask.getCallback();
        synchronized (this.callbacks) {
            if (!this.callbacks.containsKey(transactionID)) {
                Logger2.debug(TAG, "addRemoteCallback: " + transactionID);
                this.callbacks.put(transactionID, callback);
            } else {
                Logger2.error(TAG, "map has the transactionID: " + transactionID);
            }
        }

        // If dispatch returns -1 because no mobile number is stored, the callback filed above
        // stays in the table until removeRemoteCallback is called for this id.
        return dispatch(task);
    }

    /**
     * An id that is not in the table is ignored.
     */
    public final void removeRemoteCallback(int transactionID) {
        synchronized (this.callbacks) {
            if (this.callbacks.containsKey(transactionID)) {
                Logger2.debug(TAG, "remoteCallback transacationID: " + transactionID);
                this.callbacks.remove(Integer.valueOf(transactionID));
            }
        }
    }

    public final void notifyRemoteCallback(int event, int transactionID, int code, String info) {
        synchronized (this.callbacks) {
            // -1 is never looked up, so an entry filed under -1 is never notified. onResult runs
            // while the table's monitor is held; the same thread may re-enter it, but other
            // threads calling these methods wait until it returns.
            if (transactionID != -1 && this.callbacks.containsKey(transactionID)) {
                ResultCallback3 callback = (ResultCallback3) this.callbacks.get(transactionID);
                callback.onResult(event, code, info);
            }
        }
    }

    /**
     * The listener is set and the helper attached before submit, because once the scheduler holds
     * the task a worker may start it and report events. The id is read after submit.
     */
    public final int runTask(MocamResponse task, TaskEventListener l) {
        task.setListener(l);
        if (task instanceof ApduRequest) {
            ((ApduRequest) task).setTaskHelper(this.taskHelper);
        }
        this.taskEngine.submit(task);
        return task.getTaskId();
    }

    @Override
    public final int setPayPasswordUsage() {
        // Like every dispatched request, this returns -1 without building a queue entry when no
        // mobile number is stored.
        return dispatch(PayPasswordTask.createSetUsage(context, taskEngine));
    }

    @Override
    public final int queryAccount() {
        // Builds the same FinanceTask.queryNotice task as getNotices.
        return dispatch(FinanceTask.queryNotice(context, taskEngine));
    }

    @Override
    public final int queryBalance() {
        return dispatch(FinanceTask.queryBalance(context, taskEngine));
    }

    @Override
    public final int getShareLink() {
        return dispatch(ShareLinkTask.create(context, taskEngine));
    }

    @Override
    public final int queryCardList() {
        return dispatch(FinanceTask.queryBankList(context, taskEngine));
    }

    @Override
    public final int getExternalAppList() {
        return dispatch(GetExternalAppListTask.create(context, taskEngine));
    }

    @Override
    public final int getCardState() {
        // Read straight from the service with no task, so the value returned is the state itself
        // rather than a task id.
        return ((MocamService) context).getCardStateValue();
    }

    @Override
    public final int getMarketingInfo() {
        // Submitted through runTask, so unlike dispatched requests it runs with no mobile number
        // stored and is never wrapped in a login task.
        return runTask(MarketingTask.create(context, taskEngine), watcher);
    }

    @Override
    public final int syncData() {
        // one page of up to 20 apps, which the task takes as the whole remote list (PageSize 20, PageNumber 0)
        return runTask(SyncAppInfoTask.create(context, taskEngine, 0, 20), watcher);
    }

    @Override
    public final int queryLimit() {
        return runTask(FinanceTask.queryVolume(context, taskEngine), watcher);
    }

    @Override
    public final int openCardSession() {
        return runTask(CardSessionTask.create(context, taskEngine), watcher);
    }

    @Override
    public final int queryTenantsByMap(double longitude, double latitude, int distance) {
        // The factory takes latitude before longitude, the reverse of this method's parameter
        // order, so the two are passed in swapped positions; the same holds for the three tenant
        // queries below.
        return runTask(TenantTask.createByMapLocation(context, taskEngine,
                latitude, longitude, distance), watcher);
    }

    @Override
    public final int queryTenantsByLocation(double longitude, double latitude, int range, String adcode, String city,
            int distance, int startPageIndex, int pageSize, int aroundType) {
        return runTask(TenantTask.createByLocation(context, taskEngine,
                latitude, longitude, range, adcode, city, startPageIndex, pageSize,
                aroundType), watcher);
    }

    @Override
    public final int queryTenantsByCity(double longitude, double latitude, String adcode, String city, int distance,
            int startPageIndex, int pageSize, int aroundType) {
        return runTask(TenantTask.createByCity(context, taskEngine,
                latitude, longitude, adcode, city, startPageIndex, pageSize,
                aroundType), watcher);
    }

    @Override
    public final int queryTenantsByKeyword(double longitude, double latitude, String keywords, String adcode,
            String city, int distance, int startPageIndex, int pageSize, int aroundType) {
        return runTask(TenantTask.createByKeyword(context, taskEngine,
                latitude, longitude, keywords, adcode, city, startPageIndex,
                pageSize, aroundType), watcher);
    }

    @Override
    public final int getAppList(int type, int action) {
        return dispatch(GetAppListTask.create(context, taskEngine, type, action));
    }

    public final int searchAppList(String filter, int page, int pageSize) {
        // page and pageSize go into the same two-int factory that getAppList feeds with type and
        // action. classifyFilter is set before dispatch so the task carries the filter when it is
        // submitted.
        GetAppListTask task = GetAppListTask.create(context, taskEngine, page, pageSize);
        task.classifyFilter = filter;
        return dispatch(task);
    }

    @Override
    public final int changePayPassword(String oldPayPassword, String oldPayKey, String newPayPassword,
            String newPayKey) {
        return dispatch(PayPasswordTask.createChangePassword(context, taskEngine, oldPayPassword, oldPayKey,
                newPayPassword, newPayKey));
    }

    @Override
    public final int executeTsmCommand(int type, String data) {
        // Fixed package name, action -1 so no action is set, and data in the data slot. Types that
        // yield no task, 16 and any type outside createTsmTask's cases, return -1 without filing a
        // callback; for 16 watcher has already sent a success event by then.
        MocamResponse task = this.createTsmTask(type, -1, "com.unionpay.mobile.tsm", data, null);
        if (task != null) {
            // The cast holds because createTsmTask returns either a BaseRemoteTask or null.
            return this.addRemoteCallback((ProtocolTask) task);
        }
        return -1;
    }

    @Override
    public final int switchNoPasswordLimit(int mode, int npLimit, String payPassword, String payKey) {
        return dispatch(PayPasswordTask.createNpLimitSwitch(context, taskEngine, mode, npLimit, payPassword,
                payKey));
    }

    @Override
    public final int getServiceDetail(long serviceId) {
        return dispatch(ServiceTask.createServiceDetailTask(context, taskEngine, serviceId));
    }

    @Override
    public final int getServiceBill(long serviceId, String vericode) {
        return dispatch(ServiceTask.createServiceBillTask(context, taskEngine, serviceId, vericode));
    }

    @Override
    public final int autoWriteApdu(long sessionID, String imei, String serviceId, String data) {
        return runTask(AutoWriteApduTask.createAutoWriteAPDUTask(context, taskEngine, sessionID, imei, serviceId, data), watcher);
    }

    @Override
    public final int deleteApp(String aid) {
        return -1;
    }

    @Override
    public final int manageAppWithOption(String aid, byte opt) {
        return dispatch(AppManagerTask.newTaskWithOption(context, taskEngine, aid, opt));
    }

    @Override
    public final int getTsmInfo(String tsm, int action) {
        return dispatch(TsmInfoTask.create(context, taskEngine, tsm));
    }

    @Override
    public final int queryAppStatus(String aid, int appid, int subApp) {
        return -1;
    }

    @Override
    public final int changePin(String oldPin, String newPin) {
        // PIN requests such as this one go through runTask, without the mobile-number gate or
        // login wrapping.
        return runTask(PinTask.createChange(context, taskEngine, oldPin,
                newPin), watcher);
    }

    @Override
    public final int queryCard(String cardID, String cardType, int tsmId) {
        return 1;
    }

    @Override
    public final int queryConsumeList(String cardDomain, String serialnum, int offset, int count) {
        return dispatch(TransDetailTask.createConsumeQueryTask(context, taskEngine, cardDomain, serialnum, offset, count, ""));
    }

    @Override
    public final int queryCardBack(String cardID, String cardType, int operatorId, int sessionID,
                 byte isback) {
        return 1;
    }

    @Override
    public final int queryLifePayList(String cardDomain, String serialnum, int offset, int count, String filter) {
        return dispatch(TransDetailTask.createLifePayQueryTaskWithType(context, taskEngine, cardDomain, serialnum, offset, count,
                filter));
    }

    @Override
    public final int queryCreditCardList(String cardDomain, String serialnum, int offset, int count,
            String bankDomain, String timestamp, String msg) {
        return dispatch(TransDetailTask.createCreditCardPayQueryTask(context, taskEngine, cardDomain, serialnum, offset, count,
                bankDomain, timestamp));
    }

    @Override
    public final int submitCardOrder(String oid, String sessionID, String remark) {
        return dispatch(CardOrderTask.create(context, taskEngine, oid, sessionID, remark));
    }

    @Override
    public final int unbindCard(String cardDomain, String bankDomain, String sessionId, String oid) {
        return dispatch(BankCardTask.createUnbindCard(context, taskEngine, cardDomain,
                bankDomain, sessionId, oid));
    }

    @Override
    public final int verifySms(String accountAndProv, String cardDomain, String cardNo, String secno,
            String bankDomain) {
        // Submits FinanceTask.queryRiskRate with the card fields, directly through runTask rather
        // than dispatch.
        return runTask(FinanceTask.queryRiskRate(context, taskEngine, accountAndProv, cardDomain, cardNo,
                secno, bankDomain), watcher);
    }

    @Override
    public final int resetPinByCard(String accountAndProv, String cardDomain, String cardNo, String secno,
            String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify,
            String newPinKey, String newPinCode) {
        // Passes every card, SMS, identity and new-PIN field on to FinanceTask.bindBankCard,
        // through dispatch.
        return dispatch(FinanceTask.bindBankCard(context, taskEngine, accountAndProv, cardDomain, cardNo,
                secno, bankDomain, phoneNo, smsKey, smsCode, name, identify, newPinKey, newPinCode));
    }

    @Override
    public final int updateBankCard(String accountAndProv, String cardDomain, String cardNo, String secno,
            String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify,
            String ifsmscertid, String industry, String mobileNo) {
        // Uses BankCardTask.createBindSms; bindBankCard further down passes the same fields to
        // createBindSmsWithAmount.
        return dispatch(BankCardTask.createBindSms(context, taskEngine, accountAndProv, cardDomain, cardNo, secno,
                bankDomain, phoneNo, smsKey, smsCode, name, identify, ifsmscertid, industry, mobileNo));
    }

    @Override
    public final int downloadApk(String fileName, boolean fullDownLoad) {
        return dispatch(ApkDownloadTask.create(context, taskEngine, fileName, fullDownLoad));
    }

    @Override
    public final int loginWithoutRegister(boolean check) {
        return runTask(LoginTask.createNoRegister(context, taskEngine,
                check), watcher);
    }

    @Override
    public final int checkPin(boolean check, String pin) {
        return runTask(PinTask.createCheck(context, taskEngine, pin,
                check), watcher);
    }

    @Override
    public final int login(boolean check, boolean isNormal) {

        // Declared as LoginTask, so SmsRegisterTask.create must return a LoginTask subtype. Either
        // branch logs at error level and is submitted through runTask, never wrapped by dispatch.
        LoginTask task;
        if (isNormal) {
            Logger2.error("MocamServiceBinderSub", "正常登录");
            task = LoginTask.createWithRegister(context, taskEngine, check);
        } else {
            Logger2.error("MocamServiceBinderSub", "不正常登录");
            task = SmsRegisterTask.create(context, taskEngine, check);
        }

        return this.runTask(task, watcher);
    }

    @Override
    public final int deleteApps(String[] aids) {
        return -1;
    }

    /** The task for an outside client's command, filed under the client's transaction id. */
    public final MocamResponse requestTask(int command, int transactionId, String packageName, String appAid,
            String appVersion) {
        // Arguments land by position in createTsmTask: action -1, packageName as tsmPackage,
        // appAid as data and appVersion as aid. Unlike executeTsmCommand, the task is neither
        // submitted nor filed in callbacks here; the caller gets it, or null for a type with no
        // task, and must run it.
        MocamResponse task = this.createTsmTask(command, -1, packageName, appAid, appVersion);
        if (task != null) {
            ((BaseRemoteTask) task).setRequestId(transactionId);
        }
        return task;
    }

    /**
     * Maps a command type to a BaseRemoteTask: 1, 2, 9, 17, 19 and 20 build AppLookupTask
     * variants, 3 to 8 and 23 build AppInstallTask variants, 16 builds nothing, and other types
     * fall to default. Null comes back for 16 and for unlisted types such as 10 or 18, so callers
     * must check it.
     */
    public final MocamResponse createTsmTask(int type, int action, String tsmPackage, String data, String aid) {
        BaseRemoteTask task = null;
        AppInstallTask installTask;
        switch (type) {
            case 1:
                task = AppLookupTask.newAppList(context, taskEngine);
                break;
            case 2:
                task = AppLookupTask.newLookup(context, taskEngine, data);
                break;
            case 3:
                installTask = AppInstallTask.newQueryTask(context, taskEngine, data, tsmPackage);
                task = installTask;
                // With action -1 no action is set. Types 3, 5, 6 and 23 call prepareAction before
                // setAction; types 4, 7 and 8 call setAction alone.
                if (action != -1) {
                    installTask.prepareAction();
                    installTask.setAction(action);
                }
                break;
            case 4:
                installTask = AppInstallTask.newInstallTaskWithVersion(context, taskEngine, data, tsmPackage, aid);
                task = installTask;
                if (action != -1) {
                    installTask.setAction(action);
                }
                break;
            case 5:
                installTask = AppInstallTask.newDownloadTask(context, taskEngine, data, tsmPackage);
                task = installTask;
                if (action != -1) {
                    installTask.prepareAction();
                    installTask.setAction(action);
                }
                break;
            case 6:
                installTask = AppInstallTask.newActivateTask(context, taskEngine, data, tsmPackage);
                task = installTask;
                if (action != -1) {
                    installTask.prepareAction();
                    installTask.setAction(action);
                }
                break;
            case 7:
                installTask = AppInstallTask.newInstallTask(context, taskEngine, data, tsmPackage);
                task = installTask;
                if (action != -1) {
                    installTask.setAction(action);
                }
                break;
            case 8:
                installTask = AppInstallTask.newStartTask(context, taskEngine, data, tsmPackage);
                task = installTask;
                if (action != -1) {
                    installTask.setAction(action);
                }
                break;
            case 9:
                task = AppLookupTask.newFinalize(context, taskEngine);
                break;
            case 16:
                // No task: a success event with fixed values goes out through watcher at once,
                // reaching callback only if one is registered, and task stays null.
                watcher.onSuccess(-1, 17922, -1, null);
                break;
            case 17:
                task = AppLookupTask.newLookupOnly(context, taskEngine, data);
                break;
            case 19:
                task = AppLookupTask.newRelease(context, taskEngine);
                break;
            case 20:
                task = AppLookupTask.newDismiss(context, taskEngine);
                break;
            case 23:
                installTask = AppInstallTask.newUpdateTask(context, taskEngine, data, tsmPackage);
                task = installTask;
                if (action != -1) {
                    installTask.prepareAction();
                    installTask.setAction(action);
                }
                break;
            default:
                break;
        }

        return task;
    }

    @Override
    public final void unregisterCallback() {
        // After this, watcher drops every task event until a new dispatcher is registered.
        this.callback = null;
    }

    @Override
    public final void onAppResult(int appResult, int errCode, String sdkAppId) {
    }

    @Override
    public final void registerCallback(MessageDispatcher callback) {
        // Only one dispatcher is held; registering a new one replaces the previous one.
        this.callback = callback;
    }

    // Cancels a queued task, or a running one unless it is currently busy.
    @Override
    public final boolean cancelTask(int id) {
        TaskScheduler engine = this.taskEngine;
        // The id is cut to a short to match the Short keys of tasksById; 65537 becomes 1, so ids
        // outside the short range look up a different task or none.
        short taskId = (short) id;
        synchronized (engine.tasksById) {
            if (engine.tasksById.containsKey(taskId)) {
                MocamResponse task = (MocamResponse) engine.tasksById.get(taskId);
                // cancel runs on every found task before the branches below decide whether it also
                // leaves the scheduler's lists.
                task.cancel();
                if (engine.pending.contains(task)) {
                    // A pending task that is also running keeps its place in pending, running and
                    // tasksById; only the cancel call above reaches it.
                    if (!engine.running.contains(task)) {
                        // A pending task that is not running is removed from pending and the id
                        // table, then destroyed; an exception from onDestroy is printed and the
                        // task stays removed.
                        engine.pending.remove(task);
                        engine.tasksById.remove(Short.valueOf(taskId));
                        try {
                            if (Logger2.enabled) {
                                Logger2.debug("TaskEngine cancel", "@@@@@@@@@@  onDestroy");
                            }
                            task.onDestroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A task not in pending is taken off the queue and the id table without
                    // onDestroy.
                    engine.queue.remove(task);
                    engine.tasksById.remove(Short.valueOf(taskId));
                }
            }
        }
        // True comes back even when the id was not found or the task was left running.
        return true;
    }

    /** Checks the phone's secure element (CheckDeviceTask): 20737 when it answers with its id. */
    @Override
    public final int checkDevice() {
        return runTask(CheckDeviceTask.create(context, taskEngine), watcher);
    }

    @Override
    public final int checkUpdate() {
        // Same LoginTask.createSmsCheck task as checkSms, but submitted directly instead of
        // through dispatch.
        return runTask(LoginTask.createSmsCheck(context, taskEngine), watcher);
    }

    @Override
    public final int getActivityList(int action) {
        return dispatch(GetActivityListTask.create(context, taskEngine, action));
    }

    @Override
    public final int getConfig(int types, int page) {
        return dispatch(GetConfigTask.create(context, taskEngine));
    }

    @Override
    public final int followService(long serviceId) {
        return dispatch(ServiceTask.createFollowServiceTask(context, taskEngine, serviceId));
    }

    @Override
    public final int manageApp(String aid) {
        return dispatch(AppManagerTask.newTask(context, taskEngine, aid));
    }

    @Override
    public final int setDefaultApp(String tsmID, byte action) {
        return dispatch(AppManagerTask.newSetDefaultTask(context, taskEngine, tsmID, action));
    }

    @Override
    public final int queryAppSequence(String aid, int seq, int isRetry) {
        return -1;
    }

    @Override
    public final int quickCheckCard(String cardID, String bankDomain) {
        return dispatch(BankCardTask.createQuickCheck(context, taskEngine, cardID,
                bankDomain));
    }

    @Override
    public final int queryPhonePayList(String cardDomain, String serialnum, int offset, int count) {
        return dispatch(TransDetailTask.createPhonePayQueryTask(context, taskEngine, cardDomain, serialnum, offset, count, ""));
    }

    @Override
    public final int queryWithdrawalList(String cardDomain, String serialnum, int offset, int count, String filter) {
        return dispatch(TransDetailTask.createWithdrawalQueryTask(context, taskEngine, cardDomain, serialnum, offset,
                count));
    }

    @Override
    public final int transfer(String oid, String sessionID, int cmdType, int amount, String type, String targetOid,
            String remark) {
        return runTask(FinanceTask.setPaySetting(context, taskEngine, oid, sessionID, cmdType, amount, type,
                targetOid, remark), watcher);
    }

    @Override
    public final int getLotteryDetail(String cardDomain, String bizType, String orderid) {
        return dispatch(TransDetailTask.createLotteryDetailTask(context, taskEngine, cardDomain, bizType, orderid));
    }

    @Override
    public final int updateAddress(String oid, String name, String mobile, String address) {
        return dispatch(FinanceTask.capitalPay(context, taskEngine, oid, name, mobile, address));
    }

    @Override
    public final int resendSms(String accountAndProv, String cardDomain, String cardNo, String secno,
            String bankDomain) {
        return runTask(FinanceTask.queryBankInfo(context, taskEngine, accountAndProv, cardDomain, cardNo,
                secno, bankDomain), watcher);
    }

    @Override
    public final int bindBankCard(String accountAndProv, String cardDomain, String cardNo, String secno,
            String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify,
            String ifsmscertid, String industry, String mobileNo) {
        return dispatch(BankCardTask.createBindSmsWithAmount(context, taskEngine, accountAndProv, cardDomain, cardNo, secno,
                bankDomain, phoneNo, smsKey, smsCode, name, identify, ifsmscertid, industry, mobileNo));
    }

    @Override
    public final int loginTsm(boolean isSmsRegister, boolean isUnion) {
        LoginTask task = LoginTask.createTsm(context, taskEngine);
        return runTask(task, watcher);

    }

    @Override
    public final int closeChannel() {
        // A task is submitted only when the card manager reports open channels; otherwise -1 comes
        // back and nothing runs.
        if (((MocamService) context).getCardManager().hasChannels()) {
            CloseChannelTask task = CloseChannelTask.create(context, taskEngine);
            return runTask(task, watcher);
        }
        return -1;
    }

    @Override
    public final int getFollowedServices(int msgId, int transactionId) {
        return dispatch(ServiceTask.createFollowedServicesTask(context, taskEngine, msgId, transactionId));
    }

    @Override
    public final int unfollowService(long serviceId) {
        return dispatch(ServiceTask.createUnFollowServiceTask(context, taskEngine, serviceId));
    }

    @Override
    public final int activateApp(String sdkAppId, byte action) {
        return dispatch(AppManagerTask.newActivateTask(context, taskEngine, sdkAppId, action));
    }

    @Override
    public final int queryHjbTransactionList(String cardDomain, int offset, int count) {
        return dispatch(TransDetailTask.createAccountDetailListQueryTask(context, taskEngine, cardDomain, "", offset, count, "", "", ""));
    }

    @Override
    public final int pickUpLifePayOrder(String param, String orderid) {
        return runTask(TransDetailTask.createPickUpLifePayOrderTask(context, taskEngine, orderid),
                watcher);
    }

    @Override
    public final int queryCollectAndPaymentList(String cardDomain, String serialnum, int offset, int count) {
        return dispatch(TransDetailTask.createCollectAndPaymentQueryTask(context, taskEngine, cardDomain, serialnum,
                offset, count, ""));
    }

    @Override
    public final int queryTransferToBankCardList(String cardDomain, String serialnum, int offset, int count,
            String filter) {
        return dispatch(TransDetailTask.createTransferToBankCardQueryTask(context, taskEngine, cardDomain, serialnum,
                offset, count));
    }

    @Override
    public final int verifyPay(String cardDomain, String bankDomain, String businessId) {
        return dispatch(BankCardTask.createVerifyPay(context, taskEngine, cardDomain,
                bankDomain, businessId));
    }

    @Override
    public final int getCreditCardDetail(String cardDomain, String serialnum, String bankDomain, String timestamp) {
        return dispatch(TransDetailTask.createCreditCardDetailTask(context, taskEngine, cardDomain, serialnum, bankDomain));
    }

    @Override
    public final void setMobileNo(String mobileNo) {
        MocamSettings settings = MocamSettings.getInstance(context);
        // This is the number dispatch checks, so every dispatched request returns -1 until a
        // non-empty number is stored here.
        settings.setMobileNo(mobileNo);
    }

    @Override
    public final int startLogin() {
        MocamResponse task = LoginTask.createForLogin(context, taskEngine);
        return runTask(task, watcher);
    }

    @Override
    public final int getAllServices(int msgId, int transactionId) {
        return dispatch(ServiceTask.createAllServicesTask(context, taskEngine, msgId, transactionId));
    }

    @Override
    public final int queryTsm(String tsmId) {
        return dispatch(TsmTask.createQuery(context, taskEngine, tsmId));
    }

    @Override
    public final int getConsumeDetail(String cardDomain, String serialnum) {
        return dispatch(TransDetailTask.createConsumeDetailTask(context, taskEngine, cardDomain, serialnum));
    }

    @Override
    public final int queryTopUpList(String cardDomain, String serialnum, int offset, int count) {
        return dispatch(TransDetailTask.createTopUpQueryTask(context, taskEngine, cardDomain, serialnum, offset, count));
    }

    @Override
    public final int queryLotteryList(String cardDomain, String serialnum, int offset, int count, String filter) {
        return dispatch(TransDetailTask.createLotteryQueryTask(context, taskEngine, cardDomain, offset, count));
    }

    @Override
    public final int openOrderSession(String accountAndProv, String cardDomain, String sessionID) {
        return runTask(BankCardTask.createOrderSession(context, taskEngine, accountAndProv, cardDomain, sessionID),
                watcher);
    }

    @Override
    public final int resetPayPassword(int mode, String verifyValue, String verifyAnswer, String newPayPassword,
            String newPayKey) {
        return dispatch(PayPasswordTask.createResetPassword(context, taskEngine, mode, verifyValue, verifyAnswer,
                newPayPassword, newPayKey));
    }

    @Override
    public final int getNotificationCount() {
        return -1;
    }

    @Override
    public final int verifyPin(String pin) {
        return runTask(PinTask.createVerify(context, taskEngine, pin),
                watcher);
    }

    @Override
    public final int getHjbTransactionDetail(String cardDomain, String serialnum) {
        return dispatch(TransDetailTask.createHJBTransactionDetailTask(context, taskEngine, cardDomain, serialnum));
    }

    @Override
    public final int queryHjbCollectAndPaymentList(String cardDomain, String serialnum, int offset, int count,
            String filter) {
        return dispatch(TransDetailTask.createHJBCollectAndPaymentQueryTask(context, taskEngine, cardDomain, serialnum,
                offset, count, filter));
    }

    @Override
    public final int bindPhone(String accountAndProv, String newphone, String timestamp) {
        return dispatch(BindPhoneTask.create(context, taskEngine, accountAndProv, newphone, timestamp));
    }

    @Override
    public final int submitPendingFeedback() {
        return -1;
    }

    @Override
    public final int disablePin(String pin) {
        return runTask(PinTask.createDisable(context, taskEngine, pin),
                watcher);
    }

    @Override
    public final int getPayPhoneDetail(String cardDomain, String serialnum) {
        return dispatch(TransDetailTask.createPayPhoneDetailTask(context, taskEngine, cardDomain, serialnum));
    }

    @Override
    public final int queryCollectAndPaymentDetail(String cardDomain, String serialnum, int offset, int count,
            String orderid) {
        // Same factory as getCollAndPayDetail, but submitted through runTask instead of dispatch.
        return runTask(TransDetailTask.createCollAndPayDetailTask(context, taskEngine, orderid), watcher);
    }

    @Override
    public final int activateAid(String smsContent) {

        ActivateAidTask task = ActivateAidTask.create(context, taskEngine, smsContent);
        return runTask(task, watcher);
    }

    @Override
    public final int cancelOrder(String oid, String sessionID) {
        return dispatch(FinanceTask.queryByMobile(context, taskEngine, oid, sessionID));
    }

    @Override
    public final String getSeid() {
        MocamSettings settings = MocamSettings.getInstance(context);
        return settings.getSeid();
    }

    @Override
    public final int submitFeedback(String page) {
        return runTask(FeedbackSubmitTask.create(context, taskEngine, page),
                watcher);
    }

    @Override
    public final int queryOrder(String oid, String sessionID) {
        return dispatch(FinanceTask.queryOrder(context, taskEngine, oid, sessionID));
    }

    @Override
    public final String getToken() {
        MocamSettings settings = MocamSettings.getInstance(context);
        return settings.getCachedToken();
    }

    @Override
    public final int resetTsm(String tsmId) {
        return dispatch(TsmTask.createReset(context, taskEngine, tsmId));
    }

    @Override
    public final int confirmOrder(String oid, String sessionID) {
        return dispatch(FinanceTask.fetchPage(context, taskEngine, oid, sessionID));
    }

    @Override
    public final String getMobileNo() {
        MocamSettings settings = MocamSettings.getInstance(context);
        return settings.getMobileNo();
    }

    @Override
    public final int checkSms() {
        ProtocolTask task = LoginTask.createSmsCheck(context, taskEngine);
        return dispatch(task);
    }

    @Override
    public final int queryTsmStatus(String tsm) {
        return dispatch(TsmInfoTask.createStatusQuery(context, taskEngine, tsm));
    }

    @Override
    public final int uploadImage(String path, String type) {
        return runTask(AvatarUploadTask.create(context, taskEngine, path), watcher);
    }

    /**
     * Answers from the cached string first and reads the card only when there is no cache or it
     * does not parse. Example: a cached "2" returns 2 without opening a channel; a cached "x" logs
     * the NumberFormatException and falls through to the card.
     */
    @Override
    public final int getPinState() {
        MocamSettings settings = MocamSettings.getInstance(context);
        String stateStr = settings.getPinState();
        int statevalue;
        if (stateStr != null) {
            try {
                Logger2.debug("MocamServiceBinderSub", "getPinState:cachePinState:" + stateStr);
                statevalue = Integer.parseInt(stateStr);
                return statevalue;
            } catch (Exception e) {
                Logger2.debug("MocamServiceBinderSub", "parseInt cache pin error:" + e.toString());
                e.printStackTrace();
            }
        }
        CardChannel channel = null;
        try {
            byte[] aid = MocamApp.RID;
            SmartCardClient client = ((MocamService) context).getCardManager();
            boolean ok = true;
            // Connects only if not yet connected; a false result leaves channel null.
            if (!client.isConnected()) {
                ok = client.connectService(context);
            }
            if (ok) {
                channel = SeApdu.openChannel(client, aid);
            }
        } catch (Exception e2) {
            Logger2.debug("MocamServiceBinderSub", "open channel exception:" + e2);
            e2.printStackTrace();
        }
        // Without a channel, 5 comes back and nothing is cached.
        if (channel == null) {
            Logger2.debug("MocamServiceBinderSub", "open channel is null");
            statevalue = 5;
            return statevalue;
        }
        try {
            statevalue = SeApdu.getPinEnableState(channel);
            // Only values other than 5 are cached, so a 5 is read from the card again next time;
            // the 1 returned on an exception is not cached either.
            if (statevalue != 5) {
                MocamSettings.getInstance(context).setPinState(statevalue);
            }
            return statevalue;
        } catch (Exception e3) {
            Logger2.debug("MocamServiceBinderSub", "doModifyPin Exception:" + e3.toString());
            statevalue = 1;
            return statevalue;
        } finally {
            // The channel is closed on every path that opened one, including the exception return.
            if (channel != null) {
                channel.close();
            }
        }
    }

    @Override
    public final int getBankStatus(String cardID) {
        return dispatch(BankCardTask.createBankStatus(context, taskEngine, cardID));
    }

    @Override
    public final int getTopUpDetail(String cardDomain, String serialnum) {
        // Uses the withdraw-detail factory with card domain and serial number;
        // getTopUpDetailByOrder uses createTopupDetailTask instead.
        return dispatch(TransDetailTask.createWithdrawDetailTask(context, taskEngine, cardDomain, serialnum));
    }

    @Override
    public final int activatePhone() {
        ActivatePhoneTask aTask = ActivatePhoneTask.create(context, taskEngine);

        return runTask(aTask, watcher);
    }

    @Override
    public final int getWithdrawDetail(String orderid) {
        return dispatch(TransDetailTask.createWithdrawDetailTaskByOrder(context, taskEngine, orderid));
    }

    @Override
    public final int faceLogin() {
        LoginTask faceLoginTask = LoginTask.createFaceLogin(context, taskEngine);
        return this.runTask(faceLoginTask, watcher);
    }

    @Override
    public final int getTransferBankDetail(String oid) {
        return dispatch(TransDetailTask.createTransferBankDetailTask(context, taskEngine, oid));
    }

    @Override
    public final int getBankState() {
        // The same value dispatch reads to decide on login wrapping, returned directly rather than
        // as a task id.
        return ((MocamService) context).getBankStateValue();
    }

    @Override
    public final int getLifeDetail(String oid) {
        return dispatch(TransDetailTask.createLifeDetailTask(context, taskEngine, oid));
    }

    @Override
    public final int getConnectionState() {
        return ((MocamService) context).getState();
    }

    @Override
    public final int getCollAndPayDetail(String oid) {
        return dispatch(TransDetailTask.createCollAndPayDetailTask(context, taskEngine, oid));
    }

    @Override
    public final int getDeviceFeature() {
        MocamSettings settings = MocamSettings.getInstance(context);
        return settings.getDeviceFeature();
    }

    @Override
    public final int getTopUpDetailByOrder(String orderid) {
        return dispatch(TransDetailTask.createTopupDetailTask(context, taskEngine, orderid));
    }

    @Override
    public final int getCityList() {
        TenantTask task = TenantTask.createCityList(context, taskEngine);
        return runTask(task, watcher);
    }

    @Override
    public final void setPasswordKey(String pswcKey) {
        // Stored under the key psw_key, the same key getPasswordKey reads.
        MocamSettings
                .getInstance(context)
                .putStringSetting("psw_key", pswcKey);
    }

    @Override
    public final int getUserInfo() {
        return dispatch(UserInfoTask.create(context, taskEngine));
    }

    @Override
    public final int queryScanOrder(String name) {
        return runTask(ScannerOrderTask.create(context, taskEngine, name), watcher);
    }

    @Override
    public final int clearLocalData() {
        // clearLocalData and logout both submit ClearLocalDataTask, built by different factory
        // methods.
        return runTask(ClearLocalDataTask.create(context, taskEngine), watcher);
    }

    @Override
    public final int logout() {
        return runTask(ClearLocalDataTask.createLogout(context, taskEngine), watcher);
    }

    @Override
    public final int syncAppInfo(String userinfo) {
        return runTask(AppInfoSyncTask.createForApp(context, taskEngine, userinfo), watcher);
    }

    /** The client app of a type ("1" e-coupons, "2" the fund): "aid:package" or ":package:class" (4096). */
    @Override
    public final int queryClientApp(String appType) {
        return runTask(AppInfoSyncTask.createForComment(context, taskEngine, appType), watcher);
    }

    @Override
    public final int getBankList() {
        Logger2.debug("PelvoTixProtocol", "serviceBinder:doGetBankList");
        return dispatch(BankCardTask.createBankList(context, taskEngine));
    }

    @Override
    public final int getOrderDetail(String orderid) {
        // The same two-string factory getConsumeDetail uses, given orderid and an empty string,
        // and submitted directly.
        return runTask(TransDetailTask.createConsumeDetailTask(context, taskEngine, orderid, ""), watcher);
    }

    @Override
    public final int getNotices() {
        return dispatch(FinanceTask.queryNotice(context, taskEngine));
    }

    @Override
    public final int bindPush(String cliJsonValue) {
        // Same factory as bindPushChannel, with the JSON value as first argument and an empty
        // second.
        return dispatch(BaiduPushTask.createBaiduPush(context, taskEngine, cliJsonValue, ""));
    }

    @Override
    public final int bindPushChannel(String pushUserId, String channelId) {
        return dispatch(BaiduPushTask.createBaiduPush(context, taskEngine, pushUserId, channelId));
    }

    @Override
    public final int queryAccountInfo() {
        return dispatch(FinanceTask.fetchPswKey(context, taskEngine));
    }

    @Override
    public final String getPasswordKey() {
        return MocamSettings.getInstance(context).getStringSetting("psw_key");
    }

    @Override
    public final int queryPayStatus() {
        return dispatch(PayPasswordTask.createQueryPayStatus(context, taskEngine));
    }

    @Override
    public final int queryNpLimit() {
        return dispatch(PayPasswordTask.createNpLimitQuery(context, taskEngine));
    }

    @Override
    public final int queryMobile() {
        return dispatch(PayPasswordTask.createMobileQuery(context, taskEngine));
    }

    /** The account detail list with its date range, sort, debit/credit and type filters. */
    @Override
    public final int accountDetailList(String beginDate, String endDate, int page, int count, String sortFlag,
            String dcFlag, String txType) {
        return dispatch(TransDetailTask.createAccountDetailListQueryTask(context, taskEngine, beginDate, endDate, page,
                count, sortFlag, dcFlag, txType));
    }

    /** Keeps the face feature and the gesture (pattern lock) on the platform, DOFLG saying what changed. */
    public final int uploadFaceAndPattern(String doFlag, String faceFeature, String patternLock) {
        return dispatch(FaceAndPatternUploadTask.create(context, taskEngine, doFlag, faceFeature, patternLock));
    }
}
