/*
 * Shows and edits an automatic transfer setting for electronic coupons: an on/off switch, a day
 * before expiry and a default discount. onCreate reads the starting extras. When transtyp is "2"
 * it takes the passed day and rate, checks the switch and fills both texts; otherwise the switch
 * is off and both setting rows are disabled. Listener classes get this activity and reach its
 * private fields through the static accessor pairs. Two requests are built here, and refreshUI
 * hands each reply, by its action name, to a handler object through generalIntefaceMethod.
 */
package com.talretix.coupon.main_activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.Hashtable;

import unnamed.AutoSetCheckedListener;
import unnamed.AutoSetDataHandler;
import unnamed.AutoSetResultHandler;
import unnamed.ConfirmDialog3;
import unnamed.DayChoiceListener;
import unnamed.DayPickerClickListener;
import unnamed.DiscountSeekBarClickListener;
import unnamed.ResourceUtil2;

public class ElectronicTransferAutoSetActivity extends MobilePayBaseActivity
{
  private ToggleButton switchButton;
  private LinearLayout effectiveLayout;
  private LinearLayout zkLayout;
  private TextView missWorkText;
  private TextView zkWorkText;
  private AlertDialog dialog;
  private ListView listView;
  private DayChoiceListener adapter;
  /**
   * Entry n-1 reads n days before expiry, so index transDay - 1 from onCreate selects the entry
   * for the saved day.
   */
  private String[] discountOptions = { "过期前1天", "过期前2天", "过期前3天", "过期前4天", "过期前5天", "过期前6天" };
  /**
   * Starts true and is only cleared by markNotFirstLoad; other classes read it through
   * isFirstLoad.
   */
  private boolean firstLoad = true;
  /**
   * The defaults discountRate 9.5, transDay 1 and an empty transType stand unless the extras carry
   * transtyp "2"; the empty transType is what onCreate treats as switched off.
   */
  private String discountRate = "9.5";
  private String transDay = "1";
  private String transType = "";
  private Bundle extras;
  private ConfirmDialog3 helper;
  /**
   * Replaced by each refreshUI call with the latest reply map.
   */
  public Hashtable responseData;
  /**
   * Set in onCreate to the newest activity; the static senders use it as their context, so they
   * rely on onCreate having run.
   */
  public static ElectronicTransferAutoSetActivity instance;

