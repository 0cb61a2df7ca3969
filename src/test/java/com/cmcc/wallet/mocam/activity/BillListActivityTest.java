package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.activity.FlashActivity;
import com.brinofen.ipos2.beans.OrderBean;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderDao;
import unnamed.OrderInfo;
import unnamed.XmlParser;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class BillListActivityTest {

    /** A bill of a followed service, kept as the service bill request keeps the ones it receives. */
    private static void billReceived(Context context, String transNo, String amount, String status) {
        OrderInfo bill = new OrderInfo();
        bill.readFrom(XmlParser.parse("<REC><orderTransNo>" + transNo + "</orderTransNo><OrderAmount>" + amount
                + "</OrderAmount><OrderStatus>" + status + "</OrderStatus><OrderDesc>Water bill</OrderDesc>"
                + "<OrderNo>" + transNo + "</OrderNo><OrderPayeeNo>880001</OrderPayeeNo><OrderPayeeName>City Water</OrderPayeeName>"
                + "<orderCreateTime>20260105093000</orderCreateTime></REC>"));
        List<OrderInfo> bills = new ArrayList<OrderInfo>();
        bills.add(bill);
        OrderDao.insertOrders(context, bills);
    }

    /** The public services page's bill entry: the first row under its header. */
    private static BillListActivity bills(PubServiceActivity services) throws Exception {
        int first = services.listView.getHeaderViewsCount();
        services.listView.performItemClick(services.listView.getAdapter().getView(first, null, services.listView), first, 0);
        return open(BillListActivity.class, shadowOf(services).getNextStartedActivity());
    }

    @Test
    public void anOpenBillOpensItsDetailWhosePayButtonHandsItToTheCashier() throws Exception {
        Intent start = StartFlowAccess.registerAndStart();
        Context app = RuntimeEnvironment.getApplication();
        billReceived(app, "T0001", "12.50", "O");
        billReceived(app, "T0002", "8.00", "S");

        BillListActivity bills = bills(AllPubServiceActivityTest.followed(start));
        ListView list = (ListView) bills.findViewById(R.id.bill_list_pull_list_view);
        // open and unpaid bills are listed, under the pull-to-refresh header
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        rows.getView(0, null, list).performClick();

        OrderDetailActivity detail = open(OrderDetailActivity.class, shadowOf(bills).getNextStartedActivity());
        assertEquals("12.50", ((TextView) detail.findViewById(R.id.tv_amt)).getText().toString());
        assertEquals("Water bill", ((TextView) detail.findViewById(R.id.tv_merchant)).getText().toString());
        assertEquals("T0001", ((TextView) detail.findViewById(R.id.tv_orderno)).getText().toString());
        assertEquals(detail.getString(R.string.order_status_c), ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        detail.findViewById(R.id.order_detail_bottom_button).performClick();
        // the wallet asks for the balance and the bound cards before it opens the cashier
        StartFlowAccess.settle();
        Intent cashier = shadowOf(detail).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), cashier.getComponent().getClassName());
        OrderBean order = (OrderBean) cashier.getSerializableExtra("OrderBean");
        assertEquals("T0001", order.getPelvotixOrderId());
        assertEquals("City Water", order.getMerName());
    }

    @Test
    public void pullingToRefreshListsTheBillsOfTheFollowedServices() throws Exception {
        Intent start = StartFlowAccess.registerAndStart();
        PubServiceActivityTest.addService(com.cmcc.standin.WalletPlatformServer.get(), 7301, "Heating", "Pay the heating bill");
        PubServiceActivity services = AllPubServiceActivityTest.followed(start);
        PubServiceActivityTest.follow(services, "Heating");
        com.cmcc.standin.WalletPlatformServer.get().screens().addServiceBill(7301, "H0001", "30.00", "Heating bill");

        BillListActivity bills = bills(services);
        com.windo.common.widget.PullToRefreshListView list = BillListActivity.getPullListView(bills);
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(0, rows.getCount());

        list.doRefresh();
        StartFlowAccess.settle();
        assertEquals(1, rows.getCount());
        rows.getView(0, null, list).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, shadowOf(bills).getNextStartedActivity());
        assertEquals("30.00", ((TextView) detail.findViewById(R.id.tv_amt)).getText().toString());
        assertEquals("H0001", ((TextView) detail.findViewById(R.id.tv_orderno)).getText().toString());
    }
}
