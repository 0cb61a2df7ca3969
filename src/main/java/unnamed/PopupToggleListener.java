/*
 * Toggles the repayment record filter popup. Each click first has the activity prepare the popup
 * with the stored offsets scaled. It then shows the popup below the screening text if the popup is
 * hidden, or dismisses it if it is showing. If the activity still has no popup, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.RepayRecordActivity;

public final class PopupToggleListener implements android.view.View.OnClickListener
{

    public PopupToggleListener(RepayRecordActivity activity, int popupOffsetX, int popupOffsetY)
    {
        
        this.activity = activity;
        this.popupOffsetX = popupOffsetX;
        this.popupOffsetY = popupOffsetY;
    }

    @Override
    public final void onClick(View view)
    {       
        // The offsets are scaled before use, so a popupOffsetX of 10 and a popupOffsetY of 20 are
        // passed as 20 and 80.
        RepayRecordActivity.showFilterPopup(activity, popupOffsetX * 2, popupOffsetY * 4);
        if(RepayRecordActivity.getFilterPopup(activity) != null && !RepayRecordActivity.getFilterPopup(activity).isShowing())
        {
            // A y offset of -1 places the popup one pixel higher than the anchor's bottom edge.
            RepayRecordActivity.getFilterPopup(activity).showAsDropDown(RepayRecordActivity.getScreeningText(activity), 0, -1);
            return;
        } else
        if(RepayRecordActivity.getFilterPopup(activity) != null && RepayRecordActivity.getFilterPopup(activity).isShowing())
        {
            RepayRecordActivity.getFilterPopup(activity).dismiss();
            return;
        } else
        {
            return;
        }
    }

    final RepayRecordActivity activity;
    private final int popupOffsetX;
    private final int popupOffsetY;
}
