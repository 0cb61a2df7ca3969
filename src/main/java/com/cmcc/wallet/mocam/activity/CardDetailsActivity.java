/*
 * Shows one app's details screen, keyed by the AID from the launch intent, and drives its install,
 * open, delete and favorite actions. onCreate loads two records for that AID, one from the local
 * app manager (dbAppInfo) and one through MocamDao (appInfo). It binds texts, icon and screenshots
 * from appInfo, and starts a fresh query when appInfo is stale or absent. updateStatusView maps
 * the record's status and status bytes onto the progress bar, labels, icons and the id of the
 * action layout, and it reruns on every resume and after state-changing calls. The public static
 * methods expose private fields and methods to outside code, which passes the activity in.
 * pauseApp in onCreate is paired with resumeApp in onDestroy.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.windo.common.widget.progressbar.BitmapProgressBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDialog;
import unnamed.AppInfo;
import unnamed.AppInfoHandler;
import unnamed.AppUtils;
import unnamed.CardCloseClick;
import unnamed.CardDetailsActionListener;
import unnamed.CardDetailsClickListener;
import unnamed.CardDetailsHandler;
import unnamed.CardImageAdapter;
import unnamed.CardImageCallback;
import unnamed.CardRemoveClick;
import unnamed.CardRemoveConfirmClick;
import unnamed.CardSpaceConfirmClick;
import unnamed.CardUnbindConfirmClick;
import unnamed.AppUtils2;
import unnamed.CommonUtil2;
import unnamed.DebouncedClickListener;
import unnamed.DialogFactory;
import unnamed.DisplayUtil;
import unnamed.ImageCache;
import unnamed.ImageItemClickListener;
import unnamed.LoadingDialog2;
import unnamed.LocalAppMgr;
import unnamed.Logger2;
import unnamed.MocamDao;
import unnamed.Size;
import unnamed.TaskHandler;
import unnamed.ThemeBackgroundHelper;
import unnamed.ToastUtils;
import unnamed.CardQueryCallback;

/**
 * UI references and per-screen state live in fields; the three listeners are built in field
 * initializers with this activity, so they exist before onCreate attaches them.
 */
public class CardDetailsActivity extends BaseActivity {

    // / 业务处理对象
    private Context context;
    /**
     * Shared local app manager from the application object, assigned in onCreate; the install,
     * open, favorite, state and pause/resume calls all go through it, so none of them may run
     * before onCreate.
     */
    private LocalAppMgr appManager;

    /**
     * Id of the running query task, or -1 when none was started; onDestroy cancels only a started
     * task. Set from queryApp in onCreate and through setTaskId.
     */
    private int taskId = -1;

    /**
     * AID from the launch intent's "AppAID" extra; key for both record lookups and for
     * pause/resume.
     */
    private String appAid;
    /**
     * Record held by the local app manager, null when it has none; updateStatusView prefers it
     * over appInfo, and reloadAppState re-reads it after installApp.
     */
    private AppInfo dbAppInfo;
    /**
     * Record loaded through MocamDao in onCreate and replaceable through setAppInfo; it feeds the
     * texts, icon and screenshots, and is the fallback for the status view.
     */
    private AppInfo appInfo;
    /**
     * Record passed to the latest onInstallClick, readable through getPendingAppInfo; the direct
     * install path hands this record to reloadAppState.
     */
    private AppInfo pendingAppInfo;

    // 是否是收藏状态
    private boolean favoriteFlag = false;
    /**
     * Short label inside the action area; in progress states it is paired with statusText, which
     * adds the percentage.
     */
    private TextView actionLabelText;
    // 进度条
    private BitmapProgressBar progressBar;
    private TextView statusText;
    /**
     * Shown only through updateFavoriteButton; updateStatusView hides it first and its low-byte
     * branches hide it again.
     */
    private ImageButton favoriteButton;
    /**
     * Id fixed at 10 in onCreate; its image switches between detail_stop and detail_start by
     * state.
     */
    private ImageView leftIcon;
    /**
     * Id rewritten to 1 or 2 by updateRightIcon while a progress state is shown.
     */
    private ImageView rightIcon;

    /**
     * Main action area; updateStatusView rewrites its id per state (0 or 3 to 8) and whether it
     * takes clicks.
     */
    private RelativeLayout actionLayout;

    private TextView subtitleText;
    private TextView titleText;
    private ImageView iconImage;
    private ImageView badgeImage;
    private TextView lowPriceText;
    private TextView highPriceText;
    /**
     * Shown when bindAppData finds the storage check positive, hidden when it is negative.
     */
    private RelativeLayout bonusLayout;
    /**
     * Same view that loadScreenshots looks up by R.id.card_detail_app_screenshots, so bindAppData
     * (by client info) and loadScreenshots (by URL count) both set its visibility, and the later
     * call wins.
     */
    private LinearLayout galleryLayout;
    /**
     * Id fixed at 11 in onCreate and handled by clickListener.
     */
    private Button actionButton;
    private RelativeLayout descriptionLayout;
    private RelativeLayout extraLayout;
    /**
     * ownerText shows the provider or the fallback string; descriptionText and extraText hold the
     * two update texts inside descriptionLayout and extraLayout.
     */
    private TextView ownerText, descriptionText, extraText;
    /**
     * Laid out as a single row whose width loadScreenshots computes from the URL count.
     */
    private GridView screenshotGrid;
    /**
     * Holds the screenshot URLs; loadScreenshots refills its getUrls list, and onDestroy evicts
     * those URLs from the image cache.
     */
    private CardImageAdapter adapter;
    /**
     * Serves rightIcon and actionLayout; the separate clickListener serves leftIcon,
     * favoriteButton and actionButton.
     */
    private DebouncedClickListener viewClickListener = new CardDetailsClickListener(
            this);
    /**
     * Set by bindAppData from the storage check; when true and the app mark is not 2,
     * onInstallClick asks for confirmation before installing. It keeps its old value whenever
     * bindAppData skips the check.
     */
    boolean needsConfirm = false;
    /**
     * At most one loading dialog is tracked; showLoading replaces it only when none is showing.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Message and negative-button text of the data-size dialog built in onInstallClick, stored on
     * the activity rather than in locals.
     */
    private String dialogMessage;
    private String dialogButtonText;

