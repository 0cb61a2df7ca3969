package unnamed;

/** Callback of the wallet service: answers its queries and hears when it disconnects. */
public abstract class ServiceCallback {

    public abstract int handleQuery(int command, int ret, String message);

    public abstract void onDisconnect(int command, int ret, int subCmd, String message);
}
