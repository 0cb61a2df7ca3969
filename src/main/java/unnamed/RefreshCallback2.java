package unnamed;

import com.pelvotix.credit_card.activity.BoundActivity;
import com.pelvotix.credit_card.util.CallBackInterface;

// 刷新卡列表回调函数
public final class RefreshCallback2 implements CallBackInterface {
    final BoundActivity activity;
    
    public RefreshCallback2(BoundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void generalIntefaceMethod() {
		// Delegates entirely to BoundActivity.refreshCreditList; this callback holds no state of its
		// own.
		BoundActivity.refreshCreditList(activity);
	}
}
