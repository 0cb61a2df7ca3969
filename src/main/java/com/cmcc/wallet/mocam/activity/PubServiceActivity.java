/*
 * Shows the user's followed public services in a pull-to-refresh list and lets the user open, pin
 * or unfollow each one. The first row is a made-up notification entry built from unread orders.
 * onCreate loads the cached list from MocamDao, puts that header entry at index 0 and starts the
 * list refreshing. A user pull or a posted RequestHolder event runs the same fetch, which logs in
 * first when needed. Because index 0 of services holds the header entry, service handling starts
 * at index 1 or skips position 0. Pin and unfollow run from the context menu and share one
 * progress dialog field.
 */
package com.cmcc.wallet.mocam.activity;

import unnamed.LoadingDialog2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.windo.common.widget.PullToRefreshListView;
import com.windo.common.widget.PullToRefreshListView.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AllPubServiceClickListener2;
import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.Logger2;
import unnamed.MocamDao;
import unnamed.MocamSettings;
import unnamed.OrderDao;
import unnamed.OrderInfo;
import unnamed.PublicService;
import unnamed.PubServiceFollowTask;
import unnamed.PubServiceListAdapter;
import unnamed.PubServiceMessageHandler;
import unnamed.PubServiceRefreshTask;
import unnamed.RequestHolder;
import unnamed.CalnenixTracker;
import unnamed.XmlWriter;

public class PubServiceActivity extends BaseActivity implements View.OnCreateContextMenuListener, AdapterView.OnItemClickListener, OnRefreshListener {

	/**
	 * Null when no dialog is showing; a non-null value stops a second dialog from being created.
	 */
	private LoadingDialog2 progressDialog;

	private Button actionButton;
	public PullToRefreshListView listView;

	/**
	 * Receives the results of the getFollowedServices and unfollowService requests sent from this
	 * activity.
	 */
	private PubServiceMessageHandler followHandler;

	private PubServiceListAdapter adapter;

