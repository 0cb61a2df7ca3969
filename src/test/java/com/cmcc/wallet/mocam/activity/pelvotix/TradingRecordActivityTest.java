package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class TradingRecordActivityTest {

    @Test
    public void listsTheTradesAndOpensOnesDetail() throws Exception {
        WalletPlatformServer server = StartFlowAccess.signedIn();
        String orderNo = server.money().addTrade(2202340, 1250, "Coffee shop", 0);
        TradingRecordActivity activity = Robolectric.buildActivity(TradingRecordActivity.class,
                TradingRecordActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        StartFlowAccess.settle();

        ListView list = (ListView) activity.findViewById(R.id.order_list);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Coffee shop", ((TextView) row.findViewById(R.id.record_date)).getText().toString());
        assertEquals("12.50" + activity.getString(R.string.unit_yuan),
                ((TextView) row.findViewById(R.id.example_status)).getText().toString());

        // The phone bills kind lists the phone payments only.
        server.money().addTrade(2201520, 3000, "Phone bill", 0);
        activity.findViewById(R.id.tab_text).performClick();
        ((ListView) TradingRecordActivity.getTabSwitcher(activity).getContentView()).performItemClick(null, 1, 1);
        StartFlowAccess.settle();
        assertEquals(activity.getResources().getStringArray(R.array.RECORD_TAB_NAMES)[1],
                ((TextView) activity.findViewById(R.id.tab_text)).getText().toString());
        View phoneRow = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("30.00" + activity.getString(R.string.unit_yuan),
                ((TextView) phoneRow.findViewById(R.id.example_status)).getText().toString());

        row.performClick();
        TradingRecordDetailActivity detail = Robolectric.buildActivity(TradingRecordDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        String texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("|" + orderNo + "|") && texts.contains("|12.50|"));
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder("|");
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
