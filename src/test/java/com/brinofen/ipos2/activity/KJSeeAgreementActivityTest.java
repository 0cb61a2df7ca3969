package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KJSeeAgreementActivityTest {

    @org.junit.Before
    public void setUp() {
    }

    @Test
    public void showsTheAgreementChosenByKJTypeAndClosesOnConfirm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KJSeeAgreementActivity.class).putExtra("KJType", 1);
        KJSeeAgreementActivity activity = Robolectric.buildActivity(KJSeeAgreementActivity.class, intent).setup().get();

        assertEquals("\u5347\u7ea7\u5feb\u6377\u652f\u4ed8\u670d\u52a1\u534f\u8bae",
                ((TextView) activity.findViewById(Resource.getIdByName(activity, "agreement_Title"))).getText().toString());
        assertEquals(activity.getString(Resource.getStringByName(activity, "largeAgreement_protocol_content_str")),
                ((TextView) activity.findViewById(Resource.getIdByName(activity, "agreement_Content"))).getText().toString());
        ((Button) activity.findViewById(Resource.getIdByName(activity, "agreement_buttonConfirm"))).performClick();
        assertTrue(activity.isFinishing());
    }
}
