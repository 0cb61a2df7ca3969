/*
 * Forwards each payment result code from the payment module to the onPayResult method of the
 * ExternalAppLauncher singleton.
 */
package unnamed;

import com.brinofen.ipos2.interf.PayResultCallback;

public final class PayResultForwarder implements PayResultCallback {
    public PayResultForwarder() {
        super();
    }

    @Override
    public final void payResult(String pPaymentCode) {
        ExternalAppLauncher.getInstance().onPayResult(pPaymentCode);
    }
}
