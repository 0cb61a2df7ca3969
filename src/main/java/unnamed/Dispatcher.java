/*
 * Routes results to listeners registered per action key: listeners are added and removed per key,
 * two dispatch methods deliver results, and clear drops all.
 */
package unnamed;

public abstract interface Dispatcher
{
  public abstract void register(Object action, DispatchListener listener);

  public abstract void unregister(Object actionType, DispatchListener listener);

  public abstract void unregisterAll(Object actionType);

  public abstract void dispatch(Object actionType , int status ,int reqId,  int action, Object result);

  public abstract void dispatchSecondary(Object actionType ,int status, int reqId, int action, Object result);
  
  public abstract void clear();
}
