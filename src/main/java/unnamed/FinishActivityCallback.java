package unnamed;

import com.pelvotix.credit_card.activity.CreditManageActivity;
import com.pelvotix.credit_card.util.CallBackInterface;

public final class FinishActivityCallback implements CallBackInterface {
   final CreditManageActivity activity;
   public FinishActivityCallback(CreditManageActivity activity){
	   this.activity = activity;
   }
	@Override
	public void generalIntefaceMethod()
	{
		// Its only effect is calling finishOtherActivity on the owning activity.
		activity.finishOtherActivity();
	}

}
