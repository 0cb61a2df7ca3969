/*
 * Lazily created singleton that starts payments through one PaymentTask, which is reused for later
 * calls. The task keeps the context from the first pay call, so contexts passed later are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

public final class PayManager {
    private static PayManager instance;

    public static Context context;

	public static String defaultUrl ;

    private static boolean initialized = false;

    private PaymentTask payTask = null;

    /**
     * ResultUrlHandler reads the static context field, so that field must be set before the
     * handler gets a message.
     */
    private Handler handler = new ResultUrlHandler(this);

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * 发起支付
     *
     * @param context
     * @param payData
     */
    public final void pay(Context context,String payData) throws RemoteException {
        System.out.println("PayPlugin::::::Start to Pay ");

        if (payTask == null) {
            payTask = new PaymentTask(context);
        }
        payTask.startPay(payData);
    }

}
