/*
 * Lists public services in a pull-to-refresh list whose cursor adapter reads AllServiceUris.uri. A
 * pull refresh resets the next page in MocamSettings to 1 and requests page 1 through refreshTask,
 * and loading more requests the stored next page through loadMoreTask. When the Mocam service is
 * not connected, either path calls connect with an action object instead. follow sends a follow
 * request for one service and shows a non-cancelable spinner while it runs. The static accessors
 * give outside classes the private emptyView, progressBar and progressDialog fields and the
 * setHintText step.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.windo.common.widget.PullToRefreshListView;
import com.windo.common.widget.PullToRefreshListView.OnLoadDataListener;
import com.windo.common.widget.PullToRefreshListView.OnRefreshListener;

import unnamed.MocamSettings;
import unnamed.XmlWriter;
import unnamed.PublicService;
import unnamed.AllServiceUris;
import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.PreferenceUtils;
import unnamed.Logger2;
import unnamed.TaskEventListener;
import unnamed.AllPubServiceClickListener;
import unnamed.PubServiceOrderCallback;
import unnamed.PubServiceOrderAction;
import unnamed.PubServiceRefreshAction;
import unnamed.PubServiceReloadAction;
import unnamed.PubServiceUpdateCallback;
import unnamed.PubServiceListCallback;
import unnamed.PubServiceCursorAdapter;
import unnamed.LoadingDialog2;

public class AllPubServiceActivity extends BaseActivity
  implements AdapterView.OnItemClickListener, PullToRefreshListView.OnLoadDataListener, PullToRefreshListView.OnRefreshListener
{
  /**
   * Log tag set to the class's simple name.
   */
  public static final String TAG = AllPubServiceActivity.class.getSimpleName();
  /**
   * Created lazily by getAdapter. onItemClick, onResume and onDestroy read the field directly, so
   * they rely on onCreate having called getAdapter first.
   */
  CursorAdapter adapter;
  private View emptyView;
  private TextView hintView;
  private TaskEventListener loadMoreTask;
  private ProgressBar progressBar;
  private LoadingDialog2 progressDialog;
  public PullToRefreshListView pullToRefreshListView;
  private TaskEventListener refreshTask;

  public static Intent newIntent(Context context)
  {
    Intent intent = new Intent(context, AllPubServiceActivity.class);
    intent.putExtras(new Bundle());
    return intent;
  }

  public static View getEmptyView(AllPubServiceActivity activity)
  {
    return activity.emptyView;
  }

  /**
   * Guards against a repeated click by position rather than view id, and passes the service to the
   * next screen as XML text from XmlWriter.toXml.
   */
  public static void openDetail(AllPubServiceActivity activity, PublicService service, int position)
  {
    if (!CommonUtil2.isRepeatedClick(position))
      activity.startActivity(PubServiceMainActivity.createIntent(activity, XmlWriter.toXml(service)));
  }

  public static void follow(AllPubServiceActivity activity, PublicService service, Button button)
  {
    if (activity.getMocamService().isConnected())
    {
      Logger2.debug(TAG, "doFollow");
      // A spinner appears only if the request started (a result other than -1) and no dialog is
      // held yet, so a failed start leaves the screen without one.
      if ((activity.getMocamService().followPubService(new PubServiceOrderCallback(activity, activity, service, button), service.getServiceId()) != -1)
          && (activity.progressDialog == null))
      {
        activity.progressDialog = DialogFactory.showProgressDialog(activity.mContext, activity.getString(R.string.all_pub_service_string_2), (DialogInterface.OnCancelListener)null);
        activity.progressDialog.setCancelable(false);
      }
    }
    else
    {
      // Without a connection, no request is sent here; the service and the button are handed to
      // the connect call's action instead.
      activity.getMocamService().connect(new PubServiceOrderAction(activity, service, button));
    }
  }

  public static LoadingDialog2 getProgressDialog(AllPubServiceActivity activity)
  {
    return activity.progressDialog;
  }

  /**
   * Always returns null, so a caller can clear the field and use the result in one expression.
   */
  public static LoadingDialog2 clearProgressDialog(AllPubServiceActivity activity)
  {
    activity.progressDialog = null;
    return null;
  }

  public static ProgressBar getProgressBar(AllPubServiceActivity activity)
  {
    return activity.progressBar;
  }

  public static void updateHint(AllPubServiceActivity activity)
  {
    activity.setHintText();
  }

  private CursorAdapter getAdapter()
  {
    // The cursor from this single query backs the adapter for the activity's whole life, and later
    // changes arrive through requery.
    if (this.adapter == null)
      this.adapter = new PubServiceCursorAdapter(this, this.mContext, this.mContext.getContentResolver().query(AllServiceUris.uri, null, null, null, null));
    return this.adapter;
  }

  private void setHintText()
  {
    SpannableString hintText = new SpannableString(getText(R.string.network_error));
    // Both spans run from character 8 to the end, so for a 20-character network_error text,
    // characters 8 to 19 are colored and underlined. A text shorter than 8 characters makes
    // setSpan throw.
    hintText.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.nfc_open)), 8, getText(R.string.network_error).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    hintText.setSpan(new UnderlineSpan(), 8, getText(R.string.network_error).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.hintView.setText(hintText);
  }

  public final void requeryCursor()
  {
    // Re-reads the adapter's current cursor in place, keeping the same adapter and cursor object.
    getAdapter().getCursor().requery();
  }

  @Override
  public final void onLoadStart()
  {
  }

  @Override
  public final void onLoadData()
  {
    if (getMocamService().isConnected())
    {
      // Reads the page number stored in MocamSettings, which onRefresh resets to 1.
      int page = MocamSettings.getInstance(this.mContext).getNextServicePage();
      // A result of -1 means no request started, so the list's loading state is ended at once.
      if (getMocamService().requestPubServiceList(this.loadMoreTask, page) == -1)
        this.pullToRefreshListView.onLoadComplete();
    }
    else
    {
      getMocamService().connect(new PubServiceReloadAction(this));
    }
  }

  @Override
  public final void onRefresh()
  {
    Logger2.debug(TAG, "onRefresh:" + Thread.currentThread().getId());
    // The reset happens before the connection check, so even a refresh that must connect first
    // leaves the next page at 1.
    MocamSettings.getInstance(this.mContext).setNextServicePage(1);
    if (getMocamService().isConnected())
    {
      if (getMocamService().requestPubServiceList(this.refreshTask, 1) == -1)
      {
        this.pullToRefreshListView.onLoadComplete();
        // The list swaps to the empty view only when it has no rows and the view exists. When rows
        // are already shown, a failed refresh keeps them.
        if ((this.pullToRefreshListView.getCount() == 0) && (this.emptyView != null))
        {
          this.pullToRefreshListView.setVisibility(View.GONE);
          this.emptyView.setVisibility(View.VISIBLE);
          this.progressBar.setVisibility(View.GONE);
          setHintText();
        }
      }
    }
    else
      getMocamService().connect(new PubServiceRefreshAction(this));
  }

  public final void finishRefresh()
  {
    this.pullToRefreshListView.finishRefresh();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.all_pub_service_layout_1);
    this.pullToRefreshListView = ((PullToRefreshListView)findViewById(R.id.all_pub_service_list_1));
    // The same key, pub_service_update_time, is read back below to decide whether to refresh.
    this.pullToRefreshListView.setUpdateTimeKey("pub_service_update_time");
    this.pullToRefreshListView.setContext(this);
    this.pullToRefreshListView.bindAdapter(getAdapter());
    this.pullToRefreshListView.setOnRefreshListener(this);
    this.pullToRefreshListView.setOnLoadDataListener(this);
    this.pullToRefreshListView.setVisibility(View.VISIBLE);
    this.pullToRefreshListView.setOnItemClickListener(this);
    this.emptyView = findViewById(R.id.all_pub_service_view_1);
    this.hintView = ((TextView)findViewById(R.id.all_pub_service_text_1));
    this.progressBar = ((ProgressBar)findViewById(R.id.all_pub_service_progress_1));
    // Both task callbacks and the empty-state views are assigned before the refresh decision at
    // the end, because onRefresh and onLoadData pass these tasks and touch these views.
    this.refreshTask = new PubServiceListCallback(this, this.mContext);
    this.loadMoreTask = new PubServiceUpdateCallback(this, this.mContext);
    this.hintView.setOnClickListener(new AllPubServiceClickListener(this));
    long lastUpdateTime = MocamSettings.getInstance(this.mContext).getLongSetting("pub_service_update_time");
    long now = System.currentTimeMillis();
    // The visit count is raised and stored on every creation, so the first visit yields 1.
    int visitCount = 1 + getSharedPreferences("cmcc_wallet.pref", Context.MODE_PRIVATE).getInt("public_service_count", 0);
    PreferenceUtils.putIntPreference(this, "public_service_count", visitCount);
    // Refresh when the list is older than ten minutes or on the first visit.
    if ((now - lastUpdateTime >= 600000L) || (visitCount == 1))
    {
      Logger2.debug(TAG, "doRefresh:" + Thread.currentThread().getId());
      if (this.pullToRefreshListView.getCount() > 0)
        this.pullToRefreshListView.setSelection(0);
      this.pullToRefreshListView.doRefresh();
    }
    else
    {
      // Reached, for example, on a third visit five minutes after the last update: 300000 ms is
      // under 600000 and the count is 3.
      this.pullToRefreshListView.finishRefresh();
    }
  }

  protected void onDestroy()
  {
    // Dismisses any follow spinner still held in progressDialog.
    onDismissDialog(this.progressDialog);
    // Closed rather than swapped out: a follow answered after this point still requeries it.
    if (this.adapter != null && this.adapter.getCursor() != null)
      this.adapter.getCursor().close();
    super.onDestroy();
  }

  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Logger2.debug(TAG, "onItemClick:" + position);
    // Header rows shift adapter positions, so with one header, tapping the first service gives
    // position 1, which becomes 0. Taps on the header or on footers fall outside 0 to count-1 and
    // are dropped by the range check.
    if (this.pullToRefreshListView.getHeaderViewsCount() > 0)
      position--;
    this.pullToRefreshListView.getFooterViewsCount();
    if ((position >= 0) && (position < this.adapter.getCount()))
    {
      PublicService service = PublicService.fromCursor((Cursor)this.adapter.getItem(position));
      // Here the repeat guard uses the view id, and the detail screen gets the PublicService
      // object and the value 2.
      if (!CommonUtil2.isRepeatedClick(view.getId()))
        startActivity(PubServiceDetailActivity.createIntent(this, service, 2));
    }
  }

  protected void onPause()
  {
    super.onPause();
  }

  protected void onResume()
  {
    super.onResume();
    // Re-reads the cursor on every return, so rows changed while the screen was hidden show up.
    this.adapter.getCursor().requery();
  }
}
