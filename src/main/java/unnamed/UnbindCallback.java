/*
 * Service callback that answers every query with 0. On disconnect, it unbinds the client's service
 * connection through the client's static application context, but only when a connection is set.
 */
package unnamed;

final class UnbindCallback extends ServiceCallback {

    /**
     * 服务客户端引用
     */
    final WalletServiceClient manager;

    UnbindCallback(WalletServiceClient manager) {
        this.manager = manager;
    }

    @Override
    public final int handleQuery(int command, int ret, String message) {
        return 0;
    }

    @Override
    public final void onDisconnect(int command, int ret, int subCmd, String message) {

        if (manager.boundService != null) {
            BoundService service = manager.boundService;
        }
        if (manager.connection != null) {
        	WalletServiceClient.appContext.unbindService(manager.connection);
        }
    }

}
