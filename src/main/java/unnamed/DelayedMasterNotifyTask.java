/*
 * Holds a transaction id, result code and payload fixed at construction. When run, it passes them
 * as a command 6 notification to the master binder returned by MocamService, reaching the service
 * through the given MasterServiceBinder's context.
 */
package unnamed;

import com.cmcc.wallet.mocam.service.MocamService;

final class DelayedMasterNotifyTask implements Runnable {
    final MasterServiceBinder binder;
    final int transactionId;
    final int resultCode;
    final String data;

    DelayedMasterNotifyTask(MasterServiceBinder binder, int transactionId, int resultCode, String data) {
        this.binder = binder;
        this.transactionId = transactionId;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        MocamService service = (MocamService)this.binder.context;
        MocamServiceBinderSub binder = service.getMasterBinder();
        binder.notifyRemoteCallback(6, this.transactionId, this.resultCode, this.data);
    }
}