    /**
     * Public flag set true by startDownload before it calls openApp, and cleared by onInstallClick
     * on its non-confirm path.
     */
    public boolean actionPending = false;

    /**
     * The null and isShowing checks make this a no-op when no dialog exists or it is already
     * closed, so both onDestroy and hideLoading can call it freely.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * 加载应用Logo图标
     *
     * @param app 应用信息
     */

    private void loadAppIcon(AppInfo app) {
        // Null input leaves badge and icon untouched. Otherwise the badge is set from charge and
        // status; the icon becomes the default card alone, a cached image merged onto it, or the
        // default card until an async load reports to CardImageCallback.
        if (app == null) {
            return;
        }

        // 设置收费标记
        float charge = 0;
        // The charge arrives as a string; null and the literal text "null" both leave charge at 0.
        String chargeTip = app.getCharge();

        if (chargeTip != null && !chargeTip.equals("null")) {
            // Example: "2.5" parses to 2.5 and takes the charged branch; "abc" throws, is logged,
            // and charge stays 0, so the app is handled as free.
            try {
                charge = Float.parseFloat(chargeTip);
            } catch (Exception e) {
                Logger2.error("CardDetailsActivity",
                        "app charge is not a float data" + chargeTip);
                e.printStackTrace();
            }
        }

        // Charged apps get the update icon only when the low status byte is 0 and isReadyToUse is
        // true, and the badge is hidden otherwise. Uncharged apps get the same icon in the same
        // case, but otherwise keep whatever the badge already shows.
        if (charge > 0) {
            if (app.getStatusLowByte() == 0 && app.isReadyToUse()) {
                badgeImage.setImageResource(R.drawable.update_icon);
            } else {
                badgeImage.setVisibility(View.GONE);
            }
        } else {
            if (app.getStatusLowByte() == 0 && app.isReadyToUse()) {
                badgeImage.setImageResource(R.drawable.update_icon);
            }
        }

        // 加载应用Logo图标
        Bitmap background = BitmapFactory.decodeResource(getResources(),
                R.drawable.defalut_detail_card);

        // The default card sets the icon view's size and the target size of the remote image, so
        // both images share its dimensions.
        DisplayUtil.applyBitmapSize(iconImage, background);

        // A null or empty small card URL shows the default card alone.
        if (app.getSmallCardUrl() == null
                || app.getSmallCardUrl().length() == 0) {
            iconImage.setImageBitmap(background);
        } else {
            String uri = app.getSmallCardUrl();

            Size dstSize = new Size(background.getWidth(),
                    background.getHeight());

            ImageCache imgCache = getMocamApp().getImageCache();

            // Synchronous cache lookup scaled to the default card's size; a miss starts an async
            // load whose callback is given the default card as its base.
            Bitmap bitmap = imgCache.loadCache(uri, dstSize);

            if (bitmap == null) {
                imgCache.loadCacheAsync(uri, dstSize, new CardImageCallback(
                        this, background));
            } else {
                // On a cache hit the remote image is merged over the default card before display.
                iconImage.setImageBitmap(DisplayUtil.mergeBitmaps(background, bitmap));
            }

        }
    }

    /**
     * 更新收藏按钮的显示
     *
     * @param data    从DB加载的数据
     * @param network 从网络加载的数据
     */
    private void updateFavoriteButton(AppInfo data, AppInfo network) {
        // The DB record wins when present, so the network record decides only when the manager has
        // none.
        AppInfo appInfo = (data == null ? network : data);

        // Hidden when no record exists, when its status is anything but -1, or when isSpecialSpNo
        // is true; for example a record with status 0 hides the button.
        if (appInfo == null || appInfo.getStatus() != -1
                || appInfo.isSpecialSpNo()) {
            favoriteButton.setVisibility(View.GONE);
        } else {
            favoriteButton.setVisibility(View.VISIBLE);
            // The id and background always change together: 13 with cancel_collect_btn, 12 with
            // collect_btn. addFavorite and removeFavorite keep the same pairs, so change all three
            // places together.
            if (appManager.isAppPending(appInfo.getAppAid())) {
                favoriteButton.setBackgroundResource(R.drawable.cancel_collect_btn);
                favoriteButton.setId(13);
            } else {
                favoriteButton.setBackgroundResource(R.drawable.collect_btn);
                favoriteButton.setId(12);
            }
        }
    }

    /**
     * 启动我的应用详情
     *
     * @param context Context
     * @param app     应用AID
     */
    public static void launch(Context context, String app) {
        // The AID travels as the "AppAID" extra, the key onCreate reads back.
        Intent intent = new Intent(context, CardDetailsActivity.class);
        intent.putExtra("AppAID", app);
        context.startActivity(intent);
    }

    /**
     * 打开APP
     *
     * @param messageResId 符合条件的消息提示
     */
    public static void startDownload(CardDetailsActivity cardDetail, AppInfo info, int messageResId) {
        // The work is done by appManager.openApp; its return code picks the feedback shown.
        int ret = 0;
        // Set before the call, so it stays true even when openApp throws and the method returns
        // early.
        cardDetail.actionPending = true;
        // The caller picks the message resource; for return code 2 it is formatted with one
        // argument, the app name.
        int successMessageResId = messageResId;

        try {
            String appAid = info.getAppAid();
            ret = cardDetail.appManager.openApp(appAid,
                    cardDetail.appStateCallback);
        } catch (Exception e) {
            // Any exception inside the try, including a null info, is logged and answered with a
            // toast, and no view changes.
            e.printStackTrace();
            Logger2.debug("CardDetailsActivity", e.toString());
            ToastUtils.showToast(cardDetail, cardDetail.getString(R.string.card_details_string_17));
            return;
        }
        String message = "";

        // Return code 3 shows a non-cancelable loading dialog naming the app; 2 refreshes the
        // status view and toasts the caller's message; any other code shows nothing.
        if (ret == 3) {
            message = String.format(cardDetail.getString(R.string.card_details_string_23),
                    info.getAppName());
            cardDetail.showLoading(message, false);

        } else if (ret == 2) {
            cardDetail.updateStatusView();
            ToastUtils.showToast(cardDetail, String.format(
                    cardDetail.getString(successMessageResId), info.getAppName()));
        }

    }

