/*
 * Executor that runs each task by posting it to the given Handler, so tasks run on that handler's
 * thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor
{
	final ExecutorResponseDelivery taskRunner;
	final Handler handler;
	
	HandlerExecutor(ExecutorResponseDelivery taskRunner, Handler handler){
		this.taskRunner = taskRunner;
		this.handler = handler;
	}
	
	@Override
	public final void execute(Runnable runnable)
    {
        handler.post(runnable);
    }
}
