/*
 * Runs the app's launch screen. It shows a cached marketing image or the default logo as the
 * background, resets per-launch settings, and wipes cached account data when the SIM's hashed IMSI
 * no longer matches the stored one. It also starts push notifications. Startup then runs as a
 * chain of numbered steps: startCheck stores the step and posts it to the handler as a message,
 * while checkStep holds the work of each step (shortcut check, service connection, SE setup,
 * IMSI/token query, then authorize or route to registration, what's-new or home). The fields
 * paused, checking and currentStep are shared by startCheck, resumeChecking and resetChecking, so
 * a back press can halt the chain and later resume it. handleState turns a step code into the
 * matching dialog, and the static helpers let the listener classes reach private state.
 */
package com.cmcc.wallet;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.cmcc.wallet.mocam.activity.BaseConditionActivity1;
import com.cmcc.wallet.mocam.activity.RegSucceedActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import unnamed.TaskHandler;
import unnamed.MocamSettings;
import unnamed.MocamDao;
import unnamed.ServiceMessageDao;
import unnamed.NoticeDao;
import unnamed.IntCounterHolder;
import unnamed.ImageCache;
import unnamed.ApiKeyUtil;
import unnamed.DialogFactory;
import unnamed.DisplayUtil;
import unnamed.Sha1Util;
import unnamed.Logger2;
import unnamed.DeviceInfo2;
import unnamed.LoadingShowStepTask;
import unnamed.LoadingEventListener;
import unnamed.LoadingDismissClickListener;
import unnamed.CloseSystemDialogsReceiver;
import unnamed.LoadingRetryClickListener;
import unnamed.LoadingStepOneClickListener;
import unnamed.LoadingExitClickListener;
import unnamed.LoadingExitCancelListener;
import unnamed.LoadingEnableClickListener;
import unnamed.LoadingConditionalClickListener;
import unnamed.LoadingConfirmClickListener;
import unnamed.LoadingResetTask;
import unnamed.LoadingDismissDisableClickListener;
import unnamed.LoadingShutdownCancelListener;
import unnamed.LoadingCloseClickListener;
import unnamed.LoadingShutdownClickListener;
import unnamed.LoadingMessageHandler;
import unnamed.LoadingStepTwoCallback;
import unnamed.LoadingVerifyPasswordClickListener;
import unnamed.LoadingDismissShutdownClickListener;
import unnamed.LoadingVerifyResetClickListener;
import unnamed.LoadingDismissResetShutdownClickListener;
import unnamed.LoadingSuccessListener;
import unnamed.MocamServiceConnection;
import unnamed.AppDialog;

public class LoadingActivity extends BaseActivity {
    /**
     * These step codes are constant variables, which is what lets handleState use them as case
     * labels. checkStep switches on plain ints 0 to 4, so stepLogin (4) matches its IMSI/token
     * case and stepVerify (5) lands in its default branch.
     */
    private final byte stepNoDevice = 1;
    private final byte stepPause = 2;
    private final byte stepLogin = 4;
    private final byte stepVerify = 5;
    private final byte stepReset = 6;

    /**
     * Set by the back-key exit dialog in handleState and cleared by resumeChecking. While it is
     * true, startCheck neither stores the step nor posts a message.
     */
    private boolean paused = false;
    /**
     * Becomes true when startCheck posts a step and stays true until resetChecking clears it.
     * resumeChecking reposts currentStep only while this is false, so a step already in flight is
     * not posted a second time.
     */
    private boolean checking = false;
    private int currentStep;
    private Context context;

    /**
     * Receives the step messages from startCheck, whose what value is the step number. It also
     * runs the two delayed startup tasks that onCreate posts.
     */
    private Handler handler = new LoadingMessageHandler(this);
    /**
     * Created lazily by getCallback and then reused, so every service call in checkStep reports to
     * the same listener instance.
     */
    private TaskHandler callback;
    /**
     * Used only by activateDevice, as the callback for queryLAll.
     */
    private TaskHandler serviceCallback= new LoadingSuccessListener(this);

