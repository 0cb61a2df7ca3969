package com.brinofen.ipos2.activity;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

/**
 * Reports the payment as given up by the user ("2001"): to the result callback when the wallet
 * passed one, otherwise into the shared ResultManager.
 */
public class PayCancel {

	public static void cancel() {
		if (IPOSApplication.STORE_BEAN.payResultCall != null) {
			ResultManager resultManager = new ResultManager();
			resultManager.setResult(new ResultBean("2001"));
			IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
		} else {
			ResultManager.getInstance().setResult(new ResultBean("2001"));
		}
	}
}
