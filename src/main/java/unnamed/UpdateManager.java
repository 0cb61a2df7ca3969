/*
 * Drives the app's self-update flow. setUpdateInfo parses the server XML into updateInfo and sets
 * updateState from two checks against the cached version. needsPrompt and showUpdateDialog decide
 * on and build the prompt. The confirm listener starts the download, UpdateDownloadCallback feeds
 * progress and completion back, and verifyApk, installApk and showFailDialog finish or report the
 * result. Fields are package-private so those listeners read and write them directly. updateInfo
 * must be set before showUpdateDialog, verifyApk's caller, installApk or the version checks run.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

import java.io.File;
import java.io.IOException;

public final class UpdateManager {
    private static final String TAG = "MocamUpdateMgr";
    AppUpdateInfo updateInfo;
    /**
     * Listeners keyed by this app's package name; notifyInstalled removes all of them.
     */
    Dispatcher updateListener;
    Context context;         // 更新操作依赖的上下文实例
    public int updateState = 0;        // 更新状态：0 无需更新，1 已提示，2 下载中，3 已下载等待安装
    /**
     * Non-null while a download progress dialog exists; needsPrompt treats a showing one as a
     * prompt already in progress.
     */
    ProgressDialog progressDialog;
    /**
     * Set from the download completion event's string and passed to installPackage by installApk.
     */
    String apkMd5;

    public UpdateManager(Context ctx, Dispatcher listener) {
        this.context = ctx;
        this.updateListener = listener;
    }

    final MocamApp getApp() {
        return (MocamApp) context.getApplicationContext();
    }

    private String getText(int resId) {
        return context.getString(resId);
    }

    final String getString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    /**
     * Builds a non-cancelable horizontal dialog on the current top activity and stores it in
     * progressDialog, where UpdateDownloadCallback updates it in place.
     */
    final void showProgressDialog(int progress) {

        progressDialog = new ProgressDialog(getApp().getTopActivity());
        progressDialog.setTitle(R.string.dialog_title);
        progressDialog.setMessage(getString(R.string.update_msg_progress_full, progress));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setProgress(progress);
        progressDialog.setProgressNumberFormat(null); // 由于要显示下载状态，此处不需要动态显示
        progressDialog.setProgressPercentFormat(null); // 同上
        progressDialog.show();
    }

    /**
     * 解析服务器返回的版本更新信息，并据此设置更新状态
     */
    public final void setUpdateInfo(String xmlString) {
        // Parsing replaces updateInfo entirely, so the version checks below always use the latest
        // server data.
        updateInfo = (AppUpdateInfo) XmlUtils.parseFromNode(XmlParser.parse(xmlString), AppUpdateInfo.class);
        // 强制更新或可选更新时置为已提示状态
        if ((this.isForceUpdate() || this.isForceUpdateByVersion())) {
            updateState = 1;
        } else {
            updateState = 0;
        }
    }

    /**
     * 当前版本介于最低版本（含）与最新版本之间时返回true，属于可选更新
     */
    private boolean isForceUpdateByVersion() {
        int versionCache =
                MocamSettings.getInstance(context).getVersionCache();
        // True when force id ≤ cached < latest id. With force 10 and latest 15, cached 10 gives
        // true and cached 9 gives false.
        return versionCache < updateInfo.getLatestVerId()
                && versionCache >= updateInfo.getForceVerId();
    }

    public final boolean isUpdating() {
        // Any nonzero state (prompted, downloading or downloaded) counts as updating.
        return updateState > 0;
    }

    public final boolean verifyApk(AppUpdateInfo updateInfo) {
        String md5;   // 服务器端返回的十六进制文件md5值
        //空检验
        if (updateInfo.getHashId() == null
                || (md5 = updateInfo.getHashId().toLowerCase()) == null) {
            return false;
        }
        File apkDir = PackageUtils.getApkDir(MocamApp.getInstance());
        // The download is looked up in the app's APK directory under the SHA-1 hex of its URL, so
        // one URL always maps to one file name.
        String fileName = Sha1Util.sha1Hex(updateInfo.getDownloadUrl());
        if (fileName == null) {
            return false;
        }
        File file = new File(apkDir, fileName);
        Logger2.error(TAG, "我的当前apk 文件：" + file);
        String fileMd5 = null;
        // An IOException leaves fileMd5 null, which then fails the comparison below.
        try {
            fileMd5 = Md5Utils.md5File(file);
            Logger2.error(TAG, "我的应用MD5值" + fileMd5);
        } catch (IOException e) {
            e.printStackTrace();
            Logger2.error(TAG, "MD5转换异常！");
        }
        // The server hash is lowercased, so Md5Utils must return lowercase hex to match. A missing
        // or mismatched file is deleted and the failure dialog shown.
        if (!file.exists() || !md5.equals(fileMd5)) {
            file.delete();
            showFailDialog();
            return false;
        }
        return true;
    }

    private DialogInterface.OnClickListener createCancelListener() {
        return new RestartClickListener(this);
    }

    /**
     * 当前版本低于最低版本时返回true，属于强制更新
     */
    public final boolean isForceUpdate() {
        int versionCache = MocamSettings.getInstance(context).getVersionCache();
        // A force id of 0 turns forced updates off. Otherwise, force 10 with cached 9 gives true.
        return updateInfo.getForceVerId() != 0
                && versionCache < updateInfo.getForceVerId();
    }

    /**
     * 检查是否需要弹出确认框提示下载更新
     *
     * @return 如果需要弹出确认框返回true，不需要提示返回false
     */
    public final boolean needsPrompt() {
        // 如果没有更新信息，肯定不需要弹窗提示
        if (updateInfo == null) { // 不需要提醒
            return false;
        }
        // 如果进度框活动，说明已经弹出了提示，不需要再弹出提示
        if (progressDialog != null && progressDialog.isShowing()) {
            return false;
        }
        // 当前版本介于最低与最新版本之间，属于可选更新
        if (this.isForceUpdateByVersion()) {
            // The key is written by UpdateDismissListener. With a stored 15 and latest 15 no
            // prompt appears; once latest becomes 16, the prompt returns.
            int defaultKey = MocamSettings.getInstance(context).getDefaultKeyInt();
            if (defaultKey == -1 || defaultKey == -2) {         // 如果没有保存选择信息，直接默认弹出
                return true;
            } else if (defaultKey != updateInfo.getLatestVerId()) { // 如果最新版本号与已选择的版本号不一致，重新提示
                return true;
            }
            // 当默认键值一致的时候，说明不需要再次提示
        } else if (this.isForceUpdate()) {                       // 如果设置为强制更新
            return true;
        }
        // 其余情况都不需要更新提示
        return false;
    }

    public final void showUpdateDialog() {
        // Returning here leaves the state unchanged, so a later check can still prompt.
        if (getApp().getTopActivity() == null) { // 如果当前没有有效的上下文，先不要弹出窗口
            return;
        }
        // 暂时设置该状态为已提示，避免再次检查时重复提示
        updateState = 1;
        String verDesc = getString(R.string.update_msg_force_version_tip,
                updateInfo.getLatestVerDesc());
        String pkgSize = getString(R.string.update_msg_package_size,
                AppUtils2.formatSize(updateInfo.getPackageSize()));
        DialogInterface.OnClickListener listener;
        DialogInterface.OnClickListener cancelListener = null;
        String header;
        int confirmContent;
        StringBuilder builder = new StringBuilder();
        String extraNotice = getText(R.string.update_msg_extra_notice);
        String extraInfo = updateInfo.getUpdateInfo();
        View checkBoxView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_checkbox_layout, null);
        final CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.dialog_checkbox);
        RelativeLayout checkBoxLayout = (RelativeLayout) checkBoxView.findViewById(R.id.dialog_checkbox_layout);
        TextView info = (TextView) checkBoxView.findViewById(R.id.dialog_message);
        final MocamSettings settings = MocamSettings.getInstance(context);
        // The range case pre-ticks the checkbox when a choice was saved and leaves the second
        // button without a listener. The other case uses exit as the second button with
        // RestartClickListener and hides the checkbox, so nothing is stored on dismiss.
        if (this.isForceUpdateByVersion()) {
            header = getText(R.string.update_dlg_force_prompt);
            confirmContent = R.string.common_confirm;
            listener = createConfirmListener();
            int defaultKey = settings.getDefaultKeyInt();
            checkBox.setChecked((defaultKey != -1 && defaultKey != -2));
        } else {
            header = getText(R.string.update_dlg_optional_prompt);
            confirmContent = R.string.common_exit;
            listener = createConfirmListener();
            cancelListener = createCancelListener();
            checkBox.setVisibility(View.GONE);
            checkBoxLayout.setVisibility(View.GONE);
        }
        builder.append(header)
                .append("\n\n");
        builder.append(verDesc).append("\n");
        builder.append(pkgSize);
        // The literal text "null" counts as missing, and escaped backslash-n sequences from the
        // server become real line breaks.
        if (extraInfo != null && !"null".equals(extraInfo)) {
            builder.append("\n\n").append(extraNotice).append("\n")
                    .append(extraInfo.replace("\\n", "\n"));
        }
        info.setText(builder.toString());

        // When a pattern or password screen is on top, the dialog is attached to the first home
        // activity found in the activity stack. If none is found, it stays on the top activity.
        Context currentContext = getApp().getTopActivity();
        if ((getApp().getTopActivity() instanceof PatternActivity)
                || (getApp().getTopActivity() instanceof PasswordChangeActivity)
                || getApp().getTopActivity() instanceof PasswordSetResetActivity) {
            for (Context context : (java.util.Stack<Context>) MocamApp.getInstance().getActivityStack()) {
                if (context instanceof WalletHomeActivity) {
                    currentContext = context;
                    break;
                }
            }
        }
        Logger2.debug(TAG, "dialogContext=" + currentContext.toString());
        AppDialog dialog = DialogFactory.showViewDialog(currentContext,
                R.string.dialog_title,
                checkBoxView,
                R.string.common_update_now,
                confirmContent,
                listener, cancelListener);
        // 强制更新不能干掉弹出框
        if (this.isForceUpdateByVersion()) {
            dialog.setCancelable(true);
        } else {
            dialog.setCancelable(false);
        }
        // The dismiss listener gets this dialog's checkbox so it can save the user's choice.
        dialog.setOnDismissListener(new UpdateDismissListener(this, checkBox, settings));
    }

    private DialogInterface.OnClickListener createConfirmListener() {
        return new UpdateConfirmListener(this);
    }

    /**
     * Clears the reference even when the dialog was already dismissed, so needsPrompt no longer
     * sees it and the next showProgressDialog starts fresh.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) { // 关闭旧的对话框
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Does nothing without updateInfo. One button uses the confirm listener, which restarts the
     * download. In the non-range case, the other button restarts the app.
     */
    final void showFailDialog() {
        if (updateInfo != null) {
            // 显示安装失败弹出框
            String title = getText(R.string.update_dlg_install_fail_title),
                    detail;
            String optionText;
            DialogInterface.OnClickListener listener = null;
            if (this.isForceUpdateByVersion()) {
                optionText = getText(R.string.common_cancel);
                detail = getText(R.string.update_dlg_install_fail_force_detail);
            } else {
                optionText = getText(R.string.common_exit);
                detail = getText(R.string.update_dlg_install_fail_optional_detail);
                listener = createCancelListener();
            }
            AppDialog dialog = DialogFactory.showMessageDialog(getApp().getTopActivity(), -1,
                    getText(R.string.dialog_title), detail,
                    title, optionText, createConfirmListener(), listener);
            // 强制更新不能干掉弹出框
            if (this.isForceUpdateByVersion()) {
                dialog.setCancelable(true);
            } else {
                dialog.setCancelable(false);
            }
        }
    }

    public final void notifyInstalled() {
        // Removes every listener under this app's package, so each download's listeners get at
        // most one final result.
        updateListener.unregisterAll(context.getPackageName());
    }

    /**
     * The state returns to 1 before installing. A successful install restarts the app only when
     * isForceUpdate holds; a failed one shows a toast on the top activity.
     */
    public final void installApk() {
        updateState = 1;
        if (AppUtils.installPackage(context, apkMd5, context.getPackageName(), updateInfo.getLatestVerId())) {
            // 强制更新，需要重启
            if (isForceUpdate()) {
                getApp().restartApp();
            }
        } else {
            String insFail = getText(R.string.update_install_fail);
            ToastUtils.showToast(getApp().getTopActivity(), insFail);
        }
    }
}
