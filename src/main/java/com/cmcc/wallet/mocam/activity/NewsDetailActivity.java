/*
 * Shows one notice, looked up in NoticeDao by the "newsId" extra. It fills the title, date and
 * content, and an optional link that opens the notice's destination in WebViewActivity. A
 * one-image gallery is built from the notice's picture URL. The new-message flags are cleared and
 * the notification is cancelled as in the news list. On destroy, the gallery's URLs are evicted
 * from the app image cache.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.CardImageAdapter;
import unnamed.ClickableLinkSpan;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.NewsItemClickListener;
import unnamed.NoticeDao;
import unnamed.PushMessage;
import unnamed.SkinManager;

public class NewsDetailActivity extends BaseActivity {
	private LinearLayout galleryContainer;
	private GridView gridView;
	private CardImageAdapter adapter;
	private PushMessage news;

	public static Intent createIntent(Context context, String newsId) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra("newsId", newsId);
		return intent;
	}

	/**
	 * Builds the same intent as createIntent and starts it directly.
	 */
	public static void openNews(Context context, String newsId) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra("newsId", newsId);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_view);
		findViewById(R.id.foot_ad_layer).setBackgroundColor(SkinManager.getInstance().getTitleBarColor(this));
		TextView titleTextView = (TextView) findViewById(R.id.up_title_bar);
		TextPaint paint = titleTextView.getPaint();
		paint.setFakeBoldText(true);

		TextView contentTitle = ((TextView) findViewById(R.id.news_title));
		TextView contentDate = ((TextView) findViewById(R.id.news_date));
		TextView contentView = ((TextView) findViewById(R.id.news_content));
		TextView linkView = ((TextView) findViewById(R.id.news_link));

		galleryContainer = ((LinearLayout) findViewById(R.id.news_media_panel));
		gridView = ((GridView) findViewById(R.id.image_gallery));
		String newsId = getIntent().getStringExtra("newsId");
		// An unknown id gives null. The text views then stay blank and the gallery is hidden.
		news = NoticeDao.getById(this, newsId);

		if (news != null) {
			contentTitle.setText(news.getTitle());
			// Two full-width spaces indent the first line of the content.
			contentView.setText("　　" + news.getContent());
			contentDate.setText(news.formatPublishTime());
			if ((news.getDestUrl() != null) && (news.getDestUrl().length() > 0)) {
				linkView.setVisibility(View.VISIBLE);
				String hint = getString(R.string.lable_news_detail);
				SpannableString linkText = new SpannableString(
						getString(R.string.lable_news_detail));
				Logger2.debug(NewsDetailActivity.class
						.getSimpleName(),
						"redirect " + news.getDestUrl());
				// Activity links hide the link view. Other links get a span over the whole hint
				// text that opens WebViewActivity with the destination URL.
				if (news.isActivityLink()) {
					linkView.setVisibility(View.GONE);
				} else {
					Intent intent = WebViewActivity.getIntent(this,
							news.getDestUrl());
					linkText.setSpan(new ClickableLinkSpan(this,
							this, intent), 0, hint.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				linkView.setText(linkText);

				try {
					linkView.setMovementMethod(LinkMovementMethod.getInstance());
				} catch (Exception e) {
					Logger2.error(NewsDetailActivity.class
							.getSimpleName(),
							"this url is not start from http://");
					e.printStackTrace();
				}
			}
		} else {
			Logger2.error(NewsDetailActivity.class
					.getSimpleName(), "news == null");
		}

		ArrayList items = new ArrayList();

		adapter = new CardImageAdapter(this, (byte) 3, items);

		gridView.setColumnWidth(adapter.getItemWidth());
		gridView.setAdapter(adapter);
		// The click listener shares this same list object with the adapter.
		gridView.setOnItemClickListener(new NewsItemClickListener(this,
				items));

		String url = news != null ? news.getPicUrl() : null;

		Logger2.debug(NewsDetailActivity.class
				.getSimpleName(), "picUrl: " + url);
		// A null or empty picture URL hides the gallery.
		if ((url == null) || (url.length() == 0)) {
			galleryContainer.setVisibility(View.GONE);
		} else {
			List urlList = adapter.getUrls();
			urlList.clear();
			if ((url != null) && (url.length() > 0)) {
				urlList.add(url);
			}

			// The grid is as wide as its image count times (item width + 10dp). For example, one
			// image of 100px at density 2 gives 100 + 20 = 120px. The column count matches the
			// image count.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					urlList.size()
							* (adapter.getItemWidth() + AppUtils2
									.dpToPx(this, 10)), LinearLayout.LayoutParams.WRAP_CONTENT);
			gridView.setLayoutParams(layoutParams);
			gridView.setNumColumns(urlList.size());

			// Visibility follows the adapter's count after the URL list has been refilled.
			if (adapter.getCount() == 0)
				galleryContainer.setVisibility(View.GONE);
			else {
				galleryContainer.setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
		}

		MocamSettings.getInstance(this.mContext)
				.setHasNewMessageHomePage(false);
		MocamSettings.getInstance(this.mContext)
				.setHasNewMessageMorePage(false);
		String lastNewsId = MocamSettings.getInstance(this.mContext)
				.getStringSetting("last_news_id");

		if ((lastNewsId != null) && (lastNewsId.length() > 0)) {
			getMocamApp().getNotificationManager().cancelNotification(
					lastNewsId);
		}
	}

	@Override
	protected void onDestroy() {
		// Only runs when an image cache exists.
		if (getMocamApp().getImageCache() != null) {
			getMocamApp().getImageCache()
					.evictAll(this.adapter.getUrls());
		}
		super.onDestroy();
	}
}
