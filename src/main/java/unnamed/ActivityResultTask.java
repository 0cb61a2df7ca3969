package unnamed;

import android.content.Intent;

import com.cmcc.wallet.mocam.activity.CardMarketActivity;

/**
 * Holds an activity result so it can run later as a Runnable. invokeProvinceSelected receives only
 * the result code and data; requestCode is kept but not passed.
 */
public final class ActivityResultTask implements Runnable {
    public ActivityResultTask(CardMarketActivity activity2, int requestCode2, int resultCode2, Intent data2) {
        activity = activity2;
        requestCode = requestCode2;
        resultCode = resultCode2;
        data = data2;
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
