/*
 * Packs an order and its two callbacks into a Bundle, or into an Intent that opens FlashActivity,
 * so the payment screens can read them under the keys "PayResultCallback", "PayCallback" and
 * "OrderBean". The readers must use these same key strings. Only getPayIntent also replaces the
 * shared IPOSApplication.STORE_BEAN before the flow starts.
 */
package com.brinofen.ipos2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinofen.ipos2.activity.FlashActivity;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayCallback;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.ipos2.util.Global;

public class EnterIposs {
	/**
	 * 
	 * @param orderBean 参数封装Bean
	 * @param payResultCallBack	支付回调
	 * @param payCallBack 异常回调
	 * @return
	 */
    public static Bundle getPayBundle(OrderBean orderBean,
                                      PayResultCallback payResultCallBack,
                                      PayCallback payCallBack) {
    	
    	Global.debug("orderBean："+orderBean);
    	Global.debug("payResultCallBack："+payResultCallBack);
    	Global.debug("payResultCallBack："+payResultCallBack);
		
        Bundle bundle = new Bundle();
        // A null result callback is left out of the bundle, but a null payCallBack or orderBean is
        // still put under its key.
        if(payResultCallBack!=null){
        bundle.putSerializable("PayResultCallback", payResultCallBack);
        }
        bundle.putSerializable("PayCallback", payCallBack);
        bundle.putSerializable("OrderBean", orderBean);
        
        return bundle;
    }
    
	/**
	 * 
	 * @param orderBean 参数封装Bean
	 * @param payResultCallBack	支付回调
	 * @param payCallBack 异常回调
	 * @return
	 */
	public static Intent getPayIntent(Context mContext, OrderBean orderBean,
                                      PayResultCallback payResultCallBack, PayCallback payCallBack) {
		
		// Replaces the shared store with a new Store before each launch, so state held from an
		// earlier payment is no longer reachable through STORE_BEAN; getPayBundle does not do
		// this.
		IPOSApplication.STORE_BEAN = new IPOSApplication.Store();
		Global.debug("跳转到支付");
		Global.debug("payResultCallBack："+payResultCallBack);
		Global.debug("payCallBack："+payCallBack);
		Intent intent = new Intent(mContext, FlashActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("PayResultCallback", payResultCallBack);
		bundle.putSerializable("PayCallback", payCallBack);
		bundle.putSerializable("OrderBean", orderBean);
		intent.putExtras(bundle);
		
		return intent;
	}
}
