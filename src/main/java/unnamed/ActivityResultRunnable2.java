package unnamed;

import android.content.Intent;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

public final class ActivityResultRunnable2 implements Runnable {

    public ActivityResultRunnable2(TradingRecordActivity tradingrecordactivity, int i, int j, Intent intent)
    {
    	this.activity=tradingrecordactivity;
        requestCode=i;
        resultCode=j;
        data = intent;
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
