/*
 * Dialog button listener that calls TradingRecordActivity.queryRecords for the stored activity
 * whichever button it is attached to; the dialog and which arguments are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

public final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

    public DeleteConfirmListener(TradingRecordActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	TradingRecordActivity.queryRecords(activity);
    }

    final TradingRecordActivity activity;
}
