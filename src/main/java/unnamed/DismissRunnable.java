/*
 * When run, closes the progress dialog of the callback's task; RemoteCallback2 starts it on a new
 * thread.
 */
package unnamed;

final class DismissRunnable implements Runnable
{

  DismissRunnable(RemoteCallback2 callback)
  {
    this.callback = callback;
  }

  @Override
  public final void run()
  {
    this.callback.task.dismissProgress();
  }

  final RemoteCallback2 callback;
}
