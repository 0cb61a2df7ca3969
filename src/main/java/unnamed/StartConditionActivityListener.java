/*
 * Second listener passed by showRealNameAlert. Any click it receives opens BaseConditionActivity1
 * from the stored context, whatever the which value.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity1;

final class StartConditionActivityListener implements DialogInterface.OnClickListener {
    final Context context;

    StartConditionActivityListener(Context ctx) {
        context = ctx;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(context, BaseConditionActivity1.class);
        context.startActivity(intent);
    }
}
