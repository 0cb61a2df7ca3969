/*
 * Handles replies to the free-pass pre-check request. For success code 61504 it closes the shared
 * progress dialog, splits the reply into a type flag and two limits, and stores them on the
 * MocamApp singleton. It then opens the password-modify screen. A null reply, an unknown type or a
 * "null" first limit shows a data-sync error toast. Errors just close the dialog after the base
 * handler runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordModifyActivity;

final class FreePassCheckHandler extends BaseMessageHandler {

    final MyFragment owner;

    FreePassCheckHandler(MyFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public final void handleSuccess(int msgCode, int arg1, Object obj) {
        super.handleSuccess(msgCode, arg1, obj);
        // Only code 61504 is acted on; any other success code is logged and ignored.
        switch (msgCode) {
            default:
                Logger2.debug("MyFragment", (new StringBuilder("find wrong msgCode")).append(String.valueOf(msgCode)).toString());
                return;
            case 61504: 
                // The dialog is a static field on MyFragment that the cancel listener also clears,
                // so it is nulled after dismissing to avoid a stale reference.
                if (MyFragment.progressDialog != null) {
                    MyFragment.progressDialog.dismiss();
                    MyFragment.progressDialog = null;
                }
                Logger2.debug("MyFragment", (new StringBuilder("get into handleMessage with obj")).append((String)obj).toString());
                if (obj == null) {
                    Logger2.debug("MyFragment", "obj == null in TSK_PELVOTIX_FREE_PASS_PRE_CHECK");
                    Toast.makeText(context, R.string.error_data_sync, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Response format: "<type>:<limit>:<second limit>"
                String fields[] = ((String)obj).split(":");
                String type = fields[0];
                // The type must be exactly "1" or "0"; anything else counts as bad data.
                if ("1".equals(type) || "0".equals(type)) {
                    String sysLimitText = fields[1];
                    String userLimitText = fields[2];
                    // A first limit spelled "null" in any case is an error, while a "null" second
                    // limit just falls back to the first.
                    if (!"null".equalsIgnoreCase(sysLimitText)) {
                        // Limits are parsed as floats and truncated toward zero, e.g. "500.75"
                        // gives 500.
                        int sysLimit = Float.valueOf(Float.parseFloat(sysLimitText)).intValue();
                        int userLimit;
                        if (!"null".equalsIgnoreCase(userLimitText))
                            userLimit = Float.valueOf(Float.parseFloat(userLimitText)).intValue();
                        else
                            userLimit = sysLimit;
                        // Example: "1:300:null" stores 300 for both limits, turns pass-free on and
                        // then opens the password screen.
                        MocamApp.getInstance().setSysPassFreeLimit(sysLimit);
                        MocamApp.getInstance().setUserPassFreeLimit(userLimit);
                        if ("1".equalsIgnoreCase(type))
                        {
                            MocamApp.getInstance().setPassFreeOn(true);
                        } else
                        if ("0".equalsIgnoreCase(type))
                        {
                            MocamApp.getInstance().setPassFreeOn(false);
                        }
                        Intent intent = PasswordModifyActivity.createIntent(context);
                        context.startActivity(intent);
                        return;
                    } else {
                        Logger2.debug("MyFragment", "obj == null in TSK_PELVOTIX_FREE_PASS_PRE_CHECK");
                        Toast.makeText(context, R.string.error_data_sync, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Logger2.debug("MyFragment", (new StringBuilder("doFreePassPreCheck:return wrong type ")).append(type).toString());
                    Toast.makeText(context, R.string.error_data_sync, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    @Override
    public final void handleError(int msgCode, int arg1, Object obj) {
        super.handleError(msgCode, arg1, obj);
        // The shared dialog is closed and cleared here the same way as on success.
        if (MyFragment.progressDialog != null) {
            MyFragment.progressDialog.dismiss();
            MyFragment.progressDialog = null;
        }
    }
}
