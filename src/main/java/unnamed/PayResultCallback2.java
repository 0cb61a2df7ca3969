/*
 * Ends the pay service's initialization wait once this handler reports back: both outcomes mark
 * the service initialized before the toast handler runs.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.remote.PayRemoteService;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

public final class PayResultCallback2 extends ShowToastTaskHandler {
    final PayRemoteService service;

    public PayResultCallback2(PayRemoteService service, Context context) {
        super(context);
        this.service = service;
    }

    @Override
    public final void onSuccess(int msgType, int arg1, Object data) {
        PayRemoteService.markInitialized(this.service);
        super.onSuccess(msgType, arg1, data);
    }

    /**
     * On failure, result code 6001 is stored first, so a request leaving its wait loop returns
     * that code.
     */
    @Override
    public final void onFailure(int msgType, int arg1, Object data) {
        ResultBean resultbean = new ResultBean("6001");
        ResultManager.getInstance().setResult(resultbean);
        PayRemoteService.markInitialized(this.service);
        super.onFailure(msgType, arg1, data);
    }
}
