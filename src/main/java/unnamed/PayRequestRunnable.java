/*
 * Background body of one payment. It waits on the task's lock until the service connection fills
 * in task.service, then registers the callback, sends the payment data and unbinds. Errors are
 * logged, and the finally block always clears the service and dismisses the progress dialog.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

final class PayRequestRunnable implements Runnable {
    final PaymentTask task;
    private final String payData;

    PayRequestRunnable(PaymentTask paymentTask, String data) {
        task = paymentTask;
        payData = data;
    }

    @Override
    public final void run() {
        try {
            synchronized (task.lock) {
                while (task.service == null) {
                    // The loop guards against spurious wakeups; the notify comes from
                    // onServiceConnected.
                    task.lock.wait();
                }
            }
            try {
                task.service.registerCallback(task.callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            task.service.IPay(this.payData, "");
            task.unbind();
        } catch (Exception e) {
            e.printStackTrace(System.out);
            Log.e(task.getTag(), e.toString());
        } finally {
            // Cleared so that a later startPay waits for a fresh connection.
            task.service = null;
            task.dismissProgress();
        }
    }
}
