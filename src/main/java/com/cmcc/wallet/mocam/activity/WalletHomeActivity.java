/*
 * Runs the wallet's home screen: a bottom RadioGroup of four tabs (card, app, My, More) switches
 * between four fragments that are added once to R.id.content_wrapper and afterwards only hidden
 * and shown. onCreate builds or restores those fragments, selects the saved or default tab, may
 * prompt to enable NFC, follows a pending jump target stored in MocamSettings, registers with
 * EventBus and posts a delayed timer to mainHandler. Tab changes go through onCheckedChanged,
 * which may first launch password setup (request codes 1 and 2) or a plugin update check;
 * onActivityResult then shows the tab or moves the selection back. One-time guide overlays are
 * tracked by boolean flags that the static helpers let the listener classes read and clear, and
 * the two card-tab popups refuse to stack while any of three flags is set.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import unnamed.ActivityMessage;
import unnamed.AppDialog;
import unnamed.AppInfo;
import unnamed.AppInstallChecker;
import unnamed.BannerDao;
import unnamed.CalnenixTracker;
import unnamed.CardRefreshEvent;
import unnamed.LoginEvent;
import unnamed.MocamDao;
import unnamed.MocamSettings;
import unnamed.NoticeDao;
import unnamed.PublicService;
import unnamed.RequestHolder;
import unnamed.StringHolder;
import unnamed.XmlWriter;
import unnamed.ApduWriteFilter;
import unnamed.AppFragment;
import unnamed.BaseHandler;
import unnamed.DefaultCardHandler;
import unnamed.DialogFactory;
import unnamed.HandlerTimers;
import unnamed.HomeFilter;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.MoreFragment;
import unnamed.MyFragment;
import unnamed.AssetCopier;
import unnamed.WalletCardFragment;
import unnamed.WalletHomeSetupHandler;
import unnamed.WalletHomeTipDismissListener;
import unnamed.WalletHomeTipTouchListener;
import unnamed.WalletHomeRefreshCallback;
import unnamed.WalletHomeCallback;
import unnamed.EmptyWalletCallback;
import unnamed.WalletHomeContextCallback;
import unnamed.NoopTouchListener;
import unnamed.WalletHomeGuideOkListener;
import unnamed.ConsumeTouchListener;
import unnamed.WalletHomeGuideNextListener;
import unnamed.OpenPasswordSettingListener;
import unnamed.UninstallPluginListener;
import unnamed.WalletHomeUpdateCallback;
import unnamed.WalletHomeRetryListener;
import unnamed.DismissDialogListener;
import unnamed.WalletHomeMessageHandler;
import unnamed.PluginCheckTask;
import unnamed.WalletHomeRequestCallback;
import unnamed.ExitAppListener;
import unnamed.NfcSettingsListener;
import unnamed.NfcDialogDismissListener;
import unnamed.WalletServiceStopListener;
import unnamed.WalletHomeOverlayTouchListener;
import unnamed.WalletHomeLayoutTouchListener;
import unnamed.WalletHomeTouchHintListener;

/**
 * The activity registers itself as the tab group's listener. The many public static helpers below
 * give the separate listener and callback classes access to private fields and methods.
 */
