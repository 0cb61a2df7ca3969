package unnamed;

/** Callback of the wallet service: answers its queries and receives the result of each command. */
public abstract class ResultCallback {

    public abstract int handleQuery(int command, int ret, String message);

    public abstract void onResponse(int command, int ret, int subCmd, String result);
}
