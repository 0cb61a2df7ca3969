package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class SettingHelpActivityTest {

    @Test
    public void gridTopicOpensItsQuestionsOnTheSecondLevel() throws Exception {
        SettingHelpActivity help = WalletHomeMoreTabTest.open(WalletHomeMoreTabTest.moreTab(), R.id.help_layout,
                SettingHelpActivity.class);
        assertEquals(6, ((ExpandableListView) help.findViewById(R.id.list)).getExpandableListAdapter().getGroupCount());

        GridView grid = (GridView) help.findViewById(R.id.aid_detail_grid);
        String topic = (String) grid.getAdapter().getItem(1);
        grid.performItemClick(null, 1, 1);

        Intent next = shadowOf(help).getNextStartedActivity();
        SettingHelpSecondLevelActivity second = Robolectric.buildActivity(SettingHelpSecondLevelActivity.class, next)
                .setup().get();
        assertEquals(topic, ((TextView) second.findViewById(R.id.top_text)).getText().toString());
        // the second grid topic has three questions, each paired with its answer
        assertEquals(3, ((ExpandableListView) second.findViewById(R.id.list)).getExpandableListAdapter().getGroupCount());
    }
}
