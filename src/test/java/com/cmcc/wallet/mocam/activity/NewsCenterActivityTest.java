package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.database.MocamProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class NewsCenterActivityTest {

    /** A news item as the push delivery stores it. */
    private static void pushed(String title, String content, String time, String link, String picture) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        values.put("publishTime", time);
        values.put("isReaded", 0);
        values.put("msgdesturl", link);
        values.put("picUrl", picture);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MocamProvider.NOTICE_URI, values);
    }

    @Test
    public void newsOpensItsDetailAndIsCountedRead() throws Exception {
        WalletHomeActivity home = WalletHomeMoreTabTest.moreTab();
        pushed("Older news", "Older text", "20261201090000", "", "");
        pushed("Card fees halved", "All card fees are halved this month.", "20261215103000", "http://127.0.0.1:1/fees",
                "http://127.0.0.1:1/fees.png");
        NewsCenterActivity center = WalletHomeMoreTabTest.open(home, R.id.message_center, NewsCenterActivity.class);
        ListView list = (ListView) center.findViewById(R.id.news_list);
        TextView header = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(center.getString(R.string.label_news_unread, 2), header.getText().toString());

        // the newest first
        int row = list.getHeaderViewsCount();
        android.view.View item = list.getAdapter().getView(row, null, list);
        list.performItemClick(item, row, row);
        Intent detailIntent = shadowOf(center).getNextStartedActivity();
        assertEquals(1, shadowOf(center).getResultIntent().getIntExtra("unReadNewsNum", -1));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, detailIntent).setup().get();
        assertEquals("Card fees halved", ((TextView) detail.findViewById(R.id.news_title)).getText().toString());
        assertEquals("2026-12-15 10:30", ((TextView) detail.findViewById(R.id.news_date)).getText().toString());
        TextView link = (TextView) detail.findViewById(R.id.news_link);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // the news picture opens in the picture viewer
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.news_media_panel).getVisibility());
        android.widget.GridView pictures = (android.widget.GridView) detail.findViewById(R.id.image_gallery);
        pictures.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/fees.png", ((java.util.List<?>) viewer.getSerializableExtra("list")).get(0));

        center.findViewById(R.id.all_readed).performClick();
        assertEquals(0, shadowOf(center).getResultIntent().getIntExtra("unReadNewsNum", -1));
        assertEquals(center.getString(R.string.label_news_unread, 0), header.getText().toString());
    }
}
