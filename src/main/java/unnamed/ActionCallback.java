/*
 * Receives a request's outcome: a TaskException on failure, or a ParsedResult, optionally with a
 * follow-up Runnable.
 */
package unnamed;

public abstract interface ActionCallback
{
  public abstract void executeWith(BaseRequest reqHolder, TaskException error);

  public abstract void execute(BaseRequest reqHolder, ParsedResult result);

  public abstract void executeThen(BaseRequest reqHolder, ParsedResult result, Runnable next);
}
