/*
 * Focus listener for NuboundActivity's card-number clear icon: losing focus always hides it, while
 * gaining focus leaves the choice to refreshCardClearIconFor.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class NuboundFocusListener implements View.OnFocusChangeListener{

   final NuboundActivity activity;
   public NuboundFocusListener(NuboundActivity activity){
		this.activity = activity;
   }
	@Override
	public void onFocusChange(View view, boolean isfocuse)
	{
        if(!isfocuse){
            NuboundActivity.getCardNoClearIcon(activity).setVisibility(View.GONE);
        }else{
          NuboundActivity.refreshCardClearIconFor(activity);
        }
	}

}
