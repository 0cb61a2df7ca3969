/*
 * Shows one trade record's details by placing a fragment, chosen by the record's order type, into
 * R.id.order_detail_fragment. The record arrives as the serializable "info" extra. start packs
 * that extra together with date, paging, session and scanner extras, but onCreate reads only
 * "info". A fragment is added only on first creation; after recreation the FragmentManager
 * restores the one already added under the "currentfragment" tag.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

import unnamed.AccountDetailFragment;
import unnamed.AddOrderDetailFragment;
import unnamed.BillDetailFragment;
import unnamed.CardOrderFragment;
import unnamed.LotteryOrderFragment;
import unnamed.OrderDetailFragment;
import unnamed.OrderDetailFragment2;
import unnamed.OrderDetailFragment3;
import unnamed.OrderDetailFragment4;
import unnamed.TradeRecord;
import unnamed.TransDetailFragment;

public class TradingRecordDetailActivity
  extends BaseActivity
{
  boolean autoRefresh = true;

  private TradeRecord order;
  private boolean fromScanner = false;
  private int orderStatus;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Requires the "info" extra that start puts in; its order type is read at once.
    this.order = ((TradeRecord)getIntent().getSerializableExtra("info"));
    // orderStatus is filled from getOrderType, the same value used for the switch below.
    this.orderStatus = this.order.getOrderType();
    setContentView(R.layout.common_tradingrecorddetail);

    TradeRecord order = this.order;
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager
      .beginTransaction();

    int orderType = order.getOrderType();
    // Types 9 to 13 share one fragment class; a type outside 0 to 13 matches no case and adds
    // nothing.
    if (savedInstanceState == null)
    switch (orderType)
    {
    case 0:
      TransDetailFragment fragment0 = new TransDetailFragment();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        fragment0, "currentfragment");
      break;
    case 1:
      AccountDetailFragment fragment1 = new AccountDetailFragment();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        fragment1, "currentfragment");
      break;
    case 2:
      OrderDetailFragment3 fragment2 = new OrderDetailFragment3();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        fragment2, "currentfragment");
      break;
    case 3:
      AddOrderDetailFragment orderFragment3 = new AddOrderDetailFragment();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        orderFragment3, "currentfragment");
      break;
    case 4:
      OrderDetailFragment4 orderFragment4 = new OrderDetailFragment4();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        orderFragment4, "currentfragment");
      break;
    case 5:
      BillDetailFragment fragment5 = new BillDetailFragment();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        fragment5, "currentfragment");
      break;
    case 6:
      OrderDetailFragment2 fragment6 = new OrderDetailFragment2();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        fragment6, "currentfragment");
      break;
    case 7:
      LotteryOrderFragment fragment7 = new LotteryOrderFragment();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        fragment7, "currentfragment");
      break;
    case 8:
      CardOrderFragment fragment8 = new CardOrderFragment();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        fragment8, "currentfragment");
      break;
    case 9:
    case 10:
    case 11:
    case 12:
    case 13:
      OrderDetailFragment fragment9_13 = new OrderDetailFragment();
      fragmentTransaction.add(R.id.order_detail_fragment, 
        fragment9_13, "currentfragment");
      break;
    }

    // commit runs even when nothing was added, for example after recreation or for an unmatched
    // type.
    fragmentTransaction.commit();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  /**
   * Packs the record and query context into extras and starts the activity from the given context;
   * "ordsts" carries the orderStatus string argument, not the int field of that name.
   */
  public static void start(Context context, TradeRecord order, String startDate, String endDate, int page, String sessionId, boolean isFromQRCode, String orderStatus)
  {
    Intent intent = new Intent(context, 
      TradingRecordDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("info", order);

    bundle.putString("strDT", startDate);
    bundle.putString("endDT", endDate);

    bundle.putInt("mpage", page);
    bundle.putString("sessionId", sessionId);

    bundle.putBoolean("fromScanner", isFromQRCode);
    bundle.putString("ordsts", orderStatus);

    intent.putExtras(bundle);
    context.startActivity(intent);
  }
}
