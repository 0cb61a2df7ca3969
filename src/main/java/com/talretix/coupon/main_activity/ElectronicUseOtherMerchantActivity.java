package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import unnamed.MerchantDropDownClickListener;
import unnamed.MerchantListCallback2;
import unnamed.MerchantSelectListener;
import unnamed.OrderInfo2;
import unnamed.ResourceUtil2;

/**
 * Merchant list filtered by category. A drop-down popup switches between the five categories.
 */
public class ElectronicUseOtherMerchantActivity extends MobilePayBaseActivity
  implements PopupWindow.OnDismissListener
{
  private ListView titleList;
  private ElectronicUseOtherMerchantActivity instance;
  private LinearLayout classifyLayout;
  private RelativeLayout titleLayout;
  private PopupWindow popup;
  private TextView titleText;
  /**
   * Each entry pairs a label with the type code sent as BODY/TRDCLSTYP. The order here is the
   * order shown in the popup.
   */
  private List categories = new ArrayList();
  /**
   * Set by markPopupOpen and cleared in onDismiss, however the popup is closed.
   */
  private boolean popupOpen;
  private boolean dataLoaded;
  private ArrayList merchantRows;
  public Hashtable responseData;

  @Override
  protected void initComplete()
  {
    super.initComplete();
    // Type "1" matches the first category, whose label the title shows at start.
    requestMerchantsByType("1");
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    requestWindowFeature(1);
    super.onCreate(paramBundle);
    this.instance = this;

    setContentView(ResourceUtil2.getResourceId(this.instance, "layout", "cyber_electronic_electronic_use_other_activity"));

    this.titleText = ((TextView)findViewById(ResourceUtil2.getResourceId(this.instance, "id", "cyber_electronic_titlename")));
    this.classifyLayout = ((LinearLayout)findViewById(ResourceUtil2.getResourceId(this.instance, "id", "cyber_electronic_merchantClassifyLayout")));
    this.titleLayout = ((RelativeLayout)findViewById(ResourceUtil2.getResourceId(this.instance, "id", "cyber_electronic_merchantTitleLayout")));
    ApplicationConfig.activityList.add(this);

    this.titleList = ((ListView)findViewById(ResourceUtil2.getResourceId(this.instance, "id", "cyber_electronic_otherMerchantList")));

    this.categories.add(new OrderInfo2("综合商家", "1"));
    this.categories.add(new OrderInfo2("游戏道具", "2"));
    this.categories.add(new OrderInfo2("书籍音像", "3"));
    this.categories.add(new OrderInfo2("咨询票务", "4"));
    this.categories.add(new OrderInfo2("其他", "5"));

    // The title shows whatever getOrderId returns, which is the same value the popup list
    // displays.
    this.titleText.setText(((OrderInfo2)this.categories.get(0)).getOrderId());

    this.classifyLayout.setOnClickListener(new MerchantDropDownClickListener(this));
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = false;

    if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
    {
      this.instance.finish();
      bool = true;
    }
    else
    {
      bool = false;
    }

    return bool;
  }

  @Override
  public void onDismiss()
  {
    // Runs on every dismissal, including a touch outside the popup, so the flag stays in step with
    // the popup.
    this.popupOpen = false;
  }

  @Override
  public void refreshUI(CyberActionResponse paramCyberActionResponse)
  {
    super.refreshUI(paramCyberActionResponse);
    this.responseData = ((Hashtable)paramCyberActionResponse.getResponseData());

    if (paramCyberActionResponse.getActionName().equals("initMobilePay"))
      generalIntefaceMethod(new MerchantListCallback2(this), this.responseData, this.instance, false);
  }

  private void requestMerchantsByType(String paramString)
  {
    Hashtable localHashtable = new Hashtable();
    localHashtable.put("HEAD/TXNCD", "2202510");
    localHashtable.put("url", "/CCLIMCA4/2202510.dor");
    localHashtable.put("BODY/TRDCLSTYP", paramString);
    localHashtable.put("BODY/PAGNO", "1");
    // Uses a page size of 1000, against 24 on the hot merchants screen.
    localHashtable.put("BODY/PAGNUM", "1000");

    mobilePaySendAction(localHashtable, "initMobilePay", this.instance, "正在加载电子券商家列表，请稍候...");
  }

  public static void requestMerchantsByType(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity, String paramString)
  {
    paramElectronicUseOtherMerchantActivity.requestMerchantsByType(paramString);
  }

  public static ElectronicUseOtherMerchantActivity getInstance(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity)
  {
    return paramElectronicUseOtherMerchantActivity.instance;
  }

  public static List getCategories(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity)
  {
    return paramElectronicUseOtherMerchantActivity.categories;
  }

  public static boolean isDataLoaded(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity)
  {
    return paramElectronicUseOtherMerchantActivity.dataLoaded;
  }

  public static void markDataLoaded(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity)
  {
    paramElectronicUseOtherMerchantActivity.dataLoaded = true;
  }

  // builds the category drop-down popup
  public static void showPopup(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity)
  {
    // Each call creates a new popup and replaces the stored one. The popup is not shown here.
    ListView localListView = new ListView(paramElectronicUseOtherMerchantActivity);

    ArrayAdapter localArrayAdapter = new ArrayAdapter(paramElectronicUseOtherMerchantActivity.instance, ResourceUtil2.getResourceId(paramElectronicUseOtherMerchantActivity.instance, "layout", "cyber_electronic_distance_and_industry_style_item"));

    localArrayAdapter.clear();

    String str = null;

    for (int i = 0; i < paramElectronicUseOtherMerchantActivity.categories.size(); i++)
    {
      str = ((OrderInfo2)paramElectronicUseOtherMerchantActivity.categories.get(i)).getOrderId();
      localArrayAdapter.add(str);
    }

    localListView.setAdapter(localArrayAdapter);
    localListView.setOnItemClickListener(new MerchantSelectListener(paramElectronicUseOtherMerchantActivity));
    // A cache color hint of 0 keeps the list background from turning solid while scrolling.
    localListView.setCacheColorHint(0);

    localListView.setDivider(paramElectronicUseOtherMerchantActivity.getResources().getDrawable(ResourceUtil2.getResourceId(paramElectronicUseOtherMerchantActivity.instance, "drawable", "cyber_electronic_top_dropline1")));

    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. true makes the popup focusable, so
    // it takes key and touch input.
    paramElectronicUseOtherMerchantActivity.popup = new PopupWindow(localListView, -1, -2, true);
    paramElectronicUseOtherMerchantActivity.popup.setOutsideTouchable(true);
    // On older platform releases, a PopupWindow without a background drawable does not close on
    // outside touches.
    paramElectronicUseOtherMerchantActivity.popup.setBackgroundDrawable(paramElectronicUseOtherMerchantActivity.getResources().getDrawable(ResourceUtil2.getResourceId(paramElectronicUseOtherMerchantActivity.instance, "drawable", "cyber_electronic_text_item222")));

    // The activity itself is the listener, so onDismiss can clear popupOpen.
    paramElectronicUseOtherMerchantActivity.popup.setOnDismissListener(paramElectronicUseOtherMerchantActivity);
  }

  public static RelativeLayout getTitleLayout(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity)
  {
    return paramElectronicUseOtherMerchantActivity.titleLayout;
  }

  public static ListView getTitleList(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity)
  {
    return paramElectronicUseOtherMerchantActivity.titleList;
  }

  public static ArrayList getMerchantRows(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity) {
    return paramElectronicUseOtherMerchantActivity.merchantRows;
  }

  public static void setMerchantRows(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity, ArrayList paramArrayList)
  {
    paramElectronicUseOtherMerchantActivity.merchantRows = paramArrayList;
  }

  public static PopupWindow getPopup(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity)
  {
    return paramElectronicUseOtherMerchantActivity.popup;
  }

  public static boolean isPopupOpen(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity) {
    return paramElectronicUseOtherMerchantActivity.popupOpen;
  }

  public static void markPopupOpen(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity) {
    paramElectronicUseOtherMerchantActivity.popupOpen = true;
  }

  public static TextView getTitleText(ElectronicUseOtherMerchantActivity paramElectronicUseOtherMerchantActivity) {
    return paramElectronicUseOtherMerchantActivity.titleText;
  }
}
