package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppInfo;
import unnamed.MocamDao;
import unnamed.XmlUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WalletSpaceActivityTest {

    /** A card installed on the phone (status 1) in a security domain of the given space type. */
    private static void installCard(String aid, String name, int spaceType) {
        AppInfo card = (AppInfo) XmlUtils.parseFromString("<AppInfo><AppAID>" + aid + "</AppAID><AppName>" + name
                + "</AppName><AppStatus>1</AppStatus><SDInfo><SDAID>A0000001510000" + spaceType
                + "</SDAID><SpaceType>" + spaceType + "</SpaceType></SDInfo></AppInfo>", AppInfo.class);
        MocamDao.insertApp(RuntimeEnvironment.getApplication(), card, 1);
    }

    @Test
    public void listsTheCardsSharingTheCardsSpace() {
        installCard("A00000033301010101", "Metro", 2);
        installCard("A00000033301010102", "Campus", 2);
        installCard("A00000033301010103", "Bank", 1);
        MocamApp.getInstance().getLocalAppMgr().reloadAppLists();

        // the card details' "space" button opens the screen for the card's space type
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        WalletSpaceActivity.start(details, 2);
        Intent intent = shadowOf(details).getNextStartedActivity();
        WalletSpaceActivity space = Robolectric.buildActivity(WalletSpaceActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(String.format(space.getString(R.string.lbl_wallet_sd_card_apps), 2),
                ((TextView) space.findViewById(R.id.tv_title)).getText().toString());
        ListView list = (ListView) space.findViewById(R.id.lv_app);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        String name = ((TextView) row.findViewById(R.id.app_list_adapter_text_1)).getText().toString();
        assertEquals(true, name.equals("Metro") || name.equals("Campus"));
    }
}
