package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.android.pushservice.PushManager;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import com.windo.common.widget.AlignGallery;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class DisplayImageActivityTest {

    /** More tab, news centre: a pushed news item's picture opens alone in the viewer; a tap closes it. */
    @Test
    public void aNewsPictureShowsAloneAndATapCloses() throws Exception {
        WalletHomeActivity home = AboutActivityTest.moreTab();
        PushManager.deliverMessage(home, "<MESSAGELIST><REC><MSGID>N1</MSGID><MSGAPP>01</MSGAPP>"
                + "<MSGTITLE>Card fees halved</MSGTITLE><MSGCONTENT>All card fees are halved.</MSGCONTENT>"
                + "<MSGIMG>http://127.0.0.1:1/fees.png</MSGIMG>"
                + "<MSGEFFTM>20261215103000</MSGEFFTM><MSGEOFTM>20271215103000</MSGEOFTM></REC></MESSAGELIST>");
        StartFlowAccess.settle();
        NewsCenterActivity center = AboutActivityTest.open(home, R.id.message_center, NewsCenterActivity.class).get();
        ListView news = (ListView) center.findViewById(R.id.news_list);
        int row = news.getHeaderViewsCount();
        news.performItemClick(news.getAdapter().getView(row, null, news), row, row);
        NewsDetailActivity detail = WalletWithdrawActivityTest.open(NewsDetailActivity.class, shadowOf(center).getNextStartedActivity());
        GridView pictures = (GridView) detail.findViewById(R.id.image_gallery);
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        org.robolectric.android.controller.ActivityController<DisplayImageActivity> viewer =
                Robolectric.buildActivity(DisplayImageActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        DisplayImageActivity images = viewer.get();

        AlignGallery gallery = (AlignGallery) images.findViewById(R.id.card_image_gallery);
        assertEquals(1, gallery.getAdapter().getCount());
        assertEquals("http://127.0.0.1:1/fees.png", gallery.getAdapter().getItem(0));
        // a single picture has no indicator
        assertEquals(0, ((RadioGroup) images.findViewById(R.id.card_image_indicator)).getChildCount());
        gallery.onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(images.isFinishing());
        viewer.pause().stop().destroy();
    }

    /** Several pictures (a card's screenshots, which the stand-in catalogue does not serve) open at the chosen one, with an indicator each. */
    @Test
    public void picturesShowFromTheChosenOneAndATapCloses() {
        ArrayList<String> pictures = new ArrayList<String>(Arrays.asList(
                "http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png", "http://127.0.0.1:1/c.png"));
        DisplayImageActivity images = Robolectric.buildActivity(DisplayImageActivity.class,
                DisplayImageActivity.createIntent(RuntimeEnvironment.getApplication(), pictures, 1)).setup().get();
        AlignGallery gallery = (AlignGallery) images.findViewById(R.id.card_image_gallery);
        RadioGroup indicator = (RadioGroup) images.findViewById(R.id.card_image_indicator);
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(3, indicator.getChildCount());
        assertEquals(1, gallery.getSelectedItemPosition());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((RadioButton) indicator.getChildAt(1)).isChecked());
        gallery.onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(images.isFinishing());
    }
}
