package unnamed;

final class LogoutRunnable implements Runnable {
    final LogoutCallback callback;

    LogoutRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Runs 2 seconds after logout. The user session is cleared before the app restarts.
        this.callback.fragment.getApp().resetState();
        this.callback.fragment.getApp().restartApp();
    }
}