    /**
     * 显示询问对话框
     *
     * @param message      提示信息
     * @param buttonResId  确认按钮文字
     * @param confirmClick 事件处理
     */
    private void showConfirmDialog(String message,
                                   int buttonResId, DialogInterface.OnClickListener confirmClick) {
        // Two-button dialog used for the storage, delete and remove confirmations; only the
        // positive button gets a handler, from the caller, and the negative button is given a null
        // listener.
        AppDialog dialog = DialogFactory.newDialog(this);

        dialog.setIcon(-1);
        dialog.setTitle(R.string.bill_list_string_2);
        dialog.setMessage(message);

        dialog.setPositiveButton(buttonResId, confirmClick);
        dialog.setNegativeButton(R.string.bill_list_new_2, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 显示加载对话框
     *
     * @param message 显示信息
     * @param cancelable 是否可以取消
     */
    private void showLoading(String message, boolean cancelable) {
        // A dialog already on screen is kept, so a second call while it shows changes neither
        // message nor cancelability. Example: the cancelable query dialog from onCreate stays up
        // even if startDownload then asks for a non-cancelable one.
        if (loadingDialog == null || !loadingDialog.isShowing())
            loadingDialog = DialogFactory.showCancelableProgressDialog(this,
                    message, cancelable, null);
    }

    /**
     * 加载APP基本数据
     */
    private void bindAppData() {
        // Texts come from appInfo; dbAppInfo only gates the storage check and the favorite
        // decision. A null appInfo logs and leaves every view as it was.
        AppInfo info = appInfo;

        if (info == null) {
            Logger2.error("CardDetailsActivity", "initData info == null");
            return;
        }

        String msg = null;

        if (info.getAppName() != null) {
            msg = info.getAppName();
            ((TextView) findViewById(R.id.card_detail_app_name)).setText(msg);
        }

        // Apps whose mark is 2 skip the RAM/NVM sizes and the storage check, leaving needsConfirm
        // and bonusLayout as they were.
        if (info.getAppMark() != 2) {
            if (info.getSpaceInfo() != null) {
                lowPriceText
                        .setText(AppUtils2.formatSize(info.getSpaceInfo().ram));
                highPriceText
                        .setText(AppUtils2.formatSize(info.getSpaceInfo().nvm));
            }
            // The storage check runs only when the manager has no record or its status is -1; a
            // record with status 0, for example, skips it.
            if (dbAppInfo == null
                    || dbAppInfo.getStatus() == -1) {
                needsConfirm = AppUtils2
                        .isStorageInsufficient(this, info);
                if (needsConfirm) {
                    bonusLayout.setVisibility(View.VISIBLE);
                } else {
                    bonusLayout.setVisibility(View.GONE);
                }
            }
        }

        // Null fields here fall back to the shared string card_details_string_25.
        subtitleText.setText(info.getAppVersion() == null ? this.getString(R.string.card_details_string_25) : info
                .getAppVersion());
        // Without client info the gallery is hidden and provider and APK size show the fallback;
        // with it the APK size is the formatted client size.
        if (info.getClientInfo() == null) {
            galleryLayout.setVisibility(View.GONE);
            ownerText.setText(R.string.card_details_string_25);
            ((TextView) findViewById(R.id.card_detail_apk_size)).setText(R.string.card_details_string_25);
        } else {
            galleryLayout.setVisibility(View.VISIBLE);
            // The app's provider, else the placeholder string (the update client carries no provider).
            ownerText.setText(info.getAppProvider() == null ? this
                    .getString(R.string.card_details_string_25) : info.getAppProvider());
            ((TextView) findViewById(R.id.card_detail_apk_size))
                    .setText(AppUtils2.formatSize(info
                            .getClientInfo().getClientSize()));
        }

        // Passes the DB record first, so it overrides this record when deciding the favorite
        // button.
        updateFavoriteButton(dbAppInfo, info);

        msg = info.getAppProvider();
        ((TextView) findViewById(R.id.card_detail_app_provider)).setText(msg);

        msg = info.getIssuingDate();
        ((TextView) findViewById(R.id.card_detail_release_date)).setText(msg);

        msg = String.valueOf(info.getDownloadCount());
        ((TextView) findViewById(R.id.card_detail_download_count)).setText(msg);

        // 显示APP的大小
        msg = String.valueOf(info.getDisplaySize(context));
        if (msg != null && !msg.equals("")) {
            ((TextView) findViewById(R.id.card_detail_app_data_size))
                    .setText(msg);
        }

        // 应用描述
        msg = info.getAppDesc();
        // A missing description shows card_details_string_18; a present one is prefixed with two
        // ideographic spaces, as are both update texts below.
        if (msg == null) {
            msg = this.getString(R.string.card_details_string_18);
        } else {
            msg = "　　" + msg;
        }
        ((TextView) findViewById(R.id.card_detail_description)).setText(msg);

        // 应用更新信息
        if (info.isOperationInstalled() && info.getUpdateInfo() != null) {
            // The update text shows only when isOperationInstalled is true and the text exists,
            // cut with an ellipsis at the end.
            descriptionText.setText("　　" + info.getUpdateInfo());
            descriptionText.setEllipsize(TextUtils.TruncateAt.END);
            descriptionLayout.setVisibility(View.VISIBLE);
        } else {
            descriptionLayout.setVisibility(View.GONE);
        }

        // getClientInfo() is read here without a null check, so a true isStatusInstalledWithClient
        // must come with client info; when it is false, extraLayout keeps its previous visibility.
        if (info.isStatusInstalledWithClient()) {
            if (info.getClientInfo().getUpdateInfo() != null) {
                extraText.setText("　　" + info.getClientInfo().getUpdateInfo());
                extraText.setEllipsize(TextUtils.TruncateAt.END);
                extraLayout.setVisibility(View.VISIBLE);
            } else {
                extraLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载截屏图片
     *
     * @param info 应用信息
     */
    private void loadScreenshots(AppInfo info) {

        // Null info changes nothing. Otherwise the adapter's URL list is cleared in place and
        // refilled, skipping null and empty entries.
        if (info != null) {
            String[] pictureUrls = info.getPictureUrls();
            List<String> urls = adapter.getUrls();
            urls.clear();

            // A null URL array hides the section and skips the grid sizing below.
            if (pictureUrls == null) {
                findViewById(R.id.card_detail_app_screenshots).setVisibility(View.GONE);
            } else {
                for (int i = 0; i < pictureUrls.length; i++) {
                    if (pictureUrls[i] == null
                            || pictureUrls[i].length() == 0)
                        continue;
                    urls.add(pictureUrls[i]);
                }
                // The grid is one row as wide as all items plus a 10 dp gap each: with 3 URLs, a
                // 200 px item width and density 2 (10 dp = 20 px), the width is 3 × 220 = 660 px.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        urls.size()
                                * (adapter.getItemWidth() + AppUtils2.dpToPx(
                                this, 10)), LinearLayout.LayoutParams.WRAP_CONTENT);

                screenshotGrid.setLayoutParams(lp);
                // One column per URL keeps every screenshot on that single row.
                screenshotGrid
                        .setNumColumns(urls.size());
                // The section is hidden when the adapter reports no items.
                if (adapter.getCount() == 0) {
                    findViewById(R.id.card_detail_app_screenshots).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.card_detail_app_screenshots).setVisibility(View.VISIBLE);
                }
                // Notifying after the list and layout change makes the grid redraw with the new
                // URLs.
                adapter.notifyDataSetChanged();
            }

        }

    }

    private void updateStatusView() {
        // Uses the manager's record when present, otherwise appInfo; with neither it logs and
        // returns.
        AppInfo info = (dbAppInfo != null) ? dbAppInfo : appInfo;

        if (info == null) {
            Logger2.error("CardDetailsActivity", "initializeViewStatus info == null");
            return;
        }
        Logger2.debug("CardDetailsActivity", "appState:" + info.getStatusLowByte());

        String message = "";
        // Hidden up front; only the status -1 branch can show it again through
        // updateFavoriteButton, and the low-byte branches below hide it again.
        favoriteButton.setVisibility(View.GONE);

        // A first pass by overall status sets the base look; the low-byte pass after it overrides
        // labels, icons and clickability. Example: a record whose low byte is 4 ends with the stop
        // icon and a non-clickable layout whatever the first pass set.
        if (info.getStatus() == AppInfo.STATUS_NORMAL) {
            actionLayout.setClickable(true);
            progressBar.updateProgress(100);
            favoriteButton.setVisibility(View.GONE);
            leftIcon.setVisibility(View.INVISIBLE);
            rightIcon.setVisibility(View.INVISIBLE);
            actionLabelText.setText(R.string.card_details_string_3);
            // Ready apps get the update badge and action id 4; others get the free badge and id 7.
            if (info.isReadyToUse()) {
                badgeImage.setImageResource(R.drawable.update_icon);
                leftIcon.setVisibility(View.INVISIBLE);
                rightIcon.setVisibility(View.INVISIBLE);
                message = this.getString(R.string.common_util2_button1);
                statusText.setText(message);
                actionLayout.setId(4);
            } else {
                badgeImage.setImageResource(R.drawable.icon_free);
                message = this.getString(R.string.card_details_string_6);
                statusText.setText(message);
                actionLayout.setId(7);
            }

        } else if (info.getStatus() == -1) {
            // Status -1 is clickable with a full bar; operation 32 gives action id 5, any other
            // operation id 0.
            progressBar.updateProgress(100);

            actionLayout.setClickable(true);
            leftIcon.setVisibility(View.INVISIBLE);
            updateFavoriteButton(info, appInfo);

            if (info.getOperation() == 32) {
                message = this.getString(R.string.card_details_string_26);
                statusText.setText(message);
                message = this.getString(R.string.card_details_string_28);
                actionLabelText.setText(message);
                rightIcon.setVisibility(View.INVISIBLE);
                actionLayout.setId(5);
            } else {
                message = this.getString(R.string.card_details_string_14);
                statusText.setText(message);
                message = this.getString(R.string.card_details_string_4);
                actionLabelText.setText(message);

                // INVISIBLE keeps the icon's space in the layout; GONE removes it.
                if (info.isSpecialSpNo()) {
                    rightIcon.setVisibility(View.INVISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
                actionLayout.setId(0);
            }
        } else if (info.getStatus() == -2) {
            // Status -2 gives both labels the same text and the bar the abnormal background, and
            // stops the layout taking clicks; the action id is left unchanged.
            leftIcon.setVisibility(View.INVISIBLE);
            rightIcon.setVisibility(View.INVISIBLE);
            favoriteButton.setVisibility(View.GONE);
            badgeImage.setImageResource(R.drawable.icon_free);
            progressBar.setBackgroundResource(R.drawable.abnormal);
            message = this.getString(R.string.card_details_string_27);
            statusText.setText(message);
            actionLabelText.setText(message);
            actionLayout.setClickable(false);
        }
        if (info.getStatusLowByte() == 4) {
            // Low byte 4: stop icon, no clicks, and a status text made of the label followed by
            // card_details_string_16 formatted with the percentage.
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(R.drawable.detail_stop);
            rightIcon.setVisibility(View.VISIBLE);

            actionLayout.setVisibility(View.VISIBLE);
            favoriteButton.setVisibility(View.GONE);
            actionLabelText.setText(R.string.card_details_string_2);
            actionLayout.setClickable(false);
            progressBar.updateProgress(info.getProgressPercent());
            statusText.setText(getString(R.string.card_details_string_2)
                    + String.format(
                    getString(R.string.card_details_string_16),
                    info.getProgressPercent()));

            // updateRightIcon then sets the right icon's visibility and id, overriding the VISIBLE
            // set above.
            updateRightIcon(info);
        } else if (info.getStatusLowByte() == 3) {
            // Low byte 3 follows the same layout with the start icon and card_details_string_8.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setClickable(false);

            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(R.drawable.detail_start);
            rightIcon.setVisibility(View.VISIBLE);

            favoriteButton.setVisibility(View.GONE);
            actionLabelText.setText(R.string.card_details_string_8);
            progressBar.updateProgress(info.getProgressPercent());
            statusText.setText(getString(R.string.card_details_string_8)
                    + String.format(
                    getString(R.string.card_details_string_16),
                    info.getProgressPercent()));

            updateRightIcon(info);

        } else if (info.getStatusLowByte() == 5) {
            // Low byte 5: no icons, abnormal bar, no clicks, and no action id assigned.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setClickable(false);

            leftIcon.setVisibility(View.INVISIBLE);
            rightIcon.setVisibility(View.INVISIBLE);
            favoriteButton.setVisibility(View.GONE);
            actionLabelText.setText(R.string.card_details_string_9);
            progressBar.setBackgroundResource(R.drawable.abnormal);
            statusText.setText(R.string.card_details_string_9);

        } else if (info.getStatusLowByte() == 6) {

            // Low byte 6 stays clickable only under STATUS_INSTALLING; otherwise it is locked with
            // an empty abnormal bar and id 3.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setClickable(true);

            leftIcon.setVisibility(View.INVISIBLE);
            rightIcon.setVisibility(View.INVISIBLE);
            favoriteButton.setVisibility(View.GONE);
            if (info.getStatus() == AppInfo.STATUS_INSTALLING) {

                // Because of the short-circuit, copyAssetApk runs only when the APK is not cached,
                // so refreshing this view can copy the APK; a successful copy leads to id 8 like a
                // cached APK, and id 6 comes only when both fail.
                boolean clientInfoDataIsImplemented = info.getClientInfo()
                        .isApkCached();
                // 客户端数据未准备好且复制失败时进入等待安装状态
                if (!clientInfoDataIsImplemented
                        && !CommonUtil2.copyAssetApk(context, info.getClientPackageName())) {
                    actionLabelText.setText(R.string.card_details_string_39);
                    statusText.setText(R.string.card_details_string_33);
                    progressBar.updateProgress(100);
                    actionLayout.setId(6);
                } else {
                    actionLabelText.setText(R.string.card_details_string_38);
                    statusText.setText(R.string.card_details_string_13);
                    progressBar.updateProgress(100);
                    actionLayout.setId(8);
                }
            } else {

                actionLayout.setClickable(false);
                actionLabelText.setText(R.string.card_details_string_15);
                statusText.setText(R.string.card_details_string_15);
                progressBar.setBackgroundResource(R.drawable.abnormal);
                progressBar.updateProgress(0);
                actionLayout.setId(3);
            }
        } else if (info.getStatusLowByte() == 2) {
            // Low byte 2 follows the same layout as 3 with card_details_string_7.
            actionLayout.setVisibility(View.VISIBLE);

            actionLayout.setClickable(false);
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(R.drawable.detail_start);
            rightIcon.setVisibility(View.VISIBLE);

            favoriteButton.setVisibility(View.GONE);
            actionLabelText.setText(R.string.card_details_string_7);
            progressBar.updateProgress(info.getProgressPercent());
            statusText.setText(getString(R.string.card_details_string_7)
                    + String.format(
                    getString(R.string.card_details_string_16),
                    info.getProgressPercent()));

            updateRightIcon(info);

        } else if (info.getStatusLowByte() == 1) {
            // Low byte 1 shows the stop icon; its texts come from the high and mid bytes below.
            actionLayout.setVisibility(View.VISIBLE);
            actionLayout.setClickable(false);

            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(R.drawable.detail_stop);
            rightIcon.setVisibility(View.VISIBLE);

            favoriteButton.setVisibility(View.GONE);
            progressBar.updateProgress(info.getProgressPercent());

            String labelText = "";
            String resDownloadText = "";

            info.getProgressPercent();
            byte status_high = info.getStatusHighByte();

            // High byte 0: mid byte 1 with a cached APK picks card_details_string_11, else
            // string_10. High byte 1: label string_12 with status string_40. Any other high byte
            // leaves both texts empty.
            if (status_high == 0) {
                if (info.getStatusMidByte() == 1 && info.getClientInfo() != null
                        && info.getClientInfo().isApkCached()) {
                    labelText = getString(R.string.card_details_string_11);
                    resDownloadText = getString(R.string.card_details_string_11)
                            + String.format(
                            getString(R.string.card_details_string_16),
                            info.getProgressPercent());
                } else {
                    labelText = getString(R.string.card_details_string_10);
                    resDownloadText = getString(R.string.card_details_string_10)
                            + String.format(
                            getString(R.string.card_details_string_16),
                            info.getProgressPercent());
                }
            } else if (status_high == 1) {
                labelText = getString(R.string.card_details_string_12);
                resDownloadText = getString(R.string.card_details_string_40)
                        + String.format(
                        getString(R.string.card_details_string_16),
                        info.getProgressPercent());
            }

            actionLabelText.setText(labelText);
            statusText.setText(resDownloadText);

            updateRightIcon(info);
        }

    }

    /**
     * High byte 1 gives id 2 and shows the icon only when the mid byte is 1; any other high byte
     * shows it with id 1. Example: high 1 and mid 0 give an invisible icon with id 2.
     */
    private void updateRightIcon(AppInfo info) {
        if (info.getStatusHighByte() == 1) {

            if (info.getStatusMidByte() == 1) {
                rightIcon.setVisibility(View.VISIBLE);
            } else {
                rightIcon.setVisibility(View.INVISIBLE);
            }
            rightIcon.setId(2);
        } else {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setId(1);
        }
    }

    /**
     * 重新计算APP的状态
     *
     * @param info 应用信息
     */
    private void reloadAppState(AppInfo info) {
        // Installs through the manager, then re-reads the manager's record so updateStatusView
        // sees the new state; only return code 3 refreshes the view here.
        int ret = appManager.installApp(info, appStateCallback);
        dbAppInfo = appManager.getAppInfo(appAid);

        if (ret == 3) {
            updateStatusView();
        }
    }

    // 检测是否可以下载
    public static void onInstallClick(CardDetailsActivity cardDetail, AppInfo info) {
        // Stored first, so the confirmation path and the direct path both leave it in
        // pendingAppInfo.
        cardDetail.pendingAppInfo = info;

        // Depends on bindAppData having set needsConfirm; apps with mark 2 never get the storage
        // confirmation.
        if (info.getAppMark() != 2 && cardDetail.needsConfirm) {
            cardDetail.showConfirmDialog(String.format(
                    cardDetail.getString(R.string.card_details_string_20),
                    cardDetail.getString(R.string.card_details_string_14)),
                    R.string.card_details_string_21, new CardSpaceConfirmClick(cardDetail));
        } else {
            // actionPending is cleared only on this path, not when the storage dialog is shown.
            cardDetail.actionPending = false;

            ConnectivityManager cm = (ConnectivityManager) cardDetail
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ns = cm.getActiveNetworkInfo();

            // No active network stops here with a toast before any install starts.
            if (ns == null) {
                Toast.makeText(cardDetail.context, R.string.card_details_string_1,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // The data-size dialog appears only for a client of 5 MiB (5 × 1024 × 1024 = 5,242,880
            // bytes) or more on a mobile network. Example: a 6 MiB client on mobile shows it; the
            // same client on another network type, or a 4 MiB client, installs at once.
            if (info.getClientInfo() == null
                    || info.getClientInfo().getClientSize() < 5 * 1024 * 1024
                    || ns.getType() != ConnectivityManager.TYPE_MOBILE) {
                cardDetail.reloadAppState(cardDetail.pendingAppInfo);
            } else {
                // Whether the app is pending picks the second message and button text; both
                // messages carry the formatted client size.
                cardDetail.favoriteFlag = cardDetail.appManager
                        .isAppPending(info.getAppAid());
                cardDetail.dialogButtonText = cardDetail
                        .getString(R.string.card_details_string_41);
                String dstSize = AppUtils2
                        .formatSize(info
                                .getClientInfo().getClientSize());
                cardDetail.dialogMessage = String.format(
                        cardDetail.getString(R.string.card_details_string_29), dstSize);

                if (cardDetail.favoriteFlag) {
                    cardDetail.dialogButtonText = cardDetail
                            .getString(R.string.card_details_string_32);
                    cardDetail.dialogMessage = String
                            .format(cardDetail
                                    .getString(R.string.card_details_string_30),
                                    dstSize);
                }
                AppDialog dialog = DialogFactory
                        .newDialog(cardDetail);
                dialog.setTitle(R.string.bill_list_string_2);
                dialog.setIcon(-1);
                dialog.setMessage(cardDetail.dialogMessage);

                // The positive button gets CardUnbindConfirmClick; the negative one gets
                // CardCloseClick with the chosen text.
                dialog.setPositiveButton(R.string.card_details_string_31,
                        new CardUnbindConfirmClick(cardDetail));
                dialog.setNegativeButton(cardDetail.dialogButtonText, new CardCloseClick(
                        cardDetail));
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    // 删除APP提示
    public static void confirmDelete(CardDetailsActivity cardDetail, final AppInfo info) {
        // The message names the app, and the confirm handler is given this record.
        String message = String.format(
                cardDetail.getString(R.string.card_details_string_37),
                info.getAppName());

        cardDetail.showConfirmDialog(message, R.string.bill_list_new, new CardRemoveClick(cardDetail, info));
    }

    // 检测APP是否可以打开
    public static boolean checkInstallable(CardDetailsActivity cardDetail, final AppInfo info) {
        // Returns true when it only marks the app for APK install, otherwise openApplet's result.
        // A null info or null package name skips the installed check and goes straight to
        // openApplet.
        boolean ret = true;
        boolean shouldInstallApk = false;
        if (info != null && info.getClientPackageName() != null) {
            shouldInstallApk = !AppUtils.isApkInstalled(
                    cardDetail, info.getClientPackageName(), -1);
        }

        if (shouldInstallApk) {

            // Marks STATUS_INSTALLING through both the manager and MocamDao, then refreshes so the
            // view shows the new state.
            cardDetail.appManager.setAppState(info.getAppAid(),
                    AppInfo.STATUS_INSTALLING);
            MocamDao.updateAppStatus(cardDetail, info.getAppAid(),
                    AppInfo.STATUS_INSTALLING);

            cardDetail.updateStatusView();
        } else {
            ret = CommonUtil2.openApplet(cardDetail, info);
        }
        return ret;
    }

    // 添加收藏
    public static void addFavorite(CardDetailsActivity cardDetail) {
        // restoreApp takes the whole appInfo while removeFavorite passes only appAid to
        // discardApp; success swaps the id/background pair, failure only toasts.
        if (cardDetail.appManager.restoreApp(cardDetail.appInfo)) {
            cardDetail.favoriteButton.setId(13);
            cardDetail.favoriteButton.setBackgroundResource(R.drawable.cancel_collect_btn);
            ToastUtils.showToastRes(cardDetail, R.string.card_details_string_44);
        } else {
            ToastUtils.showToastRes(cardDetail, R.string.card_details_string_45);
        }
    }

    // 取消收藏
    public static void removeFavorite(CardDetailsActivity cardDetail) {
        if (cardDetail.appManager.discardApp(cardDetail.appAid)) {
            cardDetail.favoriteButton.setId(12);
            cardDetail.favoriteButton.setBackgroundResource(R.drawable.collect_btn);
            Toast.makeText(cardDetail.context, R.string.card_details_string_42,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(cardDetail.context, R.string.card_details_string_43,
                    Toast.LENGTH_SHORT).show();
        }
    }

    // 删除APP
    public static void onDeleteClick(CardDetailsActivity cardDetail) {
        // dbAppInfo is read without a null check, so this must only be reached when the manager
        // holds a record.
        AppInfo dbInfo = cardDetail.dbAppInfo;
        // Write flag 1 shows an information dialog whose only button has no handler, so nothing is
        // deleted; other values go through the delete confirmation.
        if (dbInfo.getWriteSeFlag() == 1) {
            String dir = cardDetail.getString(R.string.card_details_string_36);
            AppDialog dialog = DialogFactory.newDialog(cardDetail);
            dialog.setIcon(-1);
            dialog.setTitle(R.string.bill_list_string_2);
            dialog.setMessage(dir);
            dialog.setPositiveButton(R.string.bill_list_new, null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            cardDetail.showConfirmDialog(String.format(
                            cardDetail.getString(R.string.card_details_string_22),
                            cardDetail.dbAppInfo.getAppName()),
                    R.string.bill_list_new,
                    new CardRemoveConfirmClick(cardDetail)
            );
        }
    }

    /**
     * Returns the id it stores, so a caller can assign and use it in one expression.
     */
    public static int setTaskId(CardDetailsActivity cardDetail, int taskId) {
        cardDetail.taskId = taskId;
        return taskId;
    }

    /**
     * The same AppInfoHandler that onCreate passes to queryApp.
     */
    public static TaskHandler getDownloadCallback(CardDetailsActivity cardDetail) {
        return cardDetail.downloadCallback;
    }

    /**
     * Replaces appInfo and returns it; views change only when refreshAppData and the other refresh
     * methods are called.
     */
    public static AppInfo setAppInfo(CardDetailsActivity cardDetail, AppInfo info) {
        cardDetail.appInfo = info;
        return info;
    }

    /**
     * Always cancelable, unlike the dialog startDownload shows for return code 3.
     */
    public static void showLoadingDialog(CardDetailsActivity cardDetail, String message) {
        cardDetail.showLoading(message, true);
    }

    public static int getTaskId(CardDetailsActivity cardDetail) {
        return cardDetail.taskId;
    }

    public static void refreshAppIcon(CardDetailsActivity cardDetail, AppInfo info) {
        cardDetail.loadAppIcon(info);
    }

    public static void hideLoading(CardDetailsActivity cardDetail) {
        cardDetail.dismissLoading();
    }

    public static void refreshScreenshots(CardDetailsActivity cardDetail, AppInfo info) {
        cardDetail.loadScreenshots(info);
    }

    public static String getAppAid(CardDetailsActivity cardDetail) {
        return cardDetail.appAid;
    }

    /**
     * Installs the record given here, which need not be pendingAppInfo.
     */
    public static void reloadState(CardDetailsActivity cardDetail, AppInfo info) {
        cardDetail.reloadAppState(info);
    }

    public static void refreshAppData(CardDetailsActivity cardDetail) {
        cardDetail.bindAppData();
    }

    public static void refreshStatusView(CardDetailsActivity cardDetail) {
        cardDetail.updateStatusView();
    }

    public static AppInfo getAppInfo(CardDetailsActivity cardDetail) {
        return cardDetail.appInfo;
    }

    public static CardImageAdapter getAdapter(CardDetailsActivity cardDetail) {
        return cardDetail.adapter;
    }

    public static ImageView getIconImage(CardDetailsActivity cardDetail) {
        return cardDetail.iconImage;
    }

    public static Context getActivityContext(CardDetailsActivity cardDetail) {
        return cardDetail.context;
    }

    public static AppInfo getDbAppInfo(CardDetailsActivity cardDetail) {
        return cardDetail.dbAppInfo;
    }

    public static TaskHandler getAppStateCallback(CardDetailsActivity cardDetail) {
        return cardDetail.appStateCallback;
    }

    public static LocalAppMgr getAppManager(CardDetailsActivity cardDetail) {
        return cardDetail.appManager;
    }

    public static AppInfo getPendingAppInfo(CardDetailsActivity cardDetail) {
        return cardDetail.pendingAppInfo;
    }

    public static boolean isFavoriteFlag(CardDetailsActivity cardDetail) {
        return cardDetail.favoriteFlag;
    }

    /**
     * Null before the first showLoading; may also be a dialog that has since been dismissed.
     */
    public static LoadingDialog2 getLoadingDialog(CardDetailsActivity cardDetail) {
        return cardDetail.loadingDialog;
    }


    /**
     * 〈用于初始化我的应用详情数据〉
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Order matters: the manager is fetched before the record lookups, and every view is found
        // before bindAppData, loadAppIcon and loadScreenshots use it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.card_details_layout_1);

        context = this;
        appManager = getMocamApp().getLocalAppMgr();
        // A missing extra yields a null AID, which is passed as is to both lookups.
        appAid = getIntent().getStringExtra("AppAID");
        dbAppInfo = appManager.getAppInfo(appAid);
        appInfo = MocamDao.getAppByAid(this, appAid);

        // 设置背景图片
        ThemeBackgroundHelper.setThemeBackground(context, findViewById(R.id.layoutAppManageRoot));

        // 初始化UI
        titleText = (TextView) findViewById(R.id.card_detail_title);
        titleText.getPaint().setFakeBoldText(true);
        iconImage = (ImageView) findViewById(R.id.card_detail_app_image);
        badgeImage = (ImageView) findViewById(R.id.card_detail_app_logo);
        lowPriceText = (TextView) findViewById(R.id.tv_low_price);
        highPriceText = (TextView) findViewById(R.id.tv_high_price);

        subtitleText = (TextView) findViewById(R.id.card_detail_app_version);
        ownerText = (TextView) findViewById(R.id.card_detail_update_provider);
        actionLabelText = (TextView) findViewById(R.id.card_detail_action_text);

        leftIcon = (ImageView) findViewById(R.id.card_detail_refresh_icon);
        leftIcon.setVisibility(View.INVISIBLE);
        // clickListener is declared near the end of the class, but field initializers run at
        // construction, before onCreate, so it is already set here.
        leftIcon.setOnClickListener(clickListener);
        // Once this id is changed, findViewById with the layout id no longer returns this view;
        // the same holds for actionButton below.
        leftIcon.setId(10);
        rightIcon = (ImageView) findViewById(R.id.card_detail_delete_icon);
        rightIcon.setVisibility(View.INVISIBLE);
        rightIcon.setOnClickListener(viewClickListener);

        favoriteButton = (ImageButton) findViewById(R.id.card_detail_fav_image);
        favoriteButton.setOnClickListener(clickListener);

        progressBar = (BitmapProgressBar) findViewById(R.id.card_detail_app_download_progress);
        statusText = (TextView) findViewById(R.id.card_detail_download_state_text);

        actionLayout = (RelativeLayout) findViewById(R.id.card_detail_action_layout);
        actionLayout.setOnClickListener(viewClickListener);
        bonusLayout = (RelativeLayout) findViewById(R.id.card_detail_bonus_layout);

        actionButton = (Button) findViewById(R.id.card_detail_action_logo);
        actionButton.setOnClickListener(clickListener);

        actionButton.setId(11);

        galleryLayout = (LinearLayout) findViewById(R.id.card_detail_app_screenshots);
        screenshotGrid = (GridView) findViewById(R.id.gv_screenshots);

        descriptionText = (TextView) findViewById(R.id.card_detail_updateinforawrap);
        extraText = (TextView) findViewById(R.id.card_detail_app_extra_info);
        descriptionLayout = (RelativeLayout) findViewById(R.id.card_detail_app_update_info);
        extraLayout = (RelativeLayout) findViewById(R.id.card_detail_app_data_info);

        // The adapter and ImageItemClickListener are both built with this one list.
        ArrayList<String> list = new ArrayList<String>();
        adapter = new CardImageAdapter(this,
                (byte) 1, list);
        screenshotGrid.setColumnWidth(adapter.getItemWidth());
        screenshotGrid.setAdapter(adapter);
        screenshotGrid.setOnItemClickListener(new ImageItemClickListener(this,
                list));

        // Paired with resumeApp in onDestroy using the same AID and callback.
        appManager.pauseApp(appAid, appStateCallback);

        // Runs even when appInfo is null, in which case it only logs; icon and screenshots need a
        // record.
        bindAppData();

        if (appInfo != null) {
            loadAppIcon(appInfo);
            loadScreenshots(appInfo);
        }

        //查询详情时，先查询APP相关信息
        AppInfo app = appInfo;

        boolean invalid = false;
        long currTime = System.currentTimeMillis();
        // A missing record counts as time 0, so it is always stale. Example: a record updated 5
        // minutes earlier gives 300,000 ms, below 600,000, and no query runs.
        long lastTime = (app == null ? 0 : app.getLastUpdateTime());
        Logger2.debug("CardDetailsActivity", "currTime = " + currTime + "; lastTime = " + lastTime);
        // 数据超过10分钟未更新时重新查询
        invalid = currTime - lastTime > 600000L;

        if (invalid) {

            String qAppAid = appAid;

            // When connected, the query runs at once and its task id is kept for cancellation;
            // otherwise connect is called with a CardQueryCallback that is given this activity and
            // the AID.
            if (getMocamService().isConnected()) {
                // 连接状态下直接执行查询AID
                taskId = getMocamService().queryApp(qAppAid,
                        downloadCallback);
                // 返回-1代表未执行
                if (taskId != -1) {
                    showLoading(getString(R.string.card_details_string_19), true);
                }
            } else {
                // 先链接服务，然后再查询AID
                getMocamService().connect(new CardQueryCallback(this,
                        qAppAid));
            }

        }

    }

    @Override
    protected void onDestroy() {

        // Only a started query is cancelled.
        if (getMocamService() != null && taskId != -1) {
            getMocamService().cancelTask(taskId);
        }

        appManager.resumeApp(appAid, appStateCallback);

        // 回收APP详细信息截屏图片
        if (getMocamApp().getImageCache() != null) {

            // Removes the screenshot URLs from the shared image cache when this screen goes away.
            getMocamApp().getImageCache().evictAll(adapter.getUrls());
        }

        // 关闭加载对话框
        dismissLoading();

        // The loading dialog is dismissed before super.onDestroy.
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Status is redrawn on every resume, so state changes made while the screen was in the
        // background show up.
        MocamApp.getInstance().setCurrentPage(0);
        updateStatusView();
    }

    // 点击事件监听
    private android.view.View.OnClickListener clickListener = new CardDetailsActionListener(
            this);
    // 查询回调
    private TaskHandler downloadCallback = new AppInfoHandler(this, this);

    /**
     * Built at construction like the listeners above; shared by the pauseApp, resumeApp,
     * installApp and openApp calls.
     */
    private TaskHandler appStateCallback = new CardDetailsHandler(
            this, this);

}
