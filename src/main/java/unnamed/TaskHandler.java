package unnamed;

/**
 * A BaseHandler whose subclasses override the result and error methods under the names they
 * use. BaseHandler hands a result to handleSuccess and an error to handleError; from there each
 * name hands on to the next, so the one a subclass overrides is reached.
 */
public abstract class TaskHandler extends BaseHandler {

    public TaskHandler() {
        super();
    }

    public TaskHandler(android.os.Looper looper) {
        super(looper);
    }

    // results
    @Override
    public void handleSuccess(int what, int arg, Object data) {
        onSuccess(what, arg, data);
    }

    public void onSuccess(int what, int arg, Object data) {
        handleMessage(what, arg, data);
    }

    public void handleMessage(int what, int arg, Object data) {
        handleResult(what, arg, data);
    }

    public void handleResult(int what, int arg, Object data) {
        onRequestSuccess(what, arg, data);
    }

    public void onRequestSuccess(int what, int arg, Object data) {
        onTaskResult(what, arg, data);
    }

    public void onTaskResult(int what, int arg, Object data) {
        onTaskEvent(what, arg, data);
    }

    public void onTaskEvent(int what, int arg, Object data) {
        handleTaskMessage(what, arg, data);
    }

    public void handleTaskMessage(int what, int arg, Object data) {
        handleEvent(what, arg, data);
    }

    public void handleEvent(int what, int arg, Object data) {
        handleSecondaryEvent(what, arg, data);
    }

    public void handleSecondaryEvent(int what, int arg, Object data) {
        onEvent(what, arg, data);
    }

    public void onEvent(int what, int arg, Object data) {
    }

    // errors
    @Override
    public void handleError(int what, int arg, Object data) {
        onError(what, arg, data);
    }

    public void onError(int what, int arg, Object data) {
        onFailure(what, arg, data);
    }

    public void onFailure(int what, int arg, Object data) {
        onRequestFailure(what, arg, data);
    }

    public void onRequestFailure(int what, int arg, Object data) {
        onTaskError(what, arg, data);
    }

    public void onTaskError(int what, int arg, Object data) {
    }
}
