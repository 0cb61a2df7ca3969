package com.nornetro.androidapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nornetro.androidapp.action.CyberActionRequest;

/**
 * 广播接收器框架基类
 * <p>
 * 1)继承此类的接收器需要在应用的AndroidManifest.xml中定义如下接收器和相应的Intent:<br/>
 * <pre>
 * 	< receiver android:name="example.com.helloworld.test_r">
 *		< intent-filter >
 *			< action android:name="android.intent.action.HEADSET_PLUG"/>
 *		< /intent-filter>
 *	< /receiver>
 * </pre>
 * 其中,&lt; receiver android:name="example.com.helloworld.test_r"&gt;指定了具体要接收的广播对象。<br/>
 * 
 * 因为继承此类的广播接收器属于匿名接收器，因此必须添加相应的&lt;intent-filter&gt;内容来过滤
 * 广播。<br/>
 * 
 * 2)参考Android开发相关文档，可以了解到不同广播对象可以携带不同的数值内容。
 * 实现者可以根据需要重写Intent中携带的数值来屏蔽某些广播输出。
 */
public abstract class CyberBroadcaseReciever extends BroadcastReceiver {
	
	/**
	 * 将Broadcast中的内容转换为CyberActionRequest对象的子类
	 * <p>子类需要实现该接口，将被接收的Broadcast信息关联到对应的事务中
	 * 
	 * <p>该方法需要返回一个CyberActionRequest对象，如果该对象不为空，就会
	 * 发送到服务端，否则，将不会进行特殊的处理
	 * 
	 * @param intent	广播输出原始数据
	 * @return	一个业务请求Action对象
	 */
	protected abstract CyberActionRequest createRequest(Intent intent);
	
	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
		CyberActionRequest request = this.createRequest(intent);
		
		if(request != null){
			
			Intent i = new Intent(context.getPackageName()+".intent.recvBroadcast").setPackage(context.getPackageName());
			Bundle bundle = new Bundle();
			bundle.putSerializable("action", request);
			i.putExtras(bundle);
			
			//启动service	如果已经启动，那么直接发消息
			context.startService(i);
		}
		
	}
}
