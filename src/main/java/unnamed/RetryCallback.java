/*
 * When its request completes, asks the details activity to request an order number through
 * requestOrderNo.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

public final class RetryCallback implements ResultCallback5
{
	
	final ElectronicPurchaseDetailsActivity activity;

	public RetryCallback(ElectronicPurchaseDetailsActivity activity)
	{
		super();    
		this.activity = activity;
	}

	@Override
	public final void onComplete()
	{
		     activity.requestOrderNo();
	}
}
