package unnamed;

/**
 * 重新登录后把新的会话编号交给模块
 */
public interface SessionCallback {

    void onSessionReady(String session);
}
