package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseCityActivityTest {

    @org.junit.Before
    public void setUp() {
    }

    @Test
    public void returnsTheChosenProvinceAndCityCodes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class)
                .putExtra("provFlag", 1).putExtra("cityFlag", 1);
        ChooseCityActivity activity = Robolectric.buildActivity(ChooseCityActivity.class, intent).setup().get();
        Spinner provinces = (Spinner) activity.findViewById(Resource.getIdByName(activity, "spinner_provinces"));
        Spinner cities = (Spinner) activity.findViewById(Resource.getIdByName(activity, "spinner_city"));

        int zhejiang = -1;
        for (int i = 0; i < provinces.getCount(); i++) {
            if ("\u6d59\u6c5f".equals(provinces.getItemAtPosition(i))) {
                zhejiang = i;
            }
        }
        provinces.setSelection(zhejiang);
        shadowOf(Looper.getMainLooper()).idle();
        cities.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) activity.findViewById(Resource.getIdByName(activity, "chooseCity_ok"))).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(BaseActivity.CHOOSECITYSUCCESS, shadow.getResultCode());
        assertEquals("33", shadow.getResultIntent().getStringExtra("provStr"));
        assertEquals("\u5b81\u6ce2\u5e02", shadow.getResultIntent().getStringExtra("cityName"));
        assertEquals("3320", shadow.getResultIntent().getStringExtra("cityStr"));
    }
}
