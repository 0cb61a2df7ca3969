/*
 * Bound and started service that dispatches business requests. onCreate wires a CyberActionHandler
 * and a RequestQueue to each other, starts the queue's thread, loads the action mapping from the
 * asset actionHandler.properties, and wraps the handler in the Messenger that onBind hands to
 * activities. Broadcast-derived requests arrive through onStartCommand and enter the same handler
 * as messages. onDestroy clears pending requests, cleans up the shared class loader and stops the
 * queue.
 */
package com.nornetro.androidapp;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.nornetro.androidapp.action.CyberActionRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.RequestQueue;
import unnamed.CyberActionHandler;
import unnamed.CyberClassLoader;

public abstract class CyberService extends Service {

	//服务的消息接口
	protected Messenger  messenger=null;
	
	//待处理的请求，以请求对象的编号为KEY
	public Map pendingRequests = new HashMap();  
	
	//服务的业务请求派送器  
	private RequestQueue actionDispatcher=null;	
			
	@Override
	public IBinder onBind(Intent intent) {
		IBinder ibinder=null;
		// Only the package's BindCyberInnerService action gets the binder; any other intent gets
		// null, which refuses the bind.
		if((this.getPackageName()+".intent.BindCyberInnerService").equals(intent.getAction())){
			Log.d("CyberApp","\u670d\u52a1\u63a5\u6536\u5230\u7ed1\u5b9aIntent...");
			ibinder=messenger.getBinder();  //Messenger不需要实现aidl
		}
		return ibinder;
	}
	
	@Override
	public void onCreate() {	
		Log.d("CyberApp","\u670d\u52a1\u5df2\u7ecf\u521b\u5efa...");
		// The handler is given the queue that was built around it, so each holds a reference to
		// the other.
		CyberActionHandler handler=new CyberActionHandler(this); //服务接收并派送业务请求
		
		//初始化服务的业务请求队列
		actionDispatcher=new RequestQueue(handler);  
		
		//服务的消息处理中心
		handler.setDispatcher(actionDispatcher);
		
		//启动服务的业务请求分发线程
		actionDispatcher.start2();
		
		//服务的业务处理调度器初始化(服务启动过程中初始化Action与Task之间的映射关系)
		try {
			Properties p=new Properties();
			InputStream in=this.getAssets().open("actionHandler.properties");
			p.load(in);
			in.close();
			handler.setActionProperties(p);
		} catch (IOException e) {
			// A missing or unreadable file is only logged, and the service still starts without
			// action properties.
			Log.e("CyberApp","actionHandler.properties could not be loaded",e);
		}		
		
		//服务的消息接口
		messenger=new Messenger(handler);
		
		// The messenger is created last, but Android calls onBind only after onCreate returns, so
		// onBind always finds it set.
		super.onCreate();
	}
		
	
	@Override
	public void onDestroy() {
		Log.d("CyberApp","\u670d\u52a1\u5373\u5c06\u505c\u6b62...");
		//清除未完成的request对象
		pendingRequests.clear();
		
		//清空类加载器管理器，手动清除已经装载过的类
		CyberApplication appication=CyberApplication.getInstance();
		if(appication!=null){
			// The loader is looked up under the key "CyberClassManager" in the application's
			// parameters, and nothing happens when it was never stored.
			CyberClassLoader cm=(CyberClassLoader) appication.getParam("CyberClassManager");
			if(cm!=null){
				cm.cleanup();		
			}
		}
		//停止服务的业务请求分发线程
		actionDispatcher.stop();
		super.onDestroy();
	}
	
	/**
	 * 重写onStartCommand()，当服务通过startService()启动时，该方法会被调用
	 * <p>注意：如果确定只需要通过bindService()方法隐式的启动服务，可以不重写该方法
	 * 
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		if(intent!=null){
			
			// Restarts can deliver a null intent, and intents with no action go straight to the
			// default handling.
			if(intent.getAction() == null){
				return super.onStartCommand(intent, flags, startId);
			}
			
			if(intent.getAction().equals(this.getPackageName()+".intent.recvBroadcast")){
				Bundle b = intent.getExtras();
				// Reads the request that CyberBroadcaseReciever put under the key "action" and
				// posts it to the service's own messenger, so it is handled by the same handler as
				// requests from activities.
				CyberActionRequest action = (CyberActionRequest)b.getSerializable("action");
				Message msg = Message.obtain();
				msg.what = 40002;
				msg.obj = action;
				try {
					this.messenger.send(msg);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);	
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
