package com.talretix.coupon.main_activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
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

/**
 * Screen for the automatic transfer setting: an on/off switch, a days-before-expiry choice and a
 * default discount. These are sent to the server with transaction code 2202580.
 */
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
   * Index n holds the label for day n+1, so a transDay of "3" maps to index 2, "过期前3天".
   */
  private String[] discountOptions = { "过期前1天", "过期前2天", "过期前3天", "过期前4天", "过期前5天", "过期前6天" };
  /**
   * Starts true, and only markNotFirstLoad clears it. Nothing here sets it back to true.
   */
  private boolean firstLoad = true;
  private String discountRate = "9.5";
  private String transDay = "1";
  /**
   * Empty means the feature is off. Only a "transtyp" of "2" in the extras turns the switch on.
   */
  private String transType = "";
  private Bundle extras;
  private ConfirmDialog3 helper;
  public Hashtable responseData;
  /**
   * Holds the most recently created screen. The static request methods pass this as the context,
   * not their parameter.
   */
  public static ElectronicTransferAutoSetActivity instance;

  @Override
  protected void initComplete()
  {
    super.initComplete();
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
    requestWindowFeature(1);
    // Assigned before any ResourceUtil2 lookup, since every lookup below passes it.
    instance = this;
    setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_electronic_transfer_autoset"));
    ApplicationConfig.activityList.add(this);

    this.extras = getIntent().getExtras();

    // The saved rate and day are read only when the saved type is "2". Otherwise the defaults
    // "9.5" and "1" stay.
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
      // Zero-based index of the saved day, e.g. transDay "1" gives 0. A non-numeric value throws
      // NumberFormatException here.
      i = Integer.parseInt(this.transDay) - 1;
    }
    else
    {
      this.switchButton.setChecked(false);
      // Disabled rows deliver no clicks. Setting a click listener on zkLayout later does not
      // re-enable it.
      this.effectiveLayout.setEnabled(false);
      this.zkLayout.setEnabled(false);
      i = 0;
    }

    // Receives the index computed above, which is 0 when the feature is off.
    this.adapter = new DayChoiceListener(this, i);

    this.zkLayout.setOnClickListener(new DiscountSeekBarClickListener(this));
    this.switchButton.setOnCheckedChangeListener(new AutoSetCheckedListener(this));

    ((TextView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"))).setText("自动转让设置");
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = false;

    // Key code 4 is KEYCODE_BACK. A repeat count of 0 reacts only to the first press, not to
    // auto-repeats from holding the key.
    if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
    {
      finish();
      bool = true;
    }
    else
    {
      // Other keys are reported as not handled.
      bool = false;
    }

    return bool;
  }

  @Override
  protected void onPostResume()
  {
    super.onPostResume();
  }

  @Override
  public void refreshUI(CyberActionResponse paramCyberActionResponse)
  {
    super.refreshUI(paramCyberActionResponse);
    this.responseData = ((Hashtable)paramCyberActionResponse.getResponseData());

    // The action name ties a response to its request: "initMobilePay" answers sendTransferRequest,
    // and "requestInteface1" answers sendQueryRequest.
    if (paramCyberActionResponse.getActionName().equals("initMobilePay"))
      generalIntefaceMethod(new AutoSetResultHandler(this), this.responseData, instance, false);
    else if (paramCyberActionResponse.getActionName().equals("requestInteface1"))
      generalIntefaceMethod(new AutoSetDataHandler(this), this.responseData, instance, false);
  }

  /**
   * Sends an empty page number with a page size of 999. The reply is routed to AutoSetDataHandler
   * through "requestInteface1".
   */
  public static void sendQueryRequest(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity)
  {
    Hashtable localHashtable = new Hashtable();
    localHashtable.put("HEAD/TXNCD", "2202560");
    localHashtable.put("url", "/CCLIMCA4/2202560.dor");
    localHashtable.put("BODY/PAGNO", "");
    localHashtable.put("BODY/PAGNUM", "999");
    localHashtable.put("BODY/BONSTS", "U");

    paramElectronicTransferAutoSetActivity.mobilePaySendAction(localHashtable, "requestInteface1", instance, paramElectronicTransferAutoSetActivity.getResources().getString(ResourceUtil2.getResourceId(instance, "string", "cyber_electronic_process_acc_network")));
  }

  /**
   * Arguments run day, rate, type, unlike the order the fields are declared in. The reply is
   * routed to AutoSetResultHandler through "initMobilePay".
   */
  public static void sendTransferRequest(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity, String paramString1, String paramString2, String paramString3)
  {
    Hashtable localHashtable = new Hashtable();
    localHashtable.put("HEAD/TXNCD", "2202580");
    localHashtable.put("url", "/CCLIMCA4/2202580.dor");
    localHashtable.put("BODY/TRANSTYP", paramString3);
    localHashtable.put("BODY/TRANSBONRAT", paramString2);
    localHashtable.put("BODY/TRANSDAY", paramString1);

    paramElectronicTransferAutoSetActivity.mobilePaySendAction(localHashtable, "initMobilePay", instance, paramElectronicTransferAutoSetActivity.getResources().getString(ResourceUtil2.getResourceId(instance, "string", "cyber_electronic_process_acc_network")));
  }

  /**
   * Shows the saved automatic transfer as switched on, with its day and discount.
   */
  public static void refreshAutoTransferState(ElectronicTransferAutoSetActivity activity)
  {
    activity.switchButton.setChecked(true);
    activity.effectiveLayout.setEnabled(true);
    activity.zkLayout.setEnabled(true);
    activity.missWorkText.setText("电子券过期前" + activity.transDay + "天，自动进入转让状态");
    activity.zkWorkText.setText("电子券默认转让折扣为" + activity.discountRate + "折");
  }

  public static TextView getMissWorkText(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity)
  {
    return paramElectronicTransferAutoSetActivity.missWorkText;
  }

  public static TextView getZkWorkText(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.zkWorkText;
  }

  public static boolean isFirstLoad(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity)
  {
    return paramElectronicTransferAutoSetActivity.firstLoad;
  }

  public static void markNotFirstLoad(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity)
  {
    paramElectronicTransferAutoSetActivity.firstLoad = false;
  }

  public static void setListView(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity, ListView paramListView)
  {
    paramElectronicTransferAutoSetActivity.listView = paramListView;
  }

  public static void setDialog(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity, AlertDialog paramAlertDialog)
  {
    paramElectronicTransferAutoSetActivity.dialog = paramAlertDialog;
  }

  public static AlertDialog getDialog(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.dialog;
  }

  public static void setDiscountRate(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity, String paramString)
  {
    paramElectronicTransferAutoSetActivity.discountRate = paramString;
  }

  public static void setTransDay(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity, String paramString)
  {
    paramElectronicTransferAutoSetActivity.transDay = paramString;
  }

  public static void setTransType(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity, String paramString) {
    paramElectronicTransferAutoSetActivity.transType = paramString;
  }

  public static ToggleButton getSwitchButton(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.switchButton;
  }

  public static LinearLayout getEffectiveLayout(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.effectiveLayout;
  }

  public static LinearLayout getZkLayout(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.zkLayout;
  }

  public static String[] getDiscountOptions(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity)
  {
    return paramElectronicTransferAutoSetActivity.discountOptions;
  }

  public static DayChoiceListener getAdapter(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.adapter;
  }

  public static String getDiscountRate(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.discountRate;
  }

  public static ConfirmDialog3 getHelper(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.helper;
  }

  public static void setHelper(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity, ConfirmDialog3 paramConfirmDialog3) {
    paramElectronicTransferAutoSetActivity.helper = paramConfirmDialog3;
  }

  public static String getTransDay(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.transDay;
  }

  public static String getTransType(ElectronicTransferAutoSetActivity paramElectronicTransferAutoSetActivity) {
    return paramElectronicTransferAutoSetActivity.transType;
  }
}
