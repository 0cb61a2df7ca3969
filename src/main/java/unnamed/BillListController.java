/*
 * Drives the bill list: owns the pull-to-refresh list, its cursor adapter over active orders and
 * the empty view, and runs refreshes through the application's bill service. onRefresh cancels any
 * earlier request, asks the service for bills with a handler that receives the result, and, when
 * the request fails to start and there are no rows, shows the empty view with a retry link. If the
 * service is not yet connected it connects first and refreshes again once connected. requestId
 * links the running request to later cancels from here and from a row click.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.windo.common.widget.PullToRefreshListView;

public final class BillListController implements AdapterView.OnItemClickListener, PullToRefreshListView.OnLoadDataListener, PullToRefreshListView.OnRefreshListener {

    boolean hasLoaded;
    /**
     * -1 means no row is picked.
     */
    int selectedIndex;
    public OrderInfo selectedBill;
    CursorAdapter adapter;
    PullToRefreshListView listView;
    Context context;
    LinearLayout emptyView;
    ProgressBar progressBar;
    TextView emptyText;
    ImageView emptyIcon;
    /**
     * When true, row clicks only log and open nothing.
     */
    boolean clickDisabled;
    /**
     * Id of the running bill request; -1 means the service did not start one.
     */
    int requestId;
    private String userId;
    /**
     * Context and adapter pair read by the cursor adapter's row code, so it must be set before any
     * row is built.
     */
    AdapterHolder listContext;

    public BillListController(Context context, PullToRefreshListView listView, LinearLayout emptyView) {
        hasLoaded = false;
        selectedIndex = -1;
        selectedBill = null;

        this.listView = listView;
        this.context = context;

        listView.setVisibility(View.VISIBLE);
        // The first getAdapter call creates the adapter and queries active orders at once; later
        // calls return the same adapter.
        listView.setListAdapter(getAdapter());
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLoadDataListener(this);

        this.emptyView = emptyView;
        emptyView.setVisibility(View.GONE);
        emptyText = (TextView) emptyView.findViewById(R.id.bill_list_empty_text);
        emptyIcon = (ImageView) emptyView.findViewById(R.id.bill_list_empty_icon);
        progressBar = (ProgressBar) emptyView.findViewById(R.id.bill_list_progress_bar);
        progressBar.setVisibility(View.GONE);

        listContext = new AdapterHolder(context, getAdapter());

        listView.onRefreshComplete();
        listView.setSelection(0);
    }

    MocamServiceConnection billService() {
        MocamApp app = ((MocamApp) this.context.getApplicationContext());
        return app.getMocamService();
    }

    /**
     * Lazily creates the adapter on the first call, with a cursor over active orders; every later
     * call returns that same instance.
     */
    public CursorAdapter getAdapter() {
        if (adapter == null) {
            Context context = this.context;
            Cursor cursor = OrderDao.queryActiveOrders(this.context);
            Logger2.debug("BillList", "cursor size:" + cursor.getCount());
            adapter = new BillCursorAdapter(this, context, cursor);
        }
        return adapter;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onLoadStart() {
        listView.getFooterView().setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        if (billService().isConnected()) {
            this.hasLoaded = false;
            // Only one request runs at a time: an earlier one is cancelled before a new one
            // starts.
            if (this.requestId != -1) {
                billService().cancelTask(this.requestId);
            }
            // Loading more is turned off while the refresh runs.
            listView.setLoadMoreEnabled(false);
            // The value sent with the bill query is read from getBillTimeStamp in settings and
            // kept in userId.
            this.userId = MocamSettings.getInstance(context).getBillTimeStamp();
            this.requestId = billService().queryBills(new BillListHandler(this, context), userId);
            // -1 means the request did not start, so the refresh indicator is stopped here.
            if (this.requestId == -1) {
                listView.stopRefresh();
                // The error view replaces the list only when there are no rows to show; otherwise
                // the old rows stay visible.
                if ((getAdapter() == null) || (getAdapter().getCount() == 0)) {
                    emptyView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    // text from the 9th character on is shown as a green, underlined retry link
                    SpannableString spannableString = new SpannableString(getString(R.string.network_error));
                    // The span starts at index 8 and runs to the end of the network error text, so
                    // that text must be at least 8 characters long.
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.nfc_open)), 8,
                            getString(R.string.network_error).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), 8, getString(R.string.network_error).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    emptyText.setText(spannableString);
                    // The retry listener shows progress and calls onRefresh again.
                    emptyText.setOnClickListener(new RetryClickListener(this));
                    listView.setVisibility(View.GONE);
                }
            }
        } else {
            // not connected yet: reload once the connection is ready
            billService().connect((new BillReloadListener(this)));
        }
    }

}
