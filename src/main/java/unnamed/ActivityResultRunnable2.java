/*
 * Captures an activity result's request code, result code and Intent, together with the
 * TradingRecordActivity, so the activity's date-scope handling can run later as a Runnable.
 */
package unnamed;

import android.content.Intent;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

public final class ActivityResultRunnable2 implements Runnable {

    /**
     * Only stores the four values; nothing touches the activity until run() is invoked.
     */
    public ActivityResultRunnable2(TradingRecordActivity activity, int requestCode, int resultCode, Intent data)
    {
    	this.activity=activity;
        this.requestCode=requestCode;
        this.resultCode=resultCode;
        this.data = data;
    }

    @Override
    public final void run()
    {
    	// Passes only resultCode and data on to handleDateScopeResult when run.
    	TradingRecordActivity.handleDateScopeResult(activity, resultCode, data);
    }

    final int requestCode;
    final int resultCode;
    final Intent data;
    final TradingRecordActivity activity;
}
