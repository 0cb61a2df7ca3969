/*
 * Shows the generic order detail reply. getActionCode queries by order id, and showDetail parses
 * the reply fields into a new OrderDetail. refreshView renders those fields, taking the title from
 * the base orderInfo. refreshView reads orderInfo2, so showDetail must run first. Rows are
 * appended without clearing the layout, so each refreshView call adds another set.
 */
package unnamed;

public final class OrderDetailFragment4 extends BaseOrderFragment {
    /**
     * Kept apart from the base orderInfo, which still supplies the order id and the title.
     */
    private OrderDetail orderInfo2;

    @Override
    protected final void showDetail(XmlNode detail) {
        // A new object is made for each reply, so no field from an earlier reply carries over.
        this.orderInfo2 = new OrderDetail();

        this.orderInfo2.mobileNo = XmlUtils.getText(detail, "MBLNO");
        this.orderInfo2.orderNo = XmlUtils.getText(detail, "ORDNO");
        this.orderInfo2.orderDate = XmlUtils.getText(detail, "ORDDT");
        this.orderInfo2.orderTime = XmlUtils.getText(detail, "ORDTM");
        this.orderInfo2.amount = XmlUtils.getText(detail, "TXNAMT");
        this.orderInfo2.orderStatus = XmlUtils.getText(detail, "ORDSTS");
        this.orderInfo2.orderStatusName = XmlUtils.getText(detail, "ORDSTSNM");
        this.orderInfo2.businessChannel = XmlUtils.getText(detail, "BUSCNL");
        this.orderInfo2.payType = XmlUtils.getText(detail, "PPDTYP");
        this.orderInfo2.payTypeName = XmlUtils.getText(detail, "PPDTYPNM");
        this.orderInfo2.bankNo = XmlUtils.getText(detail, "BNKNO");
        this.orderInfo2.bankName = XmlUtils.getText(detail, "BNKNM");
    }

    @Override
    protected final void refreshView() {
        this.titleView.setText(this.orderInfo.getOrderName());
        // Only the name fields are rendered here (status name, pay type name, bank name), never
        // their codes.
        addInfoRowText(getActivity(), R.string.order_detail4_mobile_no, this.orderInfo2.mobileNo);
        addInfoRow(getActivity(), R.string.mine_order_detail_order_info, R.string.order_detail4_string);

        String realOrderTime = formatDateTime(this.orderInfo2.orderDate, this.orderInfo2.orderTime);
        addInfoRowText(getActivity(), R.string.order_detail_order_time, realOrderTime);
        addInfoRowText(getActivity(), R.string.pelvotix_order_order_id, this.orderInfo2.orderNo);

        addInfoRowText(getActivity(), R.string.pelvotix_payway, this.orderInfo2.bankName);
        addInfoRowText(getActivity(), R.string.pelvotix_order_order_type, this.orderInfo2.payTypeName);
        addInfoRowText(getActivity(), R.string.pelvotix_order_order_channel, this.orderInfo2.businessChannel);
        addInfoRowText(getActivity(), R.string.pelvotix_order_order_state, this.orderInfo2.orderStatusName);
    }

    /**
     * After payment this order type does nothing.
     */
    @Override
    protected final void onPayComplete() {

    }

    @Override
    protected final int getActionCode() {
        // The reply is delivered to this.callback and is then used by showDetail.
        return getWalletManager().queryOrderDetail(this.callback, this.orderInfo.getOrderId());
    }
}
