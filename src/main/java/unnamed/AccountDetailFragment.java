/*
 * Shows the detail of one account order. getActionCode sends a detail query for the order number
 * and trade date through the wallet session, using the shared callback. showDetail then folds the
 * returned XML into orderInfo, and refreshView rebuilds the info rows from orderInfo, so
 * showDetail must run first for fetched values to appear. When the screen was opened from the
 * scanner, the fetched record replaces orderInfo; otherwise only four fields are merged and the
 * stored copy is updated.
 */
package unnamed;

import android.view.View;

public final class AccountDetailFragment extends BaseOrderFragment {
    @Override
    protected final int getActionCode() {
        MocamServiceConnection session = this.getWalletManager();
        TaskHandler callback = this.callback;
        String orderNo = orderInfo.getOrderNo();
        String tradeDate = orderInfo.getTradeDate();
        // Returns whatever action code the session hands back for this query.
        return session.queryAccountDetail(callback, orderNo, tradeDate);
    }

    @Override
    protected final void showDetail(XmlNode infoNode) {
        TradeRecord tradeRecord = (TradeRecord) XmlUtils.parseFromNode(infoNode, TradeRecord.class);
        // Scanner path: the parsed record replaces orderInfo outright, including the fields that
        // the merge branch below leaves alone.
        if (fromScanner) {
            orderInfo = tradeRecord;
        } else {
            // Only date, time, pay amount and status text are copied, so other local fields such
            // as amount and type name keep their earlier values; the merged object is then saved
            // under its order number.
            orderInfo.setTradeDate(tradeRecord.getTradeDate());
            orderInfo.setTradeTime(tradeRecord.getTradeTime());
            orderInfo.setPayAmount(tradeRecord.getPayAmount());
            orderInfo.setStatusText(tradeRecord.getStatusText());
            OrderDao2.update(this.getActivity(), orderInfo.getOrderNo(), orderInfo);
        }
    }

    @Override
    protected final void refreshView() {
        this.clearInfoRows();
        titleView.setText(orderInfo.getAmount());
        this.addInfoRow(this.getActivity(), R.string.account_detail_string, R.string.account_detail_string_2);
        String date = this.formatDateTime(orderInfo.getTradeDate(), orderInfo.getTradeTime());
        this.addInfoRowText(this.getActivity(), R.string.account_detail_date, date);
        this.addInfoRowText(this.getActivity(), R.string.account_detail_get_order_no, orderInfo.getOrderNo());
        this.addInfoRowText(this.getActivity(), R.string.account_detail_get_type_name, orderInfo.getTypeName());
        // Both amount rows use the same format resource, once with the order amount and once with
        // the pay amount.
        this.addInfoRowText(this.getActivity(), R.string.account_detail_format, String.format(this.getString(R.string.account_detail_get_amount), orderInfo.getAmount()));
        this.addInfoRowText(this.getActivity(), R.string.account_detail_format_2, String.format(this.getString(R.string.account_detail_get_amount), orderInfo.getPayAmount()));
        this.addInfoRow(this.getActivity(), R.string.account_detail_string_3, R.string.account_detail_string_4);
        this.addInfoRowText(this.getActivity(), R.string.account_detail_get_channel_name, orderInfo.getChannelName());
        this.addInfoRowText(this.getActivity(), R.string.account_detail_get_status_text, orderInfo.getStatusText());
        // Scanner with status W shows extraLayout and scanner with S hides it. Anything else,
        // including the scanner with another status, falls through to the payable flag: "1" shows
        // it, "0" hides it, and any other flag leaves visibility unchanged. orderStatus must be
        // non-null whenever fromScanner is true.
        if (fromScanner && orderStatus.equals("W")) {
            extraLayout.setVisibility(View.VISIBLE);
        } else if (fromScanner && orderStatus.equals("S")) {
            extraLayout.setVisibility(View.GONE);
        } else if ("1".equals(orderInfo.getPayableFlag())) {
            extraLayout.setVisibility(View.VISIBLE);
        } else if ("0".equals(orderInfo.getPayableFlag())) {
            extraLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onPayComplete() {
        // After payment, control passes to checkWalletReady.
        this.checkWalletReady();
    }
}
