/*
 * Lets the user choose a payment method. onCreate reads the mode, limit, order type, pay-type list
 * and balance from the launching intent, builds a coloured balance label and gives the list to
 * BankCardAdapter2. The adapter and callback reach this activity's state through the static
 * accessors, which each take the instance. reLogin sends a bound-card query whose response returns
 * through refreshUI to BindBankListCallback, and a cancelled child result carrying data is passed
 * back to the caller.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.BankCardAdapter2;
import unnamed.BindBankListCallback;
import unnamed.ResourceUtil;
import unnamed.TransferOrder;

public class Bank_card_listActivity extends MobilePayBaseActivity
{

  /**
   * Assigned in onCreate and null before then, so getSelf and reLogin depend on onCreate having
   * run.
   */
  private Bank_card_listActivity self;

  public static Bank_card_listActivity getSelf(Bank_card_listActivity bank){
    return bank.self;
  }

  private int mode;
  private ListView            listView;
  private Bundle extras;
  /**
   * Taken from extra "i1" and 0 when that extra is absent; resetLimit overwrites it with 999.
   */
  private int                 limit;
  private String              orderType;

  /**
   * Replaced in onCreate by the "payTypeList" extra, so it becomes null if that extra is missing.
   */
  private ArrayList           payTypes     = new ArrayList();
  private String              balanceText;
  private boolean             balanceZero = true;
  /**
   * Stays empty until a caller supplies a list through setCardList.
   */
  private ArrayList           cardList    = new ArrayList();

  public static void setMode(Bank_card_listActivity self,int mode){self.mode = mode;}

  public static void setCardList(Bank_card_listActivity self,ArrayList list){self.cardList = list;}

  public static String getBalanceText(Bank_card_listActivity self){return self.balanceText;}

  public static boolean isBalanceZero(Bank_card_listActivity self){return self.balanceZero;}

  public static int getLimit(Bank_card_listActivity self){return self.limit;}

  public static ArrayList getCardList(Bank_card_listActivity self){return self.cardList;}

  public static ArrayList getPayTypes(Bank_card_listActivity self){return self.payTypes;}

  public static void resetLimit(Bank_card_listActivity self){self.limit = 999;}

  /**
   * 查询绑定的银行卡列表
   */
  public final void reLogin()
  {
    // The keys are slash-separated paths into the request's HEAD and BODY sections, and "url"
    // carries the endpoint path.
    Hashtable hash = new Hashtable();
    hash.put("HEAD/TXNCD", "2201330");
    hash.put("BODY/ORDTYP", orderType);
    hash.put("BODY/QUERYBINDCRD", "2");
    hash.put("url", "/CCLIMCA4/2201330.dor");
    // The action name "initMobilePay1" must match the check in refreshUI, or the response is never
    // handled.
    this.sendRequest(hash, "initMobilePay1", self,
        getResources().getString(ResourceUtil.getResourceId(self, "string", "cyber_transfer_loding_string")));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode,resultCode,data);
    // Any other outcome, such as RESULT_OK or a cancel without data, leaves this activity open.
    if (resultCode ==RESULT_CANCELED && data !=null)
    {
      Intent intent = new Intent();
      intent.putExtra("payType_BankCard",(TransferOrder)data.getExtras().getSerializable("payType_BankCard"));
      intent.putExtra("i1", data.getExtras().getInt("i1"));
      // The result is sent back as RESULT_CANCELED too, so the previous screen can apply the same
      // test.
      setResult(RESULT_CANCELED,intent);
      finish();
    }
  }

  /**
   * 生成应用方法入口
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    /**去掉应用标题栏*/
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Must come before setContentView, because every resource lookup below passes self.
    self = this;
    /**设置应用显示的布局*/
    setContentView(ResourceUtil.getResourceId(self, "layout", "cyber_transfer_bank_card_list_layout"));

    //初始化数据
    Intent intent = getIntent();
    extras = intent.getExtras();
    // With an empty Bundle in place, getInt returns 0 and getString returns null instead of
    // failing.
    if (extras == null)
    {
      extras = new Bundle();
    }
    mode = extras.getInt("i");
    limit = extras.getInt("i1");
    orderType = extras.getString("orderType");
    TextView tv_title = (TextView) findViewById(ResourceUtil.getResourceId(self, "id", "cyber_transfer_tv_title"));
    tv_title.setText("选择付款方式");
    listView = (ListView) findViewById(ResourceUtil.getResourceId(self, "id", "cyber_transfer_bank_list"));
    payTypes = (ArrayList) intent.getSerializableExtra("payTypeList");
    // A missing "userMoney" extra throws here, and a non-numeric one throws NumberFormatException.
    // For example, "0.00" takes the zero branch and "12.5" takes the other.
    if (Double.valueOf(intent.getStringExtra("userMoney")) <= 0) {
      balanceText = "<font color='#aeafaf'>"
          + "和包余额"
          + "</font><font color='#aeafaf'>"
          + intent.getStringExtra("userMoney")
          + "</font></font><font color='#aeafaf'>"
          + "元" + "</font>";
      balanceZero = true;
    } else {
      balanceText = "<font color='#000000'>"
          + "和包余额"
          + "</font><font color='#F68830'>"
          + intent.getStringExtra("userMoney")
          + "</font></font><font color='#000000'>"
          + "元" + "</font>";
      balanceZero = false;
    }
    // The adapter receives the activity twice, as context and as the instance for the static
    // accessors, plus mode from extra "i".
    BankCardAdapter2 adapter = new BankCardAdapter2(this,self,payTypes,mode);
    listView.setAdapter(adapter);
  }

  /**
   * 数据回调函数<br>
   * 网络请求后，通过该方法进行数据的读取和刷新
   */
  @Override
  public void refreshUI(CyberActionResponse response)
  {
    super.refreshUI(response);
    // Responses with other action names are handled only by the superclass.
    if (response.getActionName().equals("initMobilePay1"))//获取银行卡列表
    {
      BindBankListCallback callback;
      Hashtable rspHash = (Hashtable)response.getResponseData();
      callback = new BindBankListCallback(this, rspHash);
      handleResponse(callback, rspHash, self, false);
    }
  }
}
