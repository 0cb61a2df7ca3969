/*
 * Lists merchants of one category picked from a drop-down. onCreate fills five categories, each
 * with a display name and a code, and titles the screen with the first. initComplete loads code
 * "1" in a single page of up to 1000. A click on the category row goes to
 * MerchantDropDownClickListener. showPopup builds a PopupWindow over the category names whose item
 * clicks go to MerchantSelectListener. popupOpen is set by markPopupOpen and cleared in onDismiss,
 * and initMobilePay replies go to MerchantListCallback2. The merchant rows and dataLoaded flag are
 * kept for the listener classes through static accessors.
 */
package com.talretix.coupon.main_activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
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

public class ElectronicUseOtherMerchantActivity extends MobilePayBaseActivity
  implements PopupWindow.OnDismissListener
{
  private ListView titleList;
  /**
   * Unlike the other screens this is an instance field; it is set to this in onCreate, so
   * getInstance returns the activity itself.
   */
  private ElectronicUseOtherMerchantActivity instance;
  private LinearLayout classifyLayout;
  private RelativeLayout titleLayout;
  private PopupWindow popup;
  private TextView titleText;
  private List categories = new ArrayList();
  /**
   * True between markPopupOpen and the popup's dismissal, which clears it through onDismiss.
   */
  private boolean popupOpen;
  /**
   * Set by markDataLoaded and never reset anywhere in this class.
   */
  private boolean dataLoaded;
  private ArrayList merchantRows;
  public Hashtable responseData;

  @Override
  protected void initComplete()
  {
    super.initComplete();
    // Code "1" is the first category, matching the title set in onCreate.
    requestMerchantsByType("1");
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    this.instance = this;

    setContentView(ResourceUtil2.getResourceId(this.instance, "layout", "cyber_electronic_electronic_use_other_activity"));

    this.titleText = ((TextView)findViewById(ResourceUtil2.getResourceId(this.instance, "id", "cyber_electronic_titlename")));
    this.classifyLayout = ((LinearLayout)findViewById(ResourceUtil2.getResourceId(this.instance, "id", "cyber_electronic_merchantClassifyLayout")));
    this.titleLayout = ((RelativeLayout)findViewById(ResourceUtil2.getResourceId(this.instance, "id", "cyber_electronic_merchantTitleLayout")));
    ApplicationConfig.activityList.add(this);

    this.titleList = ((ListView)findViewById(ResourceUtil2.getResourceId(this.instance, "id", "cyber_electronic_otherMerchantList")));

    // The popup lists names in this order, so a list position is also an index into categories,
    // and index 0 gives the first title.
    this.categories.add(new OrderInfo2("综合商家", "1"));
    this.categories.add(new OrderInfo2("游戏道具", "2"));
    this.categories.add(new OrderInfo2("书籍音像", "3"));
    this.categories.add(new OrderInfo2("咨询票务", "4"));
    this.categories.add(new OrderInfo2("其他", "5"));

    // The value from getOrderId is the text shown both in the title and in the popup rows.
    this.titleText.setText(((OrderInfo2)this.categories.get(0)).getOrderId());

    this.classifyLayout.setOnClickListener(new MerchantDropDownClickListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled = false;

    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      this.instance.finish();
      handled = true;
    }
    else
    {
      handled = false;
    }

    return handled;
  }

  @Override
  public void onDismiss()
  {
    // Runs for every dismissal, including outside touches and the Back key while the popup has
    // focus.
    this.popupOpen = false;
  }

  @Override
  public void refreshUI(CyberActionResponse response)
  {
    super.refreshUI(response);
    this.responseData = ((Hashtable)response.getResponseData());

    if (response.getActionName().equals("initMobilePay"))
      generalIntefaceMethod(new MerchantListCallback2(this), this.responseData, this.instance, false);
  }

  private void requestMerchantsByType(String merchantType)
  {
    Hashtable request = new Hashtable();
    request.put("HEAD/TXNCD", "2202510");
    request.put("url", "/CCLIMCA4/2202510.dor");
    // TRDCLSTYP carries the category code, from "1" to "5" as listed in onCreate.
    request.put("BODY/TRDCLSTYP", merchantType);
    request.put("BODY/PAGNO", "1");
    // Page 1 with size 1000 asks for the whole category in one page.
    request.put("BODY/PAGNUM", "1000");

    mobilePaySendAction(request, "initMobilePay", this.instance, "正在加载电子券商家列表，请稍候...");
  }

  public static void requestMerchantsByType(ElectronicUseOtherMerchantActivity activity, String merchantType)
  {
    activity.requestMerchantsByType(merchantType);
  }

  public static ElectronicUseOtherMerchantActivity getInstance(ElectronicUseOtherMerchantActivity activity)
  {
    return activity.instance;
  }

  public static List getCategories(ElectronicUseOtherMerchantActivity activity)
  {
    return activity.categories;
  }

  public static boolean isDataLoaded(ElectronicUseOtherMerchantActivity activity)
  {
    return activity.dataLoaded;
  }

  public static void markDataLoaded(ElectronicUseOtherMerchantActivity activity)
  {
    activity.dataLoaded = true;
  }

  // builds the category drop-down popup
  public static void showPopup(ElectronicUseOtherMerchantActivity activity)
  {
    // A new list, adapter and popup are made on every call; this method builds the popup but does
    // not show it, so the caller shows it through getPopup.
    ListView listView = new ListView(activity);

    ArrayAdapter adapter = new ArrayAdapter(activity.instance, ResourceUtil2.getResourceId(activity.instance, "layout", "cyber_electronic_distance_and_industry_style_item"));

    adapter.clear();

    String categoryName = null;

    for (int i = 0; i < activity.categories.size(); i++)
    {
      categoryName = ((OrderInfo2)activity.categories.get(i)).getOrderId();
      adapter.add(categoryName);
    }

    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new MerchantSelectListener(activity));
    // A transparent cache color hint keeps the list background from turning solid while scrolling.
    listView.setCacheColorHint(Color.TRANSPARENT);

    listView.setDivider(activity.getResources().getDrawable(ResourceUtil2.getResourceId(activity.instance, "drawable", "cyber_electronic_top_dropline1")));

    // true makes the popup focusable, so it takes key and touch input.
    activity.popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // With the background drawable set next, a touch outside the popup dismisses it.
    activity.popup.setOutsideTouchable(true);
    activity.popup.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(activity.instance, "drawable", "cyber_electronic_text_item222")));

    // Registering the activity as listener is what lets onDismiss reset popupOpen.
    activity.popup.setOnDismissListener(activity);
  }

  public static RelativeLayout getTitleLayout(ElectronicUseOtherMerchantActivity activity)
  {
    return activity.titleLayout;
  }

  public static ListView getTitleList(ElectronicUseOtherMerchantActivity activity)
  {
    return activity.titleList;
  }

  public static ArrayList getMerchantRows(ElectronicUseOtherMerchantActivity activity) {
    return activity.merchantRows;
  }

  /**
   * Stored here so the merchant callback can keep the current rows on the activity.
   */
  public static void setMerchantRows(ElectronicUseOtherMerchantActivity activity, ArrayList merchantRows)
  {
    activity.merchantRows = merchantRows;
  }

  public static PopupWindow getPopup(ElectronicUseOtherMerchantActivity activity)
  {
    return activity.popup;
  }

  public static boolean isPopupOpen(ElectronicUseOtherMerchantActivity activity) {
    return activity.popupOpen;
  }

  public static void markPopupOpen(ElectronicUseOtherMerchantActivity activity) {
    activity.popupOpen = true;
  }

  public static TextView getTitleText(ElectronicUseOtherMerchantActivity activity) {
    return activity.titleText;
  }
}
