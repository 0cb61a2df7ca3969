/*
 * Base class for handlers that listen for wallet messages. A subclass names the message codes it
 * wants through isFilterMessageCode, and onEvent forwards only those to onSuccess. The handler
 * keeps the Context it was built with and uses it to derive the MocamApp, that app's notification
 * and local app managers, and resource strings.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;

public abstract class BaseWalletHandler extends TaskHandler implements MessageListener {
    protected DialogInterface.OnClickListener confirmListener;
    Context context;

    public BaseWalletHandler(Context pContext) {
        super();
        // One shared confirm listener per handler; clicking it calls MocamApp.onDialogConfirm().
        this.confirmListener = new ConfirmClickListener(this);
        this.context = pContext;
    }

    protected MocamApp getMocamApp() {
        return (MocamApp)this.context.getApplicationContext();
    }

    protected final InstallNotificationMgr getWalletService() {
        return this.getMocamApp().getNotificationManager();
    }

    @Override
    public final void onError(int type, int code, Object data) {

    }

    public abstract boolean isFilterMessageCode(int pCode);

    protected final LocalAppMgr getAccountService() {
        return this.getMocamApp().getLocalAppMgr();
    }

    protected final String getResString(int pResId) {
        return context.getString(pResId);
    }

    @Override
    public boolean onEvent(int type, int code, int arg, Object data) {
        // Only codes accepted by isFilterMessageCode are posted on to handleMessage.
        if(this.isFilterMessageCode(code)) {
            // Calls the four-argument onSuccess with arg included; onEvent returns false whether
            // or not the code matched.
            this.onSuccess(type, code, arg, data);
        }

        return false;
    }
}
