/*
 * Deferred action that, when executed, starts the payment on the given activity with the parameter
 * table supplied at construction; the field holds the same table object, so later changes to it
 * are seen.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.NotOpenAccountTohbActivity;

import java.util.Hashtable;

public final class SubmitParamsCallback implements ContactsCallback {
    final NotOpenAccountTohbActivity activity;
    private final Hashtable paramsMap;

    public SubmitParamsCallback(NotOpenAccountTohbActivity notOpenAccountTohbActivity, Hashtable paramsMap) {
        this.activity = notOpenAccountTohbActivity;
        this.paramsMap = paramsMap;
    }

    @Override
    public final void execute() {
        NotOpenAccountTohbActivity.startPayment(activity, paramsMap);
    }
}
