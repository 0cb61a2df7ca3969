package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
