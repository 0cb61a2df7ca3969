package unnamed;

import android.content.Intent;

import com.cmcc.wallet.mocam.activity.CardMarketActivity;

/**
 * Holds an activity result so it can run later as a Runnable. invokeProvinceSelected receives only
 * the result code and data; requestCode is kept but not passed.
 */
public final class ActivityResultTask implements Runnable {
    public ActivityResultTask(CardMarketActivity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        CardMarketActivity.invokeProvinceSelected(activity, resultCode, data);
    }

    final CardMarketActivity activity;
    final Intent data;
    final int requestCode;
    final int resultCode;
}
