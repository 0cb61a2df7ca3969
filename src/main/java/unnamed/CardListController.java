/*
 * Runs the market card list. The constructor wires a PullToRefreshListView to a cursor over
 * installed-card rows whose installArea equals listType. When logged in, it checks the saved
 * province and card type once per process and trims the cache to ten rows. It then refreshes if
 * the last update time is missing or older than ten minutes, and otherwise shows the cached rows.
 * onRefresh asks the service for page 1 with RefreshCallback3, and onLoadData asks for mPageNumber
 * with LoadMoreCallback; those callbacks write back mPageNumber, needReload, requestDisabled and
 * panel visibility.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.database.MocamProvider;
import com.windo.common.widget.PullToRefreshListView;

public final class CardListController implements AdapterView.OnItemClickListener, PullToRefreshListView.OnLoadDataListener,
        PullToRefreshListView.OnRefreshListener {
    /**
     * Selects the request made in onRefresh and onLoadData: 4 lists remote apps and 3 searches
     * with searchKey. It is also the installArea value the cursor filters on. The constructor sets
     * it to 4.
     */
    private int listType;
    /**
     * These hold the ids the service returns for the pending load-more and refresh requests, and
     * -1 means the service started no task. They are passed to cancelTask before a new refresh, on
     * a card click and on release.
     */
    int loadRequestId;
    int refreshRequestId;
    public CardListController(Context context, final PullToRefreshListView list, LinearLayout empty, LinearLayout content,
            final TaskHandler otherHandler) {
        listView = list;
        listType = 4;
        searchKey = null;
        this.context = context;
        listView.setVisibility(View.VISIBLE);
        // context must already be set, since getAdapter queries the content resolver through it on
        // first use.
        listView.setDataAdapter(getAdapter());
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLoadDataListener(this);
        emptyLayout = empty;
        contentLayout = content;
        emptyLayout.setVisibility(View.GONE);
        emptyTextView = (TextView) emptyLayout.findViewById(R.id.text);
        loadingBar = (ProgressBar) emptyLayout.findViewById(R.id.progress);
        loadingBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        itemHelper = new CardItemHelper(context, getAdapter(), listType, otherHandler);
        // The province check needs a logged-in service with a created session, and it runs only
        // while the static cityChecked is false.
        if (getCardManager().isLoggedIn() && getCardManager().isSessionCreated()) {
            boolean checkedCity = cityChecked;
            int home = MocamSettings.getInstance(context).getHomeProvince();
            int installed = MocamSettings.getInstance(context).getProvince();
            if (!checkedCity) {
                // Worked: home 11 with installed 12 clears the cached rows, requeries, saves 11
                // and shows a toast. Home 0 saves 99 and clears the rows, unless 99 is already
                // saved. Home 11 with installed 0 only saves 11.
                if ((home != 0) && installed != 0 && home != installed) {
                    if (getAdapter() != null) {
                        MocamDao.clearArea4Apps(context);
                        requeryCursor();
                    }
                    MocamSettings.getInstance(context).setProvince(home);
                    Toast.makeText(context, R.string.local_city_changed, Toast.LENGTH_SHORT).show();
                } else if (home == 0) {
                    if (installed != 99) {
                        if (getAdapter() != null) {
                            MocamDao.clearArea4Apps(context);
                            requeryCursor();
                        }
                        MocamSettings.getInstance(context).setProvince(99);
                    }
                } else if (home != 0 && installed == 0) {
                    MocamSettings.getInstance(context).setProvince(home);
                }
                if (MocamSettings.getInstance(context).getCardType() != null) {
                    MocamSettings.getInstance(context).setCardType(null);
                    if (getAdapter() != null) {
                        MocamDao.clearArea4Apps(context);
                        requeryCursor();
                    }
                }
                // Zeroing the update time forces the refresh below, because updateTime == 0 calls
                // resetList.
                MocamSettings.getInstance(context).putLongSetting("market_update_time",
                        0);
                cityChecked = true;
            }
        } else {
            // Without a session, a missing province (0) falls back to 99.
            if (MocamSettings.getInstance(context).getProvince() == 0) {
                MocamSettings.getInstance(context).setProvince(99);
            }
        }
        if (getAdapter() != null) {
            moveStaleData(context, getAdapter().getCursor());
        }
        long currentTime = System.currentTimeMillis();
        long updateTime = MocamSettings.getInstance(context).getLongSetting("market_update_time");
        long interval = currentTime - updateTime;
        // 600000 ms is ten minutes. A negative interval, from a clock set back, also forces a
        // refresh.
        if ((updateTime == 0) || interval > 600000L || interval < 0) {
            resetList();
        } else {
            int preNumber = mPageNumber;
            requeryCursor();
            // Cached rows that turn out empty after the requery still trigger a refresh.
            if ((getAdapter() == null) || (getAdapter().getCount() == 0)) {
                resetList();
            } else {
                listView.onRefreshComplete();
                final String oldPageNumberStr = MocamSettings.getInstance(context).getNextPageNumber();
                // A saved next page above 1 makes load-more restart at page 2, whatever number was
                // saved.
                if (oldPageNumberStr != null && Integer.parseInt(oldPageNumberStr) > 1) {
                    mPageNumber = 2;
                }
            }
        }
    }

    final MocamServiceConnection getCardManager() {
        // The service is fetched from the MocamApp application object on each call rather than
        // held in a field.
        return ((MocamApp) context.getApplicationContext()).getMocamService();
    }

    final void requeryCursor() {
        getAdapter().getCursor().requery();
    }

    // Keeps only the first ten cached market entries.
    private final void moveStaleData(Context context, Cursor cursor) {
        // Worked: if the first row's _id is 50, lastId becomes 59 and rows of area 4 with _id
        // above 59 are deleted. With ten rows or fewer, nothing is deleted.
        if (cursor.getCount() > 10) {
            cursor.moveToFirst();
            int lastId = cursor.getInt(cursor.getColumnIndex("_id"));
            lastId = lastId + 10 - 1;
            context.getContentResolver().delete(MocamProvider.INSTALLED_CARD_TABLE_URI, "_id> ? and installArea=?",
                    new String[] { String.valueOf(lastId), String.valueOf(4) });
        }
    }

    public final CursorAdapter getAdapter() {
        // The adapter is created only once, querying with the current listType and no sort order;
        // later calls return that same adapter.
        if (adapter == null) {
            Context context = this.context;
            Context ctx = this.context;
            int type = this.listType;
            Cursor cursor = ctx.getContentResolver().query(MocamProvider.INSTALLED_CARD_TABLE_URI, null,
                    "installArea=?",
                    new String[] { String.valueOf(type) }, null);
            Logger2.debug("CardList", "cursor size:" + cursor.getCount());
            adapter = new CardListAdapter2(this, context, cursor);
        }
        return adapter;
    }

    String searchKey = null;
    /**
     * 0 means no more pages, a negative value means no page has been set yet, and any other value
     * is the next page to request. The value comes from the callbacks.
     */
    int mPageNumber = -1;
    CardItemHelper itemHelper = null;
    private CursorAdapter adapter;
    /**
     * RefreshCallback3 sets this, and resumeAfterRefresh clears it.
     */
    boolean needReload = false;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    }

    public final String getStringRes(int id) {
        return context.getString(id);
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadData() {
        Logger2.error("CardList", "页码：" + mPageNumber);
        // A negative page number starts load-more at page 2, because onRefresh always fetches page
        // 1.
        if (mPageNumber == 0) {
            listView.onNoMoreData();
        } else {
            if (mPageNumber < 0) {
                mPageNumber = 2;
            }
            if (listType == 4) {
                loadRequestId = getCardManager().doGetRemoteAppList(mPageNumber, new LoadMoreCallback(this, context));
            } else if (listType == 3) {
                final StringBuffer keywordRequest = new StringBuffer().append(getStringRes(R.string.search_keyword_prefix))
                        .append(searchKey);
                loadRequestId = getCardManager().searchCards(keywordRequest.toString(), mPageNumber, new LoadMoreCallback(this, context));
            }
            // -1 means the service started no task, so the list is told at once that loading more
            // failed.
            if (loadRequestId == -1) {
                listView.onLoadMoreFailed();
            }
        }
    }

    @Override
    public final void onRefresh() {
        final boolean networkAvailable = getCardManager().isReady();
        // When the service isn't ready, CardListRefreshCallback is registered and calls onRefresh
        // again from its onReady.
        if (networkAvailable) {
            needReload = false;
            if (loadRequestId != -1) {
                getCardManager().cancelTask(loadRequestId);
            }
            if (refreshRequestId != -1) {
                getCardManager().cancelTask(refreshRequestId);
            }
            // Load-more is switched off before the page-1 request is made.
            listView.setLoadMoreEnabled(false);
            if (listType == 4) {
                refreshRequestId = getCardManager().doGetRemoteAppList(1,
                        new RefreshCallback3(this, context));
            } else if (listType == 3) {
                final StringBuffer keywordRequest = new StringBuffer().append(getStringRes(R.string.search_keyword_prefix))
                        .append(searchKey);
                refreshRequestId = getCardManager().searchCards(keywordRequest.toString(), 1,
                        new RefreshCallback3(this, context));
            }
            // With no request started and no rows to show, the empty panel replaces the list and
            // shows a retry message.
            if (refreshRequestId == -1) {
                listView.onRefreshComplete();
                if ((getAdapter() == null) || (getAdapter().getCount() == 0)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    SpannableString builder = new SpannableString(getStringRes(R.string.empty_text));
                    // The color and underline cover index 8 through the end of empty_text. The
                    // whole text view takes the retry click.
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_hightlight_color)), 8,
                            getStringRes(R.string.empty_text).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new UnderlineSpan(), 8, getStringRes(R.string.empty_text)
                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    emptyTextView.setText(builder);
                    emptyTextView.setOnClickListener(new EmptyRetryClickListener(this));
                    listView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }
            }
        } else {
            getCardManager().setListener(new CardListRefreshCallback(this));
        }
    }

    /** The city check runs once per process. */
    static boolean cityChecked;

    /**
     * RefreshCallback3 sets this on message 769 and clears it on its next result. While it is
     * true, CardClickListener only logs.
     */
    boolean requestDisabled;

    /**
     * Puts the list into its refreshing state and scrolls to the top.
     */
    public final void resetList() {
        listView.startRefresh();
        listView.setSelection(0);
    }

    /**
     * Cancels both requests, trims the cache to ten rows and closes the cursor. The adapter keeps
     * this closed cursor afterward.
     */
    public final void releaseCursor() {
        if (getCardManager() != null) {
            getCardManager().cancelTask(refreshRequestId);
            getCardManager().cancelTask(loadRequestId);
        }
        Logger2.debug("CardList", "task has close");
        moveStaleData(context, getAdapter().getCursor());
        getAdapter().getCursor().close();
        Logger2.debug("CardList", "cursor has close");
    }

    /**
     * Ends the refresh header only if a refresh result set needReload since the last call.
     */
    public final void resumeAfterRefresh() {
        if (needReload) {
            needReload = false;
            listView.onRefreshComplete();
        }
    }

    PullToRefreshListView listView;
    Context context;
    LinearLayout emptyLayout, contentLayout;
    TextView emptyTextView;
    ProgressBar loadingBar;
}
