/*
 * Turns the card list response into rows for the withdrawal screen. The reply text is parsed as
 * XML, each REC entry under BODY becomes a card info, and the list view is updated. The progress
 * indicator is dismissed on both the success and error paths.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.WithdrawBlankCardActivity;

import java.util.List;

public final class WithdrawResponseHandler2 extends ShowToastTaskHandler {

    final WithdrawBlankCardActivity activity;

    public WithdrawResponseHandler2(WithdrawBlankCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleSuccess(int what, int arg, Object data) {
        XmlNode xmlnode = XmlParser.parse(String.valueOf(data));
        Logger2.error("WithdrawBlankCardActivity", (new StringBuilder("node:")).append(xmlnode).toString());
        XmlNode xmlnode1 = xmlnode.getChildByName("BODY");
        // A reply with no BODY only closes the progress and skips the base success handling.
        if (xmlnode1 == null) {
            WithdrawBlankCardActivity.dismissProgress(activity);
        } else {
            List list = XmlUtils.getList(xmlnode1, "REC", BankCardInfo.class);
            WithdrawBlankCardActivity.updateListView(activity, list);
            WithdrawBlankCardActivity.dismissProgress(activity);
            super.handleSuccess(what, arg, data);
        }
    }

    @Override
    public final void handleError(int what, int arg, Object data) {
        WithdrawBlankCardActivity.dismissProgress(activity);
        super.handleError(what, arg, data);
    }
}
