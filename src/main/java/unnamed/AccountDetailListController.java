/*
 * Drives a pull-to-refresh list of account transactions: it owns the cursor adapter over the local
 * provider, sends page requests to the app's service and shows an empty-state tip when a refresh
 * cannot be started. A refresh asks for page 1 and turns load-more off; each later load asks for
 * pageNo + 1 until pageNo reaches totalPages. Requests carry handler objects built with this
 * controller, and the adapter re-queries the provider whenever getAdapter is called. The query and
 * base dates depend on a manifest meta-data flag, and tabType picks both the request flag and
 * which amount the rows show.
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
import com.cmcc.wallet.mocam.database.MocamProvider;
import com.windo.common.widget.PullToRefreshListView;
import com.windo.common.widget.PullToRefreshListView.OnLoadDataListener;
import com.windo.common.widget.PullToRefreshListView.OnRefreshListener;

public final class AccountDetailListController implements AdapterView.OnItemClickListener,
        PullToRefreshListView.OnLoadDataListener, PullToRefreshListView.OnRefreshListener {
   Context context;
   PullToRefreshListView listView;
   CursorAdapter adapter;
   AdapterHolder2 holder;
   private String queryDate;
   boolean loading;
   boolean dataLoaded = false;
   private String baseDate;
   LinearLayout emptyView;
   TextView emptyText;
   ImageView emptyIcon;
   /**
    * Only filled in the "UAT" environment; updateQueryDate reads indexes 0 to 2 from it, so it
    * needs at least three entries there.
    */
   String dateOptions[];
   /**
    * Only 0 and 1 send requests and pick an amount column; any other value makes refresh and load
    * send nothing.
    */
   int tabType;
   ProgressBar progressBar;
   int totalPages;
   /**
    * Page already shown; a load asks for the page after it.
    */
   int pageNo = 1;
   /**
    * Ids returned by the service, where -1 means the request was not started; both are 0 before
    * the first request.
    */
   private int loadRequestId;
   private int refreshRequestId;

   public AccountDetailListController(Context context, PullToRefreshListView listView,
			LinearLayout layout) {
		super();
		
		this.listView = listView;
		this.context = context;

		// With the "UAT" flag the dates come from the settings array; otherwise baseDate is the
		// first eight characters of the current date stamp.
		if (PackageUtils.getMetaDataValue(this.context,
				"ENVIROMENT").equals("UAT")) {
			this.dateOptions = MocamSettings.getInstance(this.context)
					.getDateArray();

			this.baseDate = this.dateOptions[0];

		} else {
			this.baseDate = String.valueOf(AppUtils2
					.getDateStamp()).substring(0,
					8);

		}
		
		// Index 1 falls to the default branch in both environments, so the first scope is
		// dateOptions[1] or the six-days-back stamp.
		this.updateQueryDate(1);
		
      this.tabType = 0;
      
      this.listView.setVisibility(View.VISIBLE);
      // getAdapter runs here and again below; the second call re-queries and swaps a fresh cursor
      // into the same adapter.
      this.listView.setDataAdapter(this.getAdapter());
      this.listView.setOnItemClickListener(this);
      this.listView.setOnRefreshListener((PullToRefreshListView.OnRefreshListener)this);
      this.listView.setOnLoadDataListener((PullToRefreshListView.OnLoadDataListener)this);
      this.emptyView = layout;
      this.emptyView.setVisibility(View.GONE);
      this.emptyText = (TextView)this.emptyView.findViewById(R.id.emptyText);
      this.emptyIcon = (ImageView)this.emptyView.findViewById(R.id.emptyIcon);
      this.progressBar = (ProgressBar)this.emptyView.findViewById(R.id.listLoading);
      this.progressBar.setVisibility(View.GONE);
      // The adapter's newView and bindView read this holder through the owner, so it is set before
      // resetList starts the first refresh.
      this.holder = new AdapterHolder2(context, this.getAdapter());
    
      this.resetList();
   }

   private Cursor queryCursor() {
       // Queries the whole table, with no projection, selection or sort order.
       Cursor cursor = this.context.getContentResolver().query(MocamProvider.ACCOUNT_DETAIL_URI, null, null, null, null);
       Logger2.debug("AccountDetailList", "cursor size:"+cursor.getCount());
       return cursor;
   }
   
   private MocamServiceConnection getAccountService() {
      return ((MocamApp)this.context.getApplicationContext()).getMocamService();
   }

   /**
    * Creates the adapter on the first call; every later call runs a new query and hands the cursor
    * to changeCursor, which closes the old one.
    */
   public final CursorAdapter getAdapter() {
      if(this.adapter == null) {
         this.adapter = new AccountCursorAdapter(this, this.context, this.queryCursor());
      } else {
         this.adapter.changeCursor(this.queryCursor());
      }

      return this.adapter;
   }

   public final void setTabType(int tabType) {
      this.tabType = tabType;
   }

   @Override
   public final void onLoadStart() {}

   /**
    * Maps a scope index to the query date. Index 0 is today, 2 is one month back, and any other
    * value, for example 1 or 5, falls to the six-days-back case; under "UAT" the same indexes pick
    * entries 0, 2 and 1 of dateOptions.
    */
   public final void updateQueryDate(int index) {
      if(PackageUtils.getMetaDataValue(this.context,
				"ENVIROMENT").equals("UAT")) {
         switch(index) {
         case 0:
            this.queryDate = this.dateOptions[0];
            break;
         case 2:
            this.queryDate = this.dateOptions[2];
            break;
         default:
            this.queryDate = this.dateOptions[1];
         }
      } else {
         switch(index) {
         case 0:
            this.queryDate = String.valueOf(AppUtils2.getDateStamp()).substring(0, 8);
            break;
         case 2:
            this.queryDate = String.valueOf(AppUtils2.getDateOneMonthAgo()).substring(0, 8);
            break;
         default:
            this.queryDate = String.valueOf(AppUtils2.getDateSixDaysAgo()).substring(0, 8);
         }
      }

   }
   
   @Override
   public final void onLoadData() {
    	Logger2.error("AccountDetailList", "页码："+this.pageNo);
    	// While totalPages is still 0, or once pageNo has reached it (for example pageNo 3 of 3),
    	// the list is told there is no more data and nothing is sent.
    	if(this.pageNo >= this.totalPages) {
        	this.listView.onNoMoreData();
    	} else {
            if(this.pageNo < 0){
            	this.pageNo = 1;
            }

            // With pageNo 1 this asks for page 2; pageNo itself is not advanced here. The two tabs
            // differ only in the sixth argument.
            switch(this.tabType) {
            case 0:
                this.loadRequestId = this.getAccountService().accountDetailList(new AccountPageLoadHandler(this, this.context), this.queryDate, this.baseDate, this.pageNo + 1, "D", "D", "");
                break;
            case 1:
               this.loadRequestId = this.getAccountService().accountDetailList(new AccountPageLoadHandler(this, this.context), this.queryDate, this.baseDate, this.pageNo + 1, "D", "C", "");
               break;
            }
            // A returned -1 is treated as a failed load and ends the list's loading state.
            if(this.loadRequestId == -1) {
            	this.listView.onLoadDataFailed();
            }
    	}

    }

   @Override
   public final void onRefresh() {
	// When the service is not connected nothing is requested; a ReloadCallback reruns this method
	// once the service reports a connection.
	if (getAccountService().isConnected()) {
		this.dataLoaded = false;
		// Any page load or refresh still pending is cancelled first, so an older response cannot
		// arrive after this one.
		if (this.loadRequestId != -1) {
			this.getAccountService().cancelTask(this.loadRequestId);
		}

		if (this.refreshRequestId != -1) {
			this.getAccountService().cancelTask(this.refreshRequestId);
		}

		// Load-more stays off for the refresh; this method does not turn it back on.
		this.listView.setLoadMoreEnabled(false);
		switch (this.tabType) {
		case 0:
			// A refresh always asks for page 1.
			this.refreshRequestId = getAccountService().accountDetailList(
					new AccountDetailListHandler(this, this.context), this.queryDate,
					this.baseDate, 1, "D", "D", "");
			break;
		case 1:
			this.refreshRequestId = this.getAccountService().accountDetailList(
					new AccountDetailListHandler(this, this.context), this.queryDate,
					this.baseDate, 1, "D", "C", "");
		}
		// On -1 the pull animation is stopped, and the empty tip only appears if the re-queried
		// adapter has no rows.
		if (this.refreshRequestId == -1) {
			this.listView.onRefreshComplete();
			// Each getAdapter call in this condition re-runs the query and swaps in a new cursor.
			if (this.getAdapter() == null
					|| this.getAdapter().getCount() == 0) {
				this.emptyView.setVisibility(View.VISIBLE);
				this.progressBar.setVisibility(View.GONE);
				// The tip must be at least eight characters long, or the setSpan calls below
				// throw.
				SpannableString tipText = new SpannableString(
						this.getEmptyMessage());
				// highlight the retry part of the tip, after its first 8 characters
				tipText.setSpan(
						new ForegroundColorSpan(this.context
								.getResources().getColor(R.color.linkColor)),
						8, this.getEmptyMessage().length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tipText.setSpan(new UnderlineSpan(), 8,
						this.getEmptyMessage().length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				this.emptyText.setText(tipText);
				// Tapping the tip shows a loading state and calls onRefresh again through
				// RetryClickListener2.
				this.emptyText.setOnClickListener(new RetryClickListener2(this));
				this.listView.setVisibility(View.GONE);
			}
		}
	} else {
		getAccountService().setListener(new ReloadCallback(this));
	}
   }

   public final void resetList() {
      // Asks the list to begin its refresh and scrolls back to the first row.
      this.listView.startRefresh();
      this.listView.setSelection(0);
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {}

   public final String getEmptyMessage() {
      return this.context.getString(R.string.notranscation_tip);
   }
}
