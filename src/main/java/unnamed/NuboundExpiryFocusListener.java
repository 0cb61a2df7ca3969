/*
 * Focus listener for NuboundActivity's holder-name clear icon: losing focus always hides it, while
 * gaining focus leaves its visibility to refreshHolderNameClearIcon.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class NuboundExpiryFocusListener implements View.OnFocusChangeListener{

   final NuboundActivity activity;
   public NuboundExpiryFocusListener(NuboundActivity activity){
		this.activity = activity;
   }
	@Override
	public void onFocusChange(View view, boolean isfocuse)
	{
        if(!isfocuse){
            NuboundActivity.getHolderNameClearIcon(activity).setVisibility(View.GONE);
        }else{
          NuboundActivity.refreshHolderNameClearIcon(activity);
        }
	}

}
