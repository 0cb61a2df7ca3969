/*
 * Parses the ADD_ORD_* detail reply into an AddOrderInfo and shows it as labelled rows.
 * getActionCode sends queryAddOrderDetail with the order id and order date, and the reply goes to
 * this.callback. showDetail stores the parsed fields, and refreshView rebuilds contentLayout from
 * them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Detail screen for the ADD_ORD_* reply. refreshView dereferences addOrderInfo, so it needs
 * showDetail to have run first.
 */
public final class AddOrderDetailFragment extends BaseOrderFragment {
    /**
     * Null until showDetail runs, then replaced as a whole on each detail reply.
     */
    private AddOrderInfo addOrderInfo;

    @Override
    protected final void showDetail(XmlNode detail) {
        // A new object is made for each reply, so no field from an earlier reply carries over.
        this.addOrderInfo = new AddOrderInfo();
        this.addOrderInfo.orderType = XmlUtils.getText(detail, "ADD_ORD_TYP");
        this.addOrderInfo.orderDate = XmlUtils.getText(detail, "ADD_ORD_DT");
        this.addOrderInfo.orderTime = XmlUtils.getText(detail, "ADD_ORD_TM");
        this.addOrderInfo.amount = XmlUtils.getText(detail, "ADD_ORD_AMT");
        this.addOrderInfo.status = XmlUtils.getText(detail, "ADD_ORD_STS");
        this.addOrderInfo.description = XmlUtils.getText(detail, "TXN_DESC");
        this.addOrderInfo.channel = XmlUtils.getText(detail, "BUS_CNL");
    }

    @Override
    protected final void refreshView() {
        // Clearing first stops repeated refreshes from stacking duplicate rows.
        this.contentLayout.removeAllViews();
        this.titleView.setText(this.orderInfo.getOrderName());
        addInfoRow(getActivity(), R.string.mine_order_detail_order_info, R.string.my_hjb_row);

        // Only type "01" gets the add label; any other code, empty included, gets the
        // transfer-money label. equals is called on orderType, so it must be non-null.
        String state = this.addOrderInfo.orderType.equals("01") ? getString(R.string.pelvotix_order_order_info_add) : getString(R.string.pelvotix_order_order_info_transmoney);
        addInfoRowText(getActivity(), R.string.pelvotix_order_type, state);

        String realOrderTime = formatDateTime(this.addOrderInfo.orderDate, this.addOrderInfo.orderTime);
        addInfoRowText(getActivity(), R.string.pelvotix_order_order_info_ordertime, realOrderTime);

        addInfoRowText(getActivity(), R.string.add_order_detail_description, this.addOrderInfo.description);
        addInfoRowText(getActivity(), R.string.pelvotix_order_order_channel, this.addOrderInfo.channel);

        // "S" maps to success, "F" to failed, and anything else to the default label; status must
        // be non-null because equals is called on it.
        String status = this.addOrderInfo.status.equals("S") ? getString(R.string.pelvotix_order_order_info_success)
                : this.addOrderInfo.status.equals("F") ? getString(R.string.pelvotix_order_order_info_failed)
                : getString(R.string.pelvotix_order_order_info_default);
        addInfoRowText(getActivity(), R.string.pelvotix_order_order_state, status);
    }

    @Override
    protected final void onPayComplete() {
        // The request code from getActionCode is discarded here; the reply still arrives through
        // this.callback.
        getActionCode();
    }

    @Override
    protected final int getActionCode() {
        String orderId = this.orderInfo.getOrderId();
        String payTime = this.orderInfo.getOrderDate();
        // The order date is passed as the pay time argument; the returned value is the code from
        // queryAddOrderDetail.
        return getWalletManager().queryAddOrderDetail(this.callback, orderId, payTime);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
