/*
 * Lists bills in a pull-to-refresh view and re-queries one bill chosen from its context menu.
 * onCreate leaves the list empty and posts BillListLoadTask to run 10 ms later. The static
 * accessors let outside helpers reach the private list view, adapter, request fields and loading
 * dialog. A context-menu choice stores the chosen bill in dateHelper and opens a confirm dialog;
 * requestData builds the query from that bill, and dismissLoading and refreshCursor let callbacks
 * close the dialog and reload rows.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windo.common.widget.PullToRefreshListView;

import unnamed.AppDialog;
import unnamed.BaseHandler;
import unnamed.BillDetailHandler;
import unnamed.BillListCancelClick;
import unnamed.BillListController;
import unnamed.BillListLoadTask;
import unnamed.BillListQueryCallback;
import unnamed.BillListRetryClick;
import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.MocamSettings;
import unnamed.OrderInfo;
import unnamed.ThemeBackgroundHelper;
import unnamed.Logger2;

public class BillListActivity extends BaseActivity
  implements View.OnClickListener
{
  private BillListController listAdapter;
  private PullToRefreshListView pullListView;
  private LinearLayout bottomLayout;
  private int requestId;
  private LoadingDialog2 progressDialog;
  /**
   * One handler instance, built at field init with this activity, is passed to every cardQuery
   * call made here.
   */
  private BaseHandler requestCallback = new BillDetailHandler(this, this);
  private String requestType;
  private String requestDate;
  private String requestDay;
  AppDialog optionsDialog = null;
  /**
   * The bill chosen from the context menu. requestData dereferences it, so it must be set before
   * that call.
   */
  public OrderInfo dateHelper = null;

  public static int setRequestId(BillListActivity activity, int requestId) {
    activity.requestId = requestId;
    return requestId;
  }

  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, BillListActivity.class);
    Bundle bundle = new Bundle();
    intent.putExtras(bundle);
    return intent;
  }

  public static PullToRefreshListView getPullListView(BillListActivity activity) {
    return activity.pullListView;
  }

  public static BillListController setListAdapter(BillListActivity activity, BillListController adapter) {
    activity.listAdapter = adapter; return adapter;
  }

  public static void showProgress(BillListActivity activity, String string) {
    activity.showLoading(string);
  }

  /**
   * A new dialog is made only when none is showing, so repeated calls never stack dialogs, while a
   * dismissed one gets replaced.
   */
  private void showLoading(String content) {
    if ((this.progressDialog == null) || (!this.progressDialog.isShowing())) {
      this.progressDialog = DialogFactory.showCancelableProgressDialog(this, content, true, null);
    }
  }

  public static LinearLayout getBottomLayout(BillListActivity activity) {
    return activity.bottomLayout;
  }

  /**
   * Query parts: type "5", the bill's transaction number, and its create time with dashes removed,
   * cut to eight characters. For example, "YYYY-MM-DD hh:mm" becomes "YYYYMMDD hh:mm", and
   * substring(0, 8) keeps "YYYYMMDD". Fewer than eight characters after removal makes substring
   * throw.
   */
  public static void requestData(BillListActivity activity) {
    activity.requestType = "5";
    activity.requestDate = activity.dateHelper.getTransNo();
    activity.requestDay = activity.dateHelper.getCreateTime().replaceAll("-", "").substring(0, 8);

    // With no connection, no query is sent and no dialog is shown; a BillListQueryCallback is set
    // as the service listener instead.
    if (!activity.getMocamService().isConnected())
    {
      activity.getMocamService().setListener(new BillListQueryCallback(activity));
      return;
    }

    activity.requestId = activity.getMocamService().cardQuery(activity.requestCallback, activity.requestType, activity.requestDate, activity.requestDay, null);
    // An id of -1 is treated as no request in flight, so the loading dialog is not opened for it.
    if (activity.requestId != -1)
      activity.showLoading(activity.getString(R.string.bill_list_string));
  }

  public static BaseHandler getRequestCallback(BillListActivity activity)
  {
    return activity.requestCallback;
  }

  public static String getRequestType(BillListActivity activity) {
    return activity.requestType;
  }

  public static String getRequestDate(BillListActivity activity) {
    return activity.requestDate;
  }
  public static String getRequestDay(BillListActivity activity) {
    return activity.requestDay;
  }
  public static int getRequestId(BillListActivity activity) {
    return activity.requestId;
  }

  public static void dismissLoading(BillListActivity activity) {
    if ((activity.progressDialog != null) && (activity.progressDialog.isShowing()))
      activity.progressDialog.dismiss();
  }

  public static void refreshCursor(BillListActivity activity)
  {
    // Does nothing until the load task has set an adapter. requery reloads the existing cursor in
    // place.
    if (activity.listAdapter != null)
      activity.listAdapter.getAdapter().getCursor().requery();
  }

  public void onDestroy()
  {
    // This dialog is not one of the shared dialogs BaseActivity closes, so it is dismissed here
    // first.
    onDismissDialog(this.progressDialog);
    super.onDestroy();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bill_list);

    this.pullListView = ((PullToRefreshListView)findViewById(R.id.bill_list_pull_list_view));
    this.pullListView.init(this.mContext);
    this.bottomLayout = ((LinearLayout)findViewById(R.id.bill_list_bottom_layout));

    // The list starts with no adapter. The load is posted to the main looper 10 ms later, so it
    // runs after onCreate has returned.
    this.pullListView.setAdapter(null);

    this.pullListView.setSelection(0);
    new Handler().postDelayed(new BillListLoadTask(this), 10L);

    TextView recordTitle = (TextView)findViewById(R.id.bill_list_record_title);
    recordTitle.getPaint().setFakeBoldText(true);

    setSkin();

    // Opening the list clears the new-bill flag, and onResume clears it again on every return.
    MocamSettings.getInstance(this.mContext).setHasNewBill(false);
  }

  public void setSkin() {
    ThemeBackgroundHelper.setThemeBackground(this.mContext, findViewById(R.id.title_layout));
  }

  public void onStop()
  {
    super.onStop();
  }

  /**
   * Called from BaseActivity.onPause to end a running pull-to-refresh.
   */
  public final void refreshList()
  {
    this.pullListView.completeRefresh();
  }

  public void onResume()
  {
    Logger2.debug("BillListActivity", "onresume....");
    MocamSettings.getInstance(this.mContext).setHasNewBill(false);
    // Requerying before super.onResume refreshes the rows on every return, once an adapter exists.
    if (this.listAdapter != null)
      this.listAdapter.getAdapter().getCursor().requery();
    super.onResume();
  }

  public boolean onContextItemSelected(MenuItem item)
  {
    Logger2.debug("BillListActivity", "onContextItemSelected");
    // listAdapter must already be set here. The bill captured here is what requestData will read.
    this.dateHelper = this.listAdapter.selectedBill;
    // Only item id 0 opens the retry dialog, and every id then falls through to the default
    // handling.
    if (item.getItemId() == 0) {
      this.optionsDialog = DialogFactory.newDialog(this.mContext);
      this.optionsDialog.setTitle(R.string.bill_list_string_2);
      this.optionsDialog.setIcon(-1);
      this.optionsDialog.setMessage(R.string.bill_list_string_3);
      this.optionsDialog.setPositiveButton(R.string.bill_list_new, new BillListRetryClick(this));

      this.optionsDialog.setNegativeButton(R.string.bill_list_new_2, new BillListCancelClick(this));

      this.optionsDialog.show();
    } else {
      item.getItemId();
    }return super.onContextItemSelected(item);
  }

  public void onClick(View v)
  {
  }
}
