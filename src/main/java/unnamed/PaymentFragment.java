package unnamed;

import android.os.Bundle;

/**
 * Command 120: this wallet build carries it out for no calling app, so the app gets the error
 * answer at once.
 */
public final class PaymentFragment extends BaseCommandFragment {

    int command = 120;

    @Override
    public final void onBackPressed() {
        sendResponse(10006, "\u4E0D\u652F\u6301\u7684\u8BF7\u6C42", command, "");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sendResponse(10006, "\u4E0D\u652F\u6301\u7684\u8BF7\u6C42", command, "");
    }
}
