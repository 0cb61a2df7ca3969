/*
 * Lists the user's trade records in a pull-to-refresh list and lets the user switch record tabs,
 * change the date scope, and delete or query one order. onCreate builds the views and posts
 * LoadTradeRecordsRunnable to run later, so the adapter field stays null until setTradeDetailList
 * is called. Every method that uses the adapter either checks for null or waits for it. The chosen
 * date scope is kept both in a field and in MocamSettings. A scope change deletes stored orders
 * through OrderDao2 before the cursor is requeried. Static accessors open the private state to
 * code outside the class.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.windo.common.widget.PullToRefreshListView;

import unnamed.AppDialog;
import unnamed.AppUtils2;
import unnamed.ActivityResultRunnable2;
import unnamed.AreaSelector;
import unnamed.DeleteConfirmListener;
import unnamed.DeleteOrderHandler;
import unnamed.DialogFactory;
import unnamed.LoadTradeRecordsRunnable;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.OrderDao2;
import unnamed.TaskHandler;
import unnamed.ThemeBackgroundHelper;
import unnamed.TradeDetailList;
import unnamed.TradeFilterItemClickListener;
import unnamed.TradeQueryTask;
import unnamed.TradeRecord;
import unnamed.TradingRecordTabAdapter;
import unnamed.TradingRecordTextAdapter;

public class TradingRecordActivity
  extends BaseActivity
  implements View.OnClickListener {
  public PullToRefreshListView recordList;
  private LinearLayout emptyLayout;
  private AreaSelector tabSwitcher;
  /**
   * Filled in onCreate from R.array.RECORD_TAB_NAMES; element 0 is the label text shown at start.
   */
  private String[] tabTitles = null;
  private AdapterView.OnItemClickListener filterItemClickListener = new TradeFilterItemClickListener(this);
  /**
   * Copied from the adapter when a context menu item is chosen; queryRecords reads it without a
   * null check, so it must be set before that call.
   */
  private TradeRecord selectedOrder = null;
  /**
   * The same handler instance is passed to every order status query.
   */
  private TaskHandler requestCallback = new DeleteOrderHandler(this, this);

  private int recordType;

  private TextView dateScopeText;
  /**
   * Scope code that applyDateScope matches as 0, 1 or 2; it is reset to 1 in onCreate and when
   * leaving through the back layout.
   */
  private int dateScope;
  private TextView typeLabel;
  private TextView emptyText;
  private TradeDetailList adapter;
  /**
   * queryType, queryKey, queryValue and extraParam hold the arguments of the last status query;
   * queryRecords fills them, and they keep their values between calls.
   */
  private String queryType;
  private String queryKey;
  private String queryValue;
  private String extraParam;
  /**
   * Id returned by queryOrderStatus; -1 is treated as no request, so no progress dialog is shown.
   */
  private int requestId;
  private LoadingDialog2 progressDialog;

  public final int getRecordType() { return this.recordType; }

  public final void completeRefresh() {
    this.recordList.onRefreshComplete();
  }

  /**
   * Returns an intent with an empty extras bundle; onCreate reads no extras from it.
   */
  public static Intent createIntent(Context parentContext) {
    Intent intent = new Intent(parentContext, TradingRecordActivity.class);
    Bundle extras = new Bundle();
    intent.putExtras(extras);
    return intent;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked, so any result reaches applyDateScope. While the adapter is
    // null, the same three arguments go to ActivityResultRunnable2, which is posted 100 ms later
    // instead.
    if (this.adapter == null) {
      // List not ready yet; retry shortly
      Handler handler = new Handler();
      handler.postDelayed(new ActivityResultRunnable2(this, requestCode, resultCode, data), 100L);
      return;
    }
    applyDateScope(resultCode, data);
  }

  /**
   * Acts only when the result is RESULT_CANCELED with data, reading the "dateScope" extra.
   * Example: stored scope 1, picked 2 gives changed true, so stored orders are deleted, the footer
   * is hidden and the list position is reset; picking 1 again only requeries the cursor.
   */
  private void applyDateScope(int resultCode, Intent data)
  {
    if ((resultCode == RESULT_CANCELED) && (data != null)) {
      Bundle extras = data.getExtras();
      this.dateScope = extras.getInt("dateScope");
      // Values other than 0, 1 and 2 leave the label text as it was.
      switch (this.dateScope) {
      case 0:
        this.dateScopeText.setText(R.string.date_scope3);
        break;
      case 1:
        this.dateScopeText.setText(R.string.date_scope0);
        break;
      case 2:
        this.dateScopeText.setText(R.string.date_scope6);
      }

      MocamSettings settings = MocamSettings.getInstance(this.mContext);
      int dateScopeValue = settings.getTransDateScope();
      // Must be read before setTransDateScope overwrites the stored value, or changed would always
      // be false.
      boolean changed = this.dateScope != dateScopeValue;
      MocamSettings.getInstance(this.mContext)
        .setTransDateScope(this.dateScope);
      this.adapter.loadDateRange(this.dateScope);
      if (changed) {
        // Scope changed: drop cached orders and reload
        this.recordList.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.GONE);

        OrderDao2.deleteAll(this.mContext);
        refreshList();

        // The footer is hidden only when one exists.
        if (this.recordList.getFooterViewsCount() > 0) {
          this.recordList.setFooterVisible(false);
        }
        this.adapter.resetListPosition();
      } else {
        refreshList();
      }
    }
  }

  private void showProgress(String message) {
    // A new dialog is created only when none exists or the last one is no longer showing, so
    // repeated calls during a query do not stack dialogs.
    if (this.progressDialog == null || !this.progressDialog.isShowing()) {
      this.progressDialog = DialogFactory.showCancelableProgressDialog(this, message, true, null);
    }
  }

  @Override
  public void setSkin()
  {
    ThemeBackgroundHelper.setThemeBackground(this.mContext, 
      findViewById(R.id.root));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.common_tradingrecord);
    findViewById(R.id.back_layout).setOnClickListener(this);

    this.tabTitles = getResources().getStringArray(R.array.RECORD_TAB_NAMES);
    this.typeLabel = ((TextView)findViewById(R.id.tab_text));
    this.typeLabel.setText(this.tabTitles[0]);

    // A boolean resource picks the switcher style: a dropdown anchored to the list layout, or a
    // tab adapter sized by the longest title. Both styles share one item click listener.
    if (getResources().getBoolean(
      R.bool.trading_record_popup_dropdown)) {
      View switchContainer = findViewById(R.id.list_layout);
      this.tabSwitcher = new AreaSelector(this, this.typeLabel, 
        new TradingRecordTextAdapter(this, this.tabTitles), 
        switchContainer);
      this.tabSwitcher.setOnItemClickListener(this.filterItemClickListener);
    } else {
      this.tabSwitcher = new AreaSelector(this, this.typeLabel, 
        new TradingRecordTabAdapter(this, this.tabTitles), 
        AppUtils2.longestString(this.tabTitles));
      this.tabSwitcher.setOnItemClickListener(this.filterItemClickListener);
    }

    this.dateScopeText = ((TextView)findViewById(R.id.date_scope));
    this.dateScopeText.setOnClickListener(this);
    this.recordList = 
      ((PullToRefreshListView)findViewById(R.id.order_list));
    this.recordList.init(this.mContext);
    // The list starts with no adapter and on the first row.
    this.recordList.setAdapter(null);
    this.recordList.setSelection(0);
    this.emptyLayout = ((LinearLayout)findViewById(R.id.empty_layout));
    this.emptyText = ((TextView)findViewById(R.id.empty_text));

    // Loading is deferred to LoadTradeRecordsRunnable, posted 10 ms later, so onCreate returns
    // before it runs.
    Handler handler = new Handler();
    handler.postDelayed(new LoadTradeRecordsRunnable(this), 10L);

    ((TextView)
      findViewById(R.id.back_text)).getPaint()
      .setFakeBoldText(true);

    setSkin();
    // Each launch starts at scope 1 and writes that value back to settings, replacing any scope
    // stored earlier.
    this.dateScope = 1;
    MocamSettings.getInstance(this.mContext).setTransDateScope(1);
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    // Back starts AccountDetailActivity explicitly and resets the stored scope to 1 before
    // finishing.
    if (viewId == R.id.back_layout) {
      Intent intent = new Intent();
      intent.setClass(this.mContext, AccountDetailActivity.class);
      startActivity(intent);
      MocamSettings.getInstance(this.mContext).setTransDateScope(1);
      finish();
    }
    else if (viewId == R.id.date_scope) {
      Intent intent = new Intent();
      // For record types 1 and 2 the picker gets show_one_month false; the current scope is passed
      // along in every case.
      if ((this.recordType == 1) || (this.recordType == 2)) {
        intent.putExtra("show_one_month", false);
      }
      intent.putExtra("dateScope", this.dateScope);
      intent.setClass(this.mContext, SelectTradeDateScopeActivity.class);
      startActivityForResult(intent, 101);
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item)
  {
    Logger2.debug("TransListlActivity", "onContextItemSelected");
    // The adapter's selectedRecord becomes the order to act on. Item 0 opens a delete confirmation
    // that is handled by DeleteConfirmListener, while cancel does nothing. super runs for every
    // item.
    this.selectedOrder = this.adapter.selectedRecord;
    if (item.getItemId() == 0) {
      Logger2.debug("TransListlActivity", "start delete order...." + this.selectedOrder.getOrderId() + " " + this.selectedOrder.getOrderNo());
      AppDialog deleteDialog = DialogFactory.newDialog(this.mContext);
      deleteDialog.setTitle(R.string.alert);
      deleteDialog.setIcon(-1);
      deleteDialog.setMessage(R.string.sure_delete_order);
      deleteDialog.setPositiveButton(R.string.ok, 
        new DeleteConfirmListener(this));

      deleteDialog.setNegativeButton(R.string.cancel, null);
      deleteDialog.show();
    }
    return super.onContextItemSelected(item);
  }

  @Override
  protected void onStop(){ super.onStop();
  }

  @Override
  protected void onDestroy()
  {
    onDismissDialog(this.progressDialog);
    super.onDestroy();
  }

  @Override
  protected void onResume() { super.onResume();
    // Requeries on every resume; this does nothing until the adapter exists.
    refreshList();
  }

  /**
   * Builds the status query from selectedOrder. Type 6 with status R or P gives "1", and other
   * type 6 orders give "2". Type 1 gives "3" plus the order's extra parameter. Types 9, 10 and 12
   * give "4". Type 0 gives "5" and uses the order target instead of the date. For any other type,
   * queryType keeps the previous query's value, as extraParam does for every type except 1.
   */
  public static void queryRecords(TradingRecordActivity activity) {
    activity.queryKey = activity.selectedOrder.getOrderId();
    activity.queryValue = activity.selectedOrder.getOrderDate();

    // Query type depends on the kind of order
    int orderType = activity.selectedOrder.getOrderType();
    if (orderType == 6) {
      if (("R".equals(activity.selectedOrder.getStatusCode())) || ("P".equals(activity.selectedOrder.getStatusCode())))
        activity.queryType = "1";
      else
        activity.queryType = "2";
    }
    else if (orderType == 1) {
      activity.queryType = "3";
      activity.extraParam = activity.selectedOrder.getExtraParam();
    }
    else if ((orderType == 9) || (orderType == 10) || (orderType == 12)) {
      activity.queryType = "4";
    }
    else if (orderType == 0) {
      activity.queryType = "5";
      activity.queryValue = activity.selectedOrder.getOrderTarget();
    }

    // When the service is not connected, no query is sent here; a TradeQueryTask is passed to
    // connect instead.
    if (activity.getMocamService().isConnected()) {
      activity.requestId = activity.getMocamService().queryOrderStatus(
        activity.requestCallback, activity.queryType, 
        activity.queryKey, activity.queryValue, activity.extraParam);
      // Progress is shown only when the service returned an id other than -1.
      if (activity.requestId != -1)
        activity.showProgress(activity.getString(R.string.pelvotix_querying_pay_result));
    }
    else {
      TradeQueryTask task = new TradeQueryTask(activity);
      activity.getMocamService().connect(task);
    }
  }

  private void refreshList()
  {
    if (this.adapter != null) {
      this.adapter.getAdapter().getCursor().requery();
    }
  }

  /**
   * The static methods from here on read or write private fields for code outside the class;
   * getContext and getActivityContext both return the same mContext.
   */
  public static int setRecordType(TradingRecordActivity activity, int recordType) {
    activity.recordType = recordType;
    return recordType;
  }

  public static LinearLayout getEmptyLayout(TradingRecordActivity activity) {
    return activity.emptyLayout;
  }

  public static TradeDetailList setTradeDetailList(TradingRecordActivity activity, TradeDetailList list) {
    activity.adapter = list;
    return list;
  }

  public static void handleDateScopeResult(TradingRecordActivity activity, int resultCode, Intent data) {
    activity.applyDateScope(resultCode, data);
  }

  public static void startProgress(TradingRecordActivity activity, String message) {
    activity.showProgress(message);
  }

  public static int setRequestId(TradingRecordActivity activity, int requestId) {
    activity.requestId = requestId;
    return requestId;
  }

  public static AreaSelector getTabSwitcher(TradingRecordActivity activity) {
    return activity.tabSwitcher;
  }

  public static int getRecordTypeOf(TradingRecordActivity activity) {
    return activity.recordType;
  }

  public static int getDateScope(TradingRecordActivity activity) {
    return activity.dateScope;
  }

  /**
   * Sets only the field; the scope stored in MocamSettings is unchanged.
   */
  public static int resetDateScope(TradingRecordActivity activity) {
    activity.dateScope = 1;
    return 1;
  }

  public static TextView getDateScopeText(TradingRecordActivity activity) {
    return activity.dateScopeText;
  }

  public static TradeDetailList getTradeDetailList(TradingRecordActivity activity) {
    return activity.adapter;
  }

  public static Context getContext(TradingRecordActivity activity) {
    return activity.mContext;
  }

  public static Context getActivityContext(TradingRecordActivity activity) {
    return activity.mContext;
  }

  public static String[] getTabTitles(TradingRecordActivity activity) {
    return activity.tabTitles;
  }

  public static TextView getTypeLabel(TradingRecordActivity activity) {
    return activity.typeLabel;
  }

  public static TextView getEmptyText(TradingRecordActivity activity) {
    return activity.emptyText;
  }

  public static TaskHandler getRequestCallback(TradingRecordActivity activity) {
    return activity.requestCallback;
  }

  public static String getQueryType(TradingRecordActivity activity) {
    return activity.queryType;
  }

  public static String getQueryKey(TradingRecordActivity activity) {
    return activity.queryKey;
  }

  public static String getQueryValue(TradingRecordActivity activity) {
    return activity.queryValue;
  }

  public static String getExtraParam(TradingRecordActivity activity) {
    return activity.extraParam;
  }

  public static int getRequestId(TradingRecordActivity activity) {
    return activity.requestId;
  }

  /**
   * Dismisses only a dialog that is showing and keeps the reference, so showProgress creates a new
   * dialog the next time.
   */
  public static void dismissProgress(TradingRecordActivity activity) {
    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
      activity.progressDialog.dismiss();
    }
  }

  public static TradeRecord getSelectedOrder(TradingRecordActivity activity) {
    return activity.selectedOrder;
  }
}
