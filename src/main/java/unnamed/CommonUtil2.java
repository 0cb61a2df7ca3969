/*
 * Static helpers for a wallet client. They gate password-free payment changes behind a stored
 * "psw_key" and a live service connection, build update and download prompts, launch companion
 * client apps with session extras, throttle repeated clicks, probe the camera, copy bundled APKs
 * out of assets, and check a client's signing certificate or downloaded APK hash. The static
 * progressDialog is shared with PasswordModeHandler. It is created only when null and cleared once
 * a query finishes. When the service is disconnected, each query method registers a callback
 * through setListener, and most of these callbacks re-enter the same method with the same
 * arguments after onConnected.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class CommonUtil2 {
    /**
     * Shared progress dialog. requirePassword, decryptAndRun and showWaitingDialogWithCallback
     * create it only when it is null, so a dialog already on screen is reused. PasswordModeHandler
     * dismisses it and resets it to null on both success and failure.
     */
    public static LoadingDialog2 progressDialog = null;

    /**
     * Maps each view id to the time, in milliseconds, of its last accepted click, as used by
     * isRepeatedClick. The 10 is only the initial capacity; the array grows as new ids arrive.
     */
    private static SparseArray<Long> clickRecords = new SparseArray<Long>(10);

    /**
     * Forgets every recorded click, so the next click on any id is accepted as new.
     */
    public static void clearClickRecords() {
        clickRecords.clear();
    }

    /**
     * Without a stored "psw_key", modes 1 and 2 open a non-cancelable progress dialog and send
     * queryVAll with a RetryRequestHandler that carries a, b and h. With a stored key, it goes
     * straight to decryptAndRun.
     */
    public static void requirePassword(Context ctx, int a, int b, String h) {
        if (TextUtils.isEmpty(MocamSettings.getInstance(ctx).getStringSetting("psw_key"))) {
            MocamApp app = (MocamApp) ctx.getApplicationContext();
            String msg = null;
            switch (a) {
                case 1:
                    msg = ctx.getString(R.string.common_util2_msg);
                    break;
                case 2:
                    msg = ctx.getString(R.string.common_util2_msg_2);
                    break;
            }
            // Any mode other than 1 or 2, including 0, ends here when no key is stored: no dialog
            // is shown and no query is sent.
            if (msg == null) {
                return;
            }
            // Reuses a dialog that is already open, so a retry after reconnecting does not stack a
            // second dialog.
            if (progressDialog == null) {
                progressDialog = DialogFactory.showProgressDialog(ctx, msg, null);
                progressDialog.setCancelable(false);
            }
            if (app.getMocamService().isConnected()) {
                app.getMocamService().queryVAll(new RetryRequestHandler(ctx, ctx, a, b, h));
            } else {
                // While disconnected, RetryPasswordCallback calls requirePassword again with the
                // same arguments once the service connects.
                app.getMocamService().setListener(new RetryPasswordCallback(ctx, a, b, h));
            }
        } else {
            CommonUtil2.decryptAndRun(ctx, a, b, h);
        }
    }

    /**
     * Derives a session key and a check value from h and the stored "psw_key", then sends
     * queryRecords with mode a and value b. PasswordModeHandler applies the result and closes the
     * dialog.
     */
    public static void decryptAndRun(Context ctx, int a, int b, String h) {
        MocamApp app = (MocamApp) ctx.getApplicationContext();
        // The mode check below runs only when no dialog is open. When requirePassword has already
        // opened one, any mode passes through to the query.
        if (progressDialog == null) {
            String title = null;
            switch (a) {
                case 0:
                    title = ctx.getString(R.string.common_util2_title);
                    break;
                case 1:
                    title = ctx.getString(R.string.common_util2_msg);
                    break;
                case 2:
                    title = ctx.getString(R.string.common_util2_msg_2);
                    break;
            }
            // With no dialog open, a mode outside 0 to 2 returns here before any key is derived.
            if (title == null) {
                return;
            }
            progressDialog = DialogFactory.showCancelableProgressDialog(ctx, title, false, null);
        }

        String b64 = MocamSettings.getInstance(ctx).getStringSetting("psw_key");
        CardCrypto co = new CardCrypto();
        // Index 0 of the result is sent as the session key and index 1 as its check value.
        String[] r = co.createSessionKeys(h, b64);
        String sessionKey = r[0];
        String sessionKeyCheck = r[1];
        if (app.getMocamService().isConnected()) {
            app.getMocamService().queryRecords(new PasswordModeHandler(ctx, a, b), a, b, sessionKey, sessionKeyCheck);
        } else {
            // When the service is disconnected, RetryOperationCallback repeats decryptAndRun after
            // it connects, and the key is derived again at that point.
            app.getMocamService().setListener(new RetryOperationCallback(ctx, a, b, h));
        }
    }

    /**
     * Returns false without a dialog when the app is not ready. Otherwise it picks a message and a
     * negative label from the operation, the client's update state and the updatable modes, shows
     * the dialog and returns true. noListener receives the fixed which value 1 for optional-update
     * prompts and 0 for the others.
     */
    public static boolean showOperationConfirmDialog(Context context, AppInfo appInfo, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener, boolean showHint) {
        if (!appInfo.isReadyToUse()) {
            return false;
        }
        final ClientInfo clientInfo = appInfo.getClientInfo();
        final String fmt_newest = context.getString(R.string.common_util2_fmt_newest);
        final String fmt_client_newer = context.getString(R.string.common_util2_fmt_client_newer);
        final String fmt_update_applet_only = context.getString(R.string.common_util2_fmt_update_applet_only);
        final String fmt_update_applet_client = context.getString(R.string.common_util2_fmt_update_applet_client);
        final String fmt_new_client = context.getString(R.string.common_util2_fmt_new_client);
        final String fmt_new_applet_client = context.getString(R.string.common_util2_fmt_new_applet_client);
        final String details_hint = context.getString(R.string.common_util2_details_hint);
        final String title = context.getString(R.string.common_util2_title_2);
        SpannableString msg = null;
        final String positiveText = context.getString(R.string.common_util2_button1);
        String negativeText = null;
        boolean z = false;

        // Operation 4 describes the applet itself. Any other operation describes only the client.
        if (appInfo.getOperation() == 4) {
            String version = String.valueOf(appInfo.getLatestVersionCode()) + "\uff0c" + AppUtils2.formatSize(appInfo.getNvm());
            if (clientInfo != null) {
                String client_ver = clientInfo.getClientVersionName() + "\uff0c" + AppUtils2.formatSize(clientInfo.getClientSize());
                // isReadyToUse was already checked true at the top, so this branch depends only on
                // needsUpdate.
                if (clientInfo.needsUpdate() && appInfo.isReadyToUse()) {
                    // The optional prompt with a hint is used only when the applet is not in
                    // updatable mode 2 and the client update is not forced. Every other case that
                    // needs an update uses fmt_newest with the bill_list_new_2 label.
                    if (!appInfo.isUpdatableMode2() && !clientInfo.needsForcedUpdate()) {
                        String message = String.format(fmt_client_newer, version, client_ver);
                        if (!showHint) {
                            msg = new SpannableString(message);
                        } else {
                            String hinted = message + "\n" + details_hint;
                            msg = new SpannableString(hinted);
                            // The span starts where the original message ends, so only the newline
                            // and the hint shrink to 80%. For example, a 20-char message and a
                            // 6-char hint give a 27-char text with a span from 20 to 27.
                            msg.setSpan(new RelativeSizeSpan(0.8F), message.length(), hinted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        negativeText = context.getString(R.string.common_util2_button2);
                        z = true;
                    } else {
                        String newestMessage = String.format(fmt_newest, version, client_ver);
                        msg = new SpannableString(newestMessage);
                        negativeText = context.getString(R.string.bill_list_new_2);
                        z = false;
                    }
                } else if (appInfo.isUpdatableMode1()) {
                    String updateMessage = String.format(fmt_update_applet_client, version);
                    if (!showHint) {
                        msg = new SpannableString(updateMessage);
                    } else {
                        String hinted = updateMessage + "\n" + details_hint;
                        msg = new SpannableString(hinted);
                        msg.setSpan(new RelativeSizeSpan(0.8F), updateMessage.length(), hinted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    negativeText = context.getString(R.string.common_util2_button2);
                    z = true;
                } else {
                    String message = String.format(fmt_update_applet_only, version);
                    msg = new SpannableString(message);
                    negativeText = context.getString(R.string.bill_list_new_2);
                    z = false;
                }
            } else if (appInfo.isUpdatableMode1()) {
                String updateMessage = String.format(fmt_update_applet_client, version);
                if (!showHint) {
                    msg = new SpannableString(updateMessage);
                } else {
                    String hinted = updateMessage + "\n" + details_hint;
                    msg = new SpannableString(hinted);
                    msg.setSpan(new RelativeSizeSpan(0.8F), updateMessage.length(), hinted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                negativeText = context.getString(R.string.common_util2_button2);
                z = true;
            } else {
                String message = String.format(fmt_update_applet_only, version);
                msg = new SpannableString(message);
                negativeText = context.getString(R.string.bill_list_new_2);
                z = false;
            }
        } else if (clientInfo != null) {
            String version = clientInfo.getClientVersionName() + "\uff0c" + AppUtils2.formatSize(clientInfo.getClientSize());
            if (clientInfo.needsForcedUpdate()) {
                String message = String.format(fmt_new_client, version);
                msg = new SpannableString(message);
                negativeText = context.getString(R.string.bill_list_new_2);
                z = false;
            } else if (clientInfo.hasNewerVersion()) {
                String message = String.format(fmt_new_applet_client, version);
                if (!showHint) {
                    msg = new SpannableString(message);
                } else {
                    String hinted = message + "\n" + details_hint;
                    msg = new SpannableString(hinted);
                    msg.setSpan(new RelativeSizeSpan(0.8F), message.length(), hinted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                negativeText = context.getString(R.string.common_util2_button2);
                z = true;
            }
        }

        // DelegatingClickListener passes this value to noListener in place of the dialog's own
        // which argument.
        int buttonWhich = z ? 1 : 0;
        DialogFactory.showMessageDialog(context, -1, title, msg, positiveText, negativeText, yesListener, new DelegatingClickListener(noListener, buttonWhich));
        return true;
    }

    /**
     * Formats a prompt from the app name and "version，size". A forced client update switches both
     * the message and the negative label. The positive button starts the download and opens the
     * detail page. The negative button goes to InstallCheckClickListener, which launches the
     * installed client only when the update is not forced.
     */
    public static void showDownloadConfirmDialog(Context ctx, ClientInfo clientInfo, AppInfo3 appInfo) {
        MocamApp app = (MocamApp) ctx.getApplicationContext();
        final String fmt_client_or_applet = app.getString(R.string.common_util2_fmt_client_or_applet);
        final String version = clientInfo.getClientVersionName();
        String size = AppUtils2.formatSize(clientInfo.getClientSize());
        final String title = app.getString(R.string.common_util2_title_2);
        String positiveText = app.getString(R.string.common_util2_button1);
        String negativeText = app.getString(R.string.common_util2_button2);

        String clientInfoString = version + "\uff0c" + size;
        String name = appInfo.getAppName();
        boolean checkUpdate = clientInfo.needsForcedUpdate();
        String message;
        if (checkUpdate) {
            message = String.format(app.getString(R.string.common_util2_message), name, clientInfoString);
            negativeText = app.getString(R.string.bill_list_new_2);
        } else {
            message = String.format(fmt_client_or_applet, name, clientInfoString);
        }

        DialogInterface.OnClickListener dialogClickListener = new DownloadVerifyClickListener(app, appInfo, ctx);
        DialogInterface.OnClickListener listener = new InstallCheckClickListener(checkUpdate, ctx, appInfo);
        DialogFactory.showMessageDialog(ctx, -1, title, message, positiveText, negativeText, dialogClickListener, listener);
    }

    /**
     * Checks run in a fixed order: a blocked service stops here; a ready SE hands off to authorize
     * with a LaunchAppHandler; otherwise the hashed current IMSI must match the cached one. Only
     * then does it start the client's explicit component with session extras. It returns true only
     * after startActivity returns without throwing.
     */
    public static boolean launchRemoteApp(Context context, AppInfo3 appInfo) {
        boolean can_launch = false;
        if (context != null && appInfo != null) {
            MocamApp app = (MocamApp) context.getApplicationContext();
            MocamServiceConnection connection = app.getMocamService();
            if (connection.isBlockedAndNotify()) {
                return false;
            }
            if (connection.isSeReady()) {
                connection.authorize(new LaunchAppHandler(context, appInfo), false);
                // Returns false even though the launch may continue inside LaunchAppHandler, so
                // false does not always mean nothing will open.
                return false;
            }

            String cur_imsi = DeviceInfo2.getImsi(context);
            cur_imsi = Sha1Util.sha1Hex(cur_imsi);
            String cacheImsi = MocamSettings.getInstance(context).getCachedImsi();
            Logger2.error("CommonUtil", "cache_imsi:" + cacheImsi + "imsi:" + cur_imsi);
            // The comparison ignores case. An empty or null hash always fails and shows the
            // mismatch toast.
            if (!TextUtils.isEmpty(cur_imsi) && cur_imsi.equalsIgnoreCase(cacheImsi)) {
                can_launch = true;
            } else {
                ToastUtils.showToast(context, context.getString(R.string.common_util2_string));
            }

            if (!can_launch)
                return false;

            ClientInfo clientInfo = appInfo.getClientInfo();
            if (clientInfo != null) {
                String className = clientInfo.getClientClassName();
                String packageName = clientInfo.getClientPackageName();
                // An explicit ComponentName needs both names, so an empty class or package name
                // falls through to false.
                if (className != null && className.length() > 0 && packageName != null && packageName.length() > 0) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile_num", connection.getPhoneNum());
                        bundle.putString("se_id", connection.getSeId());
                        bundle.putString("pelvotix_sessionId", MocamSettings.getInstance(context).getPelvotixSessionId());
                        // Only this one client package receives the extra userSignatureInfo value.
                        if ("com.pelvotix.hjb".equals(clientInfo.getClientPackageName())) {
                            bundle.putString("userSignatureInfo", MocamSettings.getInstance(context).getPelvotixUserInfo());
                        }
                        Logger2.debug("CommonUtil", "mobile_num" + connection.getPhoneNum());
                        Logger2.debug("CommonUtil", "se_id" + connection.getSeId());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setComponent(new ComponentName(packageName, className));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        return true;
                    } catch (Exception exception) {
                        Logger2.debug("CommonUtil", "e.message " + exception.getMessage());
                        exception.printStackTrace();
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }


    /**
     * Skips the blocking, SE and IMSI checks that launchRemoteApp makes. A special sp_no queues
     * PluginTask code 17 with the app AID and returns true as soon as it is queued. Other apps get
     * an explicit client launch with an extra AppletAID value.
     */
    public static boolean openApplet(Context context, AppInfo appInfo) {
        if (context != null && appInfo != null) {
            MocamApp app = (MocamApp) context.getApplicationContext();
            MocamServiceConnection connection = app.getMocamService();
            if (appInfo.isSpecialSpNo()) {
                // 特殊sp_no
                PluginInstaller pluginInstaller = app.getPluginInstaller();
                String spNo = appInfo.getAppAid();
                ShowToastTaskHandler handler = new ShowToastTaskHandler(context);
                pluginInstaller.runInstall(new PluginTask(pluginInstaller, 17, spNo, handler));
                return true;
            } else {
                ClientInfo clientInfo = appInfo.getClientInfo();
                if (clientInfo != null) {
                    String className = clientInfo.getClientClassName();
                    String packageName = clientInfo.getClientPackageName();
                    if (className != null && className.length() > 0 && packageName != null && packageName.length() > 0) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("mobile_num", connection.getPhoneNum());
                            bundle.putString("se_id", connection.getSeId());
                            bundle.putString("AppletAID", appInfo.getAppletAid());
                            bundle.putString("pelvotix_sessionId", MocamSettings.getInstance(context).getPelvotixSessionId());
                            Logger2.debug("CommonUtil", "mobile_num" + connection.getPhoneNum());
                            Logger2.debug("CommonUtil", "se_id" + connection.getSeId());
                            Logger2.debug("CommonUtil", "AppletAID" + appInfo.getAppletAid());
                            Logger2.debug("CommonUtil", "packageName = " + packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setComponent(new ComponentName(packageName, className));
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            return true;
                        } catch (Exception exception) {
                            Logger2.debug("CommonUtil", "e.message " + exception.getMessage());
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }
        return false;
    }

    /** The toast when an offline card app may not open: the SIM is not the one last logged in with. */
    public static String getErrorMessage(Context context) {
        return context.getString(R.string.offline_sim_mismatch);
    }

    /**
     * Performs a substring test on the stored mobile number string. A partial number therefore
     * matches: with "12345,67890" stored, "234" returns true, and an empty num always returns
     * true.
     */
    public static boolean isInList(Context context, String num) {
        MocamSettings settings = MocamSettings.getInstance(context);
        String whiteLists = settings.getMobileNo();
        return whiteLists.contains(num);
    }


    /**
     * 判断 SE 的 cin 是否为有规律的可疑值
     */
    public static boolean isSuspiciousSerial(String str) {
        // parseLong throws NumberFormatException for text that is not a decimal long. A value
        // counts as suspicious when it divides by 111111 or appears inside one of the digit runs.
        // Examples: "222222" gives 222222 % 111111 == 0; "3456" lies in the ascending run; "0" is
        // also a multiple.
        Long e = Long.parseLong(str);
        boolean multipleOf111111 = (e % 111111) == 0;
        boolean sequentialDigits = "012345678901234".contains(str) || "098765432109876".contains(str);
        return multipleOf111111 || sequentialDigits;
    }

    /**
     * Same as showWaitingDialogWithCallback with needPass set to false.
     */
    public static void showDefaultWaitingDialog(Context ctx) {
        Boolean needPass = false;
        showWaitingDialogWithCallback(ctx, needPass);
    }


    public static void showWaitingDialogWithCallback(Context context, Boolean needPass) {
        MocamApp app = (MocamApp) context.getApplicationContext();
        if (app.getMocamService().isConnected()) {
            // The dialog is opened only when queryXAll returns an id other than -1. Its cancel
            // listener receives that id, and the handler receives needPass.
            int xId = app.getMocamService().queryXAll(new PasswordResetPreCheckHandler(context, needPass, context));
            if (xId != -1) {
                if (progressDialog == null)
                    progressDialog = DialogFactory.showProgressDialog(context, context.getString(R.string.auto_pay_phone_off_loading_dialog), new CancelDialogListener(app, xId, needPass, context));
            }
        } else {
            app.getMocamService().setListener(new ContextRunnable(context));
        }
    }


    public static void openAddBankCard(Context context) {
        Intent intent = AddBankCardNumberActivity.newIntent(context, 0);
        context.startActivity(intent);
    }

    /**
     * The first click for an id is recorded and allowed. A later click counts as repeated when it
     * comes more than 0 and less than 2000 ms after the last accepted one. Repeated clicks leave
     * the stored time unchanged. Example: accepted at 1000; 2500 gives a difference of 1500 and is
     * repeated; 3100 gives 2100, is accepted and stores 3100.
     */
    public static boolean isRepeatedClick(int id) {
        long time = System.currentTimeMillis();
        Logger2.debug("CommonUtil", "id:" + id);
        Logger2.debug("CommonUtil", "     TIME:" + time);
        if (clickRecords.get(id) == null) {
            clickRecords.put(id, time);
            return false;
        } else {
            Logger2.debug("CommonUtil", "LAST TIME:" + time);

            long d = time - clickRecords.get(id);
            // A difference of 0, meaning the same millisecond, or a negative one after a clock
            // change, counts as a new click.
            boolean repeated = 0 < d && d < 2000L;
            if (!repeated) {
                clickRecords.put(id, time);
            }
            return repeated;
        }
    }

    /**
     * Below API level 9 it returns false without querying the cameras. It reuses one CameraInfo
     * and returns at the first front-facing camera found.
     */
    public static boolean hasFrontCamera() {
        int numberOfCameras = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            numberOfCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns false without a dialog when the device feature is unset. Feature 2 selects message2
     * and any other value selects message1. The first listener is null and the second opens
     * BaseConditionActivity1.
     */
    public static boolean showRealNameAlert(Context context) {
        context.getApplicationContext();
        if (MocamSettings.getInstance(context).isDeviceFeatureUnset()) {
            return false;
        }
        String message = context.getString(R.string.common_util2_message1);
        int deviceFeature = MocamSettings.getInstance(context).getDeviceFeature();
        if (deviceFeature == 2) {
            message = context.getString(R.string.common_util2_message2);
        }
        DialogFactory.showMessageDialog(context, android.R.drawable.ic_dialog_alert, context.getString(R.string.common_util2_message2_2), message, context.getString(R.string.bill_list_new), context.getString(R.string.common_util2_new), null, new StartConditionActivityListener(context));
        return true;
    }

    public static void openIdentityVerification(final Context ctx) {
        ctx.startActivity(IdentityVerificationActivity.createIntent(ctx));
    }

    /**
     * Probes the default camera by opening and releasing it at once. Any exception from open
     * counts as unavailable.
     */
    public static boolean isCameraAvailable() {
        boolean can_open = true;
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            can_open = false;
        }
        if (can_open && camera != null) {
            camera.release();
        }
        return can_open;
    }

    /**
     * 将 assets 中的 apk 复制到 /sdcard/sm/ 后安装
     */
    public static boolean installCachedApk(Context context, String name) {
        // Installs only when the copy succeeded. The path is built from the same folder and name
        // that copyAssetApk writes.
        boolean success = CommonUtil2.copyAssetApk(context, name);
        if (success) {
            String path = "/sdcard/sm/" + name + ".apk";
            success = AppUtils.installPackage(context, path, name, -1);
        }
        return success;
    }

    /**
     * Shows the identity-verification prompt only when the app's authenticated flag equals "1" and
     * the stored user-info flag is false, and returns true only in that case.
     * InstallCheckClickListener uses a true result to skip launching the client.
     */
    public static boolean showForceUpdateDialog(Context context, final AppInfo3 info) {
        boolean forceUpate = false;
        boolean realNameFlag = MocamSettings.getInstance(context).isPelvotixUserInfo1();

        if (info.getAuthenticated() != null && info.getAuthenticated().equals("1") && !realNameFlag) {
            DialogFactory.showMessageDialog(context, -1, context.getString(R.string.bill_list_string_2), context.getString(R.string.common_util2_get_string), context.getString(R.string.bill_list_new), context.getString(R.string.bill_list_new_2), new IdentityVerificationClickListener(context), null);
            forceUpate = true;
        }
        return forceUpate;
    }

    // 把 assets 中的 apk 复制到 /sdcard/sm/
    public static boolean copyAssetApk(Context context, String name) {
        // Copies assets "<name>.apk" to "/sdcard/sm/<name>.apk" in 1 KB chunks, replacing any
        // earlier copy. It returns false if the asset cannot be opened, the file cannot be created
        // or opened, or writing fails. The finally block always closes the input stream.
        String filePath = "/sdcard/sm/";
        InputStream is = null;
        File filedir = new File(filePath);
        if (!filedir.exists()) {
            // mkdir creates only the last folder level.
            filedir.mkdir();
        }
        filePath += name + ".apk";
        File file = new File(filePath);
        if (file.exists()) {
            // Deletes an older copy first so createNewFile below starts from an empty file.
            file.delete();
        }
        try {
            try {
                is = context.getAssets().open(name + ".apk");
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            OutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            try {
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Closes the output stream on the failure path too. A partial file may remain on
                // disk.
                try {
                    fos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                return false;
            }
            return true;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Nothing to compare when clientInfo or its expected hash is null, so the check passes.
     * Otherwise it hashes the first signing certificate's encoded form with SHA-1, hex-encodes it
     * and compares it to getCertHash ignoring case. A missing package, no signatures, or any
     * certificate or digest error returns false.
     */
    public static boolean verifyPackageSignature(Context context, ClientInfo clientInfo) {
        if (clientInfo == null || clientInfo.getCertHash() == null)
            return true;

        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(clientInfo.getClientPackageName(), PackageManager.GET_SIGNATURES);
            // Only signatures[0] is compared, so further signers of a package do not affect the
            // result.
            if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                byte[] cert = packageInfo.signatures[0].toByteArray();
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate c = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(cert));

                byte[] sha1 = MessageDigest.getInstance("SHA").digest(c.getEncoded());

                String out = new String(HexUtil.encode(sha1), "utf-8");
                Logger2.debug("CommonUtil", "out: " + out.toUpperCase());

                return out.equalsIgnoreCase(clientInfo.getCertHash());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("TAG", "获取签名失败");
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A null expected hash passes without a check. The downloaded file is named by the SHA-1 hex
     * of its download URL inside the APK folder. Its MD5 is uppercased and compared exactly to
     * getClientHash, so a lowercase expected hash never matches.
     */
    public static boolean verifyApkMd5(ClientInfo clientInfo) {
        String clientHash = clientInfo.getClientHash();
        if (clientHash == null) {
            return true;
        }
        File fileDir = PackageUtils.getApkDir(MocamApp.getInstance());
        String fileName = Sha1Util.sha1Hex(clientInfo.getClientLoadUrl());
        if (fileName == null) {
            return false;
        }
        File apkFile = new File(fileDir, fileName);
        Logger2.error("CommonUtil", "我的当前apk 文件：" + apkFile);
        String mMd5 = null;
        try {
            mMd5 = Md5Utils.md5File(apkFile);
            Logger2.error("CommonUtil", "我的应用MD5值");
        } catch (IOException e) {
            e.printStackTrace();
            Logger2.error("CommonUtil", "MD5转换异常！");
        }
        // A missing file or a failed MD5 reaches the delete below, just like a mismatch.
        if (apkFile.exists() && mMd5 != null && clientHash.equals(mMd5.toUpperCase())) {
            return true;
        }
        //不一致的情况下  把安装包删除
        apkFile.delete();
        return false;
    }

}
