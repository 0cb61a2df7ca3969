/*
 * The application object that starts and stops the wallet. onCreate reads manifest meta-data
 * switches, binds the in-app service, and binds the plug-in service when that package is
 * installed. It also creates the dispatcher and the managers built on it, registers broadcast
 * receivers, sets up the image loader, and restores pass-free, gesture and face settings.
 * Activities register on a shared stack through pushActivity and popActivity: the finish helpers
 * unwind given flows from its top, and getTopActivity supplies the context for dialogs. exitApp
 * asks the service to stop where it can and otherwise calls releaseAll, which tears everything
 * down in a fixed order and ends the process. Between those points the object holds session state
 * that screens share: card data, balances, login values and message strings.
 */
package com.cmcc.wallet.mocam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.frontia.FrontiaApplication;
import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.activity.NewsDetailActivity;
import com.cmcc.wallet.mocam.activity.OrderDetailActivity;
import com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodSelectActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;
import com.cmcc.wallet.mocam.receiver.HomeActionReceiver;
import com.cmcc.wallet.mocam.receiver.MocamNotiClickReceiver;
import com.cmcc.wallet.mocam.receiver.NetworkReceiver;
import com.cmcc.wallet.mocam.receiver.NotificationBroadcastReceiver;
import com.cmcc.wallet.mocam.receiver.PkgInstallReceiver;
import com.cmcc.wallet.mocam.receiver.ScreenOffReceiver;
import com.cmcc.wallet.mocam.receiver.ScreenOnReceiver;
import com.cmcc.wallet.mocam.receiver.SimChangeReceiver;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.calnenix.mobile.analytics.WTDataCollector;
import com.syrirex.android.facerecog.uitls.AERecogManager;

import java.io.File;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppInitializer;
import unnamed.MemoryImageCache;
import unnamed.DiskImageCache;
import unnamed.RequestManager;
import unnamed.AppConfig2;
import unnamed.CacheType;
import unnamed.MocamSettings;
import unnamed.AppInfo;
import unnamed.LocalAppMgr;
import unnamed.OperateTracker;
import unnamed.AppInfo3;
import unnamed.AppDao;
import unnamed.DispatchCenter;
import unnamed.Dispatcher;
import unnamed.DefaultCardInfo;
import unnamed.MocamUpdateFilter;
import unnamed.NetworkErrorFilter;
import unnamed.OtherMessageFilter;
import unnamed.NavigationFilter;
import unnamed.DownloadManager;
import unnamed.ImageCache;
import unnamed.InstallNotificationMgr;
import unnamed.UpdateManager;
import unnamed.AppContextHolder;
import unnamed.PluginInstaller;
import unnamed.SkinManager;
import unnamed.DialogFactory;
import unnamed.PackageUtils;
import unnamed.PreferenceUtils;
import unnamed.RandomStrings;
import unnamed.ImageLoader2;
import unnamed.RequestQueueFactory;
import unnamed.SwpServiceConnection;
import unnamed.HexUtil;
import unnamed.Sha1Util;
import unnamed.Logger2;
import unnamed.DeviceInfo2;
import unnamed.AppInstallChecker;
import unnamed.MocamServiceStopListener;
import unnamed.MocamServiceConnection;

public class MocamApp extends ApplicationConfig
{
    /**
     * Byte identifiers built once from hex text when the class loads; the arrays are public and
     * shared by every reader.
     */
    public static final byte[] RID = HexUtil.decode("D1560001010001600000000100000000");
    public static final byte[] AID = HexUtil.decode("A00000015143525300");

    /**
     * Assigned in onCreate, so getInstance returns null until the application object has been
     * created.
     */
    private static MocamApp instance;
    /**
     * Set from the DISABLE_UNION meta-data in onCreate; when true, startUnionService does nothing
     * and releaseAll sends no command to the plug-in manager.
     */
    public static boolean disableUnion = false;
    private String pendingId = "";
    /**
     * Only cleared by clearStopInProgress among the members here.
     */
    boolean stopInProgress = false;
    boolean exitFlag = false;
    boolean passFreeOn = false;
    /**
     * Defaults of 200 and 0 last only until onCreate copies the stored limits from MocamSettings.
     */
    int sysPassFreeLimit = 200;
    int userPassFreeLimit = 0;
    /**
     * Bound in onCreate and unbound and nulled by releaseAll; registerNetwork calls it without a
     * null check, so that method needs onCreate to have run.
     */
    MocamServiceConnection mocamServiceConnection;
    /**
     * Non-null only between exitApp showing the progress dialog and dismissExitDialog clearing it.
     */
    private Dialog exitDialog;
    private Logger2 logger;
    ScreenOnReceiver screenOnReceiver;
    ScreenOffReceiver screenOffReceiver;
    NetworkReceiver networkReceiver;
    MocamNotiClickReceiver notiClickReceiver;
    PkgInstallReceiver pkgInstallReceiver;
    NotificationBroadcastReceiver notificationReceiver;
    SimChangeReceiver simChangeReceiver;
    HomeActionReceiver homeActionReceiver;
    SwpServiceConnection swpServiceConnection;
    boolean verifyPinShow;
    /**
     * Null means no default card; hasCardInfo tests exactly this, and resetState puts it back to
     * null.
     */
    DefaultCardInfo defaultCardInfo;
    List cardList;
    /**
     * Filled by initPatternPsw from the stored record and by setPatternPsw; the mode starts at 4,
     * setPatternPsw sets 5 on a new password and 0 when clearing one.
     */
    private boolean patternPswEnabled = false;
    private String patternPsw = "";
    private int patternMode = 4;
    /**
     * Stays true unless a stored record's hashed IMSI differs from the current one; the face flag
     * works the same way for the face record.
     */
    private boolean patternDeviceMatch = true;
    private boolean faceRecogEnabled = false;
    private String faceRecogPsw = "";
    private boolean faceRecogDeviceMatch = true;
    private boolean exitRequested = false;
    /**
     * Created in onCreate or on the first pushActivity; finishLoadingActivity, the other finish
     * helpers, getTopActivity and popActivity synchronize on it, so it must exist before they run.
     */
    private Stack activityStack;
    private String faceRecogPswTmp = "";
    /**
     * Set by setPassFreeRemain and returned by getUserPassFreeLimit; the stored user limit is the
     * separate userPassFreeLimit.
     */
    private int passFreeRemain = 0;
    /**
     * Volatile so other threads see the manager references that onCreate sets and releaseAll
     * nulls; notificationManager, updateManager and appContextHolder are instead made on first
     * request by their getters.
     */
    private volatile LocalAppMgr localAppMgr;
    private volatile Dispatcher dispatcher;
    private volatile PluginInstaller pluginInstaller;
    private volatile DownloadManager downloadManager;
    private volatile ImageCache imageCache;
    private volatile InstallNotificationMgr notificationManager;
    private volatile UpdateManager updateManager;
    private volatile AppContextHolder appContextHolder;
    /**
     * Written by both putExtra and setExtra and exposed whole by getMessageCache; as a
     * ConcurrentHashMap it throws on a null key or value instead of storing it.
     */
    private ConcurrentHashMap extras;
    public boolean initialized;
    String userSession;
    private boolean produceServer;
    private String cardPackageName;
    private String userId;
    private String sessionKey;
    private String loginToken;
    private String loginUser;
    private String webToken;
    private Dialog networkErrorDialog;
    private boolean patternChecked;
    private int currentPage;
    private long lastUserAction;
    private boolean settingSeen;
    /** Whether the home screen checks the SIM card plug-in's update before it logs in to the TSM; a refused update turns it off. */
    public boolean pluginCheckRequired = true;
    private HashMap balances;
    /**
     * Set to PNG by the static block; only the DiskImageCache branch in onCreate uses it.
     */
    private static Bitmap.CompressFormat imageFormat;

