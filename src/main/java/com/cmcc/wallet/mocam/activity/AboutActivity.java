/*
 * Shows an about screen with the app version and an optional environment suffix, service
 * information when present, and rows for an upgrade check, sharing and help. Tapping the upgrade
 * row asks the Mocam service for a version check, and if one starts, a cancelable progress dialog
 * is kept in progressDialog. The static showDialog, dismissDialog and hideProgress helpers and the
 * handler from getHandler let code outside the class show and close that same dialog. An "upgrade"
 * extra makes the screen start the check by itself once created, and each resume shows or hides
 * mMobileView by the update manager's state.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.TaskHandler;
import unnamed.SkinManager;
import unnamed.DialogFactory;
import unnamed.PackageUtils;
import unnamed.ThemeBackgroundHelper;
import unnamed.AboutActivityLogoutClickListener;
import unnamed.AboutActivityCallback;
import unnamed.AboutActivityResponseCallback;
import unnamed.LoadingDialog2;

public class AboutActivity extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Built around this activity and reachable from outside only through getHandler.
   */
  private TaskHandler handler = new AboutActivityCallback(this, this);
  /**
   * While true, onClick ignores every click.
   */
  public boolean isBusy;
  private Button mCheckUpdateButton;
  private TextView mMobileView;
  private TextView mServiceInfoView;
  private RelativeLayout mUpdateLayout;
  private TextView mVersionView;
  private LoadingDialog2 progressDialog;
  private TextView protocolView;
  private TextView userProtocolView;

  public static TaskHandler getHandler(AboutActivity activity)
  {
    return activity.handler;
  }

  /**
   * With an empty Bundle, the "upgrade" extra read in onCreate defaults to false unless the caller
   * adds it.
   */
  public static Intent newIntent(Context context)
  {
    Intent intent = new Intent(context, AboutActivity.class);
    intent.putExtras(new Bundle());
    return intent;
  }

  /**
   * Does nothing when no dialog exists or it is already hidden, so it can be called at any point.
   */
  private void dismissProgress()
  {
    if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
      this.progressDialog.dismiss();
  }

  /**
   * Leaves a dialog that is already showing as it is and ignores the new message; only a missing
   * or hidden dialog is replaced. A null Boolean throws NullPointerException when it is unboxed.
   */
  public static void showDialog(AboutActivity activity, String message, Boolean cancelable)
  {
    if ((activity.progressDialog == null) || (!activity.progressDialog.isShowing()))
    {
      activity.progressDialog = DialogFactory.showTitledProgressDialog(activity, activity.getString(R.string.about_string_2), message);
      activity.progressDialog.setCancelable(cancelable.booleanValue());
    }
  }

  /**
   * Applies the same check as dismissProgress, but can be called from outside the class.
   */
  public static void dismissDialog(AboutActivity activity)
  {
    if ((activity.progressDialog != null) && (activity.progressDialog.isShowing()))
      activity.progressDialog.dismiss();
  }

  public static void hideProgress(AboutActivity activity)
  {
    activity.dismissProgress();
  }

  public void onClick(View view)
  {
    if (!this.isBusy)
    {
      switch (view.getId())
      {
      case R.id.about_layout_1:
        // A return of -1 means no upgrade check was started. Only otherwise is the spinner shown;
        // the answer (code 17) shows the update dialog through MocamUpdateFilter.
        if (getMocamService().requestVersionCheck(new AboutActivityResponseCallback(this, this.mContext)) != -1)
        {
          String message = getString(R.string.about_string_1);
          // A new spinner is built only when none is showing, so repeated taps during a check do
          // not stack dialogs.
          if ((this.progressDialog == null) || (!this.progressDialog.isShowing()))
          {
            this.progressDialog = DialogFactory.showProgressDialog(this.mContext, message, (DialogInterface.OnCancelListener)null);
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
          }
        }
        break;
      case R.id.about_view_1:
        startActivity(new Intent(this, ShareActivity.class));
        break;
      case R.id.about_view_2:
        this.mContext.startActivity(SettingHelpActivity.createIntent(this.mContext));
        break;
      default:
        break;
      }
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_client_entry);
    this.mCheckUpdateButton = ((Button)findViewById(R.id.about_button_1));
    this.mMobileView = ((TextView)findViewById(R.id.about_text_3));
    this.mVersionView = ((TextView)findViewById(R.id.about_text_2));
    this.mServiceInfoView = ((TextView)findViewById(R.id.about_text_4));
    this.protocolView = ((TextView)findViewById(R.id.about_text_6));
    this.protocolView.setMovementMethod(LinkMovementMethod.getInstance());
    this.userProtocolView = ((TextView)findViewById(R.id.about_text_5));
    this.userProtocolView.setMovementMethod(LinkMovementMethod.getInstance());
    String versionName = "";
    String environment = PackageUtils.getMetaDataValue(this, "ENVIROMENT");
    try
    {
      versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }
    // With versionName "2.1" and environment "UAT", the text is "2.1_UAT", and with no environment
    // only "2.1" shows. If the package lookup failed, versionName stays empty and the text becomes
    // "_UAT".
    String versionText = !TextUtils.isEmpty(environment) ? versionName + "_" + environment : versionName;
    this.mVersionView.setText(versionText);
    String serviceInfo = getMocamService().getServiceInfo();
    // Null, blank or literal "null" (any case) service info hides the whole about_view_3 row
    // instead of showing an empty line.
    if ((serviceInfo != null) && (!"".equals(serviceInfo.trim())) && (!"null".equalsIgnoreCase(serviceInfo)))
    {
      this.mServiceInfoView.setText(serviceInfo);
      this.mServiceInfoView.setVisibility(View.VISIBLE);
    }
    else
    {
      findViewById(R.id.about_view_3).setVisibility(View.GONE);
    }
    this.mCheckUpdateButton.setOnClickListener(new AboutActivityLogoutClickListener(this));
    ((TextView)findViewById(R.id.bill_list_record_title)).getPaint().setFakeBoldText(true);
    this.mUpdateLayout = ((RelativeLayout)findViewById(R.id.about_layout_1));
    this.mUpdateLayout.setOnClickListener(this);
    findViewById(R.id.about_view_1).setOnClickListener(this);
    findViewById(R.id.about_view_2).setOnClickListener(this);
    setSkin();
    // Runs only after mUpdateLayout's click listener is set, because performClick on a view with
    // no listener would start nothing. Here it launches the version check at once.
    if (getIntent().getBooleanExtra("upgrade", false))
      this.mUpdateLayout.performClick();
  }

  protected void onDestroy()
  {
    // Closing the dialog before super.onDestroy keeps its window from outliving the activity.
    dismissProgress();
    super.onDestroy();
  }

  public void onResume()
  {
    super.onResume();
    // Checked on every resume rather than once in onCreate, so the view follows the update state
    // after the user returns to this screen.
    if (getMocamApp().getUpdateManager().isUpdating())
      this.mMobileView.setVisibility(View.VISIBLE);
    else
      this.mMobileView.setVisibility(View.GONE);
  }

  public void setSkin()
  {
    // The theme background and the skinned icon are applied before the base setSkin runs.
    ThemeBackgroundHelper.setThemeBackground(this.mContext, findViewById(R.id.title_layout));
    ((ImageView)findViewById(R.id.about_image_1)).setImageDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.about_icon_new));
    super.setSkin();
  }
}
