package unnamed;

final class LogoutRunnable implements Runnable {
    final LogoutCallback callback;

    LogoutRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Runs 2 seconds after logout. The task manager is reset before the app restarts.
        this.callback.fragment.getApp().getMocamService().reset();
        this.callback.fragment.getApp().restart();
    }
}
