/*
 * Click listener that closes the explanation activity it was given by calling finish on it
 * whenever a bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.ExchangeExplainActivity;

public final class ExchangeExplainCloseListener implements View.OnClickListener {

    final ExchangeExplainActivity activity;

    public ExchangeExplainCloseListener(ExchangeExplainActivity exchangeexplainactivity) {
        activity = exchangeexplainactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
