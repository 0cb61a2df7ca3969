/*
 * Delayed last step of the logout flow: when run, it resets the app's state and then restarts the
 * app, in that order, reaching the app through the response callback's activity.
 */
package unnamed;

final class AboutActivityRestartTask implements Runnable {
    final AboutActivityResponseCallback callback;

    AboutActivityRestartTask(AboutActivityResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.activity.getMocamApp().resetState();
        this.callback.activity.getMocamApp().restartApp();
    }
}
