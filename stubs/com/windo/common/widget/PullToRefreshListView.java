// Stands in for com.windo.common.widget.PullToRefreshListView (outside widget library): a list that refreshes when pulled down at its top and loads more rows at its end.
package com.windo.common.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the user pulls the list down to refresh it. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Told when the list reaches its end and more rows should load. */
    public interface OnLoadDataListener {
        void onLoadStart();

        void onLoadData();
    }

    /** The settings file where the time of the last refresh is kept under the update-time key. */
    static final String SETTINGS = "mocam_setting";

    private static final int PULL_DISTANCE = 120;

    private LinearLayout header;
    private TextView headerText;
    private TextView headerTimeText;
    private TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadDataListener loadDataListener;
    private String updateTimeKey;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreEnabled = true;
    private boolean noMoreData;
    private float downY = -1;

    public PullToRefreshListView(Context context) {
        super(context);
        prepare();
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepare();
    }

    /** Adds the refresh header and the load-more footer once. */
    public void prepare() {
        if (header != null) {
            return;
        }
        Context context = getContext();
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerTimeText = new TextView(context);
        header.addView(headerText);
        header.addView(headerTimeText);
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
        resetHeader();
        footer.setVisibility(View.GONE);
    }

    public void init(Context context) {
        prepare();
    }

    public void initView(Context context) {
        prepare();
    }

    public void setContext(Context context) {
        prepare();
    }

    public void setUpdateTimeKey(String key) {
        this.updateTimeKey = key;
        showUpdateTime();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadDataListener(OnLoadDataListener listener) {
        this.loadDataListener = listener;
    }

    public void bindAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void setDataAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void setListAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    /** Shows the refreshing header and asks the listener for fresh rows. */
    public void doRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        noMoreData = false;
        headerText.setText("正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void startRefresh() {
        doRefresh();
    }

    /** Ends a refresh: keeps its time under the update-time key and shows the idle header. */
    public void onRefreshComplete() {
        if (refreshing && updateTimeKey != null) {
            getContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
                    .putLong(updateTimeKey, System.currentTimeMillis()).commit();
        }
        refreshing = false;
        loadMoreEnabled = true;
        resetHeader();
    }

    /** A refresh failed: the header goes back to idle and the time of the last good refresh stays. */
    public void onRefreshFailed() {
        refreshing = false;
        loadMoreEnabled = true;
        resetHeader();
    }

    public void finishRefresh() {
        onRefreshComplete();
    }

    public void completeRefresh() {
        onRefreshComplete();
    }

    public void stopRefresh() {
        onRefreshComplete();
    }

    /** Ends whatever runs, a refresh or a load of more rows. */
    public void onLoadComplete() {
        if (refreshing) {
            onRefreshComplete();
        }
        onLoadDataComplete();
    }

    /** Ends a load of more rows, successful or not. */
    public void onLoadMoreComplete(boolean succeeded) {
        if (succeeded) {
            onLoadDataComplete();
        } else {
            onLoadMoreFailed();
        }
    }

    public void setLoadComplete(boolean succeeded) {
        onLoadMoreComplete(succeeded);
    }

    /** Ends any refresh or load after an answer, whatever it was. */
    public void updateLoadState() {
        onLoadComplete();
    }

    public void finishLoading() {
        onLoadComplete();
    }

    public void finishRefreshing() {
        onRefreshComplete();
    }

    public void onLoadDataComplete() {
        loadingMore = false;
        footer.setVisibility(View.GONE);
    }

    /** A load of more rows failed: the footer offers to try again. */
    public void onLoadMoreFailed() {
        loadingMore = false;
        footer.setText("加载失败，点击重试");
        footer.setVisibility(View.VISIBLE);
    }

    public void onLoadDataFailed() {
        onLoadMoreFailed();
    }

    /** Everything is loaded: no more loads at the end of the list. */
    public void onNoMoreData() {
        setNoMoreData(true);
    }

    public void onAllDataLoaded() {
        setNoMoreData(true);
    }

    public void setNoMoreData(boolean noMore) {
        this.noMoreData = noMore;
        if (noMore) {
            onLoadDataComplete();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setFooterVisible(boolean visible) {
        footer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getFooterView() {
        return footer;
    }

    /** Shows the idle header with the time of the last refresh. */
    public void resetHeader() {
        headerText.setText("下拉刷新");
        showUpdateTime();
    }

    /** Stops any refresh or load still shown. */
    public void release() {
        refreshing = false;
        loadingMore = false;
        resetHeader();
        footer.setVisibility(View.GONE);
    }

    private void showUpdateTime() {
        long time = updateTimeKey == null ? 0
                : getContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getLong(updateTimeKey, 0);
        headerTimeText.setText(time == 0 ? "" : "上次更新：" + DateFormat.format("yyyy-MM-dd kk:mm", time));
        headerTimeText.setVisibility(time == 0 ? View.GONE : View.VISIBLE);
    }

    /** Loads more rows unless a refresh or load runs, loading is off, or all rows are there. */
    void startLoadMore() {
        if (refreshing || loadingMore || !loadMoreEnabled || noMoreData || loadDataListener == null) {
            return;
        }
        loadingMore = true;
        footer.setText("正在加载...");
        footer.setVisibility(View.VISIBLE);
        loadDataListener.onLoadStart();
        loadDataListener.onLoadData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (rows > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
            break;
        case MotionEvent.ACTION_MOVE:
            if (downY >= 0 && !refreshing) {
                headerText.setText(event.getY() - downY > PULL_DISTANCE ? "松开刷新" : "下拉刷新");
            }
            break;
        case MotionEvent.ACTION_UP:
            if (downY >= 0 && !refreshing && event.getY() - downY > PULL_DISTANCE) {
                doRefresh();
            } else if (!refreshing) {
                resetHeader();
            }
            downY = -1;
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }
}