  @Override
  protected void initComplete()
  {
    super.initComplete();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The feature must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    instance = this;
    setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_electronic_transfer_autoset"));
    ApplicationConfig.activityList.add(this);

    // The intent must carry an extras bundle, since getString is called on it directly.
    this.extras = getIntent().getExtras();

    // Only transtyp "2" replaces the defaults; any other value or a missing key keeps rate 9.5 and
    // day 1.
    if ((this.extras.getString("transtyp") != null) && (this.extras.getString("transtyp").equals("2")))
    {
      this.discountRate = this.extras.getString("transbonrat");
      this.transDay = this.extras.getString("transday");
      this.transType = this.extras.getString("transtyp");
    }

    this.missWorkText = ((TextView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_misswork")));
    this.zkWorkText = ((TextView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_zkwork")));
    this.switchButton = ((ToggleButton)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_switchbt")));
    this.effectiveLayout = ((LinearLayout)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_effectivelayout")));
    this.effectiveLayout.setOnClickListener(new DayPickerClickListener(this));
    this.zkLayout = ((LinearLayout)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_zklayout")));

    int i = 0;

    if ((this.transType.length() > 0) && (this.transType.equals("2")))
    {
      this.switchButton.setChecked(true);
      this.missWorkText.setText("电子券过期前" + this.transDay + "天，自动进入转让状态");
      this.zkWorkText.setText("电子券默认转让折扣为" + this.discountRate + "折");
      // A transday of "3" gives index 2; a value that is not a plain integer makes parseInt throw
      // NumberFormatException.
      i = Integer.parseInt(this.transDay) - 1;
    }
    else
    {
      this.switchButton.setChecked(false);
      // A disabled layout does not fire its click listener, so neither picker opens while the
      // switch is off.
      this.effectiveLayout.setEnabled(false);
      this.zkLayout.setEnabled(false);
      i = 0;
    }

    this.adapter = new DayChoiceListener(this, i);

    // The switch listener is attached after setChecked above, so the initial state set in onCreate
    // is not reported to AutoSetCheckedListener.
    this.zkLayout.setOnClickListener(new DiscountSeekBarClickListener(this));
    this.switchButton.setOnCheckedChangeListener(new AutoSetCheckedListener(this));

    ((TextView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"))).setText("自动转让设置");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled = false;

    // A repeat count of 0 reacts only to the first press, not to
    // auto-repeats from holding the key.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      // Only the first Back press finishes; every other key returns false without calling the
      // superclass.
      finish();
      handled = true;
    }
    else
    {
      handled = false;
    }

    return handled;
  }

  @Override
  protected void onPostResume()
  {
    super.onPostResume();
  }

  @Override
  public void refreshUI(CyberActionResponse response)
  {
    super.refreshUI(response);
    this.responseData = ((Hashtable)response.getResponseData());

    // The action name given to mobilePaySendAction chooses the handler: transfer replies go to
    // AutoSetResultHandler and query replies to AutoSetDataHandler. Any other name gets only the
    // superclass handling.
    if (response.getActionName().equals("initMobilePay"))
      generalIntefaceMethod(new AutoSetResultHandler(this), this.responseData, instance, false);
    else if (response.getActionName().equals("requestInteface1"))
      generalIntefaceMethod(new AutoSetDataHandler(this), this.responseData, instance, false);
  }

  public static void sendQueryRequest(ElectronicTransferAutoSetActivity activity)
  {
    Hashtable request = new Hashtable();
    request.put("HEAD/TXNCD", "2202560");
    request.put("url", "/CCLIMCA4/2202560.dor");
    request.put("BODY/PAGNO", "");
    request.put("BODY/PAGNUM", "999");
    request.put("BODY/BONSTS", "U");

    // Tagged requestInteface1 so refreshUI routes the reply to AutoSetDataHandler; the progress
    // text comes from a string resource, and the context is the static instance, not the
    // parameter.
    activity.mobilePaySendAction(request, "requestInteface1", instance, activity.getResources().getString(ResourceUtil2.getResourceId(instance, "string", "cyber_electronic_process_acc_network")));
  }

  public static void sendTransferRequest(ElectronicTransferAutoSetActivity activity, String transDay, String discountRate, String transType)
  {
    Hashtable request = new Hashtable();
    request.put("HEAD/TXNCD", "2202580");
    request.put("url", "/CCLIMCA4/2202580.dor");
    request.put("BODY/TRANSTYP", transType);
    request.put("BODY/TRANSBONRAT", discountRate);
    request.put("BODY/TRANSDAY", transDay);

    // Tagged initMobilePay, so the reply reaches AutoSetResultHandler; the three values are sent
    // exactly as given.
    activity.mobilePaySendAction(request, "initMobilePay", instance, activity.getResources().getString(ResourceUtil2.getResourceId(instance, "string", "cyber_electronic_process_acc_network")));
  }

  /**
   * Shows the saved automatic transfer as switched on, with its day and discount.
   */
  public static void refreshAutoTransferState(ElectronicTransferAutoSetActivity activity)
  {
    activity.switchButton.setChecked(true);
    activity.effectiveLayout.setEnabled(true);
    activity.zkLayout.setEnabled(true);
    // Reads the fields at call time, so setTransDay and setDiscountRate must run first for new
    // values to appear.
    activity.missWorkText.setText("电子券过期前" + activity.transDay + "天，自动进入转让状态");
    activity.zkWorkText.setText("电子券默认转让折扣为" + activity.discountRate + "折");
  }

  /**
   * The static getters and setters from here on take the activity as a parameter, so the listener
   * classes in their own package can read and change its private fields.
   */
  public static TextView getMissWorkText(ElectronicTransferAutoSetActivity activity)
  {
    return activity.missWorkText;
  }

  public static TextView getZkWorkText(ElectronicTransferAutoSetActivity activity) {
    return activity.zkWorkText;
  }

  public static boolean isFirstLoad(ElectronicTransferAutoSetActivity activity)
  {
    return activity.firstLoad;
  }

  public static void markNotFirstLoad(ElectronicTransferAutoSetActivity activity)
  {
    activity.firstLoad = false;
  }

  public static void setListView(ElectronicTransferAutoSetActivity activity, ListView listView)
  {
    activity.listView = listView;
  }

  public static void setDialog(ElectronicTransferAutoSetActivity activity, AlertDialog dialog)
  {
    activity.dialog = dialog;
  }

  public static AlertDialog getDialog(ElectronicTransferAutoSetActivity activity) {
    return activity.dialog;
  }

  public static void setDiscountRate(ElectronicTransferAutoSetActivity activity, String discountRate)
  {
    activity.discountRate = discountRate;
  }

  public static void setTransDay(ElectronicTransferAutoSetActivity activity, String transDay)
  {
    activity.transDay = transDay;
  }

  public static void setTransType(ElectronicTransferAutoSetActivity activity, String transType) {
    activity.transType = transType;
  }

  public static ToggleButton getSwitchButton(ElectronicTransferAutoSetActivity activity) {
    return activity.switchButton;
  }

  public static LinearLayout getEffectiveLayout(ElectronicTransferAutoSetActivity activity) {
    return activity.effectiveLayout;
  }

  public static LinearLayout getZkLayout(ElectronicTransferAutoSetActivity activity) {
    return activity.zkLayout;
  }

  public static String[] getDiscountOptions(ElectronicTransferAutoSetActivity activity)
  {
    return activity.discountOptions;
  }

  public static DayChoiceListener getAdapter(ElectronicTransferAutoSetActivity activity) {
    return activity.adapter;
  }

  public static String getDiscountRate(ElectronicTransferAutoSetActivity activity) {
    return activity.discountRate;
  }

  public static ConfirmDialog3 getHelper(ElectronicTransferAutoSetActivity activity) {
    return activity.helper;
  }

  public static void setHelper(ElectronicTransferAutoSetActivity activity, ConfirmDialog3 helper) {
    activity.helper = helper;
  }

  public static String getTransDay(ElectronicTransferAutoSetActivity activity) {
    return activity.transDay;
  }

  public static String getTransType(ElectronicTransferAutoSetActivity activity) {
    return activity.transType;
  }
}