    /**
     * Holds the gesture-limit dialog. A non-null value stops showPasswordDialog and enterHome from
     * opening a second one, and clearDialog resets it to null.
     */
    private AppDialog dialog;
    /**
     * Registered in onCreate and unregistered in onDestroy; it is built with this activity as its
     * argument.
     */
    private BroadcastReceiver closeDialogReceiver = new CloseSystemDialogsReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	 // The card package extra is stored on the app object before anything else reads it. An
    	 // empty value means the app was started without a card package.
    	 Intent intent = getIntent();

         getMocamApp().setCardPackageName(intent
                 .getStringExtra("card_package_name"));

         Logger2.debug("LoadingActivity", "Call : " + getMocamApp().getCardPackageName());

         Boolean isReActive = intent.getBooleanExtra(
                 "is_re_active", false);

        // A plain start is one with no card package, no re-activation flag and other activities of
        // the app already on the stack. In that case finish is called on this screen.
        if (TextUtils.isEmpty(getMocamApp().getCardPackageName())
                 && !isReActive && !getMocamApp().isActivityStackEmpty()) {
            Logger2.debug(
                    "LoadingActivity", "topContext " + getMocamApp().getTopActivity());
            finish();
         }
        registerReceiver(closeDialogReceiver, new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        context = this;
        RelativeLayout loading_layout = (RelativeLayout) findViewById(R.id.loading_layout);
        // With a marketing URL, the bitmap cached at screen size becomes the background. On a
        // cache miss the logo is shown instead, and the image is fetched asynchronously. A null or
        // empty URL always uses the logo.
        String url = MocamSettings.getInstance(context).getMarketingStartPage();
        if (url != null && url.length() > 0) {
            ImageCache imageCache = ((MocamApp) context.getApplicationContext()).getImageCache();
            Bitmap bitmap = imageCache.loadCacheFallback(url, DisplayUtil.getScreenSize(context));
            if (bitmap == null) {
                Logger2.error("SetImageUtil", "marketing cache is null");
                loading_layout.setBackgroundResource(R.drawable.logo_screen);
                // Load the marketing image so it is cached for the next start
                imageCache.loadCacheAsync(url, DisplayUtil.getScreenSize(context), null);
            } else {
                Logger2.error("SetImageUtil", "marketing cache");
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                // setBackground exists from API 16; older devices fall back to
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    loading_layout.setBackground(drawable);
                } else {
                    loading_layout.setBackgroundDrawable(drawable);
                }
            }
        } else {
            Logger2.error("SetImageUtil", "No marketing");
            loading_layout.setBackgroundResource(R.drawable.logo_screen);
        }
        // Lets onEventMainThread receive IntCounterHolder events; the registration is undone in
        // onDestroy.
        EventBus.getDefault().register(context);

        // These flags are reset on every start: push binding and ID upload are marked not done,
        // the first-request flag is raised, and the last click time and SMS send count go back to
        // zero.
        MocamSettings.getInstance(context).setBaiduPushBind(false);
        MocamSettings.getInstance(context).setSendBaiduId(false);
        MocamSettings.getInstance(context).setAppFirstRequest(true);
        MocamSettings.getInstance(context).putLongSetting("enter_mocam_last_click_time", 0);
        MocamSettings.getInstance(context).setSmsSendTimes(0);
        MocamSettings.getInstance(context).setClickWalletCardFragment(false);