    static 
    {
        imageFormat = Bitmap.CompressFormat.PNG;
    }

    public MocamApp()
    {
        extras = new ConcurrentHashMap();
        initialized = false;
    }

    /**
     * Static so other classes can close the exit dialog; the reference is nulled even when the
     * dialog was no longer showing, so a later exit starts from nothing.
     */
    public static void dismissExitDialog(MocamApp app)
    {
        if(app.exitDialog != null)
        {
            if(app.exitDialog.isShowing())
                app.exitDialog.dismiss();
            app.exitDialog = null;
        }
    }

    /**
     * Tears the app down and then ends the process. Receivers go first, then the dispatcher, the
     * update manager, the download queues, every activity, the plug-in link, the service binding,
     * the notifications, the local app lists, the image cache and the logger. Each part is checked
     * for null before use, so parts that were never created are skipped.
     */
    private void releaseAll()
    {
        if(notiClickReceiver != null)
        {
            unregisterReceiver(notiClickReceiver);
            notiClickReceiver = null;
        }
        if(screenOnReceiver != null)
        {
            unregisterReceiver(screenOnReceiver);
            screenOnReceiver = null;
        }
        if(screenOffReceiver != null)
        {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
        // These helpers check for null themselves, so calling them when nothing was registered
        // does nothing.
        unregisterNetwork();
        unregisterHomeAction();
        if(pkgInstallReceiver != null)
        {
            unregisterReceiver(pkgInstallReceiver);
            pkgInstallReceiver = null;
        }
        if(notificationReceiver != null)
        {
            unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        unregisterSimChange();
        if(dispatcher != null)
        {
            dispatcher.clear();
            dispatcher = null;
        }
        Logger2.info("MocamApp", "dispatchCenter stopped success");
        if(updateManager != null)
        {
            updateManager.dismissProgressDialog();
            updateManager = null;
        }
        Logger2.info("MocamApp", "mocamUpdateMgr stopped success");
        if(downloadManager != null)
        {
            DownloadManager downloadmanager = downloadManager;
            // Each waiting URL is looked up in tasksByUrl. Tasks with status 1 or 6 are cancelled
            // by their client load URL, and their reached percent is written to the DAO with state
            // 2. Other statuses are left as they are before the queue is emptied.
            for(int j = 0; j < downloadmanager.waitingQueue.size();j++){
                AppInfo3 appInfo3 = (AppInfo3)downloadmanager.tasksByUrl.get(downloadmanager.waitingQueue.get(j));
                if(appInfo3.getAppStatus() == 1 || appInfo3.getAppStatus() == 6)
                {
                    downloadmanager.cancelDownload(appInfo3.getClientInfo().getClientLoadUrl());
                    AppDao.updateProgress(downloadmanager.context, appInfo3.getAppId(), appInfo3.getProgressPercent(), 2);
                }
            }
            downloadmanager.waitingQueue.clear();

            // Same treatment for the running downloads; a task with status 3, for example, is
            // neither cancelled nor written.
            for(int i = 0; i < downloadmanager.activeQueue.size(); i++){
                AppInfo3 appInfo3 = (AppInfo3)downloadmanager.tasksByUrl.get(downloadmanager.activeQueue.get(i));
                if(appInfo3.getAppStatus() == 1 || appInfo3.getAppStatus() == 6)
                {
                    downloadmanager.cancelDownload(appInfo3.getClientInfo().getClientLoadUrl());
                    AppDao.updateProgress(downloadmanager.context, appInfo3.getAppId(), appInfo3.getProgressPercent(), 2);
                }
            }
            downloadmanager.activeQueue.clear();
            // The download manager's package receiver was registered on its own context, so it is
            // unregistered there and nulled.
            if(downloadmanager.packageReceiver != null)
            {
                downloadmanager.context.unregisterReceiver(downloadmanager.packageReceiver);
                downloadmanager.packageReceiver = null;
            }
            downloadmanager.completedTasks.clear();
            downloadmanager.tasksByUrl.clear();
            downloadmanager.taskIds.clear();
            downloadManager = null;
        }
        Logger2.info("MocamApp", "mFileDownloadMgr stopped success");
        if(activityStack != null)
        {
            // Every stacked activity is finished, from the bottom up, before the stack is emptied.
            for(int i = 0; i < activityStack.size(); i++)
                ((Activity)activityStack.get(i)).finish();

            activityStack.clear();
        }
        Logger2.info("MocamApp", "mContextStack stopped success");
        if(pluginInstaller != null)
        {
            PluginInstaller pluginInstaller1 = pluginInstaller;
            // Command 19 goes to the plug-in manager only when the union switch is on and the
            // manager reports a connection; in either case the installer reference is dropped.
            if(!MocamApp.disableUnion && pluginInstaller1.pluginManager.isConnected()){
                pluginInstaller1.pluginManager.sendCommand(19, null, null);
            }
            pluginInstaller = null;
        }
        Logger2.info("MocamApp", "mUnionModule stopped success");
        if(mocamServiceConnection != null)
        {
            // The message filters that onCreate attached are removed before the service is
            // unbound.
            mocamServiceConnection.clearMessageFilters();
            unbindService(mocamServiceConnection);
            mocamServiceConnection = null;
        }
        Logger2.info("MocamApp", "mMocamService stopped success");
        if(notificationManager != null)
        {
            notificationManager.cancelAll();
            notificationManager = null;
        }
        Logger2.info("MocamApp", "notifiMgr stopped success");
        if(localAppMgr != null)
        {
            // The local app lists are saved before the manager is dropped.
            localAppMgr.saveAppLists();
            localAppMgr = null;
        }
        Logger2.info("MocamApp", "mLocAppMgr stopped success");
        if(imageCache != null)
        {
            imageCache.release();
            imageCache = null;
        }
        Logger2.info("MocamApp", "imageCache stopped success");
        // Clears the stored skip target in the settings.
        MocamSettings.getInstance(this).setSkipToWhichActivity(null);
        Logger2.debug("MocamApp", "exit app");
        if(logger != null)
        {
            logger.shutdown();
            logger = null;
        }
        // Ends the whole process with status 0, so nothing after this call runs.
        System.exit(0);
    }

    /**
     * Static entry to the private releaseAll for code outside this class.
     */
    public static void finishExit(MocamApp app)
    {
        app.releaseAll();
    }

    public static MocamApp getInstance()
    {
        return instance;
    }

    /**
     * Only clears the flag that isVerifyPinShow reports; nothing here sets it back to true.
     */
    public final void hideVerifyPin()
    {
        Logger2.debug("MocamApp", "setVerfyPinShow false");
        verifyPinShow = false;
    }

    public final boolean hasCardInfo()
    {
        return defaultCardInfo != null;
    }

    public final String getPendingId()
    {
        return pendingId;
    }

    public final DefaultCardInfo getCardInfo()
    {
        return defaultCardInfo;
    }

    /**
     * Lets the local app manager resume its active apps first. When the service is bound and an
     * activity is on the stack, it asks the service to stop. A result other than -1 means the stop
     * is pending: a progress dialog that cannot be cancelled is shown on the top activity, and the
     * method returns. With no service, no activity, or -1, releaseAll runs at once.
     */
    public final void exitApp()
    {
        Logger2.info("MocamApp", "Mocam  ExitAPP ");
        if(localAppMgr != null){
            localAppMgr.resumeActiveApps();
        }
        Logger2.info("MocamApp", "mLocAppMgr stopped");
        Context context = getTopActivity();
        if(mocamServiceConnection != null && context != null)
        {
            Logger2.info("MocamApp", "mMocamService begin stop");
            // the stop listener finishes the exit once the service has stopped
            if(mocamServiceConnection.requestStop(new MocamServiceStopListener(this)) != -1)
            {
                exitDialog = DialogFactory.showTitledProgressDialog(context, "\u9000\u51FA", "\u6B63\u5728\u9000\u51FA...");
                exitDialog.setCancelable(false);
                return;
            }
        }
        releaseAll();
    }

    /**
     * With external storage mounted, returns a fixed folder below the storage root and creates it
     * and any missing parents; otherwise it returns the app's internal cache folder and creates
     * nothing.
     */
    public final File getMocamCacheDir()
    {
        File file;
        if(Environment.getExternalStorageState().equals("mounted"))
        {
            File storageDir = Environment.getExternalStorageDirectory();
            file = new File(storageDir, "/com/cmcc/mocam/cache");
            if(!file.exists())
                file.mkdirs();
        } else
        {
            file = getCacheDir();
            return file;
        }
        return file;
    }

    /**
     * Same rule as getMocamCacheDir for a "cache" folder inside that folder; both fall back to the
     * same internal cache folder.
     */
    public final File getCacheSubDir()
    {
        File file;
        if(Environment.getExternalStorageState().equals("mounted"))
        {
            File storageDir = Environment.getExternalStorageDirectory();
            file = new File(storageDir, "/com/cmcc/mocam/cache/cache");
            if(!file.exists())
                file.mkdirs();
        } else
        {
            file = getCacheDir();
            return file;
        }
        return file;
    }

    /**
     * Same rule for a "camera" folder inside the cache folder.
     */
    public final File getCameraDir()
    {
        File file;
        if(Environment.getExternalStorageState().equals("mounted"))
        {
            File storageDir = Environment.getExternalStorageDirectory();
            file = new File(storageDir, "/com/cmcc/mocam/cache/camera");
            if(!file.exists())
                file.mkdirs();
        } else
        {
            file = getCacheDir();
            return file;
        }
        return file;
    }

    /**
     * Looks only at index 0, the oldest entry, and finishes and removes it only when it is a
     * LoadingActivity.
     */
    public final void finishLoadingActivity()
    {
        synchronized(activityStack)
        {
            if(activityStack.size() > 0)
            {
                Activity activity = (Activity)activityStack.get(0);
                if(activity instanceof LoadingActivity)
                {
                    activity.finish();
                    activityStack.remove(0);
                }
            }
        }
    }

    /**
     * Works down from the top of the stack. It finishes and pops each password set/reset or
     * reset-method screen and stops at the first other activity, or when the stack is empty.
     * Example: with [Home, MethodSelect, SetReset], two pops leave [Home].
     */
    public final void finishPasswordActivities()
    {
        synchronized(activityStack)
        {
            while(activityStack.size() > 0)
            {
                Activity activity = (Activity)activityStack.peek();
                if(activity instanceof PasswordSetResetActivity || activity instanceof PasswordResetMethodSelectActivity)
                {
                    activity.finish();
                    activityStack.pop();
                } else
                {
                    return;
                }
            }
        }
    }

    /**
     * Pops from the top while the top is one of the three add-card screens (card number, card
     * details, identity check), finishing each one; the first other activity ends the loop.
     */
    public final void finishAddCardActivities()
    {
        synchronized(activityStack)
        {
            if(activityStack.size() > 0)
            {
                do
                {
                    Activity activity = (Activity)activityStack.peek();
                    if(!(activity instanceof AddBankCardNumberActivity) && !(activity instanceof AddBankCardDetailInfoActivity) && !(activity instanceof IdentityVerificationActivity))
                    {
                        return;
                    }
                    activity.finish();
                    activityStack.pop();
                } while(true);
            }
        }
    }

    /**
     * Pops every public-service main screen lying on the top of the stack, stopping at the first
     * activity of another kind.
     */
    public final void finishPubServiceActivities()
    {
        synchronized(activityStack)
        {
            if(activityStack.size() > 0)
            {
                do
                {
                    Activity activity = (Activity)activityStack.peek();
                    if(!(activity instanceof PubServiceMainActivity))
                    {
                        return;
                    }
                    activity.finish();
                    activityStack.pop();
                } while(true);
            }
        }
    }

    /**
     * Pops every order-detail screen lying on the top of the stack, stopping at the first other
     * activity.
     */
    public final void finishOrderDetailActivities()
    {
        synchronized(activityStack)
        {
            if(activityStack.size() > 0)
            {
                do
                {
                    Activity activity = (Activity)activityStack.peek();
                    if(!(activity instanceof OrderDetailActivity))
                    {
                        return;
                    }
                    activity.finish();
                    activityStack.pop();
                } while(true);
            }
        }
    }

    /**
     * Pops news-detail screens from the top; when every entry has been popped, peek throws
     * EmptyStackException, and the catch ends the loop.
     */
    public final void finishNewsDetailActivities()
    {
        synchronized(activityStack)
        {
            if(activityStack.size() > 0)
            {
                do
                {
                    try{
                        Activity activity = (Activity)activityStack.peek();
                        if(!(activity instanceof NewsDetailActivity))
                        {
                            return;
                        }
                        activity.finish();
                        activityStack.pop();
                    }
                    catch(EmptyStackException emptyStackException){
                        emptyStackException.printStackTrace();
                        return;
                    }
                } while(true);
            }
        }
    }

    /**
     * Pops the phone top-up screens (the amount screen and the success screen) from the top while
     * they are there, stopping at another activity or when the stack is empty.
     */
    public final void finishPayPhoneActivities()
    {
        synchronized(activityStack)
        {
            while(activityStack.size() > 0)
            {
                Activity activity = (Activity)activityStack.peek();
                if(activity instanceof PayPhoneSuccessActivity || activity instanceof PayPhonemoneyActivity)
                {
                    activity.finish();
                    activityStack.pop();
                } else
                {
                    return;
                }
            }
        }
    }

    /**
     * Restores the gesture password from settings. The record needs at least four fields. A hash
     * mismatch, too few fields or a parse error leaves the password disabled. A match enables it
     * and stores the record's mobile number.
     */
    public final void initPatternPsw()
    {
        String stored = MocamSettings.getInstance(this).getPatternPsw();
        if(TextUtils.isEmpty(stored)){
            patternPswEnabled = false;
        }else{
            // stored as imsi|mode|pattern|mobile number
            String parts[] = stored.split("\\|");
            if(parts != null && parts.length > 3)
            {
                try
                {
                    // The stored first field is compared with the SHA-1 hex of the current IMSI,
                    // so a record written with another SIM no longer matches.
                    patternDeviceMatch = Sha1Util.sha1Hex(DeviceInfo2.getImsi(instance)).equals(parts[0]);
                    // A non-numeric mode throws NumberFormatException; the catch logs it and the
                    // code below disables the password.
                    patternMode = Integer.parseInt(parts[1]);
                    patternPsw = parts[2];
                    // Example: record "h|5|p|m" with h equal to the current IMSI's hash gives mode
                    // 5, password p, enabled, and mobile m saved. With another hash, mode and
                    // password are still kept, but the password stays disabled.
                    if(patternDeviceMatch){
                        patternPswEnabled = true;
                        MocamSettings.getInstance(this).setMobileNo(parts[3]);
                        return;
                    }
                    patternPswEnabled = false;

                }
                catch(Exception exception)
                {
                    Logger2.debug("MocamApp", "getPatternPswInit Exception  " + exception.toString());
                }
            }
            // Reached after an exception or when fewer than four fields were stored.
            patternPswEnabled = false;
        }
    }

    /**
     * Depends on patternPswEnabled, so it must run after initPatternPsw, as onCreate does. With no
     * gesture password, the stored face record is erased. Otherwise it needs three fields, checks
     * the second against the current IMSI's hash, and on a match enables face login and stores the
     * mobile number.
     */
    public final void initFaceRecogPsw()
    {
        if(!patternPswEnabled){
            faceRecogEnabled = false;
            MocamSettings.getInstance(this).setFaceRecogPsw(null);
        }else{
            String stored = MocamSettings.getInstance(this).getFaceRecogPsw();
            if(TextUtils.isEmpty(stored)){
                faceRecogEnabled = false;
            }else{
                // stored as password|imsi|mobile number
                String parts[] = stored.split("\\|");
                if(parts != null && parts.length > 2)
                {
                    try
                    {
                        // The password is kept even when the IMSI check fails; only the enabled
                        // flag depends on the match.
                        faceRecogPsw = parts[0];
                        faceRecogDeviceMatch = Sha1Util.sha1Hex(DeviceInfo2.getImsi(instance)).equals(parts[1]);
                        if(faceRecogDeviceMatch){
                            faceRecogEnabled = true;
                            MocamSettings.getInstance(this).setMobileNo(parts[2]);
                            return;
                        }
                        faceRecogEnabled = false;

                    }
                    catch(Exception exception)
                    {
                        Logger2.debug("MocamApp", "getFaceRecogPswInit Exception  " + exception.toString());
                    }
                }
                faceRecogEnabled = false;
            }
        }
    }

    public final int getPatternMode()
    {
        return patternMode;
    }

    public final String getPatternPsw()
    {
        return patternPsw;
    }

    public final String getFaceRecogPsw()
    {
        return faceRecogPsw;
    }

    public final boolean isPatternPswEnabled()
    {
        return patternPswEnabled;
    }

    public final boolean isFaceRecogEnabled()
    {
        return faceRecogEnabled;
    }

    public final boolean isExitRequested()
    {
        return exitRequested;
    }

    public final boolean isPatternDeviceMatch()
    {
        // False after initPatternPsw found a record saved under a different IMSI.
        return patternDeviceMatch;
    }

    /**
     * Only records the request; isExitRequested lets other code act on it, and nothing here exits.
     */
    public final void requestExit()
    {
        exitRequested = true;
    }

    public final HashMap getBalances()
    {
        return balances;
    }

    public final LocalAppMgr getLocalAppMgr()
    {
        return localAppMgr;
    }

    public final DownloadManager getDownloadManager()
    {
        return downloadManager;
    }

    public final ImageCache getImageCache()
    {
        return imageCache;
    }

    public final PluginInstaller getPluginInstaller()
    {
        return pluginInstaller;
    }

    /**
     * Created on the first call; onCreate does not build it.
     */
    public final InstallNotificationMgr getNotificationManager()
    {
        if(notificationManager == null)
            notificationManager = new InstallNotificationMgr(this);
        return notificationManager;
    }

    /**
     * Created with the application object and never replaced, so every caller shares one tracker.
     */
    private final OperateTracker operateTracker = new OperateTracker();

    public final OperateTracker getOperateTracker()
    {
        return operateTracker;
    }

    /** Which service (1 to 6) asked for identity verification, so its flow goes on after a card is added. */
    private int transferIdentity;

    public final int getTransferIdentity()
    {
        return transferIdentity;
    }

    public final void setTransferIdentity(int identity)
    {
        transferIdentity = identity;
    }

    /**
     * Created on first request with this application as its context.
     */
    public final AppContextHolder getAppContextHolder()
    {
        if(appContextHolder == null)
            appContextHolder = new AppContextHolder(this);
        return appContextHolder;
    }

    public final Stack getActivityStack()
    {
        return activityStack;
    }

    public final void setSysPassFreeLimit(int limit)
    {
        sysPassFreeLimit = limit;
        MocamSettings.getInstance(this).setSysPassFreeLimit(limit);
    }

    public final void setDefaultCardInfo(DefaultCardInfo defaultcardinfo)
    {
        defaultCardInfo = defaultcardinfo;
    }

    public final boolean isVerifyPinShow()
    {
        Logger2.debug("MocamApp", "isVerfyPinShow " + verifyPinShow);
        return verifyPinShow;
    }

    /**
     * An activity already on the stack is removed before the push, so each activity appears once
     * and the last one pushed is on top for getTopActivity.
     */
    public final void pushActivity(Context context)
    {
        if(activityStack == null)
            activityStack = new Stack();
        if(activityStack.contains(context))
            activityStack.remove(context);
        activityStack.push(context);
    }

    /**
     * Hashes the given password before storing it.
     */
    public final void setPatternPsw(String password)
    {
        setPatternPsw(password, true);
    }

    public final void putExtra(String key, String value)
    {
        extras.put(key, value);
    }

    /**
     * Replaces all five amounts together; readers must use these exact key strings, including
     * "hjb_moeny".
     */
    public final void setBalances(String hbMoney, String hjbMoney, String ecouMoney, String ktxMoney, String kyMoney)
    {
        if(balances == null)
            balances = new HashMap();
        balances.clear();
        balances.put("hb_money", hbMoney);
        balances.put("hjb_moeny", hjbMoney);
        balances.put("ecou_money", ecouMoney);
        balances.put("ktx_money", ktxMoney);
        balances.put("ky_money", kyMoney);
    }

    /**
     * A null password disables the gesture lock, sets mode 0 and erases the stored record.
     * Otherwise the lock is enabled with mode 5, and the password is stored raw or as SHA-1 hex.
     * For example, "1235" with hash true becomes a 40-character hex string. The record is written
     * in the IMSI|mode|password|mobile order that initPatternPsw reads, using the settings' IMSI
     * and mobile number.
     */
    public final void setPatternPsw(String password, boolean hash)
    {
        if(password == null)
        {
            patternPswEnabled = false;
            patternPsw = null;
            patternMode = 0;
            MocamSettings.getInstance(this).setPatternPsw(null);
            return;
        }
        patternPswEnabled = true;
        patternMode = 5;
        if(hash)
            patternPsw = Sha1Util.sha1Hex(password);
        else
            patternPsw = password;

        MocamSettings.getInstance(this).setPatternPsw((new StringBuilder()).append(MocamSettings.getInstance(this).getImsi()).append("|").append(patternMode).append("|").append(patternPsw).append("|").append(MocamSettings.getInstance(this).getMobileNo()).toString());
    }

    public final void setCardList(List list)
    {
        cardList = list;
    }

    public final List getCardList()
    {
        return cardList;
    }

    /**
     * Writes both the field and the settings, so the next onCreate reads the same value back.
     */
    public final void setPassFreeOn(boolean on)
    {
        passFreeOn = on;
        MocamSettings.getInstance(this).setPassFreeOn(on);
    }

    public final void setExtra(String key, String value)
    {
        extras.put(key, value);
    }

    /**
     * Registers only when no receiver exists, so repeated calls do not register twice.
     */
    public final void registerSimChange()
    {
        if(simChangeReceiver == null)
        {
            simChangeReceiver = new SimChangeReceiver();
            IntentFilter intentfilter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
            registerReceiver(simChangeReceiver, intentfilter);
        }
    }

    /**
     * Negative modes are clamped to 0 (for example, -3 becomes 0). The whole record is then
     * written again with the current password, IMSI and mobile number.
     */
    public final void setPatternMode(int mode)
    {
        int clampedMode = mode;
        if(mode < 0)
            clampedMode = 0;
        patternMode = clampedMode;
        MocamSettings.getInstance(this).setPatternPsw((new StringBuilder()).append(MocamSettings.getInstance(this).getImsi()).append("|").append(patternMode).append("|").append(patternPsw).append("|").append(MocamSettings.getInstance(this).getMobileNo()).toString());
    }

    /**
     * Returns passFreeRemain, the value set by setPassFreeRemain; the stored user limit comes from
     * getUserPassFreeLimitValue.
     */
    public final int getUserPassFreeLimit()
    {
        return passFreeRemain;
    }

    public final void setPendingId(String id)
    {
        pendingId = id;
    }

    public final boolean isProduceServer()
    {
        return produceServer;
    }

    /**
     * Returns null when the key was never stored.
     */
    public final String getExtra(String key)
    {
        return (String)extras.get(key);
    }

    /** The strings kept by key, among them the service messages' by message id. */
    public final ConcurrentHashMap getMessageCache()
    {
        return extras;
    }

    /**
     * getSwpServiceConnection makes sure the connection object exists. A bind is attempted only
     * when the connection is not already bound. The intent names the plug-in package explicitly,
     * carries this package under "key-Package", and uses flag 1 (BIND_AUTO_CREATE), so the service
     * is started if needed.
     */
    public final void bindSwpPlugService()
    {
        Logger2.debug("MocamApp", "bindSwpPlugService");
        getSwpServiceConnection();
        if(!swpServiceConnection.isBound())
        {
            Intent intent = new Intent("com.cmcc.swpplugin.ACT_APDU_SERVICE");
            intent.setPackage("com.cmcc.swpplugin");
            Bundle bundle = new Bundle();
            bundle.putString("key-Package", getPackageName());
            intent.putExtras(bundle);
            bindService(intent, swpServiceConnection, 1);
        }
        Logger2.debug("MocamApp", (new StringBuilder()).append("SwpServiceConnection ").append(swpServiceConnection).toString());
    }

    /**
     * Created once and reused, so repeated binds check the same connection's bound state.
     */
    public final SwpServiceConnection getSwpServiceConnection()
    {
        if(swpServiceConnection == null)
            swpServiceConnection = new SwpServiceConnection(this);
        return swpServiceConnection;
    }

    /**
     * Safe to repeat: does nothing once the receiver has been removed.
     */
    public final void unregisterSimChange()
    {
        if(simChangeReceiver != null)
        {
            unregisterReceiver(simChangeReceiver);
            simChangeReceiver = null;
        }
    }

    public final void setPassFreeRemain(int remain)
    {
        passFreeRemain = remain;
    }

    /**
     * Listens for CLOSE_SYSTEM_DIALOGS, the broadcast the system sends when, for example, the home
     * key closes system dialogs; it registers only once.
     */
    public final void registerHomeAction()
    {
        if(homeActionReceiver == null)
        {
            homeActionReceiver = new HomeActionReceiver();
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            registerReceiver(homeActionReceiver, intentfilter);
        }
    }

    public final void unregisterHomeAction()
    {
        if(homeActionReceiver != null)
        {
            unregisterReceiver(homeActionReceiver);
            homeActionReceiver = null;
        }
    }

    /**
     * Registers only when no receiver exists yet and the service connection reports its secure
     * element ready; otherwise nothing is registered, and a later call can try again.
     */
    public final void registerNetwork()
    {
        if(networkReceiver == null && mocamServiceConnection.isSeReady())
        {
            networkReceiver = new NetworkReceiver();
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, intentfilter);
        }
    }

    public final void unregisterNetwork()
    {
        if(networkReceiver != null)
        {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * Starts the service by action name unless the union switch read in onCreate disabled it.
     */
    public final void startUnionService()
    {
        if(!disableUnion)
        {
            Logger2.debug("MocamApp", "startUnionService");
            startService(new Intent("com.unionpay.mobile.tsm.TSMService"));
        }
    }

    /**
     * Created on first request with the current dispatcher; releaseAll dismisses its progress
     * dialog and drops it.
     */
    public final UpdateManager getUpdateManager()
    {
        if(updateManager == null)
            updateManager = new UpdateManager(this, dispatcher);
        return updateManager;
    }

    /**
     * Stack keeps its top as the last element, so lastElement is the most recently pushed
     * activity; an empty stack gives null.
     */
    public final Context getTopActivity()
    {
        synchronized(activityStack)
        {
            if(!activityStack.isEmpty()){
                return (Context)activityStack.lastElement();
            }
        }
        return null;
    }

    public final void setUserPassFreeLimit(int limit)
    {
        userPassFreeLimit = limit;
        MocamSettings.getInstance(this).setUserPassFreeLimit(limit);
    }

    public final boolean isActivityStackEmpty()
    {
        return activityStack.isEmpty();
    }

    /**
     * Removes the activity wherever it sits in the stack, not only from the top; an activity that
     * is not there is ignored.
     */
    public final void popActivity(Context context)
    {
        synchronized(activityStack)
        {
            if(activityStack.contains(context))
                activityStack.remove(context);
        }
    }

    public final void clearStopInProgress()
    {
        stopInProgress = false;
    }

    /**
     * Stores the face password as given, without hashing, in the password|IMSI|mobile order that
     * initFaceRecogPsw reads; null disables face login and erases the record.
     */
    public final void setFaceRecogPsw(String password)
    {
        if(password == null)
        {
            faceRecogEnabled = false;
            faceRecogPsw = null;
            MocamSettings.getInstance(this).setFaceRecogPsw(null);
            return;
        } else
        {
            faceRecogEnabled = true;
            faceRecogPsw = password;
            MocamSettings.getInstance(this).setFaceRecogPsw((new StringBuilder()).append(faceRecogPsw).append("|").append(MocamSettings.getInstance(this).getImsi()).append("|").append(MocamSettings.getInstance(this).getMobileNo()).toString());
            return;
        }
    }

    public final void markExitFlag()
    {
        exitFlag = true;
    }

    public final boolean isExitFlag()
    {
        return exitFlag;
    }

    public final boolean isPassFreeOn()
    {
        return passFreeOn;
    }

    public final int getSysPassFreeLimit()
    {
        return sysPassFreeLimit;
    }

    public final int getUserPassFreeLimitValue()
    {
        return userPassFreeLimit;
    }

    public final MocamServiceConnection getMocamService()
    {
        return mocamServiceConnection;
    }

    /** The package of the card client that opened the wallet (LoadingActivity's "card_package_name"), or null. */
    public final void setCardPackageName(String packageName)
    {
        cardPackageName = packageName;
    }

    public final String getCardPackageName()
    {
        return cardPackageName;
    }

    /** The applet and the client app of the card the Cards tab opened last, with the client's cert hash (null where the catalogue names none). */
    private String currentApplet;
    private String currentClient;
    private String currentCertHash;

    /**
     * Both setters write the same cert-hash field, so the later call decides which hash is held.
     */
    public final void setCurrentApplet(String aid, String certHash)
    {
        currentApplet = aid;
        currentCertHash = certHash;
    }

    public final void setCurrentClient(String packageName, String certHash)
    {
        currentClient = packageName;
        currentCertHash = certHash;
    }

    /** Drops what the last login left (card, cards, balances, session) before the login is checked again. */
    public final void resetState()
    {
        // Login ids, tokens, pass-free settings and passwords are left as they are.
        defaultCardInfo = null;
        cardList = null;
        balances = null;
        userSession = null;
    }

    public final void setUserId(String id)
    {
        userId = id;
    }

    public final void setSessionKey(String key)
    {
        sessionKey = key;
    }

    public final void setLoginToken(String token)
    {
        loginToken = token;
    }

    public final void setLoginUser(String user)
    {
        loginUser = user;
    }

    public final void setWebToken(String token)
    {
        webToken = token;
    }

    /** Tells the user on the screen in front that the network is gone; shown once until the connection is back. */
    public final void showNetworkErrorDialog()
    {
        // Does nothing when no activity is on the stack or the dialog is already showing, so
        // repeated errors show a single dialog.
        Context context = getTopActivity();
        if(context == null || (networkErrorDialog != null && networkErrorDialog.isShowing()))
            return;
        networkErrorDialog = DialogFactory.showMessageDialog(context, -1, getString(R.string.toast_information),
                getString(R.string.network_error), getString(R.string.btn_ok), null, null, null);
    }

    /** The OK of a message filter's dialog: the app's network error dialog closes. */
    public final void onDialogConfirm()
    {
        onConnectionRestored();
    }

    /**
     * Dismisses the dialog if it is showing and drops the reference, so the next network error can
     * show a new one.
     */
    public final void onConnectionRestored()
    {
        if(networkErrorDialog != null && networkErrorDialog.isShowing())
            networkErrorDialog.dismiss();
        networkErrorDialog = null;
    }

    /** The home screen asks for the gesture password on its first start only; later starts are covered by BaseActivity's timeout. */
    public final void markPatternChecked()
    {
        patternChecked = true;
    }

    /**
     * Returns the flag that markPatternChecked sets; it stays true for the life of the process.
     */
    public final boolean isNotFirstTime()
    {
        return patternChecked;
    }

    /** The My tab's red dot invites the user to set the gesture password; it is hidden once one is set. */
    public final boolean isMyTabBadgeHidden()
    {
        return patternPswEnabled;
    }

    /** Runs the secure element check (CheckDeviceTask), which records the phone's device feature. */
    public final void updateDeviceFeature()
    {
        // Does nothing until the service connection exists; the check runs with no listener.
        if(mocamServiceConnection != null)
            mocamServiceConnection.setupSeServiceWithStatus((unnamed.TaskEventListener)null);
    }

    /** Starts installing the SIM card plug-in's update unless an install is running. */
    public final void startPluginUpdate()
    {
        // Skipped when no installer exists or an install is already in progress.
        if(pluginInstaller != null && !pluginInstaller.isInstalling())
            pluginInstaller.installPlugin(null);
    }

    /** Starts the wallet again from LoadingActivity half a second after this process has exited (a forced update). */
    public final void restartApp()
    {
        // The extra marks the start as a restart; FLAG_ACTIVITY_NEW_TASK is required because the
        // intent is launched from outside an activity.
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.putExtra("is_re_active", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The alarm is held by the system's AlarmManager, so it still fires after exitApp has
        // ended this process; RTC uses wall-clock time, here 500 ms from now.
        android.app.PendingIntent pending = android.app.PendingIntent.getActivity(this, 0, intent, android.app.PendingIntent.FLAG_IMMUTABLE);
        ((android.app.AlarmManager)getSystemService(ALARM_SERVICE)).set(android.app.AlarmManager.RTC, System.currentTimeMillis() + 500L, pending);
        exitApp();
    }

    /** The settings page's notification switch: off takes the wallet's notifications away. */
    public final void stopNotifyService()
    {
        // Cancels only the notifications of an existing manager; a manager that was never created
        // is not built here.
        if(notificationManager != null)
            notificationManager.cancelAll();
    }

    /** On again, the running install, downloads and update show their notifications. */
    public final void startNotifyService()
    {
        new unnamed.HomeCheckTask(null, this).run();
    }

    /** The page of the home screen's card pager on show (the card list sets 0 when it shows). */
    public final void setCurrentPage(int page)
    {
        currentPage = page;
    }

    /** A tap on a card: the time of the user's last action in the wallet. */
    public final void onUserAction()
    {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so times compared with
        // it are not thrown off by the user changing the clock.
        lastUserAction = android.os.SystemClock.elapsedRealtime();
    }

    /** Whether the user has opened the "my" tab's password setting since the wallet started (its "new" mark goes). */
    public final boolean hasSeenSetting()
    {
        return settingSeen;
    }

    public final void markSettingSeen()
    {
        settingSeen = true;
    }

    /** The user's session with the wallet platform; a new login starts by emptying it. */
    public final void setUserSession(String session)
    {
        userSession = session;
    }

    /** The certificate hash the wallet's app table holds for the client package, or null. */
    public final String getPackageSignature(String packageName)
    {
        String hash = null;
        android.database.Cursor cursor = getContentResolver().query(com.cmcc.wallet.mocam.database.MocamProvider.INSTALLED_CARD_TABLE_URI, null, "packagename=?", new String[] {packageName}, null);
        if(cursor != null)
        {
            // fromCursor reads the same current row both times, so the null check and the read see
            // the same data.
            if(cursor.moveToNext() && AppInfo.fromCursor(cursor).getClientInfo() != null)
                hash = AppInfo.fromCursor(cursor).getClientInfo().getCertHash();
            cursor.close();
        }
        return hash;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        // Only logs; no state is rebuilt on a configuration change.
        super.onConfigurationChanged(configuration);
        Logger2.error("MocamApp", "onConfigurationChanged");
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        WTDataCollector.setApplication(this);
        SkinManager.getInstance().init(this);
        // Both counters are reset to 0 on every process start.
        PreferenceUtils.putIntPreference(this, "tenant_count", 0);
        PreferenceUtils.putIntPreference(this, "public_service_count", 0);
        logger = Logger2.getInstance();
        logger.setContext(this);
        Logger2.debug("MocamApp", "oncreate start");
        // Set before AppInitializer and the receivers, which read getInstance or the instance
        // field.
        instance = this;
        new AppInitializer(this);
        String disableUnionSetting;
        // Only values longer than two characters count, and Boolean.valueOf is true only for
        // "true" in any case. So "true" disables the union service, "yes" gives false, and a short
        // value such as "1" leaves the default false.
        if((disableUnionSetting = PackageUtils.getMetaDataValue(this, "DISABLE_UNION")) != null && disableUnionSetting.length() > 2)
        {
            MocamApp.disableUnion = Boolean.valueOf(disableUnionSetting).booleanValue();
        }
        Logger2.debug("MocamApp", "MocamApp getDisableUnion success");

        String value;
        if((value = PackageUtils.getMetaDataValue(this, "DISABLE_LOG")) != null && value.length() > 2)
        {
            // Inverted: DISABLE_LOG "true" turns logging off, and any other long enough value
            // turns it on.
            Logger2.enabled = !Boolean.valueOf(value).booleanValue();
            Logger2.debug("MocamApp", String.valueOf(Logger2.enabled));
        }
        Logger2.debug("MocamApp", "MocamApp getDebugLog success");

        // A non-empty value picks one of two SP numbers; with no value, AppInfo's existing
        // SPECIAL_SP_NO is kept.
        if((value = PackageUtils.getMetaDataValue(this, "IS_PRODUCE_SERVER")) != null && value.length() > 0)
        {
            if(Boolean.valueOf(value).booleanValue())
            {
                AppInfo.SPECIAL_SP_NO = "SP0000069";
            } else
            {
                AppInfo.SPECIAL_SP_NO = "SP0000003";
            }
        }
        Logger2.debug("MocamApp", "MocamApp setUnionSpNo success");
        if(activityStack == null)
            activityStack = new Stack();
        // Made before the managers below, which all receive this one dispatcher.
        dispatcher = new DispatchCenter();
        Logger2.debug("MocamApp", "MocamApp dispatchCenter create");
        Logger2.debug("MocamApp", "setupMocamService");
        // The extra carries this package name to the service.
        Intent intent = new Intent("com.cmcc.wallet.intent.ACT_MASTER_SER_NEW");
        // the wallet's own MocamService answers this action; Android 5+ binds explicit intents only
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("key-Package", getPackageName());
        intent.putExtras(bundle);
        MocamServiceConnection mocamserviceconnection = new MocamServiceConnection(this);
        // Flag 1 is BIND_AUTO_CREATE; the bind completes later, so the connection object is stored
        // now and its service state is checked later, as registerNetwork does.
        bindService(intent, mocamserviceconnection, 1);
        mocamServiceConnection = mocamserviceconnection;
        Logger2.debug("MocamApp", (new StringBuilder()).append("MocamService ").append(mocamServiceConnection).toString());
        Logger2.debug("MocamApp", "MocamApp setupMocamService success");
        localAppMgr = new LocalAppMgr(this, dispatcher);
        Logger2.debug("MocamApp", "MocamApp mLocAppMgr created");
        imageCache = new ImageCache(this);
        Logger2.debug("MocamApp", "MocamApp imageCache created");
        pluginInstaller = new PluginInstaller(this, dispatcher);
        Logger2.debug("MocamApp", "MocamApp mUnionModule created");
        downloadManager = new DownloadManager(this, dispatcher);
        Logger2.debug("MocamApp", "MocamApp mFileDownloadMgr created");
        if(notiClickReceiver == null)
        {
            // Passes instance, which was assigned above, so the receiver gets the live
            // application.
            notiClickReceiver = new MocamNotiClickReceiver(instance);
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("com.cmcc.wallet.mocam.notification.click");
            registerReceiver(notiClickReceiver, intentfilter);
        }
        Logger2.debug("MocamApp", "MocamApp doRegisterSetDefCardBroadcast successed");
        registerHomeAction();
        Logger2.debug("MocamApp", "MocamApp doRegisterHomeActionBroadcast successed");
        // The "package" data scheme is required, because package broadcasts carry a package URI
        // and would not match the filter without it.
        if(pkgInstallReceiver == null)
        {
            pkgInstallReceiver = new PkgInstallReceiver(instance);
            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
            packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            packageFilter.addAction("android.intent.action.PACKAGE_REPLACED");
            packageFilter.addDataScheme("package");
            registerReceiver(pkgInstallReceiver, packageFilter);
        }
        Logger2.debug("MocamApp", "MocamApp doRegisterPkgInstallBroadcast successed");
        if(notificationReceiver == null)
        {
            notificationReceiver = new NotificationBroadcastReceiver(instance);
            IntentFilter installApkFilter = new IntentFilter();
            installApkFilter.addAction("mocam.intent.action.installapk");
            registerReceiver(notificationReceiver, installApkFilter);
        }
        Logger2.debug("MocamApp", "MocamApp doRegisterNotificationBroadcast successed");
        if(screenOffReceiver == null)
        {
            screenOffReceiver = new ScreenOffReceiver();
            IntentFilter screenOffFilter = new IntentFilter();
            screenOffFilter.addAction("android.intent.action.SCREEN_OFF");
            registerReceiver(screenOffReceiver, screenOffFilter);
        }
        Logger2.debug("MocamApp", "MocamApp doRegisterScreenOffBroadcast successed");
        // Four message filters are attached in this order; releaseAll removes them all again.
        mocamServiceConnection.addMessageFilter(new MocamUpdateFilter(this));
        mocamServiceConnection.addMessageFilter(new NavigationFilter(this));
        mocamServiceConnection.addMessageFilter(new OtherMessageFilter(this));
        mocamServiceConnection.addMessageFilter(new NetworkErrorFilter(this));

        // Set first because the image loader below is built from RequestManager.getInstance().
        RequestManager.requestQueue = RequestQueueFactory.create(this);
        AppConfig2 appconfig = AppConfig2.getInstance();
        String packageCodePath = getPackageCodePath();
        Bitmap.CompressFormat compressformat = imageFormat;
        CacheType cachetype = CacheType.MEMORY;
        // The cache type is fixed to MEMORY here, so the in-memory cache is the one used; the disk
        // branch and imageFormat are not reached.
        switch(cachetype)
        {
            case DISK:
                appconfig.imageCache = new DiskImageCache(this, packageCodePath, compressformat);
                break;
            case MEMORY:
                appconfig.imageCache = new MemoryImageCache();
            default:
                appconfig.imageCache = new MemoryImageCache();
                break;
        }
        appconfig.imageLoader = new ImageLoader2(RequestManager.getInstance(), appconfig.imageCache);
        // A random id is made only when none is stored, so it stays the same on later starts.
        if(TextUtils.isEmpty(MocamSettings.getInstance(this).getStringSetting("phone_random_id")))
            MocamSettings.getInstance(this).putStringSetting("phone_random_id", RandomStrings.randomString());
        MocamSettings mocamsettings = MocamSettings.getInstance(this);
        // Copies the stored pass-free switch and both limits into the fields that the getters
        // return.
        passFreeOn = mocamsettings.isPassFreeOn();
        sysPassFreeLimit = mocamsettings.getSysPassFreeLimit();
        userPassFreeLimit = mocamsettings.getUserPassFreeLimit();
        Logger2.debug("MocamApp", "MocamApp getPassFreeParam successed");
        // Must run before initFaceRecogPsw, which erases the face record when no gesture password
        // is enabled.
        initPatternPsw();
        Logger2.debug("MocamApp", "MocamApp getPatternPswInit successed");
        initFaceRecogPsw();
        AERecogManager.getAERecogManager().initRecog(this);
        Logger2.debug("MocamApp", "MocamApp getFaceRecogPswInit successed");
        // Read again for the produceServer field; an absent or empty value gives false.
        if((value = PackageUtils.getMetaDataValue(this, "IS_PRODUCE_SERVER")) != null && value.length() > 0)
            produceServer = Boolean.valueOf(value).booleanValue();
        else
            produceServer = false;
        // The plug-in service is bound only when its package is installed.
        if(AppInstallChecker.isPackageInstalled(getApplicationContext(), "com.cmcc.swpplugin"))
            bindSwpPlugService();
        Logger2.debug("MocamApp", "MocamApp init successed");
        // Stays false if an exception leaves onCreate before this line.
        initialized = true;
        Logger2.debug("MocamApp", "oncreate end");
        FrontiaApplication.initFrontiaApplication(this);
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        Logger2.error("MocamApp", "onLowMemory");
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
        Logger2.error("MocamApp", "onTerminate");
        // Runs the same exit path as a user exit, including the service stop request.
        exitApp();
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only logs the trim level; no caches are released here.
        Logger2.error("MocamApp", (new StringBuilder()).append("onTrimMemory level ").append(level).toString());
    }
}
