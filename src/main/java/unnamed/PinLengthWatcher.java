/*
 * Enables the purchase button only when the code length fits the activity's control rule. Any rule
 * value other than 1 or 2 enables the button whatever the length.
 */
package unnamed;

import android.text.Editable;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

public final class PinLengthWatcher implements android.text.TextWatcher
{		
	final ElectronicPurchaseDetailsActivity activity;

	public PinLengthWatcher(ElectronicPurchaseDetailsActivity activity)
	{		
		super();
		this.activity = activity;	
	}

	/**
	 * Runs after each edit. For example, with rule 2 a fifth character keeps the button disabled,
	 * a sixth enables it, and deleting back to five disables it again.
	 */
	public final void afterTextChanged(Editable editable)
	{	
		 //4位验证码
         if(ElectronicPurchaseDetailsActivity.getControlRule(activity) == 1)
         {
        	 if(editable.length() != 4)
        	 {
        		 ElectronicPurchaseDetailsActivity.getPurchaseButton(activity).setEnabled(false);
        		 return;
        	 }
            
         }
         //6位验证码
         else if(ElectronicPurchaseDetailsActivity.getControlRule(activity) == 2)
         {
               if(editable.length() != 6)
               {
                  ElectronicPurchaseDetailsActivity.getPurchaseButton(activity).setEnabled(false);
                  return;
               }
          }
          // Reached when the length matches, or when the rule is neither 1 nor 2. For example,
          // rule 0 enables the button even for an empty field.
          ElectronicPurchaseDetailsActivity.getPurchaseButton(activity).setEnabled(true);
	}

	/**
	 * TextWatcher requires these two hooks, and they are left empty because only the after-change
	 * hook is used.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after)
	{}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{}	
}
