/*
 * Retry action for the load-again layout. When getAPNType returns anything other than -1, it
 * restarts loading and hides the layout. Otherwise it runs the base network check and shows the
 * layout.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.util.Pair;

/**
 * 网络监测点击事件
 */
public final class NetworkCheckClickListener implements android.view.View.OnClickListener
{
	final ElectronicPurchaseMainActivity activity;

	
	public NetworkCheckClickListener(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{     
	      if(Pair.getAPNType(ElectronicPurchaseMainActivity.instance, ApplicationConfig.cmwapFlag) != -1)
	      { 
	    	   ElectronicPurchaseMainActivity.startReload(activity);
	    	   ElectronicPurchaseMainActivity.getBuyLoadAgainLayout(activity).setVisibility(View.GONE);
	      }
	      else
	      {    	  
	    	   activity.baseCheckNetWork(ElectronicPurchaseMainActivity.instance);   
	    	   ElectronicPurchaseMainActivity.getBuyLoadAgainLayout(activity).setVisibility(View.VISIBLE);
	       }	
	}

}
