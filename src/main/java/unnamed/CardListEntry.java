package unnamed;

import android.content.Context;
import android.content.Intent;

import com.pelvotix.gtf.activity.StartActivity;
import com.pelvotix.gtf.util.TopSpeedPayCallback;

/** Entry of the top speed pay module: its start screen reads the wallet callback from the "topSpeedPayCallback" extra. */
final class CardListEntry {

    private CardListEntry() {
    }

    static Intent getIntent(Context context, TopSpeedPayCallback callback) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("topSpeedPayCallback", callback);
        return intent;
    }
}
