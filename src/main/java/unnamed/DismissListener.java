/*
 * Closes the card-list dialog when its cancel action fires.
 */
package unnamed;

import com.pelvotix.credit_card.activity.BoundActivity;

// 卡列表列表关闭
public final class DismissListener implements CancelAction {
    final BoundActivity activity;
    
    public DismissListener(BoundActivity activity) {
    	this.activity = activity;
	}

	@Override
	public final void onCancel() {
		BoundActivity.getDialog(activity).dismiss();
	}
}
