/*
 * Process-wide client for the wallet service, kept as one instance per package name alongside a
 * static application context. getInstance returns null for a null context. Otherwise, under a
 * class lock, a change of package name drops the old instance so that a fresh one is built for the
 * new context. handleResponse calls the listener's onClose on both paths, whether or not the
 * intent carries a "response" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class WalletServiceClient {
	 private static String packageName;
    /**
     * 应用上下文引用
     */
    static Context appContext;

    private static WalletServiceClient instance;

    public static WalletServiceClient getInstance(Context context) {
        WalletServiceClient client = null;
        if (context != null) {
            synchronized (WalletServiceClient.class) {
                //如果包名不一致，要先销毁实例再完成初始化
                String pkg = context.getPackageName();
                // On the first call packageName is still null, so the comparison fails and both
                // static fields are set before the instance is created.
                if (!pkg.equals(packageName)) {
                    instance = null;
                    packageName = pkg;
                    appContext = context;
                }
                if (instance == null) {
                    appContext = context;
                    packageName = appContext.getPackageName();
                    instance = new WalletServiceClient();
                }
            }
            client = instance;
        }
        return client;
    }
    /**
     * 内部绑定的服务对象
     */
    BoundService boundService;

    /**
     * 服务连接引用
     */
    ServiceConnection connection;

    private ClientResponseListener responseListener;

  
    /**
     * The unbind callback keeps a reference back to this client so that it can reach the
     * connection on disconnect.
     */
    private ServiceCallback callback = new UnbindCallback(this);

    /**
     * 处理app应用响应数据
     */
    public final void handleResponse(Intent response,CloseCallback listener) {
    	// Without a response extra there is nothing to hand on, and the listener still closes.
    	if (response == null || !response.hasExtra("response")) {
            listener.onClose();
            return;
        }
        String result = response.getStringExtra("response");
        listener.onClose();
        if (responseListener != null) {
            ClientResponseListener current = responseListener;
        }
    }
}
