package unnamed;

import android.content.Context;
import android.content.Intent;

import com.talretix.coupon.main_activity.ElectronicMainActivity;
import com.talretix.coupon.util.ElectronicCallback;

/** Intents that open the bundled modules: the coupon module's main screen reads the wallet callback from the "electronicCallback" extra. */
final class ExternalIntentFactory {

    private ExternalIntentFactory() {
    }

    static Intent createElectronicIntent(Context context, ElectronicCallback callback) {
        Intent intent = new Intent(context, ElectronicMainActivity.class);
        intent.putExtra("electronicCallback", callback);
        return intent;
    }
}
