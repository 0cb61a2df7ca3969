/*
 * Lists recent push notices with an unread-count header. It supports marking all of them read or
 * opening one in NewsDetailActivity. The list reloads on every resume and on each NewsUpdateEvent,
 * which EventBus delivers on the main thread. The subscription runs from onCreate until onDestroy.
 * resultIntent is set as the activity result once, and its "unReadNewsNum" extra is rewritten
 * whenever the count changes.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.database.MocamProvider;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.MocamSettings;
import unnamed.PushMessage;
import unnamed.NoticeDao;
import unnamed.NewsUpdateEvent;
import unnamed.ThemeBackgroundHelper;
import unnamed.ToastUtils;
import unnamed.Logger2;
import unnamed.NewsListAdapter;

public class NewsCenterActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Button markAllReadButton;
	private TextView headerView;
	private int unreadCount;
	private ListView listView;
	private NewsListAdapter adapter;
	private Intent resultIntent;

	public static int getUnreadCount(NewsCenterActivity activity) {
		return activity.unreadCount;
	}

	/**
	 * loadRecent fills the list and returns the unread count.
	 */
	private void refreshNews() {
		List news = new ArrayList();
		this.unreadCount = NoticeDao.loadRecent(this, news);
		resultIntent.putExtra("unReadNewsNum", unreadCount);
		LinearLayout emptyHint = (LinearLayout) findViewById(R.id.empty_hint);

		if (news.size() > 0) {
			markAllReadButton.setVisibility(View.VISIBLE);
			headerView.setVisibility(View.VISIBLE);
			emptyHint.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			// A new adapter is built on each refresh that has rows. When there are none, the old
			// adapter stays but the list is hidden.
			adapter = new NewsListAdapter(this, this, news);
			listView.setAdapter(adapter);
		} else {
			markAllReadButton.setVisibility(View.GONE);
			headerView.setVisibility(View.GONE);
			emptyHint.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		if (adapter != null)
			adapter.notifyDataSetChanged();
		headerView.setText(getString(R.string.label_news_unread, unreadCount));
	}

	public static void launch(Context context) {
		context.startActivity(new Intent(context,
				NewsCenterActivity.class));
	}

	public static Intent getStartIntent(Context context) {
		return new Intent(context, NewsCenterActivity.class);
	}

	@Override
	public void onClick(View view) {
		// 点击“全部标为已读”
		if (view.getId() != R.id.all_readed)
			return;
		// The new-message flags for the home and more pages are cleared even when nothing is
		// unread.
		MocamSettings.getInstance(this.mContext)
				.setHasNewMessageHomePage(false);
		MocamSettings.getInstance(this.mContext)
				.setHasNewMessageMorePage(false);
		// When nothing is unread, this only shows a toast. Otherwise the update has no selection,
		// so every row gets isReaded set to 1, and then the list reloads.
		if (unreadCount != 0) {
			unreadCount = 0;
			resultIntent.putExtra("unReadNewsNum", unreadCount);
			ContentValues contentValues = new ContentValues();
			contentValues.put("isReaded", Integer.valueOf(1));
			getContentResolver().update(MocamProvider.NEWS_CONTENT_URI, contentValues, null,
					null);

			refreshNews();
		} else {
			ToastUtils.showToastRes(this, R.string.hint_had_read_all_news);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_center_view);
		ThemeBackgroundHelper.setThemeBackground(this.mContext,
				findViewById(R.id.foot_ad_layer));

		// 粗体标题
		TextView titleTextView = (TextView) findViewById(R.id.up_title_bar);
		TextPaint paint = titleTextView.getPaint();
		paint.setFakeBoldText(true);

		// 上方的全部标为已读按钮
		markAllReadButton = ((Button) findViewById(R.id.all_readed));
		findViewById(R.id.news_center_view_1).setVisibility(View.GONE);

		headerView = ((TextView) LayoutInflater.from(this).inflate(
				R.layout.news_center_header, null));

		listView = ((ListView) findViewById(R.id.news_list));
		// The header is added here, before refreshNews sets an adapter on resume.
		listView.addHeaderView(headerView);

		markAllReadButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		MocamSettings.getInstance(this.mContext)
				.setHasNewMessageHomePage(false);

		MocamSettings.getInstance(this.mContext)
				.setHasNewMessageMorePage(false);

		String lastNewsId = MocamSettings.getInstance(this.mContext)
				.getStringSetting("last_news_id");

		// Cancels the notification for the last news id stored in settings, if there is one.
		if ((lastNewsId != null) && (lastNewsId.length() > 0)) {
			getMocamApp().getNotificationManager().cancelNotification(lastNewsId);
		}
		// Later count changes put extras on this same Intent object.
		resultIntent = new Intent();
		setResult(RESULT_OK, resultIntent);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(NewsUpdateEvent event) {
		refreshNews();
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		Logger2.debug("NewsCenterActivity", "index " + position);
		// Only rows that carry a PushMessage tag respond. Positions are not used, so the header
		// offset does not matter here.
		if (view.getTag() != null) {
			PushMessage pushMessage = (PushMessage) view.getTag();
			NewsDetailActivity.openNews(this, pushMessage.getId());
			// A notice that was already read only opens. An unread one is marked in memory, the
			// count is lowered, and the change is written to the store.
			if (!pushMessage.isRead()) {
				pushMessage.markAsRead();
				unreadCount--;
				resultIntent.putExtra("unReadNewsNum", unreadCount);
				NoticeDao.markRead(this, pushMessage.getId());
			}
		}
	}

	@Override
	protected void onResume() {
		// Reloads before super.onResume, so the list and header show current data.
		refreshNews();
		super.onResume();
	}
}
