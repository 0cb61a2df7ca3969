/*
 * Specialises the login flow for registration by SMS. create builds the task at phase 6 and sets
 * the service's bank state to 1 before it runs. The inherited flow then calls the hooks here,
 * which accept only responses with an app list, store every app as normal, and skip SD and
 * industry data. registerReceivers on one side, and release or doRelogin on the other, share a
 * flag so the two SMS status receivers are unregistered at most once per registration.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import com.cmcc.wallet.mocam.service.MocamService;

import java.util.Hashtable;
import java.util.Map;

public final class SmsRegisterTask extends LoginTask {
    /**
     * True only between registerReceivers and the next release or doRelogin. It guards
     * unregisterReceiver, which throws for a receiver that is not registered.
     */
    private boolean receiversRegistered = false;
    private SmsStatusReceiver smsDeliverReceiver;
    private SmsStatusReceiver smsSendReceiver;

    protected SmsRegisterTask(Context context, TaskScheduler taskScheduler,
            int taskName) {
        super(context, taskScheduler, taskName);
    }

    public static LoginTask create(Context context,
            TaskScheduler taskScheduler, boolean needsRegister) {
    	SmsRegisterTask registerTask = new SmsRegisterTask(
                context, taskScheduler, 61527);
        registerTask.setPhase(6);
        registerTask.needsRegister = needsRegister;
        ((MocamService) registerTask.context).setBankState(1);
        return registerTask;
    }

    @Override
    protected final boolean syncRemoteApp(AppInfo appInfo) {
        if (appInfo.getStatus() != AppInfo.STATUS_NORMAL) {
            appInfo.setStatus(AppInfo.STATUS_NORMAL);
        }
        MocamDao.insertApp(this.context, appInfo, 1);
        return true;
    }

    @Override
    protected final boolean compareAppStates(AppInfo appInfo, AppInfo remoteInfo) {
        boolean changed = false;
        if (remoteInfo.getStatus() != AppInfo.STATUS_NORMAL) {
            MocamDao.updateAppStatus(this.context, remoteInfo.getAppAid(), AppInfo.STATUS_NORMAL);
            changed = true;
        }
        return changed;
    }

    @Override
    protected final boolean handleSdInfo(XmlNode node) {
        return false;
    }

    @Override
    protected final boolean syncAppList(XmlNode responseNode, Hashtable extras) {
        XmlNode appInfoList = responseNode.getChildByName("AppInfoList");
        if (appInfoList == null) {
            return false;
        }
        return super.syncAppList(responseNode, extras);
    }

    @Override
    protected final boolean doSyncLocalIndustry(Hashtable extras, Map data) {
        return false;
    }

    @Override
    protected final boolean handleStateChange(AppInfo appInfo, AppInfo remoteInfo) {
        return compareAppStates(appInfo, remoteInfo);
    }

    @Override
    protected final void checkSession() {
        if (this.imsi == null || this.imsi.length() == 0) {
            failWithCode(261, 67108881);
            finish();
            return;
        }
        MocamSettings prefs = MocamSettings.getInstance(this.context);
        prefs.reload();
        this.token = prefs.getCachedToken();
        reportSuccess(1);
        gotoPhase(2);
    }

    /** Where the task sends its registration text: its own receivers hear the text sent and delivered. */
    @Override
    protected final void registerReceivers() {
        this.smsSendReceiver = new SmsStatusReceiver();
        this.smsSendReceiver.owner = this;
        // These action strings must match the ones SmsStatusReceiver compares with, spelling
        // included.
        this.context.registerReceiver(this.smsSendReceiver, new IntentFilter("REGISTER_SMS_SEND_ACTIOIN"));
        this.smsDeliverReceiver = new SmsStatusReceiver();
        this.smsDeliverReceiver.owner = this;
        this.context.registerReceiver(this.smsDeliverReceiver, new IntentFilter("REGISTER_SMS_DELIVER_ACTIOIN"));
        this.receiversRegistered = true;
    }

    /** At the task's end (finished, failed or cancelled) its receivers of the registration text are released with it. */
    @Override
    public final void release() {
        if (this.receiversRegistered) {
            this.receiversRegistered = false;
            this.context.unregisterReceiver(this.smsSendReceiver);
            this.context.unregisterReceiver(this.smsDeliverReceiver);
        }
    }

    @Override
    protected final void doRelogin() {
        if (this.receiversRegistered) {
            this.receiversRegistered = false;
            if (this.smsSendReceiver != null) {
            	//注销
                this.context.unregisterReceiver(this.smsSendReceiver);
            }
            if (this.smsDeliverReceiver != null) {
            	//注销
                this.context.unregisterReceiver(this.smsDeliverReceiver);
            }
        }
        super.doRelogin();
        this.retryCount++;
    }
}