public class WalletHomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = WalletHomeActivity.class.getSimpleName();
    /**
     * Stays true until the first onResume in which no password screen is launched. The app update
     * prompt is offered only on that resume.
     */
    private boolean firstResume = true;
    /**
     * Loaded from MocamSettings at the end of onCreate and settable through setTsmChecked. While
     * true, selecting the card tab skips the plugin check and goes straight to onTsmLogined.
     */
    private boolean tsmChecked = false;
    /**
     * View id of the tab currently shown. onCheckedChanged compares against it so that
     * re-selecting the same tab does nothing.
     */
    private int currentTabId;
    /**
     * View id of the tab shown before the last change. It is restored from saved state or defaults
     * to the app tab, and onActivityResult falls back to it when password setup is cancelled.
     */
    private int lastCheckedId;
    /**
     * Id returned by loginTsm in startTsmLogin; it is -1 before any login attempt.
     */
    private int tsmCallbackId = -1;
    private RadioGroup tabGroup;
    private RadioButton cardTab;
    private RadioButton appTab;
    private RadioButton myTab;
    private RadioButton moreTab;
    /**
     * Dialog asking to uninstall the older wallet package. It is kept so that onResume creates it
     * only once, and it is reset through clearUpdateDialog.
     */
    private AppDialog updateDialog;

    private WalletCardFragment walletCardFragment;
    private AppFragment appFragment;
    private MyFragment myFragment;
    private MoreFragment moreFragment;
    private RelativeLayout contentLayout;
    /**
     * Progress dialog shown while a plugin update query runs. It is created only when null, so
     * repeated checks reuse one dialog.
     */
    public LoadingDialog2 progressDialog;
    /**
     * Single slot for the pattern-locked dialog and the missing-plugin dialog.
     * showPatternLockedDialog returns early while it is non-null, so clearAlertDialog has to run
     * when such a dialog closes, or the locked dialog cannot appear again.
     */
    private Dialog alertDialog;
    /**
     * cardGuideShowing, securityGuideShowing and seGuideShowing together gate showCardGuide and
     * showSeGuide. While any of them is true, neither popup is added.
     */
    private boolean cardGuideShowing = false;
    private boolean securityGuideShowing = false;
    private boolean seGuideShowing = false;
    /**
     * Set when showMyGuide adds its popup, so that the popup is not added twice; cleared through
     * clearFirstGuideShowing.
     */
    private boolean firstGuideShowing = false;
    /**
     * Set while the full-screen My-tab hint is up. While the hint is up, showFragment calls
     * showMyGuide instead of adding a second hint.
     */
    private boolean patternGuideShowing = false;
    /**
     * The inflated card-tab popups are kept in these fields so that onCheckedChanged can remove
     * them when the user switches tabs.
     */
    public RelativeLayout cardGuideLayout;
    public RelativeLayout seGuideLayout;
    /**
     * Created lazily by getUpdateListener. onDestroy removes it from the service only if it was
     * ever created.
     */
    private BaseHandler updateListener;
    /**
     * Receives the delayed timer posted by HandlerTimers at the end of onCreate.
     */
    private Handler mainHandler = new WalletHomeSetupHandler(this);
    private Object lock = new Object();
    /**
     * False on a fresh start and true after any restore, because onSaveInstanceState always writes
     * true. When true, onCreate skips the NFC prompt, and onTsmLogined passes the value to
     * startTsmLogin as isSync.
     */
    public boolean isCollected = false;
    public boolean cardOpening = false;
    /**
     * Handed out through getUiHandler so that other classes can post messages to this activity.
     */
    private Handler uiHandler = new WalletHomeMessageHandler(this);

    public static Intent createIntent(Context context) {
        return new Intent(context, WalletHomeActivity.class);
    }

    /**
     * Does nothing if the fragment is already visible. Otherwise it hides all four fragments,
     * shows the requested one and commits with commitAllowingStateLoss, so it does not throw when
     * it runs after onSaveInstanceState. The fragment's tag selects per-tab side effects: the My
     * tab gets its hint or popup, the More tab clears its new-message badge, and the card tab may
     * show the security guide and replays the two card events.
     */
    private void showFragment(Fragment fragment) {
        if (!fragment.isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(appFragment);
            ft.hide(walletCardFragment);
            ft.hide(myFragment);
            ft.hide(moreFragment);
            ft.show(fragment);
            // These tags are the ones given in onCreate's add calls, so the two places must stay
            // in step.
            if ("fragment_my".equals(fragment.getTag())) {
                RelativeLayout relativeLayout1 = contentLayout;
                MocamSettings mSettings = MocamSettings.getInstance(mContext);

                if (!mSettings.isMyTabGuide() && !patternGuideShowing) {
                    // A full-screen image is laid over the whole content layout. Its touch
                    // listener receives the layout, the overlay and the settings, and dismissal is
                    // left to that listener.
                    ImageView overlayView = new ImageView(mContext);
                    RelativeLayout.LayoutParams carousel = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.FILL_PARENT);
                    overlayView.setLayoutParams(carousel);
                    overlayView.setBackgroundResource(R.drawable.mylayout1);
                    relativeLayout1.addView(overlayView);
                    // The flag is set here, so a second visit to the My tab while this hint is
                    // still up goes to showMyGuide instead of stacking another overlay.
                    patternGuideShowing = true;
                    overlayView.setOnTouchListener(new WalletHomeTouchHintListener(this, relativeLayout1, overlayView, mSettings));
                } else {
                    showMyGuide(relativeLayout1);
                }
            } else if ("fragment_more".equals(fragment.getTag())) {
                // Opening More resets the tab icon and clears the stored flag, so refreshTabBadges
                // and onResume also show the plain icon afterwards.
                moreTab.setBackgroundResource(R.drawable.tab_more_normal);

                MocamSettings.getInstance(mContext).setHasNewMessageHomePage(false);
            } else if ("fragment_wallet_card".equals(fragment.getTag())) {
                Logger2.verbose(TAG, "getMocamService().isDeviceSupport():" + getMocamService().isDeviceSupport());
                Logger2.verbose(TAG, "getMocamService().getSEID():" + getMocamService().getSEID());

                // The security guide needs both device support and a known SE id; an empty or null
                // id from getSEID skips it.
                if (getMocamService().isDeviceSupport() && !TextUtils.isEmpty(getMocamService().getSEID())) {
                    MocamSettings appSettings = MocamSettings.getInstance(mContext);

                    if (!appSettings.isCardTabGuide()) {
                        RelativeLayout carousel =
                                (RelativeLayout) contentLayout.findViewById(R.id.security_guide_image_layout);
                        // This layout is part of home_tabs and is only made visible here.
                        // cardGuideShowing then blocks the other card-tab popups until
                        // clearCardGuideShowing runs.
                        carousel.setBackgroundResource(R.drawable.security_center1);
                        carousel.setVisibility(View.VISIBLE);
                        cardGuideShowing = true;
                        carousel.setOnTouchListener(new WalletHomeLayoutTouchListener(this, carousel, appSettings));
                    }
                }

                // The EventBus handlers are called directly, so their guide logic runs every time
                // the card tab is shown. The StringHolder event carries the stored new
                // default-card aid as its text.
                onEventMainThread(new StringHolder(MocamSettings.getInstance(mContext).getCardTabNewDefaultAppAid()));
                onEventMainThread(new CardRefreshEvent());
            }

            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Adds the popup_menu layout to the given view once, while the settings say the SE-card popup
     * has not been seen. The OK button starts hidden and is handed to the overlay's touch
     * listener. The view is cast to RelativeLayout, so callers must pass one; showFragment passes
     * the content layout.
     */
    private void showMyGuide(View cardView) {
        MocamSettings mSettings = MocamSettings.getInstance(mContext);

        if (!mSettings.isMyTabSeCardGuide() && !firstGuideShowing) {
            RelativeLayout popupView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout
                    .popup_menu, null);
            ImageView overlayView = (ImageView) popupView.findViewById(R.id
                    .popup_overlay);

            overlayView.setBackgroundResource(R.drawable.popuplayout1);

            Button dismissButton = (Button) popupView.findViewById(R.id.popup_ok);
            dismissButton.setVisibility(View.GONE);
            dismissButton.setOnClickListener(new WalletHomeTipDismissListener(this, popupView, overlayView,
                    dismissButton, cardView, mSettings));
            ((RelativeLayout) cardView).addView(popupView);
            firstGuideShowing = true;
            // The "first" tag on the overlay is there for the listeners, which receive the
            // overlay.
            overlayView.setTag("first");
            overlayView.setOnTouchListener(new WalletHomeTipTouchListener(this, overlayView, dismissButton));
        }
    }

    // Sends the stored push user id and channel id to the server.
    public static void registerPushChannel(WalletHomeActivity activity) {
        String userId = MocamSettings.getInstance(activity.mContext).getReturnUserId();
        String channelId = MocamSettings.getInstance(activity.mContext).getReturnChannelId();
        // Missing ids are sent as empty strings rather than null.
        if (userId == null) {
            userId = "";
        }
        if (channelId == null) {
            channelId = "";
        }
        activity.getMocamApp().getMocamService().bindPushChannel(new EmptyWalletCallback(activity), userId, channelId);
        Logger2.error(TAG, "百度 user_id channel_id " + userId + ".." + channelId);
    }

    /**
     * Static bridges like this one let the listener classes call private methods of the activity.
     */
    public static void showMyGuideFor(WalletHomeActivity activity, View cardView) {
        activity.showMyGuide(cardView);
    }

    public static void startTsmLoginFor(WalletHomeActivity activity, boolean isSync) {
        activity.startTsmLogin(isSync);
    }

    /**
     * Adds the DefaultCardHandler and ApduWriteFilter filters to the service before loginTsm is
     * called, and keeps the returned id. Each call adds new filter instances.
     */
    private void startTsmLogin(boolean isSync) {
        Logger2.error(TAG, "start login TSM");
        getMocamService().addFilter(new DefaultCardHandler(mContext.getApplicationContext()));
        getMocamService().addFilter(new
                ApduWriteFilter(mContext.getApplicationContext()));

        tsmCallbackId = getMocamService().loginTsm(new
                WalletHomeCallback(this), true);

        // isSync comes from isCollected through onTsmLogined. When the service already reports a
        // login on a non-restored start and the device feature is still unset, the app updates the
        // device feature at once.
        if (getMocamService().isTsmLogined() && !isSync) {
            if (MocamSettings.getInstance(mContext).isDeviceFeatureUnset()) {
                getMocamApp().updateDeviceFeature();
            }
        }
    }

    /**
     * Returns the cleared value, which is always null, in the same way as the other clear helpers.
     */
    public static Dialog clearAlertDialog(WalletHomeActivity activity) {
        activity.alertDialog = null;
        return activity.alertDialog;
    }

    /**
     * Maps a tab's view id to its fragment. An id that matches none of the four tabs shows
     * nothing.
     */
    private void showTab(int tabId) {
        if (tabId == cardTab.getId()) {
            showFragment(walletCardFragment);
        } else if (tabId == appTab.getId()) {
            showFragment(appFragment);
        } else if (tabId == myTab.getId()) {
            showFragment(myFragment);
        } else if (tabId == moreTab.getId()) {
            showFragment(moreFragment);
        }
    }

    /**
     * Returns the value it stores, so a caller can use the assignment inline.
     */
    public static boolean setTsmChecked(WalletHomeActivity activity, boolean checked) {
        activity.tsmChecked = checked;
        return checked;
    }

    public static Dialog getAlertDialog(WalletHomeActivity activity) {
        return activity.alertDialog;
    }

    public static WalletCardFragment getWalletCardFragment(WalletHomeActivity activity) {
        return activity.walletCardFragment;
    }

    public static boolean clearCardGuideShowing(WalletHomeActivity activity) {
        activity.cardGuideShowing = false;
        return activity.cardGuideShowing;
    }

    /**
     * Shows nothing while MocamApp's pattern mode is above zero or while another dialog occupies
     * alertDialog. A mode of zero or less is the same case in which onStart shows this dialog
     * instead of opening PatternActivity.
     */
    private void showPatternLockedDialog() {
        if (MocamApp.getInstance().getPatternMode() > 0 || alertDialog != null) {
            return;
        }
        alertDialog = new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.default_dialog_hint))
                .setMessage(mContext.getString(R.string.password_have_lock))
                .setNegativeButton(mContext.getString(R.string.default_dialog_cancle),
                        new ExitAppListener(this))
                .setPositiveButton(mContext.getString(R.string.default_dialog_ok),
                        new OpenPasswordSettingListener(this)).show();
        // setCancelable is applied to the dialog that show returned, so Back leaves it open and
        // the user has to pick exit or password setting.
        alertDialog.setCancelable(false);

    }

    public static void showCardGuideFor(WalletHomeActivity activity) {
        activity.showCardGuide();
    }

    public static void showSeGuideFor(WalletHomeActivity activity) {
        activity.showSeGuide();
    }

    /**
     * Reads the stored set key as an integer. A null or unparsable key makes parseInt throw, the
     * exception is caught and state stays 0; state 0, like every value other than 1, launches
     * nothing and returns false. For state 1 the method launches a password screen for a result
     * and returns true, which tells callers to hold off showing the tab until onActivityResult.
     */
    private boolean checkPasswordSetup() {
        boolean showPswGuide = false;
        int state = 0;
        try {
            state = Integer.parseInt(MocamSettings.getInstance(mContext).getSetKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String payPswdSetFlag = MocamSettings.getInstance(mContext).getPayPswdSetFlag();

        switch (state) {
            case 1:
                // A flag of "N" opens the change screen with request code 2. Any other value,
                // including null, opens set/reset with code 1. onActivityResult treats both codes
                // alike.
                if ("N".equals(payPswdSetFlag)) {
                    startActivityForResult(PasswordChangeActivity.createIntent(mContext, 2), 2);
                } else {
                    startActivityForResult(PasswordSetResetActivity
                            .createIntentFromInt(mContext, 2), 1);
                }
                showPswGuide = true;
                break;
        }

        return showPswGuide;
    }

    /**
     * Adds the default-card popup only on the card tab, only when no card-tab popup or guide is
     * up, only while the default-card guide is unfinished and only after a new default card was
     * installed. The tab group is disabled while the popup shows; onCheckedChanged removes the
     * popup and enables the group again.
     */
    private void showCardGuide() {
        if (!cardGuideShowing && !securityGuideShowing && !seGuideShowing) {
            if (currentTabId == cardTab.getId()) {
                MocamSettings mSettings = MocamSettings.getInstance(mContext);

                if (!mSettings.isCardTabDefaultCardGuide() && mSettings
                        .isCardTabNewDefaultCardInstall()) {
                    cardGuideLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout
                            .popup_menu, null);
                    ImageView overlayView = (ImageView) cardGuideLayout.findViewById(R.id
                            .popup_overlay);
                    overlayView.setBackgroundResource(R.drawable.new_download_default_card_nfc_enable);
                    overlayView.setOnTouchListener(new NoopTouchListener(this));

                    Button dismissButton =
                            (Button) cardGuideLayout.findViewById(R.id.popup_ok);
                    dismissButton.setVisibility(View.VISIBLE);
                    dismissButton.setOnClickListener(new
                            WalletHomeGuideOkListener(this, overlayView, dismissButton, mSettings));
                    contentLayout.addView(cardGuideLayout);
                    // This popup marks securityGuideShowing, not cardGuideShowing.
                    // onCheckedChanged and the StringHolder handler check that flag for this
                    // popup.
                    securityGuideShowing = true;
                    tabGroup.setEnabled(false);
                }
            }
        }
    }

    public static boolean getPatternGuideShowing(WalletHomeActivity activity) {
        return activity.patternGuideShowing;
    }

    /**
     * Uses the same gating as showCardGuide but is keyed on the direct-card settings. It marks
     * seGuideShowing, which onCheckedChanged clears when it removes seGuideLayout.
     */
    private void showSeGuide() {
        if (!cardGuideShowing && !securityGuideShowing && !seGuideShowing) {
            if (currentTabId == cardTab.getId()) {
                MocamSettings mSettings = MocamSettings.getInstance(mContext);

                if (!mSettings.isCardTabDirectCardGuide() && mSettings
                        .isCardTabNewDirectCardInstall()) {
                    seGuideLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout
                            .popup_menu, null);
                    ImageView overlayView = (ImageView) seGuideLayout.findViewById(R
                            .id.popup_overlay);
                    overlayView.setBackgroundResource(R.drawable.new_direct_card_download_se_enable);
                    overlayView.setOnTouchListener(new ConsumeTouchListener(this));

                    Button dismissButton =
                            (Button) seGuideLayout.findViewById(R.id.popup_ok);
                    dismissButton.setVisibility(View.VISIBLE);
                    dismissButton.setOnClickListener(new
                            WalletHomeGuideNextListener(this, overlayView, dismissButton, mSettings));

                    contentLayout.addView(seGuideLayout);

                    seGuideShowing = true;

                    tabGroup.setEnabled(false);
                }
            }
        }
    }

    public static boolean clearPatternGuideShowing(WalletHomeActivity activity) {
        activity.patternGuideShowing = false;
        return activity.patternGuideShowing;
    }

    /**
     * Runs only under the wallet package name it compares against. If the plugin package is
     * installed, it starts a plugin update unless one is already installing, shows a
     * non-cancelable progress dialog and asks the service for update information through
     * WalletHomeUpdateCallback. If the plugin package is missing, it puts a yes/no dialog in
     * alertDialog, with WalletHomeRetryListener and DismissDialogListener as its actions.
     */
    private void checkPluginUpdate() {
        if ("com.cmcc.wallet".equalsIgnoreCase(getPackageName())) {
            if (AppInstallChecker.isPackageInstalled(getApplicationContext(), "com.cmcc.swpplugin")) {
                if (!getMocamApp().getPluginInstaller().isInstalling()) {
                    getMocamApp()
                            .startPluginUpdate();
                }

                // Only one progress dialog is ever created across repeated checks, because a
                // non-null field is left as it is.
                if (progressDialog == null) {
                    progressDialog = DialogFactory
                            .showProgressDialog(mContext,
                                    getString(R.string.querying_plugin_update), (DialogInterface.OnCancelListener) null);
                    progressDialog.setCancelable(false);
                }

                getMocamService().checkPluginUpdate(new
                        WalletHomeUpdateCallback(this));
            } else {
                alertDialog = DialogFactory
                        .showMessageDialog(mContext, -1, getString(R.string.default_dialog_hint),
                                getString(R.string.no_plugin_card_disabled),
                                getString(R.string.default_dialog_yes), getString(R.string
                                        .default_dialog_no), new WalletHomeRetryListener(this),
                                new DismissDialogListener(this));
            }
        }
    }

    public static boolean clearFirstGuideShowing(WalletHomeActivity activity) {
        activity.firstGuideShowing = false;
        return activity.firstGuideShowing;
    }

    public static RelativeLayout getContentLayout(WalletHomeActivity activity) {
        return activity.contentLayout;
    }

    public static boolean clearSecurityGuideShowing(WalletHomeActivity activity) {
        activity.securityGuideShowing = false;
        return activity.securityGuideShowing;
    }

    public static RadioGroup getTabGroup(WalletHomeActivity activity) {
        return activity.tabGroup;
    }

    public static boolean clearSeGuideShowing(WalletHomeActivity activity) {
        activity.seGuideShowing = false;
        return activity.seGuideShowing;
    }

    public static AppDialog getUpdateDialog(WalletHomeActivity activity) {
        return activity.updateDialog;
    }

    public static AppDialog clearUpdateDialog(WalletHomeActivity activity) {
        activity.updateDialog = null;
        return activity.updateDialog;
    }

    /**
     * Creates the callback on first use and keeps it, so every caller gets the same instance and
     * onDestroy can tell whether there is one to remove.
     */
    public static BaseHandler getUpdateListener(WalletHomeActivity activity) {
        if (activity.updateListener == null) {
            activity.updateListener = new WalletHomeRequestCallback(activity);
        }

        return activity.updateListener;
    }

    /**
     * Checks the same conditions as the card-tab branch of onCheckedChanged: wallet package, NFC
     * phone, NFC SIM, no stored SE id, tsmChecked false and the app requiring a plugin check.
     * Unlike that branch, it does nothing when a condition fails instead of calling onTsmLogined.
     */
    public static void checkPluginUpdateIfNeeded(WalletHomeActivity activity) {
        if ("com.cmcc.wallet".equalsIgnoreCase(activity.getPackageName())) {
            boolean isNfcPhone = MocamSettings.getInstance(activity.mContext).hasNfcFeature();
            boolean hasNfcsim = MocamSettings.getInstance(activity.mContext).hasNfcSim();
            String seid = MocamSettings.getInstance(activity.mContext).getSeid();

            if (!activity.tsmChecked && isNfcPhone && hasNfcsim && TextUtils.isEmpty(seid)
                    && activity.getMocamApp().pluginCheckRequired) {
                activity.checkPluginUpdate();
            }
        }
    }

    public static Handler getUiHandler(WalletHomeActivity activity) {
        return activity.uiHandler;
    }

    public final void refreshAppFragment() {
        appFragment.refreshNewServiceBadge();
    }

    /**
     * Always re-reads the More-tab badge first. It then refreshes one fragment by type: 1 the card
     * list, 2 the app grid, 3 the My header and content, 4 the More news badge. Any other type
     * only updates the badge; LoginEvent, for example, passes 4.
     */
    public final void refreshTabBadges(int type) {
        Logger2.error(TAG, "hasnewhome:" + MocamSettings.getInstance(mContext).hasNewMessageHomePage());
        if (MocamSettings.getInstance(mContext).hasNewMessageHomePage()) {
            moreTab.setBackgroundResource(R.drawable.tab_more_new);
        } else {

            moreTab.setBackgroundResource(R.drawable.tab_more_normal);
        }

        int curId = tabGroup.getCheckedRadioButtonId();
        int appId = appTab.getId();

        if (type == 1) {
            walletCardFragment.refreshCardList();
        } else if (type == 3) {
            myFragment.updateHeader();
            myFragment.refresh();
        } else if (type == 4) {
            moreFragment.refreshNewsBadge();
        } else if (type == 2) {
            appFragment.refreshGrid();
            Logger2.debug(TAG, "updateRemoteApp()");
        }
    }

    /** Refreshes what a tab shows (refreshTabBadges: 1 card list, 2 app grid, 3 My, 4 More); the tab shown stays. */
    public final void selectTab(int index) {
        refreshTabBadges(index);
    }

    /**
     * getCheckedRadioButtonId returns -1 when nothing is checked, so this is false until some tab
     * has been checked.
     */
    public final boolean isCardTabSelected() {
        return tabGroup.getCheckedRadioButtonId() == cardTab.getId();
    }

    public final View getWalletCardView() {
        return walletCardFragment.getView();
    }

    /**
     * Acts only while the device feature is still unset. It then marks the card fragment as
     * clicked and adds a HomeFilter. If the SE is available, it either logs in to the TSM, passing
     * isCollected as isSync, or refreshes the cards through WalletHomeRefreshCallback.
     */
    public final void onTsmLogined() {
        Logger2.error(TAG, "TSM Logined" + getMocamService().isTsmLogined());

        if (MocamSettings.getInstance(mContext).isDeviceFeatureUnset()) {
            MocamSettings.getInstance(mContext).setClickWalletCardFragment(true);
            getMocamService().addFilter(new HomeFilter(mContext));
            if (getMocamService().isSeAvailable()) {
                if (getMocamService().needsLogin()) {
                    startTsmLogin(isCollected);
                } else {
                    getMocamService().refreshCards(new
                            WalletHomeRefreshCallback(this));
                }
            }
        }
    }

    /**
     * Does nothing unless external storage is mounted. The APK name follows the production flag,
     * and the asset is copied to the app's private files directory, readable but not writable by
     * other apps, before checking. The check runs on a new thread; a failed copy only shows a toast.
     */
    public final void installPluginApk() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String mocamPlugApkName;

            if (getMocamApp().isProduceServer()) {
                mocamPlugApkName = "MocamPluginApp.apk";
            } else {
                mocamPlugApkName = "MocamPluginAppUAT.apk";
            }

            Logger2.debug(TAG, "SWP_PLUG_APK_NAME=" + mocamPlugApkName);

            String path = mContext.getFilesDir().getAbsolutePath() + "/"
                    + mocamPlugApkName;
            // The copy result decides the outcome: a failed copy shows the toast and starts no
            // check.
            boolean result = AssetCopier.copyAssetToFile(mContext, mocamPlugApkName, path);
            if (result) {
                new File(path).setReadable(true, false);
                // PluginCheckTask receives the path of the copied file, so the APK has to exist
                // there before the thread starts.
                new Thread(new PluginCheckTask(this, path)).start();
            }else{
                  Toast.makeText(mContext, R.string.installing_swp_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.error(TAG, "onCreate!");

        // requestWindowFeature has to be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated by hand so that contentLayout can be kept. The guide overlays are
        // added to it later.
        contentLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.home_tabs,null);

        setContentView(contentLayout);

        // The home help overlay appears only when no card package name was handed to the app and
        // the home guide has not been seen.
        if(TextUtils.isEmpty(getMocamApp().getCardPackageName())) {
            RelativeLayout relativeLayout1 = contentLayout;
            MocamSettings mSettings = MocamSettings.getInstance(mContext);
            if (!mSettings.isHomeGuide()) {

                ImageView overlayView = new ImageView(mContext);
                RelativeLayout.LayoutParams carousel = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT);
                overlayView.setLayoutParams(carousel);
                overlayView.setBackgroundResource(R.drawable.guide_help);
                relativeLayout1.addView(overlayView);
                overlayView.setOnTouchListener(new WalletHomeOverlayTouchListener(this, overlayView, mSettings));
            }
        }

        tabGroup = (RadioGroup) findViewById(R.id.bottom_contain);
        cardTab = (RadioButton) findViewById(R.id.tab1);
        appTab =  (RadioButton) findViewById(R.id.tab2);
        myTab = (RadioButton) findViewById(R.id.tab3);
        String payPswdStatus = MocamSettings.getInstance(this).getSetKey();
        Logger2.debug(TAG,"支付密码状态：" +payPswdStatus);


        // The My tab shows its badge icon until the tab is first clicked, unless MocamApp hides
        // the badge. onResume repeats this check.
        if(MocamApp.getInstance().isMyTabBadgeHidden()||MocamSettings.getInstance(mContext).isFirstClickMyFragment()) {
            //没有红点图片
            myTab.setBackgroundResource(R.drawable.tab_my_normal);
        } else {
            //有红点图片
            myTab.setBackgroundResource(R.drawable
                    .tab_my_new);
        }
        moreTab = (RadioButton) findViewById(R.id.tab4);
        if(MocamSettings.getInstance(mContext).hasNewMessageHomePage()) {
            //有红点图片
            moreTab.setBackgroundResource(R.drawable.tab_more_new);
        } else {
            //没有红点图片
            moreTab.setBackgroundResource(R.drawable
                    .tab_more_normal);
        }
        // The listener is attached before the tab is checked at the end of onCreate, so that
        // setChecked call reaches onCheckedChanged.
        tabGroup.setOnCheckedChangeListener(this);

        // On re-creation the fragment manager has already re-added the fragments, so they are
        // fetched by the keys onSaveInstanceState wrote instead of being created again.
        if (savedInstanceState != null) {
            isCollected = savedInstanceState.getBoolean("is_collected");
            lastCheckedId = savedInstanceState.getInt("last_checked_id");

            if (savedInstanceState != null) {
                FragmentManager fm = getFragmentManager();
                appFragment = (AppFragment) fm.getFragment(savedInstanceState, "fragment_app");
                walletCardFragment = (WalletCardFragment) fm.getFragment(savedInstanceState, "fragment_wallet_card");
                myFragment = (MyFragment) fm.getFragment(savedInstanceState, "fragment_my");
                moreFragment = (MoreFragment) fm.getFragment(savedInstanceState, "fragment_more");

            }
            Logger2.error(TAG, "onCreate " + isCollected + " currIndex:" + lastCheckedId);
        } else {
            // A fresh start opens on the app tab.
            lastCheckedId = appTab.getId();
        }

        // Any fragment still null, whether on a fresh start or because it was not saved, is added
        // hidden under the tag that showFragment checks. showTab below makes one of them visible.
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (appFragment == null) {
            appFragment = new AppFragment();
            ft.add(R.id.content_wrapper, appFragment, "fragment_app");
            ft.hide(appFragment);
        }
        if (walletCardFragment == null) {
            walletCardFragment = new WalletCardFragment();
            ft.add(R.id.content_wrapper, walletCardFragment, "fragment_wallet_card");
            ft.hide(walletCardFragment);
        }
        if (myFragment == null) {
            myFragment = new MyFragment();
            ft.add(R.id.content_wrapper, myFragment, "fragment_my");
            ft.hide(myFragment);
        }
        if (moreFragment == null) {
            moreFragment = new MoreFragment();
            ft.add(R.id.content_wrapper, moreFragment, "fragment_more");
            ft.hide(walletCardFragment);
        }
        // commit is asynchronous, but transactions run in order, so these adds are applied before
        // the show queued by showTab.
        ft.commit();

        NfcManager manager = (NfcManager) mContext.getSystemService(Context.NFC_SERVICE);
        // getDefaultAdapter returns null on a device without NFC, which skips the prompt below.
        NfcAdapter adapter = manager.getDefaultAdapter();

        View agreementLayout = LayoutInflater.from(this).inflate(R.layout.dialog_nfcguide, null);

        CheckBox checkBox = (CheckBox) agreementLayout.findViewById(R.id.dont_show_again);
        boolean isNfcGuide = MocamSettings.getInstance(mContext).isNfcGuide();

        if (adapter != null) {
            // The NFC prompt appears only when NFC is off, the user has not opted out and this is
            // not a restore. Both listeners receive the "don't show again" checkbox.
            if (!adapter.isEnabled() && !isNfcGuide && !isCollected) {
                DialogFactory.showViewDialog(mContext, R.string.default_dialog_hint,
                        agreementLayout,
                        R.string.nfc_guide_settings, R.string.common_util2_button2,
                        new NfcSettingsListener(this, checkBox),
                        new NfcDialogDismissListener(this, checkBox));
            }
        }

        // currentTabId is set to the same id before setChecked, so onCheckedChanged sees no change
        // and returns. showTab then displays the tab directly, without the password or TSM checks.
        currentTabId = lastCheckedId;
        ((RadioButton) findViewById(currentTabId)).setChecked(true);

        showTab(currentTabId);

        MocamSettings appSetting = MocamSettings.getInstance(mContext);
        // Each recognised target is cleared before its screen is launched, so the jump happens
        // only once. An unrecognised value is left in place.
        String skipTo = appSetting.getSkipToWhichActivity();

        if (skipTo != null) {
            if (skipTo.equals("NewsCenterActivity")) {
                appSetting.setSkipToWhichActivity(null);

                Intent intent = NewsCenterActivity.getStartIntent(mContext);
                // NEW_TASK together with SINGLE_TOP reuses an existing instance of the screen if
                // it is already on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            } else if (skipTo.equals("NewsDetailActivity")) {
                appSetting.setSkipToWhichActivity(null);

                String newsId =
                        appSetting.getStringSetting("last_news_id");
                // The news item is marked read before it opens, using the id saved under
                // last_news_id.
                NoticeDao.markRead(mContext, newsId);

                Intent intent = NewsDetailActivity.createIntent(mContext, newsId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            } else if (skipTo.equals("BillDetail")) {
                appSetting.setServiceRedIcon(false);
                appSetting.setSkipToWhichActivity(null);

                String serviceId =
                        appSetting.getStringSetting("ServiceID");

                // With no stored ServiceID nothing opens, and the target has already been cleared.
                if (serviceId != null) {
                    Intent intent = OrderDetailActivity.newIntent(mAppContext, serviceId);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }
            } else if (skipTo.equals("PubServiceActivity")) {
                appSetting.setServiceRedIcon(false);
                appSetting.setSkipToWhichActivity(null);

                String serviceId =
                        appSetting.getStringSetting("ServiceID");

                try {
                    // A followed service opens its main screen after the other public-service
                    // activities are closed. Otherwise the detail screen opens for the matching
                    // service from the full list, if there is one. Exceptions are only printed, so
                    // a failed lookup leaves the user on the home screen.
                    PublicService psi = MocamDao.findFollowedService(mAppContext, serviceId);

                    if (psi == null) {
                        Logger2.debug(TAG, "psi == null");

                        PublicService allPsi = MocamDao.findService(mAppContext, serviceId);
                        Logger2.debug(TAG, "all services..");

                        if (allPsi != null) {
                            Intent intent = PubServiceDetailActivity.createIntent(mAppContext, allPsi, 1);

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mAppContext.startActivity(intent);
                        }
                    } else {
                        Logger2.debug(TAG, "psi....");
                        ((MocamApp) mAppContext.getApplicationContext()).finishPubServiceActivities();

                        Intent intent = PubServiceMainActivity.createIntent(mAppContext, XmlWriter.toXml(psi));

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mAppContext.startActivity(intent);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (skipTo.equals("WebViewActivity")) {
                appSetting.setSkipToWhichActivity(null);
                MocamSettings.getInstance(mContext).setCenterActivity(false);

                String messageId =
                        appSetting.getStringSetting("ServiceID");

                // For this target, ServiceID holds a banner message id. The banner's link, share
                // url, text and title go to the web view, with From set to Banner.
                ActivityMessage bannerItem = BannerDao.findByMessageId(mContext, messageId);

                if (bannerItem != null) {
                    Intent i = WebViewActivity.getIntent(mContext, bannerItem.getLinkUrl());
                    Bundle mBundle = new Bundle();

                    mBundle.putString("shareurl", bannerItem.getShareUrl());
                    mBundle.putString("Text", bannerItem.getText());
                    mBundle.putString("Title", bannerItem.getTitle());
                    mBundle.putString("From", "Banner");

                    i.putExtras(mBundle);

                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(i);
                }
            }
        }

        // Registration comes after the UI is built. EventBus delivers events to the
        // onEventMainThread methods below on the main thread.
        EventBus.getDefault().register(this);

        HandlerTimers.postDelayedTimer(mainHandler);

        // tsmChecked is read last. The tab shown during onCreate does not consult it, because
        // onCheckedChanged returned early.
        tsmChecked = MocamSettings.getInstance(mContext).isTsmChecked();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (updateListener != null) {
            getMocamService().removeListener(updateListener);
        }
    }

    /**
     * event.text carries an aid, which is the stored new default-card aid when showFragment calls
     * this. If the default-card guide is pending and not showing and no default group aid is
     * stored, the card is queried by that aid before the guide is tried. Separately, while the
     * guide is unfinished, any activated available app marks a new default card as installed and
     * tries the guide again; showCardGuide's own checks stop it from stacking.
     */
    public void onEventMainThread(StringHolder event) {
        boolean containCard = false;

        MocamSettings appSettings = MocamSettings.getInstance(mContext);
        String newDefaultGroupAid = null;
        List<String> groupAids = MocamDao.getAllDefaultGroupAids(mContext);

        if (groupAids != null && groupAids.size() > 0) {
            // Only the first stored default group aid is used. A null or empty list leaves it
            // null, which allows the query.
            newDefaultGroupAid = groupAids.get(0);
        }

        if (!appSettings.isCardTabDefaultCardGuide() && appSettings.isCardTabNewDefaultCardInstall()
                && !securityGuideShowing) {
            String aid = event.text;

            if (TextUtils.isEmpty(newDefaultGroupAid)) {
                if (!TextUtils.isEmpty(aid)) {
                    getMocamApp().getMocamService().queryCardByAid(aid, new WalletHomeContextCallback(this, mContext));
                }
            }

            this.showCardGuide();
        }

        if (!appSettings.isCardTabDefaultCardGuide()) {
            List<AppInfo> cards = getMocamApp().getLocalAppMgr().getAvailableApps();

            // The loop stops at the first activated app. An empty list leaves containCard false,
            // so the guide is not retried.
            for (int i = 0; i < cards.size(); i++) {
                AppInfo card = cards.get(i);

                if (card.isActivated()) {
                    containCard = true;
                    break;
                }
            }

            if (containCard) {
                appSettings.setCardTabNewDefaultCardInstall(true);

                this.showCardGuide();
            }
        }
    }

    /**
     * Only tries the direct-card popup; showSeGuide decides whether it applies.
     */
    public void onEventMainThread(CardRefreshEvent event) {
        this.showSeGuide();
    }

    public void onEventMainThread(RequestHolder event) {
    }

    /**
     * A login refreshes the More tab (type 4) along with the More badge.
     */
    public void onEventMainThread(LoginEvent event) {
        this.refreshTabBadges(4);
    }

    /**
     * Back is always consumed here. The exit dialog does not appear while a card's opening
     * animation runs (CardClickListener2 sets cardOpening, CardAnimationListener clears it).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!cardOpening) {
                // showExitDialog belongs to the base activity; WalletServiceStopListener is the
                // listener handed to it.
                showExitDialog(new WalletServiceStopListener(this));
            }

            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(currentTabId != checkedId) {
            lastCheckedId = currentTabId;
            currentTabId = checkedId;
            boolean doCheckPassword = false;
            // The layouts stay referenced after removal. removeView on a view that is not a child
            // does nothing, so repeated tab switches only re-hide them.
            if (cardGuideLayout != null) {
                cardGuideLayout.setVisibility(View.GONE);
                contentLayout.removeView(cardGuideLayout);
                securityGuideShowing = false;
                tabGroup.setEnabled(true);
            }

            if (seGuideLayout != null) {
                seGuideLayout.setVisibility(View.GONE);
                contentLayout.removeView(seGuideLayout);
                seGuideShowing = false;
                tabGroup.setEnabled(true);
            }

            if (checkedId == myTab.getId()) {
                MocamSettings.getInstance(mContext).setFirstClickMyFragment(true);
            }

            // If checkPasswordSetup launched a screen, the tab is not shown now; onActivityResult
            // later shows it or checks another tab.
            if (checkedId == appTab.getId() || checkedId == myTab.getId()) {
                doCheckPassword = checkPasswordSetup();
                if (checkedId == myTab.getId()) {
                    myTab.setBackgroundResource(R.drawable.tab_my_normal);
                }

            }

            // On the card tab, the plugin check runs only under the wallet package name, on an NFC
            // phone with an NFC SIM, with no stored SE id and tsmChecked false, and then only if
            // the app requires a plugin check. Every other combination calls onTsmLogined.
            if (checkedId == cardTab.getId()) {
                if ("com.cmcc.wallet".equalsIgnoreCase(getPackageName())) {
                    boolean isNfcPhone = MocamSettings.getInstance(mContext).hasNfcFeature();
                    boolean hasNfcsim = MocamSettings.getInstance(mContext).hasNfcSim();
                    String seid = MocamSettings.getInstance(mContext).getSeid();

                    if (!tsmChecked && isNfcPhone && hasNfcsim && (seid == null || TextUtils.isEmpty(seid))) {
                        if (getMocamApp().pluginCheckRequired) {
                            checkPluginUpdate();
                        } else {
                            onTsmLogined();
                        }

                    } else {
                        onTsmLogined();
                    }
                } else {
                    onTsmLogined();
                }
            }

            if (!doCheckPassword) {
                showTab(currentTabId);

                Logger2.debug(TAG, "check = " + tabGroup.getCheckedRadioButtonId());

                // Reads the group's checked id rather than checkedId, and refreshes the card list
                // each time the card tab becomes visible.
                if (tabGroup.getCheckedRadioButtonId() == cardTab.getId() && walletCardFragment != null) {
                    walletCardFragment.refreshCardList();
                }

                // Sends one tracker event per tab, with fixed labels.
                if (checkedId == cardTab.getId()) {
                    CalnenixTracker.trackEvent("card", "card", "index", "卡片");
                } else if (checkedId == appTab.getId()) {
                    CalnenixTracker.trackEvent("application", "application", "index", "应用");
                } else if (checkedId == myTab.getId()) {
                    CalnenixTracker.trackEvent("mine", "mine", "index", "我的");
                } else if (checkedId == moreTab.getId()) {
                    CalnenixTracker.trackEvent("more", "more", "index", "更多");
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
            case 2:
                if (resultCode == RESULT_OK) {
                    showTab(currentTabId);
                    MocamSettings.getInstance(this).setSetKey("0");
                    if (!MocamApp.getInstance().isPatternPswEnabled()) {
                        startActivity(PatternSettingActivity.createStateIntent(mAppContext, 6));
                    }
                } else {
                    // Example: My chosen from More gives lastCheckedId More, so cancelling returns
                    // to More. My chosen from App, or App chosen from My, returns to App.
                    if (lastCheckedId == appTab.getId() || lastCheckedId == myTab.getId()) {
                        // currentTabId is updated before setChecked, so onCheckedChanged sees no
                        // change and returns; neither the password check nor showTab runs again.
                        currentTabId = appTab.getId();
                    } else {
                        currentTabId = lastCheckedId;
                    }

                    ((RadioButton) findViewById(currentTabId)).setChecked(true);
                }
                break;
            case 3:
                // A successful result for code 3 shows the pattern-locked dialog, subject to that
                // dialog's own early returns.
                if (resultCode == RESULT_OK) {
                    showPatternLockedDialog();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.error(TAG, "onResume!");

        if ("com.cmcc.wallet".equalsIgnoreCase(getPackageName())) {
            if (AppInstallChecker.isPackageInstalled(getApplicationContext(), "com.cyber.wallet")) {
                //alert dialog for uninstall old wallet app.
                if (updateDialog == null) {
                    // The dialog is created only while updateDialog is null, and it cannot be
                    // cancelled, so Back does not dismiss the uninstall request.
                    updateDialog = DialogFactory.showTitledDialog(mContext, R.string.default_dialog_hint, getString(R.string.should_uninstall_old_app), getString(R.string.uninstall_old_app), new UninstallPluginListener(this));
                    updateDialog.setCancelable(false);
                }

            }
        }

        MocamApp app = getMocamApp();
        app.initPatternPsw();

        boolean clickSet = MocamSettings.getInstance(mContext).isPatternSettingBackFromLoading();
        if (clickSet) {
            showPatternLockedDialog();
        }

        // When this launches a password screen, the rest of onResume is skipped. firstResume then
        // stays true, and the update prompt waits for a later resume.
        boolean shouldSetup = checkPasswordSetup();

        if (!shouldSetup) {

            if (firstResume) {
                firstResume = false;

                if (MocamApp.getInstance().getUpdateManager().needsPrompt()) {
                    Logger2.debug(TAG, "showMocamUpdateDialog");
                    MocamApp.getInstance().getUpdateManager().showUpdateDialog();
                }
            }

            Logger2.error(TAG, "第一次点击MyFragement" + MocamSettings.getInstance(mContext).isFirstClickMyFragment());
            if (!MocamApp.getInstance().isMyTabBadgeHidden() && !MocamSettings.getInstance(mContext).isFirstClickMyFragment()) {
                myTab.setBackgroundResource(R.drawable.tab_my_new);
            } else {
                myTab.setBackgroundResource(R.drawable.tab_my_normal);
            }

            if (MocamSettings.getInstance(mContext).hasNewMessageHomePage()) {
                moreTab.setBackgroundResource(R.drawable.tab_more_new);
            } else {
                moreTab.setBackgroundResource(R.drawable.tab_more_normal);
            }

            if (!TextUtils.isEmpty(MocamApp.getInstance().getCardPackageName())) {
                // A card package name handed to the app forces the card tab. setChecked reaches
                // onCheckedChanged, which runs the card-tab path only if the card tab was not
                // already current.
                cardTab.setChecked(true);
            } else {
                // A checked id of -1 means nothing is checked, and App is then selected. When More
                // or My is checked, the visible fragment is refreshed instead.
                if (tabGroup.getCheckedRadioButtonId() < 0 ) {
                    appTab.setChecked(true);
                } else if (tabGroup.getCheckedRadioButtonId() == cardTab.getId()) {

                } else if (tabGroup.getCheckedRadioButtonId() == moreTab.getId()) {
                    moreFragment.refreshNewsBadge();
                } else if (tabGroup.getCheckedRadioButtonId() == myTab.getId()) {
                    myFragment.refresh();
                } else {
                    tabGroup.getCheckedRadioButtonId();
                    appTab.getId();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.putBoolean("is_collected", true);
            outState.putInt("last_checked_id", tabGroup.getCheckedRadioButtonId());

            FragmentManager fm = getFragmentManager();

            if (appFragment.isAdded()) {
                fm.putFragment(outState, "fragment_app", appFragment);
            }

            if (walletCardFragment.isAdded()) {
                fm.putFragment(outState, "fragment_wallet_card", walletCardFragment);
            }

            if (myFragment.isAdded()) {
                fm.putFragment(outState, "fragment_my", myFragment);
            }

            if (moreFragment.isAdded()) {
                fm.putFragment(outState, "fragment_more", moreFragment);
            }
        }
    }

    @Override
    protected void onStart() {
        Logger2.error(TAG, "手势密码状态 " + MocamApp.getInstance().isPatternPswEnabled() + "是否是这个手机 " + MocamApp.getInstance().isPatternDeviceMatch()+ "是否第一次 " + !MocamApp.getInstance().isNotFirstTime() + "手势密码错误次数 " + MocamApp.getInstance().getPatternMode());
        if (MocamApp.getInstance().isPatternPswEnabled() && MocamApp.getInstance().isPatternDeviceMatch() &&!MocamApp.getInstance().isNotFirstTime()) {
            if (MocamApp.getInstance().getPatternMode() > 0) {
                Logger2.error(TAG, "验证手势密码");
                startActivity(PatternActivity.createIntent(mContext));
            } else {
                showPatternLockedDialog();
            }
        }
        MocamApp.getInstance().markPatternChecked();
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
