/*
 * Shows a four-page swipeable guide, then drives wallet activation or version-check requests
 * through modal dialogs. onCreate reads the need-activate flag from MocamSettings before
 * setupViewPager, because that flag picks the caption of the last page's button, and it caches the
 * package version code. The static helpers are called by the listener and handler classes. They
 * start service requests with the handler from getCallback, keep one shared progressDialog and the
 * isRequesting flag, and open confirm, retry, exit or error dialogs. The back key never closes the
 * screen directly; it is routed to showExitDialog.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.wallet.mocam.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivateWalletClickListener;
import unnamed.ClearAndRetryClickListener;
import unnamed.DialogCancelExitListener;
import unnamed.DialogCancelListener;
import unnamed.DialogConfirmListener;
import unnamed.DialogConfirmServiceListener;
import unnamed.DialogDismissExitListener;
import unnamed.DialogDismissListener2;
import unnamed.DialogExitCancelListener;
import unnamed.DialogExitClickListener;
import unnamed.DialogRetryClickListener;
import unnamed.DialogFactory;
import unnamed.DisplayUtil;
import unnamed.ErrorCancelListener2;
import unnamed.ExitClickListener;
import unnamed.GuidePageChangeListener;
import unnamed.GuidePagerAdapter;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.TaskHandler;
import unnamed.WhatsNewHandler;

public class WhatsNewAcitivty extends BaseActivity {
    /**
     * Defaults to true but is overwritten in onCreate from MocamSettings before the pages are
     * built; other classes read it through getNeedActivated.
     */
    private boolean needActivated = true;
    private ViewPager viewPager;//页卡内容
    /**
     * setupViewPager fills this with one non-clickable RadioButton per guide page, used as
     * position dots; the first dot is checked after setup.
     */
    public RadioGroup pageIndicator;
    /**
     * The one progress dialog shared by activation and version-check requests; each new request
     * replaces it, and onDestroy hands it to onDismissDialog.
     */
    public LoadingDialog2 progressDialog;

    /**
     * Match the mode values 1 and 2 that showMessageDialog maps to the activation error text and
     * the download error text.
     */
    private int firstMode = 1;
    private int secondMode = 2;

    public static Intent newIntent(Context context) {
        return new Intent(context, WhatsNewAcitivty.class);
    }

    /**
     * Inflates the same guide_page layout four times and gives the pages the step1 to step4
     * backgrounds. Only the fourth page shows its btn_active button, and that button's text
     * depends on needActivated, so needActivated must already be set. The views go to
     * GuidePagerAdapter in this order, and one indicator dot is added per view.
     */
    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        List<View> views = new ArrayList<>();
        View view1 = getLayoutInflater().inflate(R.layout.guide_page, null);
        ImageView bg1 = (ImageView) view1.findViewById(R.id.iv_guide_bg);
        bg1.setBackgroundResource(R.drawable.step1);
        view1.findViewById(R.id.btn_active).setVisibility(View.INVISIBLE);

        View view2 = getLayoutInflater().inflate(R.layout.guide_page, null);
        ImageView bg2 = (ImageView) view2.findViewById(R.id.iv_guide_bg);
        bg2.setBackgroundResource(R.drawable.step2);
        view2.findViewById(R.id.btn_active).setVisibility(View.INVISIBLE);

        View view3 = getLayoutInflater().inflate(R.layout.guide_page, null);
        ImageView bg3 = (ImageView) view3.findViewById(R.id.iv_guide_bg);
        bg3.setBackgroundResource(R.drawable.step3);
        view3.findViewById(R.id.btn_active).setVisibility(View.INVISIBLE);

        View view4 = getLayoutInflater().inflate(R.layout.guide_page, null);
        ImageView bg4 = (ImageView) view4.findViewById(R.id.iv_guide_bg);
        bg4.setBackgroundResource(R.drawable.step4);
        view4.findViewById(R.id.btn_active).setVisibility(View.VISIBLE);
        Button btn = (Button) view4.findViewById(R.id.btn_active);

        if (needActivated) {
            btn.setText(R.string.whatsNew_active_wallet);
        } else {
            btn.setText(R.string.whatsNew_center_btn);
        }

        btn.setOnClickListener(new ActivateWalletClickListener(this));
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        viewPager.setAdapter(new GuidePagerAdapter(this, views));
        pageIndicator = (RadioGroup) findViewById(R.id.radio_group_page_indicator);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        // length is the page count, 4 here, so four dots are added, each 15 by 30 dip converted to
        // pixels by DisplayUtil.
        int length = views.size();
        for (int i = 0; i < length; i++) {
            RadioButton radioButton = new RadioButton(this);
            // The dots only show the position; with clicks disabled, a tap cannot check a dot
            // without a page change.
            radioButton.setClickable(false);
            radioButton.setButtonDrawable(R.drawable.page_indicator_bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dipToPx(this, 15.0F),
                    DisplayUtil.dipToPx(this, 30.0F));
            radioButton.setLayoutParams(lp);
            pageIndicator.addView(radioButton);
        }
        // Checks the first dot so the indicator starts on page 0; the guard skips this when no
        // dots were added.
        if (pageIndicator.getChildCount() > 0) {
            ((RadioButton) pageIndicator.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * Passed as the second button listener of the error choice dialog in showMessageDialog.
     */
    DialogInterface.OnClickListener dialogClickListener = new ExitClickListener(this);
    /**
     * 5 and 6 are the kind values that showDialog switches on.
     */
    private final byte confirmKind = 5;
    private final byte retryKind = 6;

    /**
     * Shows a tip dialog with agree and no buttons for kind 5 or 6; any other kind shows nothing.
     * Kind 5 builds on ctx.mContext, with DialogDismissListener2 on the no button and
     * DialogCancelListener on cancel. Kind 6 builds on the activity itself, with
     * DialogExitClickListener on the no button and DialogExitCancelListener on cancel.
     */
    public static void showDialog(WhatsNewAcitivty ctx, byte kind, String msg) {
        DialogFactory.newDialog(ctx);
        switch (kind) {
            case 5:
                DialogInterface.OnClickListener listener = new DialogConfirmServiceListener(ctx);
                DialogFactory.showMessageDialog(ctx.mContext, android.R.drawable.ic_dialog_alert,
                        ctx.getString(R.string.common_dialog_tip), msg,
                        ctx.getString(R.string.agree_and_act), ctx.getString(R.string.no),
                        listener, new DialogDismissListener2(ctx))
                        .setOnCancelListener(new DialogCancelListener(ctx));
                break;
            case 6:
                DialogInterface.OnClickListener listener2 = new DialogConfirmListener(ctx);
                Dialog dialog = DialogFactory.showMessageDialog(ctx,
                        android.R.drawable.ic_dialog_alert,
                        ctx.getString(R.string.common_dialog_tip), msg,
                        ctx.getString(R.string.agree_and_act), ctx.getString(R.string.no),
                        listener2, new DialogExitClickListener(ctx));
                dialog.setOnCancelListener(new DialogExitCancelListener(ctx));
                break;
            default:
                break;
        }
    }

    /**
     * Consumes only the back key's ACTION_DOWN and turns it into onBackPressed; every other event,
     * including the back key's ACTION_UP, goes to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = true;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    /**
     * Replaces the default finish with showExitDialog, so the back key never closes the guide
     * directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Shows a non-cancelable choice dialog over the app's top activity rather than over this one,
     * and returns with no dialog when there is no top activity. Mode 1 picks the activation error
     * text and mode 2 the download error text; any other mode leaves message null.
     */
    public static void showMessageDialog(WhatsNewAcitivty ctx, int mode) {
        if (ctx.getMocamApp().getTopActivity() == null) {
            return;
        }

        String message = null;
        if (mode == 1) {
            message = ctx.getString(R.string.active_service_error);
        } else if (mode == 2) {
            message = ctx.getString(R.string.download_service_error);
        }

        DialogFactory.showChoiceDialog(ctx.getMocamApp().getTopActivity(), message,
                ctx.getString(R.string.make_call), new DialogRetryClickListener(ctx), ctx.dialogClickListener).setCancelable(false);
    }

    /**
     * Does nothing while a progress dialog is already showing, so repeated calls do not start a
     * second activation. Otherwise it sends requestActivation first, narrows the returned request
     * id to short for the cancel listener, and then shows a non-cancelable progress dialog whose
     * text depends on isActive.
     */
    public static void showProgressDialog(WhatsNewAcitivty whatsNewAcitivty, boolean isActive) {
        if (whatsNewAcitivty.progressDialog == null || !whatsNewAcitivty.progressDialog.isShowing()) {
            Logger2.error("WhatsNewAcitivty", MocamSettings.getInstance(whatsNewAcitivty.mContext)
                    .getSmsNo());
            ErrorCancelListener2 cancelListener = new ErrorCancelListener2(
                    whatsNewAcitivty.getMocamService(), (short) whatsNewAcitivty.getMocamService()
                            .requestActivation(whatsNewAcitivty.getCallback()));

            whatsNewAcitivty.progressDialog = DialogFactory.showProgressDialog(whatsNewAcitivty,
                    isActive ? whatsNewAcitivty.getString(R.string.active_progress_wheat_msg)
                            : whatsNewAcitivty.getString(R.string.download_progress_msg),
                    cancelListener);
            whatsNewAcitivty.progressDialog.setCancelable(false);
        }

    }

    public static boolean getNeedActivated(WhatsNewAcitivty whatsNewAcitivty) {
        return whatsNewAcitivty.needActivated;
    }

    /**
     * getCallback creates this lazily and then reuses it, so every request started here reports to
     * the same WhatsNewHandler.
     */
    private TaskHandler serviceCallback;

    private TaskHandler getCallback() {
        if (serviceCallback == null) {
            serviceCallback = new WhatsNewHandler(this);
        }
        return serviceCallback;
    }

    public static TaskHandler getActivityCallback(WhatsNewAcitivty whatsNewAcitivty) {
        return whatsNewAcitivty.getCallback();
    }

    /**
     * Becomes true once onCreate has built the pages; it is public so other classes can read it.
     */
    public boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsnew);
        // Must run before setupViewPager, which reads needActivated for the last page's button
        // text.
        needActivated = MocamSettings.getInstance(WhatsNewAcitivty.this).isNeedActivate();
        Logger2.debug("WhatsNewAcitivty", "onCreate:isNeedActivated=" + needActivated);
        setupViewPager();
        isCreated = true;
        // Stays 1 if the package lookup throws, so the version cache still receives a value.
        int versionCode = 1;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        MocamSettings.getInstance(this).setVersionCache(versionCode);
    }

    private boolean isRequesting = false;

    /**
     * 发起请求并显示不可取消的进度框
     */
    public static void startRequest(WhatsNewAcitivty whatsNewAcitivty) {
        // Set before the request is sent, so code that runs later sees a request in flight;
        // clearRequesting resets it.
        whatsNewAcitivty.isRequesting = true;
        // The id returned by the service is narrowed to short and passed to ErrorCancelListener2,
        // which ties the dialog's cancel to this request.
        short requestID = (short) whatsNewAcitivty.getMocamService().requestVersionCheck(
                getActivityCallback(whatsNewAcitivty));
        whatsNewAcitivty.progressDialog = DialogFactory.showProgressDialog(whatsNewAcitivty,
                whatsNewAcitivty.getString(R.string.checking_new_version),
                new ErrorCancelListener2(whatsNewAcitivty.getMocamService(), requestID));
        whatsNewAcitivty.progressDialog.setCancelable(false);
    }

    /**
     * Asks the user to confirm leaving. The continue button goes to ClearAndRetryClickListener,
     * the no button to DialogDismissExitListener, and a cancel to DialogCancelExitListener.
     */
    public static void showExitConfirm(WhatsNewAcitivty whatsNewAcitivty) {
        Dialog dialog = DialogFactory
                .showMessageDialog(whatsNewAcitivty, -1,
                        whatsNewAcitivty.getString(R.string.common_dialog_tip),
                        whatsNewAcitivty.getString(R.string.sure_to_exit_mocam),
                        whatsNewAcitivty.getString(R.string.continue_operate),
                        whatsNewAcitivty.getString(R.string.no), new ClearAndRetryClickListener(
                                whatsNewAcitivty), new DialogDismissExitListener(whatsNewAcitivty));

        dialog.setOnCancelListener(new DialogCancelExitListener(whatsNewAcitivty));
    }

    /**
     * Starts a fresh instance of this screen and finishes the current one, so onCreate runs again
     * and rereads the activation flag.
     */
    public static void restartActivity(WhatsNewAcitivty whatsNewAcitivty) {
        whatsNewAcitivty.startActivity(WhatsNewAcitivty.newIntent(whatsNewAcitivty));
        whatsNewAcitivty.finish();
    }

    /**
     * Clears isRequesting and returns the value of the assignment, so the result is always false.
     */
    public static boolean clearRequesting(WhatsNewAcitivty whatsNewAcitivty) {
        return whatsNewAcitivty.isRequesting = false;
    }

    /**
     * Opens the wallet home screen and finishes this activity, so back does not return to the
     * guide.
     */
    public static void openWalletHome(WhatsNewAcitivty whatsNewAcitivty) {
        whatsNewAcitivty.startActivity(WalletHomeActivity.createIntent(whatsNewAcitivty));
        whatsNewAcitivty.finish();
    }

    public static boolean getRequesting(WhatsNewAcitivty whatsNewAcitivty) {
        return whatsNewAcitivty.isRequesting;
    }

    /**
     * Hands progressDialog, which may still be null, to onDismissDialog before the base teardown
     * runs.
     */
    @Override
    protected void onDestroy() {
        onDismissDialog(progressDialog);
        super.onDestroy();
    }

}
