/*
 * Lets one view, found by resource id, handle its own scrolling inside its parent. On each touch
 * to that view, it asks the parent not to intercept. On ACTION_UP it allows interception again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

public final class ScrollLockTouchListener implements android.view.View.OnTouchListener
{	
	
	final ElectronicPurchaseDetailsActivity activity;

	public ScrollLockTouchListener(ElectronicPurchaseDetailsActivity activity)
	{		
		super();
		this.activity = activity;	
	}

	public final boolean onTouch(View view, MotionEvent event)
    {
		if(view.getId() == ResourceUtil2.getResourceId(ElectronicPurchaseDetailsActivity.instance, "id", "cyber_electronic_own2"))
        {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 0xff keeps only the action bits, so a pointer index in the upper bits
            // does not hide ACTION_UP.
            switch(event.getAction() & 0xff)
            {
            case MotionEvent.ACTION_UP:
            	view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
