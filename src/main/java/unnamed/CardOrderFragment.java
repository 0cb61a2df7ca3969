/*
 * Shows a card payment order from the data held in orderInfo, and after payment fetches the detail
 * again and stores the new status. getActionCode queries by pay order number and amount.
 * showDetail copies the reply into orderInfo, and refreshView rebuilds the rows and decides
 * whether the extra button area is shown. onPayComplete sets mode to 1 before checkWalletReady
 * runs. That changes both what showDetail writes back and which button refreshView shows.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

public final class CardOrderFragment extends BaseOrderFragment {

    /**
     * 0 before payment and 1 once onPayComplete has run; this class never sets it back to 0.
     */
    int mode = 0;
    @Override
    protected void refreshView() {
        clearInfoRows();
        this.titleView.setText(this.orderInfo.getCardOrderTitle());
        addInfoRowText(getActivity(), R.string.hebao_pay_money, AmountFormatter.formatAmount(this.orderInfo.getPayAmount()));
        addInfoRowText(getActivity(), R.string.hebao_pay_order_id, this.orderInfo.getPayOrderId());
        addInfoRowText(getActivity(), R.string.hebao_pay_transfer_bank_orderid, this.orderInfo.getBankOrderId());

        addInfoRow(getActivity(), R.string.hebao_pay_order_info, R.string.card_order_string);
        addInfoRowText(getActivity(), R.string.hebao_pay_order_result, this.orderInfo.getOrderResult());


        String realOrderTime = formatDateTime(this.orderInfo.getOrderDate(), this.orderInfo.getOrderTime());
        addInfoRowText(getActivity(), R.string.hebao_pay_order_time, realOrderTime);

        addInfoRow(getActivity(), R.string.add_order_detail_description, R.string.card_order_string_2);
        // Stays null for any pay status other than W, S, F, C or I, so the state row then gets
        // null text.
        String state = null;
        String origin = this.orderInfo.getPayStatus();
        if ("W".equals(origin)) {
            state = getActivity().getString(R.string.hebao_pay_order_state_verifying);
        } else if ("S".equals(origin)) {
            state = getActivity().getString(R.string.hebao_pay_order_state_success);
        } else if ("F".equals(origin)) {
            state = getActivity().getString(R.string.hebao_pay_order_state_failed);
        } else if ("C".equals(origin)) {
            state = getActivity().getString(R.string.hebao_pay_order_state_back);
        } else if ("I".equals(origin)) {
            state = getActivity().getString(R.string.hebao_pay_order_state_init);
        }
        addInfoRowText(getActivity(), R.string.pelvotix_order_order_state, state);
        // Branch order matters. A scanner launch is tested first, using orderStatus, which must be
        // non-null there. Only after that does the pay status W with a non-null order result show
        // the area.
        if (this.fromScanner && this.orderStatus.equals("W")) {
            this.extraLayout.setVisibility(View.VISIBLE);
        } else if(this.fromScanner && this.orderStatus.equals("S")){
            this.extraLayout.setVisibility(View.GONE);
        } else if ("W".equals(this.orderInfo.getPayStatus()) && this.orderInfo.getOrderResult() != null) {
            this.extraLayout.setVisibility(View.VISIBLE);
        } else {
            // Reached, for example, for pay status S when the screen was not opened from the
            // scanner. With mode 1 the ok button is relabelled as back to wallet home, and
            // clicking it finishes the activity.
            if (mode == 1) {
                Button backHome = (Button) this.extraLayout.findViewById(R.id.okButton);
                backHome.setText(R.string.btn_act_close_wallet_home_text);
                backHome.setOnClickListener(new FinishClickListener2(this));
                this.extraLayout.setVisibility(View.VISIBLE);
            } else {
                this.extraLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPayComplete() {
        this.mode = 1;
        checkWalletReady();
    }

    @Override
    protected final int getActionCode() {
        String orderId = this.orderInfo.getPayOrderNo();
        String amount = this.orderInfo.getPayAmount();
        // The reply to this query is delivered to this.callback.
        return getWalletManager().queryCardOrderDetail(this.callback, orderId, amount);
    }

    @Override
    protected void showDetail(XmlNode detail) {
        this.orderInfo.setCapitalOrg(XmlUtils.getText(detail, "CAPCORG"));
        this.orderInfo.setCardNoLast(XmlUtils.getText(detail, "CRDNOLAST"));
        this.orderInfo.setApplyAmount(XmlUtils.getText(detail, "CCPAPLAMT"));
        this.orderInfo.setCcpOrderNo(XmlUtils.getText(detail, "CCPORDNO"));
        this.orderInfo.setPayOrderStatus(XmlUtils.getText(detail, "ORDSTS"));
        this.orderInfo.setRouteOrg(XmlUtils.getText(detail, "RUTCORG"));
        this.orderInfo.setCapitalCardName(XmlUtils.getText(detail, "CAPCRDNM"));
        this.orderInfo.setOrderTime(XmlUtils.getText(detail, "ORDTM"));
        // Only after payment is ORDSTS copied into the order status and the order written back
        // through OrderDao2.update, keyed by order id.
        if(1 == mode) {
            this.orderInfo.setOrderStatus(XmlUtils.getText(detail, "ORDSTS"));
            OrderDao2.update(getActivity(), this.orderInfo.getOrderId(), this.orderInfo);
        }
    }
}
