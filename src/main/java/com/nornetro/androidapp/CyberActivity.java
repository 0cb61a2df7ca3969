/*
 * Base Activity that sends business requests to the package's in-app service and shows their
 * progress. onCreate builds the activity's own Messenger around a UiRefreshHandler, starts and
 * binds the BindCyberInnerService action, and initializes CyberApplication. Requests and
 * cancellations go out through sMessenger as Message objects tagged with activityId, and results
 * come back through refreshUI, which drives the progressDlg that the dialog-showing sendAction
 * overloads open. This class never sets sMessenger or makes isBaseServiceBound true itself, so
 * every send path checks them and does nothing when the connection has not arrived.
 */
package com.nornetro.androidapp;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.nornetro.androidapp.action.CyberActionCancel;
import com.nornetro.androidapp.action.CyberActionRequest;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.io.Serializable;

import unnamed.ActivityServiceConnection;
import unnamed.UiRefreshHandler;
import unnamed.RefreshableUi;

/**
 * 继承Activity，用于创建与框架一致的Activity
 * 
 * 注意事项：<br/>
 * 1） 继承此类的Activity需要在应用的AndroidManifest.xml中定义如下Intent:
 * <pre>
 *     < intent-filter> 
 *        < action android:name="{$PACKAGENAME}.intent.BindCyberInnerService" /> 
 *     < /intent-filter> 
 * </pre>
 * 其中{$PACKAGENAME}为应用的包名，如：<br/>
 * <pre>
 * 		 < intent-filter>
 *           < action android:name="example.com.helloworld.intent.BindCyberInnerService" />
 *       < /intent-filter>
 * </pre>
 * 
 * 2)继承此类的Activity对象在销毁前必须在onDestroy()方法中添加如下代码：<br/>
 * <pre>
 * @Override
 * protected void onDestroy() {
 *  	unbindService();  //取消与服务的绑定
 *  	super.onDestroy();
 *  	...
 * }
 * </pre>
 */
public abstract class CyberActivity extends Activity implements RefreshableUi{
	
	//服务的Messenger，通过此messenger发送消息
	public Messenger sMessenger=null;
	
	//是否绑定到了CyberService服务
	public boolean isBaseServiceBound=false;//是否绑定了CyberService
	
	//Activity的Messenger，服务通过该Messenger发送处理请求结果
	public Messenger aMessenger=null; 
	
	//刷新当前活动对象界面的Handler(UI线程)
	protected UiRefreshHandler aHandler=null; 
	
	//用于显示等待进度对话框
	protected ProgressDialog progressDlg=null;
	
	//与当前Activity对象关联的Activity编号(类名) 
	//全局唯一，据此将服务端发回的消息和与之对应的Activity对象的Messenger联系起来
	public String activityId=this.getClass().getName();
	
