package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Base of the wallet's server tasks. A worker runs the current phase; a phase sends at most one
 * request (sendRequest and its other names), whose answer goes to onResponse (HTTP 200) or
 * onFailure (any other status or no answer). The answer handling may send the next request or go
 * to another phase; the task ends when an answer is handled with nothing more to send (unless it
 * is still waiting, see isWaiting), or on finish(). The task code is also the task's id: the
 * scheduler's key, the id runTask returns and the watcher key in MocamServiceConnection. Results
 * go to the listener as onSuccess(code, what, arg, data), errors as onError(code, what, arg, data).
 */
public abstract class NetTask extends ApduRequest {
    Context context;
    protected TaskScheduler taskScheduler;
    protected int taskCode;
    public int watcherId;
    /** The number this task's requests to the other binders carry; unique in the process. */
    protected final int H = nextRequestId();
    public int taskId;
    public Object extraArg;
    public Object uiHandler;
    private int phase;
    private ImageRequest pendingRequest;
    private boolean finished;
    private boolean delivering;

    private static int requestCounter;

    private static synchronized int nextRequestId() {
        return ++requestCounter;
    }

    protected NetTask(TaskScheduler scheduler, int taskCode) {
        super(scheduler, (short) taskCode);
        this.taskScheduler = scheduler;
        this.taskCode = taskCode;
        this.watcherId = taskCode;
        this.taskId = taskCode;
    }

    public int getTaskId() {
        return taskCode;
    }

    public final int getTaskCode() {
        return taskCode;
    }

    public final int getTaskType() {
        return taskCode;
    }

    public final int getTaskName() {
        return taskCode;
    }

    public final int getResultCode() {
        return taskCode;
    }

    // ---- phases ----

    public final int getPhase() {
        return phase;
    }

    public final int getStep() {
        return phase;
    }

    public final int getOperation() {
        return phase;
    }

    public final void setPhase(int phase) {
        this.phase = phase;
    }

    public final void setOperation(int phase) {
        this.phase = phase;
    }

    public final void setStep(int phase) {
        this.phase = phase;
    }

    public final void setInitialStep(int phase) {
        this.phase = phase;
    }

    public final void setAction(int phase) {
        this.phase = phase;
    }

    /**
     * Sets the phase and runs it at once: within this task's run (deliver), which sends what the
     * phase asks; otherwise as the scheduler's worker runs a task, by the task's own execute().
     */
    public final void gotoPhase(int phase) {
        this.phase = phase;
        if (finished || cancelled) {
            return;
        }
        if (delivering) {
            start();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            handleException(e);
        }
    }

    public final void gotoStep(int phase) {
        gotoPhase(phase);
    }

    public final void advance(int phase) {
        gotoPhase(phase);
    }

    public final void runPhase(int phase) {
        gotoPhase(phase);
    }

    public final void dispatchOperation(int phase) {
        gotoPhase(phase);
    }

    // The run hook under the names the tasks override; each hands on to the next.
    public void start() {
        runPhase();
    }

    public void runPhase() {
        executeStep();
    }

    public void executeStep() {
        executeTask();
    }

    public void executeTask() {
        onTask();
    }

    public void onTask() {
        sendRequest();
    }

    public void sendRequest() {
    }

    // ---- running ----

    public void deliver() throws Exception {
        sendPending(true);
    }

