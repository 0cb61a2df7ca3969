/*
 * Puts a location lookup result into the activity's header text view; a null result leaves the
 * header unchanged, so any earlier text stays shown.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class TextDisplayCallback implements LocationCallback {

    final PayPhonemoneyActivity activity;

    public TextDisplayCallback(PayPhonemoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(String location) {
        if (location != null) {
            PayPhonemoneyActivity.getHeaderTextView(this.activity).setText(location);
        }
    }
}
