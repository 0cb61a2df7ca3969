/*
 * Lazily created singleton that holds the context, listener, session id, state holder and session
 * data. The response handler, built with this instance, reads and updates these fields.
 */
package unnamed;

import android.content.Context;

public class WalletSession {

    /** 应用上下文 */
    Context context;
    ClientInfo2 listener;
    private boolean ready = false;
    /** 会话ID */
    long sessionId = 0;
    private String defaultCode = "12345";
    private String token = "";
    /** 响应处理器 */
    private BaseResponseHandler2 responseHandler = new WalletResponseHandler(this);
    
	private static volatile WalletSession instance;
	private WalletSession(){}
	/**
	 * Double-checked locking on the volatile field means concurrent first calls create only one
	 * instance.
	 */
	public static WalletSession getInstance(){
		if(instance == null){
			synchronized (WalletSession.class) {
				if(instance == null){
					instance = new WalletSession();
				}
			}
		}
		return instance;
	}
	/** 会话状态 */
    RefHolder state = new RefHolder();
    /** 会话数据 */
    SessionData session = new SessionData();

	public final RefHolder getState() {
		return this.state;
	}
	
}
