package unnamed;

import com.cmcc.wallet.mocam.service.MocamService;

final class DelayedCommandTask implements Runnable {
    final SlaveServiceBinder binder;
    final int transactionId;
    final int resultCode;
    final String data;

    DelayedCommandTask(SlaveServiceBinder binder, int transactionId, int resultCode, String data) {
        this.binder = binder;
        this.transactionId = transactionId;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        MocamService service = (MocamService) this.binder.context;
        service.getMasterBinder().notifyRemoteCallback(6, this.transactionId, this.resultCode, this.data);
    }
}
