package unnamed;

/**
 * One action to run later (a retry, a refresh, the step after a connection). Implementations
 * name the method differently; callers call onConnected, which hands on down this chain to the
 * one that is implemented.
 */
public interface ActionCallback3 {
    default void onConnected() {
        onAction();
    }

    default void onAction() {
        call();
    }

    default void call() {
        execute();
    }

    default void execute() {
        onReady();
    }

    default void onReady() {
        onRetry();
    }

    default void onRetry() {
        onStep();
    }

    default void onStep() {
        perform();
    }

    default void perform() {
        refresh();
    }

    default void refresh() {
        onRefresh();
    }

    default void onRefresh() {
        run();
    }

    default void run() {
    }
}
