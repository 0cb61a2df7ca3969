/*
 * Holds the state shared by payment tasks: the context, a DialogHandler for UI messages and the
 * progress dialog that handler shows.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public abstract class PayTaskBase {

    protected String tag;

    ProgressDialog progressDialog;

    //处理UI
    Handler handler = new DialogHandler(this);

    Context context;

    public PayTaskBase(Context context) {
        this.context = context;
    }

    /**
     * Exceptions from dismiss are printed and swallowed; the field is set to null only after
     * dismiss succeeds.
     */
    protected final void dismissProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
