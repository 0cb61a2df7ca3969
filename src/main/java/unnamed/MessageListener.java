/*
 * Callback for service events carrying three int codes and an object, returning a boolean.
 */
package unnamed;

public interface MessageListener
{
    public abstract boolean onEvent(int i, int j, int k, Object obj);
}
