/*
 * Base screen for the wallet that ties each activity to the application's activity stack (pushed
 * in onCreate, popped in onDestroy). That stack decides the default-card redirect and the pattern
 * lock. When lock applies, the activity on top arms a timer in onStop. onResume cancels that timer
 * and shows PatternActivity when isPatternTimeOn is set, unless a lock, loading or what's-new
 * screen is already on the stack. onPause ends subclass list refreshes and unregisters from
 * AppHelper.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

import java.util.Stack;
import java.util.Timer;

import unnamed.ApduWriteFilter;
import unnamed.AppHelper;
import unnamed.AppUtils2;
import unnamed.CommonUtil2;
import unnamed.AppDialog;
import unnamed.ContextHelper;
import unnamed.DefaultCardInfo;
import unnamed.DialogFactory;
import unnamed.ExitConfirmListener;
import unnamed.ExternalAppLauncher;
import unnamed.HandlerTimers;
import unnamed.MocamSettings;
import unnamed.Logger2;
import unnamed.MocamServiceConnection;
import unnamed.PatternTimeoutHandler;
import unnamed.UninstallHandler;
import unnamed.UpdateManager;

public class BaseActivity extends Activity
{
  private static final String TAG = "BaseActivity";
  protected Timer mPatternTimer;
  protected Boolean isForeground = Boolean.valueOf(false);

  /** Between onResume and onPause. */
  public final boolean isInForeground()
  {
    return this.isForeground.booleanValue();
  }

  protected Boolean isStackTop = Boolean.valueOf(false);

  public Context mContext;

  protected Context mAppContext;
  protected Time onStopTime;
  /**
   * Read in onResume to decide whether to open the pattern screen. onStop clears it before arming
   * the timer, and setPatternTimeState sets it from outside.
   */
  public Boolean isPatternTimeOn = Boolean.valueOf(false);

  /**
   * Shows stored default-card info at most once. Nothing happens without a top activity or card
   * info, or when the top screen is PIN, default-card, loading, registration-success or
   * what's-new, so those flows are never interrupted.
   */
  private void goToDefCard()
  {
    MocamApp app = getMocamApp();
    Context top = app.getTopActivity();
    if ((top == null) || (!app.hasCardInfo())) {
      return;
    }
    if ((top instanceof VerifyPINActivity))
      return;
    if ((top instanceof DefaultCardActivity))
      return;
    if ((top instanceof LoadingActivity))
      return;
    if ((top instanceof RegSucceedActivity)) {
      return;
    }if ((top instanceof WhatsNewAcitivty)) {
      return;
    }DefaultCardInfo dc = app.getCardInfo();
    if (dc != null) {
      Intent i = DefaultCardActivity.createIntent(this, dc.primaryText, dc.secondaryText, dc.defaultFlag);

      // Cleared before starting the screen so later resumes do not open it again.
      app.setDefaultCardInfo(null);
      // CLEAR_TOP reuses a DefaultCardActivity already in the task and closes the screens above it
      // instead of stacking a second copy.
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(i);
    }
  }

  private void installMondatoryUpdateMocam()
  {
    UpdateManager updateMgr = getMocamApp().getUpdateManager();
    if (updateMgr.updateState == 3)
      updateMgr.installApk();
  }

  public MocamApp getMocamApp()
  {
    return (MocamApp)getApplication();
  }

  public MocamServiceConnection getMocamService() {
    return getMocamApp().getMocamService();
  }

  public String getUnknownError(int errno) {
    return getString(R.string.pay_entry_handler_string_1);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before any subclass calls
    // setContentView, which is why it comes straight after super.onCreate.
    requestWindowFeature(1);

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    Logger2.debug("BaseActivity", "onCreate " + 
      getClass().getName());
    this.mAppContext = getApplicationContext();
    this.mContext = this;

    new ContextHelper(this.mContext);

    // Pairs with popActivity in onDestroy. getTopActivity, goToDefCard and the pattern checks all
    // rely on this stack order.
    getMocamApp().pushActivity(this);

    CommonUtil2.clearClickRecords();
  }

  protected void onDestroy()
  {
    // These dialogs live in static fields of helper classes. They are dismissed before the window
    // goes away so none stays attached to a destroyed activity.
    onDismissDialog(CommonUtil2.progressDialog);
    onDismissDialog(ExternalAppLauncher.getInstance().getProgressDialog());
    onDismissDialog(UninstallHandler.dialog);
    onDismissDialog(ApduWriteFilter.currentDialog);
    onDismissDialog(ApduWriteFilter.progressDialog);
    if (this.mPatternTimer != null) {
      this.mPatternTimer.cancel();
    }
    super.onDestroy();
    Logger2.debug("BaseActivity", "onDestroy " + this);
    if (getApplication() != null)
      ((MocamApp)getApplication()).popActivity(this);
  }

  protected void onDismissDialog(Dialog dialog)
  {
    if ((dialog != null) && (dialog.isShowing()))
      dialog.dismiss();
  }

  protected void onPause()
  {
    super.onPause();
    this.isForeground = Boolean.valueOf(false);

    // mContext is this activity, so these checks pick the subclass and stop its pull-to-refresh
    // state when the screen leaves the foreground.
    if ((this.mContext instanceof PubServiceActivity))
    {
      ((PubServiceActivity)this.mContext).stopListRefresh();
    }
    else if ((this.mContext instanceof AllPubServiceActivity))
    {
      ((AllPubServiceActivity)this.mContext).finishRefresh();
    }
    else if ((this.mContext instanceof TradingRecordActivity))
    {
      ((TradingRecordActivity)this.mContext).completeRefresh();
    }
    else if ((this.mContext instanceof BillListActivity))
    {
      ((BillListActivity)this.mContext).refreshList();
    }

    AppHelper.getInstance(this.mContext).unregister(this);
  }

  protected void onResume()
  {
    super.onResume();

    Logger2.debug("BaseActivity", "onResume " + getClass().getSimpleName() + " " + 
      AppUtils2.getMemoryInfo());

    goToDefCard();

    this.isForeground = Boolean.valueOf(true);
    installMondatoryUpdateMocam();
    // Coming back before the 15-minute timer fires cancels it, so that stop never triggers a
    // prompt.
    if (this.mPatternTimer != null) {
      this.mPatternTimer.cancel();
    }
    Stack<Context> activityStack = (Stack<Context>) MocamApp.getInstance().getActivityStack();

    // If a pattern, pattern-setting, loading or what's-new screen is anywhere on the stack, the
    // flag is dropped and no prompt opens, so the lock never stacks on itself or on startup
    // screens.
    for (Context context : activityStack) {
      if (((context instanceof PatternActivity)) || ((context instanceof PatternSettingActivity)) || ((context instanceof LoadingActivity)) || ((context instanceof WhatsNewAcitivty))) {
        this.isPatternTimeOn = Boolean.valueOf(false);
        return;
      }

    }

    Logger2.debug("BaseActivity", "onResume～～～isPatternTimeOn：" + this.isPatternTimeOn.toString());
    // All three must hold: lock enabled, the device matches, and isPatternTimeOn was set after the
    // last onStop.
    if ((MocamApp.getInstance().isPatternPswEnabled()) && (MocamApp.getInstance().isPatternDeviceMatch()) && (this.isPatternTimeOn.booleanValue())) {
      Intent patternIntent = PatternActivity.createIntent(this.mContext);
      startActivity(patternIntent);
    }
  }

  protected void onStop()
  {
    Logger2.debug("BaseActivity", "onStop");
    // Cleared first so that only something set during this stop can turn the prompt on.
    this.isPatternTimeOn = Boolean.valueOf(false);
    Context onTopActivity = MocamApp.getInstance().getTopActivity();
    Logger2.debug("BaseActivity", "onStop～～～Context：Top:" + onTopActivity + "Now:" + this.mContext.toString());
    Logger2.debug("BaseActivity", "onStop～～～ThisPhone:" + MocamApp.getInstance().isPatternDeviceMatch() + "PSWState:" + MocamApp.getInstance().isPatternPswEnabled());

    // Only the activity on top of the app stack arms the timer. When the user moves between the
    // app's own screens, the new screen is pushed before the old one stops, so the old one is no
    // longer on top and arms nothing.
    if ((MocamApp.getInstance().isPatternDeviceMatch()) && (MocamApp.getInstance().isPatternPswEnabled()) && (this.mContext == onTopActivity)) {
      Logger2.debug("BaseActivity", "onStop～～～PSWOnTimer");
      // Ask for the pattern again after 15 minutes in the background
      this.mPatternTimer = HandlerTimers.startTimer(new PatternTimeoutHandler(this, getMainLooper()), 900000L);
    }

    super.onStop();
  }

  public void setPatternTimeState(boolean alive)
  {
    Logger2.debug("BaseActivity", "ScreenOff");
    this.isPatternTimeOn = Boolean.valueOf(alive);
  }

  public void setSkin()
  {
  }

  protected AppDialog showExitDialog()
  {
    return showExitDialog(new ExitConfirmListener(this));
  }

  protected AppDialog showExitDialog(DialogInterface.OnClickListener confirmListener) {
    MocamApp app = getMocamApp();
    AppDialog dialog;
    // A saved token or at least one card selects the with-account exit text. Otherwise the
    // no-account text is shown, with the same title, buttons and listener.
    if ((!TextUtils.isEmpty(MocamSettings.getInstance(this).getToken())) || (app.getCardList() != null && app.getCardList().size() > 0))
    {
      dialog = 
        DialogFactory.showMessageDialog(this, -1, 
        getString(R.string.common_util2_message2_2), getString(R.string.exit_message_with_account), 
        getString(R.string.bill_list_new), 
        getString(R.string.bill_list_new_2), 
        confirmListener, null);
    }
    else {
      dialog = 
        DialogFactory.showMessageDialog(this, -1, 
        getString(R.string.common_util2_message2_2), getString(R.string.exit_message_no_account), 
        getString(R.string.bill_list_new), 
        getString(R.string.bill_list_new_2), 
        confirmListener, null);
    }
    dialog.setCancelable(true);
    return dialog;
  }
}
