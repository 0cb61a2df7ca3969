/*
 * Shows popular merchants in a list whose rows hold up to three names each. initComplete first
 * checks the network type; with one it requests page 1 of 24 names, otherwise it runs the base
 * network check and shows a reload area. refreshUI handles the initMobilePay reply. A null reply
 * or an unknown error shows the reload area, and an error containing 重新登 calls getNewSession. A
 * reply with no error is grouped into rows of three and given to MerchantListAdapter. Back and the
 * single menu item both call exit.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.MerchantListAdapter;
import unnamed.NetworkCheckClickListener2;
import unnamed.OtherMerchantClickListener;
import unnamed.ResourceUtil2;

public class ElectronicUseMainMerchantActivity extends MobilePayBaseActivity
{
  private ListView merchantList;
  private TextView otherMerchantButton;
  private ArrayList merchantRows;
  Hashtable responseData;
  public static ElectronicUseMainMerchantActivity instance;

  private Button loadAgainButton;
  private LinearLayout loadAgainLayout;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    instance = this;
    setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_electronic_use_main_activity"));

    ((TextView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"))).setText("商家消费");
    ApplicationConfig.activityList.add(this);

    this.loadAgainLayout = ((LinearLayout)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_merchantLoadAgainLayout")));
    this.loadAgainButton = ((Button)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_merchantLoadAgainButton")));
    // The reload button's listener is built with this activity and can restart loading through the
    // static requestMerchantList wrapper.
    this.loadAgainButton.setOnClickListener(new NetworkCheckClickListener2(this));

    this.merchantList = ((ListView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_hotMerchantList")));
    this.otherMerchantButton = ((TextView)findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_otherMerchantButton")));
    this.otherMerchantButton.setOnClickListener(new OtherMerchantClickListener(this));
  }

  @Override
  protected void initComplete()
  {
    super.initComplete();

    // A -1 from getAPNType takes the branch without a request; only then is the reload area made
    // visible here.
    if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1)
    {
      requestMerchantList();
    }
    else
    {
      baseCheckNetWork(instance);
      this.loadAgainLayout.setVisibility(View.VISIBLE);
    }
  }

  private void requestMerchantList()
  {
    Hashtable request = new Hashtable();
    request.put("HEAD/TXNCD", "2202510");
    request.put("url", "/CCLIMCA4/2202510.dor");
    request.put("BODY/PAGNO", "1");
    // A page size of 24 matches the 24-name cap applied when rows are built in refreshUI.
    request.put("BODY/PAGNUM", "24");

    mobilePaySendAction(request, "initMobilePay", instance, "正在加载电子券商家列表，请稍候...");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    // Item 0 is the only item, added in onPrepareOptionsMenu; the method returns true for every
    // item.
    case 0:
      exit(instance);
      break;
    }

    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled = false;

    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      exit(instance);
      handled = true;
    }
    else
    {
      handled = false;
    }

    return handled;
  }

  @Override
  public void refreshUI(CyberActionResponse response)
  {
    super.refreshUI(response);
    this.responseData = ((Hashtable)response.getResponseData());

    if (response.getActionName().equals("initMobilePay"))
    {
      // A null reply map means nothing came back, so the user is offered the reload area instead
      // of a list.
      if (this.responseData == null)
      {
        this.loadAgainLayout.setVisibility(View.VISIBLE);
      } else {
        String errorInfo = (String)this.responseData.get("BODY/ERRORINFO");

        if ((errorInfo == null) || ("".equals(errorInfo)))
        {
          // After Map2Array the key holds a String[] of names, which the cast on the next line
          // relies on.
          this.responseData = Pair.Map2Array(this.responseData, new String[] { "BODY/REC/MERCCNM" });
          String[] merchantNames = (String[])this.responseData.get("BODY/REC/MERCCNM");

          ArrayList row = new ArrayList();
          // Rebuilt for every successful reply, so an earlier list is replaced rather than
          // extended.
          this.merchantRows = new ArrayList();
          // group the merchant names into rows of three, at most 24 names
          for (int i = 1; i <= merchantNames.length; i++)
          {
            row.add(merchantNames[(i - 1)]);

            // Rows of three, none after the 24th name; a last shorter row keeps the rest (7 names
            // give 3 rows, the adapter leaves the empty cells blank).
            if ((i % 3 == 0) && (i <= 24))
            {
              this.merchantRows.add(row);
              row = new ArrayList();
            }
          }
          // Example: 7 names give rows 1-3 and 4-6 in the loop, and the leftover row [7] is added
          // here because 7 < 24; with exactly 24 names the loop adds 8 full rows and the leftover
          // row is empty.
          if ((row.size() > 0) && (merchantNames.length < 24)) this.merchantRows.add(row);
          MerchantListAdapter adapter = new MerchantListAdapter(this, instance, this.merchantRows);
          this.merchantList.setAdapter(adapter);
          // The other-merchant button is enabled here once a list has been set.
          this.otherMerchantButton.setEnabled(true);
        }
        else if (errorInfo.indexOf("重新登") >= 0)
        {
          getNewSession();
        }
        else
        {
          this.loadAgainLayout.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    // Clearing first keeps the menu from collecting a second copy of the item each time it is
    // prepared.
    menu.clear();
    menu.add(0, 0, 0, "退出").setIcon(ResourceUtil2.getResourceId(instance, "drawable", "cyber_electronic_menu_return"));
    return true;
  }

  /**
   * Static wrapper so listener classes outside this class can start the private request.
   */
  public static void requestMerchantList(ElectronicUseMainMerchantActivity activity)
  {
    activity.requestMerchantList();
  }

  public static LinearLayout getLoadAgainLayout(ElectronicUseMainMerchantActivity activity)
  {
    return activity.loadAgainLayout;
  }
}
