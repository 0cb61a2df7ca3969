/*
 * Receives two broadcast actions. A result-URL broadcast passes its "ResultURL" extra to native
 * code. An activity-state broadcast starts PayManager.pay with its default URL. Other actions are
 * ignored.
 */
package com.melvalor.cmpayplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import unnamed.PayManager;

public class PayResultReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		System.out.println("Brinofen::::::onReceive()");
		String action = intent.getAction();
		if ("com.melvalor.cmpayplugin.resultURL".equals(action))
		{
			String resultUrl = intent.getStringExtra("ResultURL");
			Log.v("browserplugin", "UPPayResultUrlReceiver::onReceive() " + resultUrl);
			System.out.println("支付成功与否：打开指定网页===== " + resultUrl);
			// A missing extra reaches the native call as null.
			native_UCPayResultNotify(resultUrl);
		}
		else if ("com.melvalor.cmpayplugin.ActivityState".equals(action))
		{
			System.out.println("Brinofen::::::start to sendData");
			try
			{
				PayManager.getInstance().pay(context, PayManager.defaultUrl);
			}
			catch (RemoteException e)
			{
				// A RemoteException from pay is only printed, so the receiver returns normally.
				e.printStackTrace();
			}
		}
	}

	private static native void native_UCPayResultNotify(String resultUrl);
}
