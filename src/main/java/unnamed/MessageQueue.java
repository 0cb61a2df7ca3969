/*
 * A FIFO of objects in a Vector whose monitor every method locks. put appends and wakes all
 * waiters, while take removes the head or waits once for a wake-up. Because take does not loop, it
 * returns null after a wakeAll, an interrupt, a spurious wake-up, or when another taker got the
 * item first.
 */
package unnamed;

import java.util.Vector;

public final class MessageQueue {
    public Vector items = new Vector();


    /**
     * take calls this while already holding the items monitor; Java monitors are reentrant, so the
     * nested synchronized does not block.
     */
    private Object removeFirst() {
        Object o = null;
        synchronized (items) {
            if (items.size() > 0) {
                o = items.elementAt(0);
                items.removeElementAt(0);
            }
        }
        return o;
    }

    /**
     * 取走目标, 队列为空时等待一次唤醒
     *
     * @return 目标 or null
     */
    public final Object take() {
        Object o;
        synchronized (items) {
            if (items.size() > 0) {
                o = removeFirst();
            } else {
                try {
                    // An interruption is swallowed here, so the caller sees only a null result and
                    // the thread's interrupt flag is left cleared.
                    items.wait();
                } catch (Exception e) {

                }
                o = removeFirst();
            }
        }
        return o;
    }

    /**
     * 放入目标
     */
    public final void put(Object o) {
        // Nulls are dropped, so a null from take always means nothing was available.
        if (o == null) return;
        synchronized (items) {
            items.addElement(o);
            items.notifyAll();
        }
    }

    /**
     * 唤醒所有等待的线程
     */
    public final void wakeAll() {
        synchronized (items) {
            items.notifyAll();
        }
    }

    public final boolean remove(Object o) {
        synchronized (items) {
            return items.removeElement(o);
        }
    }

    public final boolean contains(Object o) {
        synchronized (items) {
            return items.contains(o);
        }
    }

}