	/**
	 * Raw list of PublicService: index 0 is the entry from createHeaderService and the rest are
	 * followed services in display order. It is handed to the adapter and replaced there with
	 * setItems after each reorder.
	 */
	public List services;

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, PubServiceActivity.class);
		intent.putExtras(new Bundle());
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pub_service);
		//注册eventBus事件
		EventBus.getDefault().register(this);
		actionButton = (Button) findViewById(R.id.action_button);
		listView = (PullToRefreshListView) findViewById(R.id.list_view);

		followHandler = new PubServiceMessageHandler(this, mContext);
		actionButton.setOnClickListener(new AllPubServiceClickListener2(this));
		listView.initView(this);
		listView.setVerticalScrollBarEnabled(true);
		listView.prepare();
		listView.setOnRefreshListener(PubServiceActivity.this);
		listView.setOnItemClickListener(PubServiceActivity.this);
		listView.setOnCreateContextMenuListener(this);
		//查询已关注的服务
		services = MocamDao.getFollowedServices(mContext);

		// The DAO can return null when nothing is stored; an empty list still gets the header
		// entry, so the list shows at least one row.
		if (services == null) {
			services = new ArrayList();
		}

		services.add(0, createHeaderService());
		//加载适配器
		adapter = new PubServiceListAdapter(PubServiceActivity.this, mContext, services);
		listView.setListAdapter(adapter);
		listView.setUpdateTimeKey("followed_service_update_time");
		if (listView.getCount() > 0) {
			listView.setSelection(0);
		}

		listView.startRefresh();

	}

	/**
	 * Builds the header row, which is not a real service: its name is the app notification label
	 * and its description is the first unread order's text. countUnreadOrders fills the passed
	 * list, and if it adds nothing the description is empty.
	 */
	private PublicService createHeaderService() {
		PublicService service = new PublicService();
		service.setName(getString(R.string.app_notify));
		List orders = new ArrayList();
		OrderDao.countUnreadOrders(mContext, orders);
		service.setDesc((orders.size() > 0) ? ((OrderInfo) orders.get(0)).getOrderDesc() : "");
		return service;
	}

	/**
	 * Moves the service with the given id to the first slot under the header and renumbers the
	 * sort values. It then rewrites the stored followed list and updates the adapter. The progress
	 * dialog is shown and dismissed within this same call.
	 */
	private void pinServiceToTop(long id) {
		if (progressDialog == null) {
			progressDialog = DialogFactory.showProgressDialog(mContext, getString(R.string.move_top), (DialogInterface.OnCancelListener) null);
			progressDialog.setCancelable(false);
		}
		PublicService pService = null;
		for (int index = 0; index < services.size(); index++) {
			pService = (PublicService) services.get(index);
			if (id == pService.getServiceId()) {
				break;
			}
		}
		//在服务列表中找到需要置顶的服务，并将其置顶。
		if (null != pService) {
			pService.setSort(0);
			services.remove(pService);
			services.add(1, pService);
			//找到服务列表中的金融服务首项
			PublicService service = (PublicService) services.get(0);
			// The header entry is taken out so it is not written to the DAO; it goes back in at
			// index 0 after the insert.
			services.remove(0);
			// Example: with [C, A, B] after the header is removed and C pinned, the loop stops
			// before index 0. B gets 100, A gets 99 and C keeps the 0 set above, so the pinned
			// service has the lowest sort.
			int sortId = 100;
			//从末尾开始依次为服务分配递减的顺序号
			for (int i = services.size() - 1; i > 0; i--) {
				((PublicService) services.get(i)).setSort(sortId);
				sortId--;
			}
			for (int i = 0; i < services.size(); i++) {
				Logger2.debug("PubServiceActivity", ((PublicService) services.get(i)).getName() + " sort = " + ((PublicService) services.get(i)).getSort());
			}

			// Delete followed by insert replaces the whole stored order, so the stored rows match
			// services minus the header.
			MocamDao.deleteFollowedServices(mContext);
			MocamDao.insertFollowedServices(mContext, services);
			services.add(0, service);
			adapter.setItems(services);
			if (null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			Toast.makeText(mContext, getString(R.string.move_top_finish), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Puts a service back at its initial place: it restores getInitSort and saves the service. It
	 * then scans from index 1, past the header, for the first entry with a greater sort and
	 * inserts the service there.
	 */
	private void repositionService(final long id) {
		PublicService spService = null;
		//找到对应服务
		for (int index = 0; index < services.size(); index++) {
			spService = (PublicService) services.get(index);
			if (id == spService.getServiceId()) {
				break;
			}
		}

		if (null != spService) {
			//将服务由金融列表中移除
			services.remove(spService);
			spService.setSort(spService.getInitSort());
			//更新服务顺序
			MocamDao.updateFollowedService(mContext, spService);
			int position = 1;
			// Example: with sorts [header, 0, 99, 100] and a restored sort of 99, position goes 1,
			// 2, 3 and stops at the 100 entry. Equal sorts therefore land after existing ones, and
			// if no sort is greater the service is appended at the end.
			while (position < services.size() && ((PublicService) services.get(position)).getSort() <= spService.getSort()) {
				position++;
			}

			services.add(position, spService);
			adapter.setItems(services);
		}

	}

	/**
	 * When logged in, results come back through followHandler; when logged out, a
	 * PubServiceRefreshTask is handed to login instead of sending the request now.
	 */
	private void fetchFollowedServices() {

		if (getMocamService().isLoggedIn()) {
			Logger2.debug("PubServiceActivity", "getFollowedService:");
			//查询已关注的服务列表
			getMocamService().getFollowedServices(followHandler);
		} else {
			PubServiceRefreshTask refresh = new PubServiceRefreshTask(PubServiceActivity.this);
			getMocamService().login(refresh);
		}
	}

	/**
	 * A requestId of -1 means no request was sent, so no dialog appears. When logged out, a
	 * PubServiceFollowTask holding the id goes to login.
	 */
	private void unfollowService(long id) {
		if (getMocamService().isLoggedIn()) {
			Logger2.debug("PubServiceActivity", "doUnFollowService");
			int requestId = getMocamService().unfollowService(followHandler, id);

			if ((requestId != -1) && (progressDialog == null)) {
				progressDialog = DialogFactory.showProgressDialog(mContext, getString(R.string.unfollow_wait), (DialogInterface.OnCancelListener) null);
				progressDialog.setCancelable(false);
			}
		} else {
			PubServiceFollowTask follow = new PubServiceFollowTask(PubServiceActivity.this, id);
			getMocamService().login(follow);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		Logger2.debug("PubServiceActivity", "onCreateContextMenu");
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		int total = listView.getCount();
		int pos = info.position;
		// Turns the raw position into a services index by skipping the list header view. It also
		// trims total by the header and footer views so only data rows are counted.
		if (listView.getHeaderViewsCount() > 0) {
			pos--;
			total--;
		}
		if (listView.getFooterViewsCount() > 0) {
			total--;
		}

		// Position 0 and index 0 are the header entry, which gets no menu; rows past the data also
		// return with an empty menu.
		if ((info.position == 0) || (pos <= 0) || (pos >= total) || (pos >= services.size() + 1)) {
			return;
		}
		final PublicService s = (PublicService) services.get(pos);

		menu.setHeaderTitle(getString(R.string.menu_title));

		// With no list header view, raw position 1 is the first service under the header entry and
		// already on top, so it gets no pin item. With a header view, position 1 has already
		// returned above.
		if (info.position != 1) {
			MenuItem moveTop = menu.add(1, 1, 0, R.string.menu_pin_top);
			Intent topIntent = new Intent();
			Bundle bundle = new Bundle();
			// The service id rides in each item's Intent extras and is read back in
			// onContextItemSelected.
			bundle.putLong("service_id", s.getServiceId());
			topIntent.putExtras(bundle);
			moveTop.setIntent(topIntent);
		}

		MenuItem unfollow = menu.add(1, 2, 0, R.string.cancel_follow_service);

		Intent unfollowIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putLong("service_id", s.getServiceId());
		unfollowIntent.putExtras(bundle);

		unfollow.setIntent(unfollowIntent);
	}

	//上下文菜单响应
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Only group 1 items, added in onCreateContextMenu, are handled; every other item still
		// returns true.
		if (item.getGroupId() == 1) {
			int selected = item.getItemId();
			Logger2.debug("PubServiceActivity", "item.getItemId()=" + item.getItemId());
			long id = 0;
			Intent intent = null;
			switch (selected) {
			case 1: // 置顶
			case 2: // 取消关注
			case 3: // 重排
				intent = item.getIntent();
				id = intent.getLongExtra("service_id", 0);
				Logger2.error("PubServiceActivity", "id:" + id);
				// 0 is the default for a missing extra, so the selection is reported as not
				// handled.
				if (id != 0) {

					if (selected == 1) {
						pinServiceToTop(id);
						// Scrolls to the top so the newly pinned row is visible.
						listView.setSelection(0);
					} else if (selected == 3) {
						repositionService(id);
					} else if (selected == 2) {
						unfollowService(id);
					}
				} else {
					return false;
				}
				break;
			default:
				break;
			}
		}
		return true;
	}

	@Override
	public void onDestroy() {
		//注销eventBus事件
		EventBus.getDefault().unregister(this);

		// Hands any dialog that is still showing to onDismissDialog before the activity goes away.
		onDismissDialog(progressDialog);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each posted RequestHolder, after register in
	 * onCreate; it fetches the followed list again.
	 */
	public void onEventMainThread(RequestHolder holder) {
		//刷新已关注的金融服务
		fetchFollowedServices();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The raw position counts the list header view; subtracting it makes 0 the header entry
		// and lines positions up with services indexes.
		if (listView.getHeaderViewsCount() > 0) {
			position -= 1;
		}
		if ((position < 0) || (position >= adapter.getCount()))
			return;
		//点击服务界面订单首行,进入订单界面
		if (position == 0) {
			CalnenixTracker.trackEvent("serv_order_push", "service", "serv_order_push", "商户推送订单");
			// Opening the order list clears the new-bill flag in settings.
			MocamSettings.getInstance(mContext).setHasNewBill(false);
			startActivity(BillListActivity.createIntent(mContext));
		} else {
			// Any exception while reading or serializing the entry is logged, and the click does
			// nothing.
			try {
				PublicService info = (PublicService) services.get(position);
				if (info == null) {
					Logger2.debug("PubServiceActivity", "info == null");
				} else {
					String name = info.getName().toString();
					String categoryId = "serv_" + info.getServiceId();
					CalnenixTracker.trackEvent(categoryId, "service", categoryId, name);

					Logger2.debug("PubServiceActivity", info.getName() + ":" + info.getServiceId());

					// Repeat clicks on the same view id are dropped, so the service screen is not
					// opened twice.
					if (!CommonUtil2.isRepeatedClick(view.getId())) {
						//进入服务主界面
						Intent i = PubServiceMainActivity.createIntent(mContext, XmlWriter.toXml(info));
						this.startActivity(i);
					}
				}
			} catch (Exception e) {
				Logger2.error("PubServiceActivity", e.getMessage());
			}
		}
	}

	@Override
	public void onRefresh() {
		//刷新已关注的金融服务
		fetchFollowedServices();
	}

	/**
	 * Ends the refreshing state that startRefresh or a user pull began.
	 */
	public final void stopListRefresh() {
		listView.onRefreshComplete();
	}

	/**
	 * Redraws rows from the current services list each time the activity comes back to the
	 * foreground.
	 */
	@Override
	protected void onResume() {
		//刷新服务列表
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * These static accessors let other classes reach this activity's private fields and methods
	 * through an instance passed in.
	 */
	public static PublicService getHeaderService(PubServiceActivity activity) {
		return activity.createHeaderService();
	}

	public static PubServiceListAdapter getAdapter(PubServiceActivity activity) {
		return activity.adapter;
	}

	public static LoadingDialog2 getProgressDialog(PubServiceActivity activity) {
		return activity.progressDialog;
	}

	public static void clearProgressDialog(PubServiceActivity activity) {
		activity.progressDialog = null;
	}

	public static void fetchFollowedServicesFor(PubServiceActivity activity) {
		activity.fetchFollowedServices();
	}

	public static void unfollowServiceFor(PubServiceActivity activity, long id) {
		activity.unfollowService(id);
	}
}
