package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class TicketsSelectActivityTest {

    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The user's tickets from the init are listed; a chosen one counts toward the payment. Opened
     * by hand: its one caller, PaymentActivity, is opened by no route (see PaymentActivityTest).
     */
    @Test
    public void choosesTicketsWithinTheUsableAmount() throws Exception {
        CashierTestSupport.walletUser("147258", 0);
        CashierServer.Account account = server.getAccount(StartFlowAccess.MOBILE);
        server.addTicket(account, "T1", "\u6ee1\u51cf\u5238", 1000);
        server.addTicket(account, "T2", "\u4ee3\u91d1\u5238", 800);
        CashierTestSupport.shopOrderThroughWallet(server);
        IPOSApplication.getTicketListSelected().clear();

        TicketsSelectActivity activity = CashierTestSupport.open(TicketsSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketsSelectActivity.class));
        assertEquals("15.00\u5143", text(activity, "TextViewMaxUse"));
        ListView list = (ListView) activity.findViewById(Resource.getIdByName(activity, "listViewTickets"));
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).findViewById(Resource.getIdByName(activity, "linearLayoutContent")).performClick();
        ((Button) activity.findViewById(Resource.getIdByName(activity, "tickets_confrim_btn"))).performClick();

        assertEquals(TicketsSelectActivity.SEL_OK, shadowOf(activity).getResultCode());
        assertEquals(1, IPOSApplication.getTicketListSelected().size());
        assertEquals("T2", ((Tickets) IPOSApplication.getTicketListSelected().get(0)).getId());
        assertEquals(800, IPOSApplication.getSelctedTicketsMoney());
    }

    /** The store takes two tickets (BONCNTLMT 2): a third tap, still within the amount, is refused. */
    @Test
    public void takesNoMoreTicketsThanTheStoreAllows() throws Exception {
        CashierTestSupport.walletUser("147258", 0);
        CashierServer.Account account = server.getAccount(StartFlowAccess.MOBILE);
        server.addTicket(account, "T1", "\u4ee3\u91d1\u5238", 100);
        server.addTicket(account, "T2", "\u4ee3\u91d1\u5238", 200);
        server.addTicket(account, "T3", "\u4ee3\u91d1\u5238", 300);
        CashierTestSupport.shopOrderThroughWallet(server);
        IPOSApplication.getTicketListSelected().clear();

        TicketsSelectActivity activity = CashierTestSupport.open(TicketsSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketsSelectActivity.class));
        ListView list = (ListView) activity.findViewById(Resource.getIdByName(activity, "listViewTickets"));
        for (int i = 0; i < 3; i++) {
            shadowOf(list).populateItems();
            list.getChildAt(i).findViewById(Resource.getIdByName(activity, "linearLayoutContent")).performClick();
        }

        assertEquals(2, IPOSApplication.getTicketListSelected().size());
        assertEquals(300, IPOSApplication.getSelctedTicketsMoney());
    }

    private static String text(TicketsSelectActivity activity, String id) {
        return ((TextView) activity.findViewById(Resource.getIdByName(activity, id))).getText().toString();
    }
}