    /** Runs the phase first when asked, then sends each request until the task is done. */
    private void sendPending(boolean runPhase) {
        if (finished || cancelled) {
            return;
        }
        delivering = true;
        try {
            if (runPhase) {
                start();
            }
            while (!finished && !cancelled && pendingRequest != null) {
                ImageRequest request = pendingRequest;
                pendingRequest = null;
                boolean done = perform(request);
                if (done && pendingRequest == null) {
                    break;
                }
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            delivering = false;
        }
        if (pendingRequest == null && !isWaiting()) {
            finish();
        }
    }

    /** True while the task waits for something other than an answer (a broadcast); it then stays open. */
    protected boolean isWaiting() {
        return false;
    }

    /** Sends the request and hands the answer on; true when the task is done. */
    private boolean perform(ImageRequest request) {
        byte[] body;
        int status;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(request.data == null ? "GET" : "POST");
            for (Enumeration keys = request.headers.keys(); keys.hasMoreElements();) {
                String name = (String) keys.nextElement();
                connection.setRequestProperty(name, (String) request.headers.get(name));
            }
            if (request.data != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(request.data);
                out.close();
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = readAll(in, "gzip".equalsIgnoreCase(connection.getContentEncoding()));
            connection.disconnect();
        } catch (IOException e) {
            Logger2.error("NetTask", "request failed: " + e);
            if (connection != null) {
                connection.disconnect();
            }
            return onFailure(0, (byte[]) null);
        }
        if (status == HttpURLConnection.HTTP_OK) {
            return onResponse(body);
        }
        return onFailure(status, body);
    }

    private static byte[] readAll(InputStream in, boolean gzip) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        InputStream source = gzip ? new GZIPInputStream(in) : in;
        byte[] buffer = new byte[4096];
        int n;
        while ((n = source.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        source.close();
        return out.toByteArray();
    }

    /** Queued within the task's run; outside it (a task's own execute(), a callback) sent at once, as the run sends it. */
    public final void sendRequest(ImageRequest request) {
        pendingRequest = request;
        if (!delivering) {
            sendPending(false);
        }
    }

    public final void send(ImageRequest request) {
        sendRequest(request);
    }

    public final void submitRequest(ImageRequest request) {
        sendRequest(request);
    }

    public boolean onResponse(byte[] response) {
        return onHttpSuccess(response);
    }

    public boolean onHttpSuccess(byte[] response) {
        return true;
    }

    public boolean onFailure(int what, byte[] response) {
        return onHttpError(what, response);
    }

    public boolean onHttpError(int what, byte[] response) {
        notifyError(what, "HTTP " + what);
        return true;
    }

    protected void handleException(Exception e) {
        onException(e);
    }

    protected void onException(Exception e) {
        Logger2.error("NetTask", "task " + taskCode + ": " + e);
        notifyException(e);
    }

    public void onError(Exception e) {
        handleException(e);
    }

    // ---- ending ----

    public final void finish() {
        if (finished) {
            return;
        }
        finished = true;
        pendingRequest = null;
        close();
        if (taskScheduler != null) {
            taskScheduler.forget(this);
        }
        if (eventListener != null) {
            eventListener.onStatus(getTaskId());
        }
    }

    public void finishTask() {
        finish();
    }

    public final void endTask() {
        finish();
    }

    public final void complete() {
        finish();
    }

    public void cancel() {
        super.cancel();
        finish();
    }

    public void close() {
        onStop();
        release();
    }

    public void onStop() {
    }

    public void release() {
    }

    protected boolean checkFlag() {
        return cancelled;
    }

    public void onLoginFailed(int what, int arg, Object data) {
    }

    protected void doRelogin() {
    }

    protected boolean isTaskFinished() {
        return false;
    }

    // ---- results (success) ----

    protected final void success(int what, int arg, Object data) {
        if (eventListener != null) {
            eventListener.onSuccess(getTaskId(), what, arg, data);
        }
    }

    public final void complete(int what, int arg, Object data) {
        success(what, arg, data);
    }

    public final void dispatch(int what, int arg, Object data) {
        success(what, arg, data);
    }

    public final void dispatchResult(int what, int arg, Object data) {
        success(what, arg, data);
    }

    public final void notifyCode(int what, int arg) {
        success(what, arg, null);
    }

    public final void notifyData(int what, String data) {
        success(what, 0, data);
    }

    public final void notifyEvent(int what, Object data) {
        success(what, 0, data);
    }

    public final void notifyEvent(int what, int arg) {
        success(what, arg, null);
    }

    public final void notifyEventWithData(int what, int arg, List data) {
        success(what, arg, data);
    }

    public final void notifyEventWithText(int what, String text) {
        success(what, 0, text);
    }

    public final void notifyMessage(int what, String text) {
        success(what, 0, text);
    }

    public final void notifyResult(int what, String text) {
        success(what, 0, text);
    }

    public final void notifyState(int what) {
        success(what, 0, null);
    }

    public final void notifySuccess(int what) {
        success(what, 0, null);
    }

    public final void notifyValues(int what, int arg, String text) {
        success(what, arg, text);
    }

    public final void postStatus(int what) {
        success(what, 0, null);
    }

    public final void postTask(int what, int arg, String text) {
        success(what, arg, text);
    }

    public final void reportCode(int what) {
        success(what, 0, null);
    }

    public final void reportResult(int what, String text) {
        success(what, 0, text);
    }

    public final void reportStatus(int what, int arg, Object data) {
        success(what, arg, data);
    }

    public final void postMessage(int what) {
        success(what, 0, null);
    }

    public final void postMessage(int what, int arg) {
        success(what, arg, null);
    }

    public final void postMessage(int what, int arg, Object data) {
        success(what, arg, data);
    }

    public final void postMessage(int what, Object data) {
        success(what, 0, data);
    }

    public final void showResult(int what, String text) {
        success(what, 0, text);
    }

    public final void reportSuccess(int what) {
        success(what, 0, null);
    }

    public final void broadcastEvent(int what) {
        success(what, 0, null);
    }

    public final void sendMessage(int what, Object data) {
        success(what, 0, data);
    }

    public final void sendResult(int what, String text) {
        success(what, 0, text);
    }

    public final void setResult(int what, String text) {
        success(what, 0, text);
    }

    public final void updateProgress(int what, XmlNode node) {
        success(what, 0, node);
    }

    protected void updateProgress(int what, String text) {
        success(what, 0, text);
    }

    // ---- results (errors) ----

    protected final void error(int what, int arg, Object data) {
        onError(what, arg, data);
    }

    /** Every error result passes here; a task overrides it to act on its own errors first. */
    public void onError(int what, int arg, Object data) {
        if (eventListener != null) {
            eventListener.onError(getTaskId(), what, arg, data);
        }
    }

    /** The error text for an internal error code, from the strings ErrorStringMapper names. */
    protected final String errorText(int errorCode) {
        if (context != null) {
            return context.getString(ErrorStringMapper.resolveStringId(errorCode));
        }
        return String.valueOf(errorCode);
    }

    protected void onFailure(int what, String message) {
        error(what, 0, message);
    }

    public final void postMessage(int what, String message) {
        onFailure(what, message);
    }

    public final void notifyError(int what, String message) {
        onFailure(what, message);
    }

    public final void notifyError(int what, int errorCode) {
        onFailure(what, errorText(errorCode));
    }

    public final void notifyError(int what, int arg, Object data) {
        error(what, arg, data);
    }

    public final void notifyError(int what, int arg, String message) {
        error(what, arg, message);
    }

    public final void notifyErrorCode(int what, int errorCode) {
        onFailure(what, errorText(errorCode));
    }

    public final void failWithCode(int what, int errorCode) {
        onFailure(what, errorText(errorCode));
    }

    public final void failWithMessage(int what, String message) {
        onFailure(what, message);
    }

    public final void notifyErrorRes(int what, int stringId) {
        onFailure(what, context.getString(stringId));
    }

    public final void sendResourceMessage(int what, int stringId) {
        notifyErrorRes(what, stringId);
    }

    public final void showError(int what, String message) {
        onFailure(what, message);
    }

    public final void notifyFailure(int what, String message) {
        onFailure(what, message);
    }

    public final void reportFailure(int what, int arg, Object data) {
        error(what, arg, data);
    }

    public final void reportPinFailure(int residue) {
        error(8449, residue, null);
    }

    public final void notifyException(Exception e) {
        onFailure(25345, e.getMessage() != null ? e.getMessage() : errorText(25345));
    }
}
