/*
 * Collects request and task pairs from any thread and passes them, on one worker thread, to
 * CyberActionHandler.dispatchAction in the order they were added. The worker waits on lock while
 * the list is empty, then swaps out the whole list under the lock and dispatches the batch without
 * holding it, so enqueue never waits for a dispatch. start2 launches the worker; stop clears
 * running and wakes the worker so its loop ends.
 */
package unnamed;

import com.nornetro.androidapp.action.CyberActionRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 请求队列 */
public final class RequestQueue implements Runnable {
    private List pending = new ArrayList();
    private CyberActionHandler dispatcher = null;
    private Object lock = new Object();
    private boolean running = false;
    /**
     * The loop runs only while this is the current thread, so a thread that is no longer the
     * worker leaves its loop.
     */
    private volatile Thread worker = null;

    public RequestQueue(CyberActionHandler dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    public final void start2() {
        // A second call while running does nothing.
        if (!this.running) {
            this.running = true;
            Thread t = new Thread(this);
            worker = t;
            t.start();
        }
    }

    public final void enqueue(CyberActionRequest request, ActionTask task) {
        synchronized (lock) {
            pending.add(new Object[] { request, task });
        }
        synchronized (lock) {
            // Wakes the worker if it is waiting on an empty list.
            lock.notify();
        }

    }

    public final void stop() {
        this.running = false;
        synchronized (lock) {
            lock.notify();
        }
    }

    public final void run() {
        while (running && worker == Thread.currentThread()) {
            int num;
            synchronized (lock) {
                num = pending.size();
            }

            if (num == 0) {
                synchronized (lock) {
                    try {
                        // 重新检查，避免错过入队时的通知
                        if (pending.isEmpty() && running && worker == Thread.currentThread()) {
                            lock.wait();
                        }
                    } catch (InterruptedException exp) {
                        exp.printStackTrace();
                    }
                }
                continue;
            }
            List list;
            synchronized (lock) {
                // The pending list is swapped for a new one, so requests added during dispatch
                // wait for the next pass.
                list = pending;
                pending = new ArrayList();
            }
            Iterator itera = list.iterator();
            while (itera.hasNext()) {
                Object[] requests = (Object[]) itera.next();
                // Each entry is a two-element array: the request at index 0 and its task at index
                // 1.
                this.dispatcher.dispatchAction((CyberActionRequest) requests[0],
                        (ActionTask) requests[1]);

            }
        }
    }

}
