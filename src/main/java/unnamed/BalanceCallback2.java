/*
 * Handles a completed balance response. It reads the current amount and the limit rate from the
 * activity's response map, stores them in the activity's shared intent extras, and then requests
 * the bonus detail for the currently selected item.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

import java.text.DecimalFormat;

public final class BalanceCallback2 implements ResultCallback5
{
	final ElectronicPurchaseMainActivity activity;

	 public BalanceCallback2(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

public final void onComplete()
{
    activity.responseData.get("BODY/USR_LVL");
    String myzycurbal = (String)activity.responseData.get("BODY/USR_CUR_AMT");
    activity.responseData.get("BODY/CTL_MARK");
    String myzo3zzlevel = (String)activity.responseData.get("BODY/LMT_RAT");
    
    // The pattern gives two decimals and at least one integer digit, with no grouping. For
    // example, "5" becomes "5.00" and "1234.5" becomes "1234.50". A null or non-numeric amount
    // makes parseDouble throw.
    ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("userLimitMoney", (new DecimalFormat("##0.00")).format(Double.parseDouble(myzycurbal)));
    ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("userLimitDiscount", myzo3zzlevel);            
     
    ElectronicPurchaseMainActivity.requestBonusDetail(activity, ElectronicPurchaseMainActivity.getSelectedDetail(activity).getToken());
}
}