	//服务连接回调
	private ServiceConnection mConnection=new ActivityServiceConnection(this);
	
	
	/**
	 * 取消指定ID的RequestId对应的未完成的业务处理请求
	 * @param reqId  请求ID
	 * @param handler  取消处理对象
	 */
	protected void cancel(int reqId,CyberActionCancel handler){
		// Cancellation is only attempted while bound; before the connection arrives, or after
		// unbindService, the call is silently dropped.
		if(isBaseServiceBound){
			Message msg=Message.obtain();
			msg.what=10006;
			// The payload is packed in a fixed order of request id, activity id, then cancel
			// handler, so the receiving side must read the same positions.
			Object [] obj=new Object[3];
			obj[0]=reqId;
			obj[1]=activityId;
			obj[2]=handler;
			msg.obj=obj;
			
			if(sMessenger!=null){
				try {
					sMessenger.send(msg);
				} catch (RemoteException e) {
					// A RemoteException is only printed, so a dead service process never reaches
					// the caller.
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 在框架内部完成与服务的绑定之后调用该方法，抛出一个初始化完成的消息
	 * 以便在子类中能做一些上层的初始化动作
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	protected void initComplete(){

	}

	/**
	 * Public static bridge to the protected hook, so code outside this class's package and
	 * subclasses can trigger initComplete() on any instance, and the call runs the subclass
	 * override.
	 */
	public static void initComplete(CyberActivity activity){
		activity.initComplete();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//设置Activity自己的Handler 
		aHandler=new UiRefreshHandler(this);
		
		//设置Activity自己的Messenger
		aMessenger=new Messenger(aHandler);
		
		// The handler and messenger are created before super.onCreate, so they already exist when
		// a subclass's own onCreate code runs after its super call.
		super.onCreate(savedInstanceState);
	
		//首先启动内部CyberService
		Intent intent = new Intent(getPackageName()+".intent.BindCyberInnerService").setPackage(getPackageName());
		// Starting the service as well as binding it keeps it running after this activity unbinds;
		// only stopService() ends it.
		getApplicationContext().startService(intent);						
					
		//设置进程级全局对象控制器
		Application application=this.getApplication();
		// Application-wide init only runs when the app's Application class is a CyberApplication;
		// its isInited flag turns calls from later activities into no-ops.
		if(application instanceof CyberApplication){
			((CyberApplication) application).init(this);
		}
		
		//绑定实现该Activity对象业务功能的CyberService服务
		intent = new Intent(getPackageName()+".intent.BindCyberInnerService").setPackage(getPackageName());
		// The bind result arrives asynchronously through mConnection, so a sendAction made right
		// after onCreate may still find sMessenger null.
		getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
		
	}

	
	
	@Override
	protected void onDestroy() {
		
		//取消绑定
		unbindService();
				
		// The binding is released before the superclass teardown, and the dialog is dismissed
		// afterwards so its window does not outlive the activity.
		super.onDestroy();
		
		if (progressDlg!=null){
			progressDlg.dismiss();
			// Clearing the reference makes the next dialog-showing sendAction build a fresh dialog
			// instead of reusing a dismissed one.
			progressDlg=null;
		 }
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/* 
	 * 刷新UI接口方法
	 * <p>1)默认实现具备一次性进度对话框的处理逻辑
	 * <p>2)子类可覆盖该方法，通过在业务处理是指定的actionId来细化进度条的展示逻辑
	 * @see unnamed.RefreshableUi#refreshUI(com.nornetro.androidapp.action.CyberActionResponse)
	 */
	@Override
	public void refreshUI(CyberActionResponse action){
		// Progress at or above 100 counts as finished whatever the result code; for example,
		// progress 100 with code 0 hides the dialog.
		if(action.getProgress()>=100){   //处理完毕了	
			 if(this.progressDlg!=null&&progressDlg.isShowing()){
				 // hide() rather than dismiss() keeps the instance, so the next dialog-showing
				 // sendAction reuses it.
				 progressDlg.hide();
			 }
			 
		 }else if(action.getResultCode()==1||action.getResultCode()==0){  //正在进行
	
			 // Result codes 0 and 1 mean still running: progress 40 with code 0 moves the bar to
			 // 40, and a non-empty description replaces the dialog message.
			 if(action.getResultCode()==1||action.getResultCode()==0){
				 if(progressDlg!=null&&progressDlg.isShowing()){
					 progressDlg.setProgress(action.getProgress());
					 if(action.getProgressDesc()!=null&&action.getProgressDesc()!=null&&!action.getProgressDesc().equals("")){
						 progressDlg.setMessage(action.getProgressDesc());
					 }
				 }
				
			 }
	
		 }else{
			 // Any other result code ends the wait and hides the dialog.
			 if(this.progressDlg!=null&&progressDlg.isShowing()){
				 progressDlg.hide();
			 }	
		 }	
	 }

	
	/**
	 * 发送业务请求
	 * @param action   请求对象
	 * @return   该请求对象编号
	 */
	protected int sendAction(CyberActionRequest action){
		// A caller-set activity id is left as it is; only a missing one is filled with this
		// activity's id.
		if(action.getActivityId()==null){
			action.setActivityId(this.activityId); //该处理请求对应的Activity编号
		}
		Message msg=Message.obtain();
		msg.what=10002;
		msg.obj=action;
		
		if(sMessenger!=null){
			try {
				sMessenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}else{
			// With no service messenger the request is neither queued nor retried; only a warning
			// is logged.
			Log.w("CyberApp","\u9ed8\u8ba4\u670d\u52a1\u7684Messenger\u5f15\u7528\u4e3a\u7a7a\uff01");
		}

		// The id is returned even when nothing was sent, so getting an id back does not prove
		// delivery.
		return action.getRequestId();
	}
	
	
	/**
	 * 发送业务请求(显示没有cancel按钮的请求对话框)
	 * @param action   请求对象
	 * @param progressStyle 进度条类型(水平/混沌)
	 * @param title  对话框title
	 * @param msg 对话框提示信息
	 * @return  该请求对象编号
	 */
	protected int sendAction(CyberActionRequest action,int progressStyle,String title,String msg){
		//创建等待进度对话框，阻止等待期间其他操作
		if(progressDlg==null){
			// Each activity reuses one dialog, so a second request while one is showing just
			// reconfigures the same dialog.
			progressDlg=new ProgressDialog(this);
		}	  
		
		progressDlg.setProgressStyle(progressStyle);
		progressDlg.setProgress(0);
		progressDlg.setTitle(title);
		progressDlg.setMessage(msg);
		// The dialog can't be cancelled or closed by an outside touch, so only refreshUI or
		// onDestroy closes it.
		progressDlg.setCancelable(false);
		progressDlg.setCanceledOnTouchOutside(false);
		// The dialog is shown before the request is sent, so a response handled afterwards finds
		// it showing and can hide it.
		progressDlg.show();
		
		return sendAction(action);
	}
	
	
	/**
	 * 发送业务请求
	 * @param actionId  请求TAG,唯一标识一个业务处理请求(需要，类路径+类名)
	 * @param requestData 请求数据对象
	 * @return 该请求对象编号
	 */
	protected int sendAction(String actionId,Serializable requestData){
		// The request is built already tagged with this activity's id, so the delegate sendAction
		// leaves the id unchanged.
		CyberActionRequest action=new CyberActionRequest(actionId,this.activityId);
		action.setRequestData(requestData);
		return sendAction(action);
	}
	
	/**
	 * 发送业务请求
	 * @param actionId  请求TAG
	 * @param requestData 请求数据对象
	 * @param progressStyle 进度条类型(水平/混沌)
	 * @param title  对话框title
	 * @param msg 对话框提示信息
	 * @return 该请求对象编号
	 */
	protected int sendAction(String actionId, Serializable requestData,int progressStyle,String title,String msg){
		//创建进度条
		if(progressDlg==null){
			progressDlg=new ProgressDialog(this);
		} 
		progressDlg.setProgressStyle(progressStyle);
		progressDlg.setProgress(0);
		progressDlg.setMessage(msg);
		progressDlg.setTitle(title);  
		progressDlg.setCancelable(false);
		progressDlg.setCanceledOnTouchOutside(false);
		progressDlg.show();
		
		// Same dialog setup as the request-object overload, then delegates to the string-id
		// overload.
		return sendAction(actionId, requestData);
	}
	
	/**
	 * 若需要在Application对象结束的时候停止应用使用的CyberClss，需要调用该方法停止CyberService。<br/>
	 * 应用可以在onDestroy()中调用该方法。
	 */
	protected void stopService(){
		//停止CyberService
	
		Context appContext=this.getApplicationContext();

		// Uses the same action and package as onCreate, so this stops the service that onCreate
		// started.
		appContext.stopService(new Intent(getPackageName()+".intent.BindCyberInnerService").setPackage(getPackageName()));
	}
	
	
	/**
	 * 取消与服务的绑定。<br/>
	 * 子类在需要取消与服务的绑定的时候可调用该方法。
	 */
	protected void unbindService(){
		// The bound flag is reset at the end, so when a subclass onDestroy calls this as the class
		// notes require and the base onDestroy calls it again, the unbind happens only once.
		if(this.isBaseServiceBound){
			Message msg=Message.obtain();
			msg.what=10001;
			// The service is told which activity id is leaving while sMessenger still works,
			// before the connection is dropped.
			msg.obj=this.activityId;
			
			if(sMessenger!=null){
				try {
					sMessenger.send(msg);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			Log.d("CyberApp","\u53d6\u6d88\u7ed1\u5b9aCyberService...");
			// Unbinds through the application context, the same context bindService used in
			// onCreate; Android rejects unbinding a connection through a context it was not bound
			// with.
			getApplicationContext().unbindService(mConnection);
			isBaseServiceBound=false;
		}
	}

}
