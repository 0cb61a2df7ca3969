/*
 * Drives a pull-to-refresh list of trade records for one transaction type. A refresh or load-more
 * asks the app's service for a page, the response handlers pass the XML through handleQueryResult
 * into the local trade-record table, and the cursor adapter reads that table back filtered by
 * type. Shared fields hold the paging state, the date range, the pending request ids that
 * onRefresh and cancelRequests cancel, and the progress dialog that the detail callbacks dismiss.
 * When the service is not connected, refresh, pick-up and detail queries register a retry listener
 * that runs them again on connection.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

public final class TradeDetailList implements OnRefreshListener,
		OnLoadDataListener {

	protected final String pageSizeDefault = "1";
	protected final String noDateRange = "0";

	/**
	 * 交易类型
	 */
	int transType;

	/**
	 * 列表
	 */
	PullToRefreshListView listView;

	/**
	 * 空列表视图
	 */
	LinearLayout emptyLayout;

	/**
	 * 空列表提示
	 */
	TextView emptyTextView;

	/**
	 * 空列表LOGO
	 */
	ImageView emptyImageView;

	/**
	 * 加载提示框
	 */
	ProgressBar progressBar;

	/**
	 * 界面上下文
	 */
	Context context;

	

	/**
	 * 列表的Adapter
	 */
	private CursorAdapter adapter;

	/**
	 * 判断列表是否正在加载更多
	 */
	boolean loadingFlag;

	/**
	 * 判断列表是否正在刷新
	 */
	boolean refreshingFlag = false;

	/**
	 * 请求命令
	 */
	int refreshRequestId;

	/**
	 * 加载请求命令
	 */
	int loadMoreRequestId;

	/**
	 * Page total from the last result; it starts at 0, so onLoadData reports all data loaded until
	 * a first page arrives.
	 */
	int pageCount;

	/**
	 * 返回交易记录总条数
	 */
	int totalRecordCount;

	/**
	 * 返回交易记录条数
	 */
	int pageRecordCount;

	/**
	 * Page last applied, counted from 1; onRefresh resets it to 1 and handleQueryResult overwrites
	 * it from the response's page number.
	 */
	int currentPage = 1;

	/**
	 * Shared with the detail callbacks, which dismiss it and set it back to null; a dialog that is
	 * still showing stops a second one from opening.
	 */
	LoadingDialog2 progressDialog = null;

	/**
	 * Dates are the first eight characters of a date stamp or a settings date; loadDateRange moves
	 * startDate, while endDate is set only in the constructor.
	 */
	String startDate;
	String endDate;

	/**
	 * 用于加载更多
	 */
	private String dateRangeKey;

	/**
	 * 用于加载更多
	 */
	private String recordTypeKey;

	/** 界面上选定的记录 */
	public TradeRecord selectedRecord = null;

	/**
	 * 交易状态帮助类
	 */
	TradeStatusHelper statusHelper;

	// *************************************************************************
	// 公有方法
	// *************************************************************************

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            界面上下文
	 * @param listView
	 *            列表
	 * @param emptyLayout
	 *            空列表布局
	 */
	public TradeDetailList(Context context, PullToRefreshListView listView,
			LinearLayout emptyLayout) {
		this.listView = listView;
		this.context = context;
		// The first adapter query below filters on this starting type.
		transType = 0;
		// Under the UAT environment value, the dates come from the settings' date array instead of
		// the device clock.
		if (PackageUtils.getMetaDataValue(this.context, "ENVIROMENT").equals("UAT")) {
			endDate = MocamSettings.getInstance(context).getDateArray()[0];
		}else{
			endDate = String.valueOf(AppUtils2.getDateStamp()).substring(0, 8);
		}
		// Range key 1 takes the default branch: a one-month window, or the array's second date
		// under UAT.
		this.loadDateRange(1);

		// 初始化列表
		this.listView.setVisibility(View.VISIBLE);
		// This getAdapter call runs the first query; the later call for the status helper swaps a
		// fresh cursor into the same adapter.
		this.listView.bindAdapter(this.getAdapter());
		this.listView.setOnRefreshListener((OnRefreshListener) this);
		this.listView.setOnLoadDataListener((OnLoadDataListener) this);

		// 初始化空列表布局
		this.emptyLayout = emptyLayout;
		this.emptyLayout.setVisibility(View.GONE);
		this.emptyTextView = (TextView) this.emptyLayout
				.findViewById(R.id.emptyText);
		this.emptyImageView = (ImageView) this.emptyLayout
				.findViewById(R.id.emptyImage);
		this.progressBar = (ProgressBar) this.emptyLayout
				.findViewById(R.id.emptyProgressBar);
		this.progressBar.setVisibility(View.GONE);

		// 初始化状态帮助类
		this.statusHelper = new TradeStatusHelper(this.context, getAdapter());

		// Runs after the listeners and the empty view are wired, so a refresh the list starts has
		// everything in place.
		this.resetListPosition();
	}

	/**
	 * 解析查询返回的分页信息与记录，并保存到数据库
	 * 
	 * @param cmd
	 *            请求命令
	 * @param data
	 *            返回数据
	 * @param refresh
	 *            是否为刷新，刷新时先清除旧记录
	 */
	void handleQueryResult(int cmd, Object data, Boolean refresh) {
		// Command 61509 uses underscore tag names and 61496 has its own page tags; all other
		// commands read the plain tags.
		XmlNode body = XmlParser.parse(String.valueOf(data)).getChildByName("BODY");
		String totalNum = XmlUtils.getText(body, "TOTRECNUM");
		if (cmd == 61509) {
			totalNum = XmlUtils.getText(body, "TOT_REC_NUM");
		}
		// Each paging field keeps its previous value when its tag is absent, empty or not a
		// number; the parse error is only printed.
		if (totalNum != null && totalNum.length() > 0) {
			try {
				totalRecordCount = Integer.parseInt(totalNum);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		String pageCnt = XmlUtils.getText(body, "PAGCNT");
		if (cmd == 61509) {
			pageCnt = XmlUtils.getText(body, "PAG_CNT");
		}
		if (pageCnt != null && pageCnt.length() > 0) {
			try {
				pageCount = Integer.parseInt(pageCnt);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		String pageNo = XmlUtils.getText(body, "PAGNO");
		if (cmd == 61509) {
			pageNo = XmlUtils.getText(body, "PAG_NO");
		} else if (cmd == 61496) {
			pageNo = XmlUtils.getText(body, "CURRENTPAGE");
		}
		if (pageNo != null && pageNo.length() > 0) {
			try {
				currentPage = Integer.parseInt(pageNo);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		String recNum = XmlUtils.getText(body, "RECNUM");
		if (cmd == 61509) {
			recNum = XmlUtils.getText(body, "REC_NUM");
		} else if (cmd == 61496) {
			recNum = XmlUtils.getText(body, "REC_NUM");
		}
		if (recNum != null && recNum.length() > 0) {
			try {
				pageRecordCount = Integer.parseInt(recNum);
				// 该命令不返回总页数，按每页10条计算
				if (cmd == 61496) {
					// Example: a REC_NUM of 25 gives ceil(2.5) = 3 pages; a value of 0 gives 0
					// pages, so load-more stops.
					pageCount = (int) Math.ceil(pageRecordCount / 10.0);
				}
				Logger2.info("TradeDetailList", "mPagCnt = " + pageCount
						+ ",refresh = " + refresh);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		List records = XmlUtils.getList(body, "REC", TradeRecord.class);
		// Old rows go before the new page is inserted, so a refresh replaces the list rather than
		// extending it. For 61506 only type-6 rows without a TXNFLG value are deleted; every other
		// command calls OrderDao2.deleteAll.
		if (refresh) {
			if (cmd == 61506) {
				context.getContentResolver().delete(MocamProvider.TRADE_RECORD_URI,
						"type=? and TXNFLG is null", new String[] { "6" });
			} else {
				OrderDao2.deleteAll(context);
			}
		}
		// queryCursor filters on the stored type number, so each command's records show only under
		// the matching transType.
		switch (cmd) {
		case 61459: {
			// 按缴费类型代码分组保存
			List records001 = new ArrayList<>();
			List records002 = new ArrayList<>();
			List records005 = new ArrayList<>();
			List records003 = new ArrayList<>();
			List records006 = new ArrayList<>();
			// Each record goes into at most one group, and records with any other code are not
			// stored. Types 9 to 13 match the codes that onLoadData sends for those types.
			for (TradeRecord record : (List<TradeRecord>) records) {
				String typeCode = record.getPayTypeCode();
				if ("001".equals(typeCode)) {
					records001.add(record);
					continue;
				}
				if ("002".equals(typeCode)) {
					records002.add(record);
					continue;
				}
				if ("005".equals(typeCode)) {
					records005.add(record);
					continue;
				}
				if ("003".equals(typeCode)) {
					records003.add(record);
					continue;
				}
				if ("006".equals(typeCode)) {
					records006.add(record);
				}
			}
			OrderDao2.insertAll(context, 9, records001);
			OrderDao2.insertAll(context, 10, records002);
			OrderDao2.insertAll(context, 12, records005);
			OrderDao2.insertAll(context, 11, records003);
			OrderDao2.insertAll(context, 13, records006);
			break;
		}
		case 61460:
			OrderDao2.insertAll(context, 1, records);
			break;
		case 61461:
			OrderDao2.insertAll(context, 4, records);
			break;
		case 61462:
		case 61506:
			OrderDao2.insertAll(context, 6, records);
			break;
		case 61463:
			OrderDao2.insertAll(context, 5, records);
			break;
		case 61465:
			OrderDao2.insertAll(context, 0, records);
			break;
		case 61472:
			OrderDao2.insertAll(context, 7, records);
			break;
		case 61496:
			OrderDao2.insertAll(context, 2, records);
			break;
		case 61509:
			OrderDao2.insertAll(context, 3, records);
			break;
		case 61552:
			OrderDao2.insertAll(context, 8, records);
			break;
		// Unknown commands store nothing, even though a refresh has already deleted the old rows.
		default:
			break;
		}
	}

	/**
	 * 查询记录详情，服务未连接时等待连接后重试
	 * 
	 * @param record
	 *            交易记录
	 */
	void queryRecordDetail(TradeRecord record) {
		// Sends the merchant id, order date and order id. The dialog opens only when the request
		// id is not -1 and no dialog is showing, so repeated taps don't stack dialogs.
		if (getMocamService().isConnected()) {
			if (getMocamService().queryByThreeStrings(
					new TradeDetailUpdateCallback(this, record),
					record.getMerchantId(), record.getOrderDate(),
					record.getOrderId()) != -1
					&& (progressDialog == null || !progressDialog.isShowing())) {
				progressDialog = DialogFactory.showProgressDialog(context,
						context.getString(R.string.str_searching_for_records),
						(DialogInterface.OnCancelListener) null);
				progressDialog.setCancelable(true);
			}
		} else {
			// RetryUpdateTask calls this method again on connection, so the query goes out once
			// the service is up.
			getMocamService().setListener(new RetryUpdateTask(this, record));
		}
	}

	/**
	 * Static forwarders give helper classes access to package state; applyPage boxes refresh into
	 * handleQueryResult's Boolean.
	 */
	static void applyPage(TradeDetailList list, int cmd, Object data, boolean refresh) {
		list.handleQueryResult(cmd, data, refresh);
	}

	static void clearLoadingState(TradeDetailList list) {
		list.loadingFlag = false;
	}

	static void clearRefreshFlag(TradeDetailList list) {
		list.refreshingFlag = false;
	}

	/** Life-pay orders flagged for detail are picked up; see pickUpOrder. */
	static void showSpecialDetail(TradeDetailList list, TradeRecord record) {
		list.pickUpOrder(record);
	}

	/** Waiting wallet orders are queried again; see queryRecordDetail. */
	static void showWalletDetail(TradeDetailList list, TradeRecord record) {
		list.queryRecordDetail(record);
	}

	/** The empty state: no rows, no progress, the no-record text. */
	static void showNoResult(TradeDetailList list) {
		list.emptyLayout.setVisibility(View.VISIBLE);
		list.progressBar.setVisibility(View.GONE);
		list.emptyTextView.setVisibility(View.VISIBLE);
		list.emptyTextView.setText(R.string.trans_detail_list_nomore_record);
		list.listView.setVisibility(View.GONE);
	}

	/**
	 * 提取订单，服务未连接时等待连接后重试
	 * 
	 * @param record
	 *            交易记录
	 */
	void pickUpOrder(TradeRecord record) {
		// Sends only the order id; the dialog follows the same rule as queryRecordDetail, and
		// TradeDetailOpenCallback dismisses it.
		if (getMocamService().isConnected()) {
			if (getMocamService().pickUpLifePayOrder(
					new TradeDetailOpenCallback(this, record),
					record.getOrderId()) != -1
					&& (progressDialog == null || !progressDialog.isShowing())) {
				progressDialog = DialogFactory.showProgressDialog(context,
						context.getString(R.string.str_searching_for_records),
						(DialogInterface.OnCancelListener) null);
				progressDialog.setCancelable(true);
			}
		} else {
			// RetryDetailTask repeats the pick-up once the service connects.
			getMocamService().setListener(new RetryDetailTask(this, record));
		}
	}

	/**
	 * 获取cursor
	 * 
	 * @return Cursor cursor
	 */
	private Cursor queryCursor() {

		Logger2.debug("TradeDetailList", "transType:" + transType);

		Cursor cursor;
		ContentResolver resolver = context.getContentResolver();
		int type = transType;
		// Type 7 also keeps only rows whose ORDDT is on or after startDate; every result is sorted
		// newest ORDDTTM first.
		if (type != 7) {
			cursor = resolver.query(MocamProvider.TRADE_RECORD_URI, null, "type=?",
					new String[] { String.valueOf(type) }, "ORDDTTM DESC");
		} else {
			cursor = resolver.query(MocamProvider.TRADE_RECORD_URI, null, "type=?"
					+ "and ORDDT>=?", new String[] { String.valueOf(type),
					startDate }, "ORDDTTM DESC");
		}
		Logger2.debug("TradeDetailList", "cursor size:" + cursor.getCount());
		return cursor;
	}

	/**
	 * 从第一页重新查询记录
	 */
	void reloadFirstPage() {
		// The new id replaces refreshRequestId, so onRefresh and cancelRequests can cancel this
		// request.
		currentPage = 1;
		refreshRequestId = getMocamService().tradeRecordQuery(
				new TradeListMessageHandler(this, context), startDate,
				endDate, currentPage);
	}

	final MocamServiceConnection getMocamService() {
		// The application object must be the app class that owns the service connection, or the
		// cast fails.
		return ((MocamApp) context.getApplicationContext()).getMocamService();
	}

	/**
	 * 取消正在进行的请求并刷新列表数据
	 */
	void cancelRequests() {
		// Cancels both pending requests and stops the refresh indicator; the current cursor then
		// re-reads the table without a new query.
		getMocamService().cancelTask(refreshRequestId);
		getMocamService().cancelTask(loadMoreRequestId);
		listView.onRefreshComplete();
		int page = currentPage;
		getAdapter().getCursor().requery();
	}

	/**
	 * 获取适配器
	 * 
	 * @return CursorAdapter
	 */
	public final CursorAdapter getAdapter() {

		// Created once. Later calls run queryCursor again and swap the result in with
		// changeCursor, which closes the old cursor, so each call reflects the current transType
		// and startDate.
		if (adapter == null) {
			adapter = new TradeDetailAdapter(this, context, queryCursor());
		} else {
			adapter.changeCursor(queryCursor());
		}
		return adapter;
	}

	/**
	 * 设置交易类型
	 * 
	 * @param type
	 *            int 交易类型
	 */
	public final void setTransType(int type) {

		// Only stores the type; nothing is re-queried until getAdapter or a refresh runs.
		transType = type;
	}

	/**
	 * 无需处理
	 * 
	 * @return void
	 */
	@Override
	public final void onLoadStart() {
	}

	/**
	 * listView日期范围数据加载方法
	 * 
	 * @param rangeDays
	 * @return void
	 */
	public final void loadDateRange(int rangeDays) {

		// Kept as text for the type-2 query, which takes this key instead of dates.
		dateRangeKey = String.valueOf(rangeDays);
		// 0 selects today, 2 six days back and any other value one month back; endDate is left
		// unchanged.
		if (PackageUtils.getMetaDataValue(context, "ENVIROMENT").equals("UAT")) {
			String[] dateArray = MocamSettings.getInstance(context).getDateArray();
			switch (rangeDays) {
			case 0:
				startDate = dateArray[0];
				break;
			case 2:
				startDate = dateArray[2];
				break;
			default:
				startDate = dateArray[1];
				break;
			}
		}else{
			long dateStampLong = 0;
			switch (rangeDays) {
			case 0:
				dateStampLong = AppUtils2.getDateStamp();
				// The first eight characters of the stamp become the date string.
				startDate = String.valueOf(dateStampLong).substring(0, 8);
				break;
			case 2:
				dateStampLong = AppUtils2.getDateSixDaysAgo();
				startDate = String.valueOf(dateStampLong).substring(0, 8);
				break;
			default:
				dateStampLong = AppUtils2.getDateOneMonthAgo();
				startDate = String.valueOf(dateStampLong).substring(0, 8);
				break;
			}
		}
	}

	/**
	 * 加载更多事件
	 * 
	 * @return void
	 */
	@Override
	public void onLoadData() {

		String accMobileNo;
		Logger2.error("TradeDetailList", "page num ：" + currentPage
				+ ", mPagCnt : " + pageCount);
		// Example: with currentPage 1 and pageCount 3, page 2 is requested; at page 3 of 3 the
		// list is told that all data is loaded. While pageCount is still 0, no request is made.
		if (currentPage >= pageCount) {
			listView.onAllDataLoaded();
			return;
		} else if (currentPage < 0) {
			// A negative page is reset to 1, so the request then asks for page 2.
			currentPage = 1;
		}

		// currentPage is not advanced here; it changes only when the response's page number is
		// applied.
		switch (transType) {

		case 0:
			loadMoreRequestId = this.getMocamService().consumeQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "");
			break;

		case 1:
			loadMoreRequestId = this.getMocamService().phonePayQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "");
			break;

		case 2:
			// Type 2 sends the range key and the stored mobile number instead of dates.
			accMobileNo = MocamSettings.getInstance(context).getMobileNo();
			loadMoreRequestId = this.getMocamService()
					.mobileDataRechargeQuery(
							new TradeListLoadCallback(this, context),
							this.dateRangeKey, accMobileNo, currentPage + 1);
			break;

		case 3:
			loadMoreRequestId = this.getMocamService().hjbCollAndPayQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "");
			break;

		case 4:
			loadMoreRequestId = this.getMocamService().topUpQuery(
					new TradeListLoadCallback(this, context), this.startDate,
					this.endDate, currentPage + 1);
			break;

		case 5:
			loadMoreRequestId = this.getMocamService().withdrawalQuery(
					new TradeListLoadCallback(this, context), this.startDate,
					this.endDate, currentPage + 1);
			break;

		case 6:
			loadMoreRequestId = this.getMocamService().collAndPayQuery(
					new TradeListLoadCallback(this, context), this.startDate,
					this.endDate, currentPage + 1, "");
			break;

		case 7:
			loadMoreRequestId = this.getMocamService().lotteryQuery(
					new TradeListLoadCallback(this, context),
					this.recordTypeKey, currentPage + 1);
			break;

		case 8:
			loadMoreRequestId = this.getMocamService().creditCardPayQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "");
			break;

		// Types 9 to 13 share lifePayQuery and differ only in the pay type code, matching the
		// grouping in handleQueryResult.
		case 9:
			loadMoreRequestId = this.getMocamService().lifePayQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "001");
			break;

		case 10:
			loadMoreRequestId = this.getMocamService().lifePayQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "002");
			break;

		case 11:
			loadMoreRequestId = this.getMocamService().lifePayQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "003");
			break;

		case 12:
			loadMoreRequestId = this.getMocamService().lifePayQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "005");
			break;

		case 13:
			loadMoreRequestId = this.getMocamService().lifePayQuery(
					new TradeListLoadCallback(this, context), startDate,
					endDate, currentPage + 1, "006");
			break;

		// An unknown type sends nothing and leaves loadMoreRequestId from the last request.
		default:
			break;
		}

		// An id of -1 counts as a failed request, and the list shows its load-more failure state.
		if (loadMoreRequestId == -1) {
			listView.onLoadMoreFailed();
		}
	}

	/**
	 * 刷新事件
	 * 
	 * @return void
	 */
	@Override
	public void onRefresh() {

		// 服务未连接时，等待连接后再刷新
		if (!getMocamService().isConnected()) {
			// RefreshTask2 calls onRefresh again once connected; no other state changes now.
			getMocamService().setListener(new RefreshTask2(this));
			return;
		}

		this.refreshingFlag = false;

		// Both pending ids are cancelled first; an id of -1 is skipped.
		if (this.loadMoreRequestId != -1) {
			this.getMocamService().cancelTask(this.loadMoreRequestId);
		}
		// 取消正在进行的操作
		if (this.refreshRequestId != -1) {
			this.getMocamService().cancelTask(this.refreshRequestId);
		}
		// Clears the no-more-data state so load-more can run again after the new first page.
		this.listView.setNoMoreData(false);

		// Every refresh starts from page 1, and handleQueryResult clears the old rows for it.
		this.currentPage = 1;
		// 刷新数据
		switch (transType) {

		case 0:
			refreshRequestId = this.getMocamService().consumeQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage, "");
			break;

		case 1:
			refreshRequestId = this.getMocamService().phonePayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage, "");
			break;

		case 2:
			// Unlike load-more, the type-2 refresh sends an empty mobile number.
			refreshRequestId = this.getMocamService()
					.mobileDataRechargeQuery(
							new TradeListMessageHandler(this, context),
							this.dateRangeKey, "", this.currentPage);
			break;


		case 3:
			refreshRequestId = this.getMocamService().hjbCollAndPayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage, "");
			break;

		case 4:
			refreshRequestId = this.getMocamService().topUpQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage);
			break;

		case 5:

			refreshRequestId = this.getMocamService().withdrawalQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage);
			break;

		case 6:
			refreshRequestId = this.getMocamService().collAndPayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage, "");
			break;
		case 7:
			refreshRequestId = this.getMocamService().lotteryQuery(
					new TradeListMessageHandler(this, context),
					this.recordTypeKey, this.currentPage);
			break;
		case 8:
			refreshRequestId = this.getMocamService().creditCardPayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					endDate, currentPage, "");
			break;
		case 9:
			refreshRequestId = this.getMocamService().lifePayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage,
					"001");
			break;
		case 10:
			refreshRequestId = this.getMocamService().lifePayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage,
					"002");
			break;
		case 11:
			refreshRequestId = this.getMocamService().lifePayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage,
					"003");
			break;
		case 12:
			refreshRequestId = this.getMocamService().lifePayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage,
					"005");
			break;
		case 13:
			refreshRequestId = this.getMocamService().lifePayQuery(
					new TradeListMessageHandler(this, context), this.startDate,
					this.endDate, this.currentPage,
					"006");
			break;

		default:
			break;
		}
		// On failure the refresh indicator stops, and the error view replaces the list only when
		// there are no stored rows. Each getAdapter call here runs the query again.
		if (refreshRequestId == -1) {
			listView.onRefreshComplete();// 刷新事件失败恢复刷新
			// 网络错误，给出提示
			if (getAdapter() == null || getAdapter().getCount() == 0) {

				emptyLayout.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);

				// 获取提示文本
				SpannableString loadingHint = new SpannableString(context
						.getText(R.string.tx_network_connection_failure));
				// The colour and underline cover the text from index 8 to its end; the string must
				// have at least 8 characters or setSpan throws.
				loadingHint.setSpan(
						new ForegroundColorSpan(context.getResources()
								.getColor(R.color.user_10_black)), 8, context
								.getText(R.string.tx_network_connection_failure)
								.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				loadingHint.setSpan(new UnderlineSpan(), 8, context.getText(
						R.string.tx_network_connection_failure).length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				emptyImageView.setVisibility(View.GONE);
				emptyTextView.setVisibility(View.VISIBLE);
				emptyTextView.setText(loadingHint);
				// Tapping the message hands control to EmptyListRetryListener.
				emptyTextView
						.setOnClickListener(new EmptyListRetryListener(this));
				listView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 复原列表Y轴位置<br/>
	 * 列表回到顶部，显示刷新区域并从第一页重新查询
	 * 
	 * @return void
	 */
	public final void resetListPosition() {
		// startRefresh shows the list's refresh state, and the selection then jumps to the first
		// row.
		listView.startRefresh();
		listView.setSelection(0);
	}
}
