/*
 * Settings screen that sends taps on its rows to other screens, toggles notifications, clears the
 * downloaded-apk cache and logs out. onClick is the one listener for every row, and it ignores all
 * taps while busy is true. Cache clearing runs on a background thread that calls the
 * DelayedRefreshCallback set in onCreateView. That callback posts a RefreshRunnable on handler,
 * which recomputes the size, dismisses the progress dialog and shows a toast. onResume and
 * onHiddenChanged refresh the news badge and the NFC status text, and onResume also recomputes the
 * cache size.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.AboutActivity;
import com.cmcc.wallet.mocam.activity.ExternalAppActivity;
import com.cmcc.wallet.mocam.activity.FeedbackActivity;
import com.cmcc.wallet.mocam.activity.NFCSettingActivity;
import com.cmcc.wallet.mocam.activity.NewsCenterActivity;
import com.cmcc.wallet.mocam.activity.SetDefCardActivity;
import com.cmcc.wallet.mocam.activity.SettingHelpActivity;
import com.cmcc.wallet.mocam.activity.SettingPswActivity;
import com.cmcc.wallet.mocam.activity.WalletManageActivity;

import java.io.File;
import java.util.Vector;

public final class MoreFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * This fragment's own dialog, separate from MyFragment's static one; showProgress reuses it
     * while it is showing.
     */
    private LoadingDialog2 progressDialog;
    private TextView cacheSize;
    private TextView badgeView;
    private ImageView notifySwitch;
    private TextView notifyStatus;
    private RelativeLayout defaultCardLayout;
    private RelativeLayout passwordLayout;
    private RelativeLayout tenantLayout;
    private RelativeLayout clearCacheLayout;
    private RelativeLayout helpLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout notifyLayout;
    private RelativeLayout exitLayout;
    private ImageView newsBadge;
    /**
     * Created in onCreateView on the main thread, so runnables posted from the clearing thread run
     * on the main thread.
     */
    Handler handler;
    /**
     * Set in onCreateView; CacheClearTask calls its refresh once deletion ends, so no clear may
     * start before onCreateView.
     */
    RefreshCallback4 callback;
    private CacheUpdateCallback cacheUpdateListener;
    /**
     * While true, onClick ignores every tap; LogoutCallback sets it back to false on each reply.
     */
    boolean busy;

    public MoreFragment() {
        super();
        this.cacheUpdateListener = new CacheUpdateListener(this);
    }

    private void showToast(int message) {
        Toast.makeText(this.activityContext, this.activityContext.getString(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * At most one dialog at a time: a new cancelable dialog is made only when none exists or the
     * old one is no longer showing.
     */
    private void showProgress(String message) {
        if (this.progressDialog == null || !this.progressDialog.isShowing()) {
            this.progressDialog = DialogFactory.showCancelableProgressDialog(this.activityContext, message, true, null);
        }
    }

    private void updateNotifyIcon(boolean popup) {
        if (popup) {
            this.notifySwitch.setImageResource(R.drawable.feature_push_popup_open);
        } else {
            this.notifySwitch.setImageResource(R.drawable.feature_push_popup_close);
        }
    }

    private void updateNotifyText(boolean open) {
        if (open) {
            this.notifyStatus.setText(R.string.feature_status_open);
            this.notifyStatus.setTextColor(getResources().getColor(R.color.application_name_color));
        } else {
            this.notifyStatus.setText(R.string.feature_status_closed);
            this.notifyStatus.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Does nothing when no dialog was made or it has already closed; the reference itself is kept.
     */
    final void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * First sets the update badge from the update manager. It then totals the file sizes collected
     * under the apk folder of the cache dir and shows the formatted total. For example, files of
     * 1024 and 2048 bytes give allSize 3072, which is passed to formatSize.
     */
    public final void refreshCacheSize() {
        if (getApp().getUpdateManager().needsPrompt()) {
            this.badgeView.setVisibility(View.VISIBLE);
        } else {
            this.badgeView.setVisibility(View.GONE);
        }

        TextView tv = this.cacheSize;
        // Raw Vector: each element is cast to Long when summed, so collectFileSizes must add Long
        // values.
        Vector fileSize = new Vector();
        File f = getApp().getMocamCacheDir();
        String path = new File(f, "/apk").getAbsolutePath();
        AppUtils2.collectFileSizes(path, fileSize);
        long allSize = 0L;
        for (int i = 0; i < fileSize.size(); ++i) {
            allSize += (Long) fileSize.get(i);
        }
        this.clearCacheLayout.setClickable(true);
        if ((int)allSize == 0) {
            this.clearCacheLayout.setClickable(true);
        }
        String s = AppUtils2.formatSize(allSize);
        tv.setText(s);
    }

    public final void refreshNewsBadge() {
        if (MocamSettings.getInstance(activityContext).hasNewMessageMorePage()) {
            this.newsBadge.setVisibility(View.VISIBLE);
        } else {
            this.newsBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to getActivity when activityContext is null. Returns false when there is no NFC
     * manager or no default adapter, and otherwise returns the adapter's enabled state.
     */
    private boolean isNfcEnabled() {
        if (this.activityContext == null) {
            this.activityContext = getActivity();
        }
        NfcManager manager = (NfcManager) this.activityContext.getSystemService("nfc");
        return manager != null && manager.getDefaultAdapter() != null ? manager.getDefaultAdapter().isEnabled() : false;
    }

    @Override
    public final void onClick(View v) {
        if (!this.busy) {
            int id = v.getId();
            // Taps pass through two gates. The default-card and wallet-manage rows go on only when
            // showRealNameAlert returns false. The NFC settings row is stopped, after the alert is
            // shown, when the NFC alert mode is 1.
            if (id != R.id.tv_default_card && id != R.id.wallet_manage) {
                if (id == R.id.nfc_setting && MocamSettings.getInstance(this.activityContext).getNfcAlertMode() == 1) {
                    CommonUtil2.showRealNameAlert(this.activityContext);
                    return;
                }
            } else if (CommonUtil2.showRealNameAlert(this.activityContext)) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_default_card: {
                    // Opens default-card settings only when at least one activated app exists;
                    // otherwise shows a no-card toast.
                    if (MocamDao.getActivatedApps(this.activityContext, null).size() > 0) {
                        this.activityContext.startActivity(SetDefCardActivity.createIntent(this.activityContext));
                    } else {
                        this.showToast(R.string.tip_no_card);
                    }
                    break;
                }
                case R.id.tv_pay_password: {
                    Intent intent = SettingPswActivity.createIntent(this.activityContext);
                    this.activityContext.startActivity(intent);
                    break;
                }
                case R.id.clear_cache_layout: {
                    CalnenixTracker.trackEvent("clear_app_cache", "more", "clear_cache", "清除缓存");
                    TextView tv = this.cacheSize;
                    String size = tv.getText().toString();
                    // The decision uses the shown text. Anything other than 0KB, in any case,
                    // starts clearing unless the service is busy or downloads are queued; in those
                    // two cases it only shows a toast.
                    if (!(size.equalsIgnoreCase("0KB"))) {
                        if (getApp().getMocamService().isBusy()) {
                            this.showToast(R.string.intent_clear_cache_tip4);
                        } else if (getApp().getDownloadManager().tasksByUrl.size() != 0) {
                            this.showToast(R.string.intent_clear_cache_tip4);
                        } else {
                            this.showProgress(this.activityContext.getString(R.string.tip_wait));
                            // Deletion runs off the main thread. The progress dialog stays up
                            // until RefreshRunnable dismisses it about 3 seconds after deletion
                            // ends.
                            Thread thread = new Thread(new CacheClearTask(this));
                            thread.start();
                        }
                    } else {
                        if (getApp().getMocamService().isBusy()) {
                            this.showToast(R.string.intent_clear_cache_tip4);
                        } else if (getApp().getDownloadManager().tasksByUrl.size() != 0) {
                            this.showToast(R.string.intent_clear_cache_tip4);
                        } else {
                            // With nothing to clear, the cleared message is shown at once and no
                            // thread is started.
                            this.showToast(R.string.intent_clear_cache_tip2);
                        }
                    }
                    return;
                }
                case R.id.iv_notification_switch: {
                    CalnenixTracker.trackEvent("notification_auto_notify_setting", "more", "notification_auto_notify_setting", "通知栏自动提醒设置");
                    MocamSettings preferences = MocamSettings.getInstance(this.activityContext);
                    // The stored switch is flipped. If it was on, the notify service stops; if it
                    // was off, shown notifications are cancelled and the service starts. The icon
                    // and the preference then take the new value.
                    boolean notify = preferences.isNotificationSwitch();
                    if (notify) {
                        getApp().stopNotifyService();
                    } else {
                        getApp().getNotificationManager().cancelAll();
                        getApp().startNotifyService();
                    }
                    updateNotifyIcon(!notify);
                    preferences.setNotificationSwitch(!notify);
                    break;
                }
                case R.id.help_layout: {
                    Intent page = SettingHelpActivity.createIntent(this.activityContext);
                    this.activityContext.startActivity(page);
                    break;
                }
                case R.id.about_layout: {
                    CalnenixTracker.trackEvent("about_hebao", "more", "about_hebao", "关于和包");
                    Intent intent = AboutActivity.newIntent(this.activityContext);
                    this.activityContext.startActivity(intent);
                    break;
                }
                case R.id.logout_layout: {
                    // On -1 nothing more happens. Any other result shows the logout dialog and
                    // resets app state at once, before the reply reaches LogoutCallback.
                    int r = this.getApp().getMocamService().logout(new LogoutCallback(this, this.activityContext));
                    if (r != -1) {
                        showProgress(this.activityContext.getString(R.string.logout_now));
                        getApp().resetState();
                    }
                    break;
                }
                case R.id.feedback_layout:
                    CalnenixTracker.trackEvent("opinion_feedback", "more", "opinion_feedback", "意见反馈");
                    this.activityContext.startActivity(FeedbackActivity.getStartIntent(this.activityContext));
                    break;
                case R.id.share_layout: {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.share_title));
                    intent.putExtra(Intent.EXTRA_TEXT, getText(R.string.share_content));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent, getString(R.string.share_content_app)));
                    break;
                }
                case R.id.message_center: {
                    CalnenixTracker.trackEvent("news_center", "more", "news_center", "消息中心");
                    NewsCenterActivity.launch(this.activityContext);
                    break;
                }
                // Both exit rows open the same confirm dialog.
                case R.id.exit_layout:
                case R.id.app_exit_container: {
                    CalnenixTracker.trackEvent("exit_hebao", "more", "exit_hebao", "退出和包");
                    createConfirmDialog();
                    break;
                }
                case R.id.nfc_layout: {
                    CalnenixTracker.trackEvent("nfc_any_function", "more", "nfc_function", "NFC相关功能");
                    this.activityContext.startActivity(NFCSettingActivity.getStartIntent(this.activityContext));
                    break;
                }
                case R.id.nfc_setting:{
                    Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    // A device with no NFC settings screen throws ActivityNotFoundException, which
                    // is only logged.
                    try {
                        this.activityContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Logger2.debug("MoreFragment", "activity不存在");
                    }
                    break;
                }
                case R.id.app_recommend: {
                    CalnenixTracker.trackEvent("application_recommend", "more", "application_recommend", "应用推荐");
                    this.activityContext.startActivity(ExternalAppActivity.getStartIntent(this.activityContext));
                    break;
                }
                // Only logs the current thread id; no screen is opened.
                case R.id.tenants_layout:
                    Logger2.debug("TenantListActivity", "Thread id = " + Thread.currentThread().getId());
                    break;
                case R.id.wallet_manage:
                    this.activityContext.startActivity(WalletManageActivity.newIntent(activityContext));
                    break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.setting_new, null);
        this.handler = new Handler();

        this.passwordLayout = (RelativeLayout) view.findViewById(R.id.tv_pay_password);
        this.passwordLayout.setOnClickListener(this);

        this.defaultCardLayout = (RelativeLayout) view.findViewById(R.id.tv_default_card);
        this.defaultCardLayout.setOnClickListener(this);

        this.tenantLayout = (RelativeLayout) view.findViewById(R.id.tenants_layout);
        this.tenantLayout.setOnClickListener(this);

        this.clearCacheLayout = (RelativeLayout) view.findViewById(R.id.clear_cache_layout);
        this.clearCacheLayout.setOnClickListener(this);

        this.helpLayout = (RelativeLayout) view.findViewById(R.id.help_layout);
        this.helpLayout.setOnClickListener(this);

        this.aboutLayout = (RelativeLayout) view.findViewById(R.id.about_layout);
        this.aboutLayout.setOnClickListener(this);

        this.logoutLayout = (RelativeLayout) view.findViewById(R.id.logout_layout);
        this.logoutLayout.setOnClickListener(this);

        this.notifyLayout = (RelativeLayout) view.findViewById(R.id.rl_notification);
        // rl_notification has no case in onClick, so taps on it pass the gates and then do
        // nothing.
        this.notifyLayout.setOnClickListener(this);

        view.findViewById(R.id.iv_notification_switch).setOnClickListener(this);
        view.findViewById(R.id.nfc_setting).setOnClickListener(this);
        view.findViewById(R.id.wallet_manage).setOnClickListener(this);
        view.findViewById(R.id.share_layout).setOnClickListener(this);
        view.findViewById(R.id.message_center).setOnClickListener(this);
        view.findViewById(R.id.nfc_layout).setOnClickListener(this);
        view.findViewById(R.id.feedback_layout).setOnClickListener(this);
        view.findViewById(R.id.exit_layout).setOnClickListener(this);
        view.findViewById(R.id.app_recommend).setOnClickListener(this);
        this.newsBadge = (ImageView) view.findViewById(R.id.news_hint);
        if (MocamSettings.getInstance(this.activityContext).hasNewMessageMorePage()) {
            this.newsBadge.setVisibility(View.VISIBLE);
        } else {
            this.newsBadge.setVisibility(View.GONE);
        }
        this.exitLayout = (RelativeLayout) view.findViewById(R.id.app_exit_container);
        this.exitLayout.setOnClickListener(this);

        this.notifySwitch = (ImageView) view.findViewById(R.id.iv_notification_switch);
        this.notifyStatus = (TextView) view.findViewById(R.id.tv_notification_status);
        this.cacheSize = (TextView) view.findViewById(R.id.tv_clear_cache);
        this.badgeView = (TextView) view.findViewById(R.id.update_hint);

        TextView nickNameTv = (TextView) view.findViewById(R.id.tv_nickname);
        nickNameTv.getPaint().setFakeBoldText(true);

        // Syncs the icon with the stored switch and stops the notify service when the switch is
        // off, so the service matches the preference from the start.
        boolean notifyOpen = MocamSettings.getInstance(this.activityContext).isNotificationSwitch();
        updateNotifyIcon(notifyOpen);
        if (!notifyOpen) {
            getApp().stopNotifyService();
        }
        // Must exist before any cache clear starts, because CacheClearTask calls callback.refresh.
        callback = new DelayedRefreshCallback(this);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Dismissed before the views are torn down, so the dialog is not left showing over a view
        // that is gone.
        dismissProgress();
        super.onDestroyView();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, only the badge and NFC text are refreshed; unlike
        // onResume, the cache size is not recomputed.
        if (!hidden) {
            refreshNewsBadge();
            boolean nfcOpen = isNfcEnabled();
            // notifyStatus reflects whether NFC is enabled, shown as open in the app-name colour
            // or closed in black.
            updateNotifyText(nfcOpen);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshCacheSize();
        refreshNewsBadge();
        boolean nfcOpen = isNfcEnabled();
        updateNotifyText(nfcOpen);
    }
}
