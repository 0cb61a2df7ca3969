/*
 * Delivers finished request results through an executor built on the given Android Handler. Each
 * result or error is marked on the request and wrapped in a ResponseDeliveryRunnable that the
 * executor runs. Errors are first turned into a ParsedResult, so both paths go through the same
 * runnable.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorResponseDelivery implements ActionCallback {

	private final Executor executor;

	public ExecutorResponseDelivery(final Handler handler) {
		this.executor = new HandlerExecutor(this, handler);
	}

	@Override
    public void execute(final BaseRequest request, final ParsedResult response) {
		// Same as executeThen with no follow-up runnable.
		executeThen(request, response, null);
	}

	@Override
    public void executeThen(final BaseRequest request, final ParsedResult response, final Runnable runnable) {
		// Only the success path marks the request delivered; the error path below adds only its
		// marker.
		request.markDelivered();
		request.addMarker("post-response");
		this.executor.execute(new ResponseDeliveryRunnable(this, request, response, runnable));
	}

	@Override
    public void executeWith(final BaseRequest request, final TaskException exception) {
		request.addMarker("post-error");
		final ParsedResult parsedResult = ParsedResult.error(exception);
		this.executor.execute(new ResponseDeliveryRunnable(this, request, parsedResult, null));
	}
}
