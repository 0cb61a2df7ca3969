/*
 * Sends one synchronous key press, down then up, for the given key code on its own thread, and
 * prints any exception rather than passing it on.
 */
package unnamed;

import android.app.Instrumentation;

public final class KeyEventThread extends Thread {
    private final int keyCode;

    public KeyEventThread(int keycode) {
        this.keyCode = keycode;
    }

    @Override
    public final void run() {
        try {
            (new Instrumentation()).sendKeyDownUpSync(keyCode);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
