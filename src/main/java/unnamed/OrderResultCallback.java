/*
 * Takes the response to an order request and hands its order number to the activity's placeOrder.
 */
package unnamed;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.util.CallBackInterface;

import java.util.Hashtable;

// 订单回调
public final class OrderResultCallback implements CallBackInterface {
    final ConfirmationRepayActivity activity;

 	private final Hashtable response;
    
	public OrderResultCallback(ConfirmationRepayActivity activity, Hashtable response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void generalIntefaceMethod() {
		// If BODY/CCPORDNO is missing, null is passed to placeOrder.
		String orderId = (String) response.get("BODY/CCPORDNO");
		response.get("BODY/MSGCD");
		activity.placeOrder(orderId);
	}
}