        String imsi = DeviceInfo2.getImsi(context);
        MocamSettings mocamSettings = MocamSettings.getInstance(this);
        Logger2.debug("LoadingActivity", "getMobileNo：" + mocamSettings.getMobileNo());
        Logger2.debug("LoadingActivity", "getIsNotFirstUse38：" + mocamSettings.isFirstUse());
        Logger2.error("LoadingActivity","手势密码次数"+MocamApp.getInstance().getPatternMode());
        // With no stored mobile number, or when isFirstUse returns false, all stored login
        // material is cleared: challenge, token, IMSI, SMS number, SEID, message ID, key,
        // agreement and number.
        if (mocamSettings.getMobileNo() == null || !mocamSettings.isFirstUse()) {
            Logger2.debug("LoadingActivity","数据全清");
            mocamSettings.clearChallengeNo();
            mocamSettings.setToken(null);
            mocamSettings.setImsi(null);
            mocamSettings.setSmsNo(null);
            mocamSettings.setSeid(null);
            mocamSettings.setMessageId(null);
            mocamSettings.setSetKey(null);
            mocamSettings.setUserAgreement(null);
            mocamSettings.setMobileNo(null);

        }
        // The cached IMSI is kept as a SHA-1 hex string, so the current IMSI is hashed the same
        // way before comparing. If no IMSI can be read, localImsi stays null, and only a missing
        // cache triggers the wipe below.
        String cacheImsi = MocamSettings.getInstance(this).getCachedImsi();
        String localImsi = null;
        if (imsi != null && imsi.length() > 0) {
            localImsi = Sha1Util.sha1Hex(imsi);
        }
        // The wipe runs when the SIM changed (both hashes present and different) or when no hash
        // was cached yet. Besides clearing settings, it deletes stored apps, notices and service
        // messages, sets the message ID to "0" and sets the mobile number to an empty string.
        if ((localImsi != null && cacheImsi != null && !localImsi.equals(cacheImsi))
                || (cacheImsi == null)) {
            mocamSettings.setToken(null);
            mocamSettings.setImsi(null);
            mocamSettings.setMessageId("0");
            mocamSettings.setSmsNo(null);
            mocamSettings.setSeid(null);
            mocamSettings.setMobileNo("");
            MocamDao.clearApps(this);
            NoticeDao.deleteAll(this);
            ServiceMessageDao.deleteAll(this);
        }
        try {
            // Coupon shortcut path: a stored mobile number, the coupon card package, a banner flag
            // that is false and a ready coupon service together post LoadingShowStepTask after 200
            // ms. Returning here also skips the reset task and all push setup. Any exception
            // thrown by these checks falls through to the normal path.
            if(!TextUtils.isEmpty(MocamSettings.getInstance(this).getMobileNo()) && "com.talretix.coupon".equals(getMocamApp().getCardPackageName())
            		&& !MocamSettings.getInstance(this).isShowBanner()
                    && getMocamService().isCouponReady()) {
                handler.postDelayed(new LoadingShowStepTask(this), 200);
                return;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Normal path: LoadingResetTask runs on the handler 200 ms later, after onCreate has
        // returned.
        handler.postDelayed(new LoadingResetTask(this), 200);

        Logger2.error("LoadingActivity","initBaiduPushService initBaiduPushService");
        //启动百度推送 开始
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();

        // Without an active network the push service is stopped, and any failure is only printed.
        // With a network, push work is started only when isPushInitialized returns false, using
        // the api_key meta value. The custom notification builder is installed on every start that
        // has a network.
        if (info == null) {
            try {
                PushManager.stopWork(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!ApiKeyUtil.isPushInitialized(getApplicationContext())) {
                Logger2.debug("LoadingActivity", "before start work at "
                        + Calendar.getInstance().getTimeInMillis());
                PushManager.startWork(getApplicationContext(), 0, ApiKeyUtil.getMetaValue(
                        LoadingActivity.this, "api_key"));
                Logger2.debug(
                        "LoadingActivity",
                        "after start work at "
                                + Calendar.getInstance().getTimeInMillis());
                PushManager.enableLbs(getApplicationContext());
                Logger2.debug("LoadingActivity", "after enableLbs at "
                        + Calendar.getInstance().getTimeInMillis());
            }
            CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                    getApplicationContext(), R.layout.notification,
                    R.id.notification_icon, R.id.notification_title, R.id.notification_text);
            // Notifications cancel themselves when tapped and use the default sound and vibration.
            // This builder is registered under id 1.
            cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
            cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
                    | Notification.DEFAULT_VIBRATE);
            cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
            cBuilder.setLayoutDrawable(R.drawable.logo_s_138);
            PushManager.setNotificationBuilder(this, 1, cBuilder);

        }

        //启动百度推送 结束
        PushManager.listTags(context);
    }

/**
 * Static accessor that gives helper classes the context stored in onCreate.
 */
public static Context getContext(LoadingActivity activity){
	return activity.context;
}
    @Override
    protected void onDestroy() {
        // Undoes the receiver and EventBus registrations made in onCreate.
        unregisterReceiver(closeDialogReceiver);
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread. The pattern password is reinitialized for every
     * event, but only a value of 7 opens the wallet home and finishes this screen.
     */
    public void onEventMainThread(final IntCounterHolder res) {
        MocamApp.getInstance().initPatternPsw();
        if (res.value == 7) {
            Intent patternIntent = WalletHomeActivity.createIntent(LoadingActivity.this);
            startActivity(patternIntent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 returning RESULT_OK re-runs the gesture-limit check in
        // showPasswordDialog. Any other code or result is ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    showPasswordDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger2.error("LoadingActivity","onKeyDown " + keyCode);
        // Back is always consumed here. Outside the verify step it pauses startup and opens the
        // exit confirmation. During the verify step it does nothing, so the back key cannot leave
        // that step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger2.debug("LoadingActivity","keyCode_back");
            if (currentStep != stepVerify) {
                handleState(stepPause, "");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public static void doNothing() {
        // Intentionally empty.
    }

    /**
     * The dialog is built on the app's current top activity rather than on this activity. Its
     * positive button is relabelled with the continue text, the negative button uses the shared
     * negativeListener, and it cannot be cancelled.
     */
    public static void showCheckingPaymentClientDialog(final LoadingActivity appActivity) {
        DialogFactory.showChoiceDialog(appActivity
                .getMocamApp().getTopActivity(), appActivity.getString(R.string.checking_payment_client),
                appActivity.getString(R.string.btn_exit_cancel),
                new LoadingDismissClickListener(appActivity),
                appActivity.negativeListener)
                .setPositiveText(appActivity.getString(R.string.continue_operate)).setCancelable(false);
    }

    /**
     * Maps a step code to a dialog; only the reset, login and verify cases display message. The
     * local dialog variable shadows the field, so dialogs opened here are never seen by the
     * gesture-limit null checks.
     */
    private void handleState(byte step, String message) {
        DialogFactory.newDialog(this);
        AppDialog dialog;

        switch (step) {
            case stepNoDevice:
            	// setShortcut runs before the dialog opens. Step 0 of checkStep skips this dialog
            	// whenever isShortcut reports true.
            	MocamSettings.getInstance(context).setShortcut();
	            dialog = DialogFactory.showMessageDialog(context,-1,getString(R.string.toast_information),
                        getString(R.string.checking_client),
                        getString(R.string.btn_ok), getString(R.string.btn_cancel),
                        new LoadingRetryClickListener(this),
                        new LoadingStepOneClickListener(this));
	            break;
            case stepReset:
                dialog = DialogFactory.showMessageDialog(this,
                        android.R.drawable.ic_dialog_alert,
                        getString(R.string.toast_information), message,
                        getString(R.string.btn_retry),
                        getString(R.string.btn_exit),
                        new LoadingConfirmClickListener(this),
                        negativeListener);
                dialog.setOnCancelListener(cancelListener);
                break;
            // paused is set first, so any startCheck call made while this dialog is up posts
            // nothing. Cancelling the dialog goes to LoadingExitCancelListener.
            case stepPause:
            	 Logger2.debug("LoadingActivity","pause checking");
                 paused = true;
                 AppDialog exitDialog = DialogFactory.showMessageDialog(context,-1, getString(R.string.toast_information),
                         getString(R.string.checking_failure),
                         getString(R.string.btn_ok),
                         getString(R.string.btn_cancel), negativeListener,
                         new LoadingExitClickListener(this));
                 exitDialog.setCancelable(true);

                 exitDialog.setOnCancelListener(new LoadingExitCancelListener(this));
                 break;
            case stepLogin:
                String positiveMessage = getString(R.string.btn_ok);
                // When the service reports that cancelling is not allowed, no dialog appears and
                // the login step is posted again directly. Otherwise a dialog offers the choice,
                // and the cancel flag is handed to the positive listener.
                boolean cancel = getMocamService().canCancel();
                if (!cancel) {
                    String negativeMessage = getString(R.string.btn_manual_settings);
                    startCheck(stepLogin);
                } else {
                    dialog = DialogFactory.showMessageDialog(this,
                            android.R.drawable.ic_dialog_alert,
                            getString(R.string.toast_information), message,
                            positiveMessage,
                            getString(R.string.m34_label),
                            new LoadingConditionalClickListener(this, cancel),
                            retryListener);
                    dialog.setOnCancelListener(cancelListener);
                }
                break;
            case stepVerify:
                // The verify failure dialog offers retry or exit; cancelling it goes through the
                // shared cancelListener.
                dialog = DialogFactory.showMessageDialog(this,
                        android.R.drawable.ic_dialog_alert, getString(R.string.toast_information),
                        message, getString(R.string.btn_retry),
                        getString(R.string.btn_exit),
                        new LoadingEnableClickListener(this), negativeListener);
                dialog.setOnCancelListener(cancelListener);
                break;
            default:

                break;
        }
    }

    /**
     * These shared listeners are field initializers, so they exist from construction onward and
     * are reused by several dialogs.
     */
    DialogInterface.OnCancelListener cancelListener = new LoadingShutdownCancelListener(this);

    DialogInterface.OnClickListener retryListener = new LoadingCloseClickListener(this);

    DialogInterface.OnClickListener negativeListener = new LoadingShutdownClickListener(this);

	private void showPasswordDialog() {
		// The dialog is shown only when no tracked dialog exists and getPatternMode is zero or
		// less. It cannot be cancelled, so the user must press one of its two buttons.
		if(dialog == null && MocamApp.getInstance().getPatternMode() <= 0) {
			dialog = DialogFactory.showMessageDialog(context, -1, getString(R.string.toast_information),
					getString(R.string.reach_max_error_gesture), getString(R.string.btn_ok), getString(R.string.btn_exit),

					new LoadingVerifyResetClickListener(this), new LoadingDismissResetShutdownClickListener(this));

			dialog.show();
			dialog.setCancelable(false);

		}

	}

    /**
     * Runs one startup step. A step ends either by posting the next step through startCheck or by
     * giving a service call the shared callback, which reports back later. The method returns at
     * once if the activity is finishing.
     */
    public static void checkStep(LoadingActivity activity, int step) {
        // Stays 1 only when the package lookup in the default branch throws.
        int versionCode = 1;
        if (activity.isFinishing()) {
            return;
        }
        switch (step) {
            // Step 0: if the shortcut flag is set or a launcher entry exists, step 1 is posted;
            // otherwise the no-device dialog opens.
            case 0:
                if (activity.isFinishing()) {
                    return;
                }
                if (MocamSettings.getInstance(activity).isShortcut() || isShortcutInstalled(activity)) {
                    activity.startCheck(1);
                    return;
                }
                activity.handleState(activity.stepNoDevice, "");
                break;
            // Step 1: an already connected service goes straight to step 2; otherwise
            // setupSeService runs with LoadingStepTwoCallback.
            case 1:
                if (activity.isFinishing()) {
                    return;
                }
                MocamServiceConnection service = activity.getMocamApp()
                        .getMocamService();
                if (service.isConnected()) {
                    activity.startCheck(2);
                } else {
                    service.setupSeService(new LoadingStepTwoCallback(activity));
                }
                break;
            // Steps 2 and 3 both hand the shared callback to the service; step 3 calls the variant
            // that also reports status.
            case 2:
                activity.getMocamService().setupSeService(activity.getCallback());
                break;
            case 3:

                activity.getMocamService().setupSeServiceWithStatus(activity.getCallback());
                break;
            case 4:{
                if (activity.isFinishing()) {
                    return;
                }
                // Step 4 resets app state, then calls queryByFlag when the cached IMSI hash or
                // token is missing or the hash differs from the current SIM. Example: the cached
                // hash equals the current hash and a token exists, so startCheck(5) is posted
                // instead.
                activity.getMocamApp().resetState();
                String imsi_loading = DeviceInfo2.getImsi(activity);
                MocamSettings mocamSettings_loading = MocamSettings.getInstance(activity);
                String localImsi_loading = Sha1Util.sha1Hex(imsi_loading);
                if ((mocamSettings_loading.getCachedImsi() == null) || (mocamSettings_loading.getCachedToken() == null)
                        || (!mocamSettings_loading.getCachedImsi().equals(localImsi_loading))) {
                    activity.getMocamService().queryByFlag(activity.getCallback(), true);
                }else {
                    activity.startCheck(activity.stepVerify);
                }
                break;
            }
            default:
                // versionCode is read from the installed package and compared with the cached
                // version below.
                try {
                    versionCode = activity.getPackageManager()
                            .getPackageInfo(
                                    activity.getPackageName(),
                                    0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Order matters: no login yet leads to authorize, then a pending PIN setup leads to
                // RegSucceed, then a version change leads to the what's-new screen, then home.
                if (activity.getMocamService().isSeReady()) {
                    activity.getMocamService().authorize(activity.getCallback(),
                            false);
                } else {
                    if (MocamSettings.getInstance(activity).isSettingPin()) {

                        activity.startActivity(RegSucceedActivity.getIntent(activity));
                        activity.finish();
                        return;
                    }
                    // 保存上一次 app版本号，如果不相同时，跳转到本地新版本引导页
                    // 有新版本、并且是第一次升级版本时，跳转到新版本引导页
                    if (MocamSettings.getInstance(activity).getVersionCache() != versionCode) {
                        if (TextUtils.isEmpty(activity.getMocamApp()
                                .getCardPackageName())) {

                            // 记录版本号，避免下次还跳转到更新页面
                            MocamSettings.getInstance(activity)
                                    .setVersionCache(
                                            versionCode);
                            activity.goToWhatsNew();
                            return;
                        }
                    }
                    activity.enterHome();

                }
                break;
        }
    }

    /**
     * Posts stepLogin again when an IMSI can be read and the saved IMSI hash or token is missing,
     * or the hash differs. Otherwise, including when no IMSI can be read, the login dialog opens
     * with message. The comparison uses getImsi and getToken, not the cached getters used in step
     * 4.
     */
    public static void checkLogin(LoadingActivity activity, String message) {
        MocamSettings mocamSettings =  MocamSettings.getInstance(activity);
        String imsi = DeviceInfo2.getImsi(activity);
        String localImsi = null;
        if (imsi != null) {
            localImsi = Sha1Util.sha1Hex(imsi);
        }
        if (!TextUtils.isEmpty(imsi)
                && ((mocamSettings.getImsi() == null)
                || (mocamSettings.getToken() == null)
                || !mocamSettings.getImsi().equals(localImsi))) {
            activity.startCheck(activity.stepLogin);
        } else {
            activity.handleState(activity.stepLogin, message);
        }
    }

    /**
     * queryLAll runs with serviceCallback only while the activate flag is unset; once the flag is
     * set, the call is skipped and only logged.
     */
    public static void activateDevice(LoadingActivity activity) {
        if (!(MocamSettings.getInstance(activity).isActivatePhoneFlag())) {
            activity.getMocamService().queryLAll(activity.serviceCallback);
        } else {
            Logger2.info("LoadingActivity", "设备已经激活，不需要再次激活!!!");
        }
    }

    public static AppDialog getDialog(LoadingActivity activity) {
        return activity.dialog;
    }

    /**
     * Searches the launcher favorites provider for a row titled with the app label. The authority
     * depends on the API level, switching at API 8. A null cursor or zero rows mean no shortcut,
     * and the cursor is closed in finally.
     */
    private static boolean isShortcutInstalled(Context context) {
        String title = null;
        try {
            PackageManager pm = context.getPackageManager();
            title = pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA)).toString();
        } catch (Exception e) {
        }

        String AUTHORITY = Build.VERSION.SDK_INT < 8 ? "com.android.launcher.settings"
                : "com.android.launcher2.settings";
        final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/favorites?notify=true");
        Cursor c = context.getContentResolver().query(CONTENT_URI, null,
                "title=?", new String[] { title }, null);
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    return true;
                }
            } finally {
                c.close();
            }
        }

        return false;
    }

    /**
     * Broadcasts an install-shortcut request whose intent launches this activity with the MAIN
     * action and LAUNCHER category. duplicate=false asks the launcher not to add a second copy.
     */
    public static void addShortcut(Context context) {
        Intent shortcut = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        String title = context.getString(R.string.app_name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        shortcut.putExtra("duplicate", false);
        ComponentName comp = new ComponentName(context.getPackageName(), LoadingActivity.class.getName());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(
                Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(
                comp));
        Parcelable icon = Intent.ShortcutIconResource.fromContext(context,
                R.drawable.logo_s_138);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        context.sendBroadcast(shortcut);
    }
    @Override
    protected void onResume() {
        // When returning from pattern settings that were opened from loading, the gesture-limit
        // check runs again before the base resume.
        if (MocamSettings.getInstance(context).isPatternSettingBackFromLoading()) {
            showPasswordDialog();
        }
        super.onResume();
    }
    private void goToWhatsNew() {
        Intent newIntent = WhatsNewAcitivty.newIntent(this);
        startActivity(newIntent);
        finish();
    }

    /**
     * With a pattern mode of zero or less, a non-cancellable gesture-limit dialog blocks home; it
     * is shown only while the field is null. Otherwise the wallet home opens and this screen
     * finishes.
     */
    private void enterHome() {
        if (MocamApp.getInstance().getPatternMode() <= 0) {
            if(dialog == null){
                dialog = DialogFactory.showMessageDialog(context, -1, getString(R.string.toast_information),
                        getString(R.string.reach_max_error_gesture), getString(R.string.btn_ok), getString(R.string.btn_exit),
                        new LoadingVerifyPasswordClickListener(this), new LoadingDismissShutdownClickListener(this));
                dialog.show();
                dialog.setCancelable(false);
            }
          }else {
            Intent patternIntent = WalletHomeActivity.createIntent(LoadingActivity.this);
            startActivity(patternIntent);
            finish();
        }
    }

    public static void goWhatsNew(LoadingActivity activity) {
        activity.goToWhatsNew();
    }

    public static void goHome(LoadingActivity activity) {
        activity.enterHome();
    }

    private TaskHandler getCallback() {
        if (callback == null) {
            callback = new LoadingEventListener(this);
        }
        return callback;
    }

    public static TaskHandler getCallbackOf(LoadingActivity activity) {
        return activity.getCallback();
    }

    /**
     * checking is cleared first, so a call made while paused leaves checking false and currentStep
     * unchanged, and resumeChecking later reposts that older step. Otherwise the method marks
     * checking, stores the step and posts a message whose what value is the step number.
     */
    public final void startCheck(int step) {
        checking = false;
        if (paused) {
            return;
        }
        checking = true;
        currentStep = step;
        Message msg = handler.obtainMessage(currentStep);
        handler.sendMessage(msg);
    }

    /**
     * Example: back is pressed after step 2 was posted, so paused is true while checking is still
     * true. Here paused is cleared, but nothing is reposted unless resetChecking ran in between.
     */
    public static void resumeChecking(LoadingActivity activity) {
        Logger2.debug("LoadingActivity", "resume checking:"
                + activity.currentStep);
        activity.paused = false;
        if (!activity.checking) {
            activity.startCheck(activity.currentStep);
        }
    }

    /**
     * Always returns false. Callers rely only on its side effect of clearing checking, which
     * allows resumeChecking to repost the step.
     */
    public static boolean resetChecking(LoadingActivity activity) {
        activity.checking = false;

        return false;
    }

    public static boolean isPaused(LoadingActivity activity) {
        return activity.paused;
    }

    /**
     * Code 1 selects the enable error text and code 2 the network error text; any other code
     * leaves text null and the dialog still opens. Nothing is shown when the app has no top
     * activity.
     */
    public static void showErrorDialog(LoadingActivity activity, int errorCode) {
        if (activity.getMocamApp().getTopActivity() != null) {
            String text = null;
            if (errorCode == 1) {
                text = activity.getString(R.string.enable_error);
            } else {
                if (errorCode == 2) {
                    text = activity.getString(R.string.network_error);
                }
            }
            DialogFactory.showChoiceDialog(activity
                    .getMocamApp().getTopActivity(), text,
                    activity.getString(R.string.btn_child_cancel),
                    new LoadingDismissDisableClickListener(
                            activity), activity.negativeListener).setCancelable(false);
        }
    }

    /**
     * Gives listener classes access to the private handleState.
     */
    public static void dispatchState(LoadingActivity activity,
                                     byte step, String message) {
        activity.handleState(step, message);
    }

    /**
     * Opens BaseConditionActivity1 and finishes this screen.
     */
    public static void goToBaseCondition(LoadingActivity activity) {
        activity.startActivity(new Intent(activity,
                BaseConditionActivity1.class));
        activity.finish();
    }

    /**
     * Clears the tracked dialog so the next gesture-limit check can show a new one; always returns
     * null.
     */
    public static AppDialog clearDialog(LoadingActivity activity) {
        activity.dialog = null;
        return null;
    }

    @Override
    public void setSkin() {
        super.setSkin();
    }
}
