package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.RepayRecordActivity;

public final class PopupToggleListener implements android.view.View.OnClickListener
{

    public PopupToggleListener(RepayRecordActivity repayrecordactivity1, int i, int j)
    {
        
        activity1 = repayrecordactivity1;
        popupOffsetX = i;
        popupOffsetY = j;
    }

    @Override
    public final void onClick(View view)
    {       
        // The popup is set up with twice the X and four times the Y offset before every toggle,
        // e.g. 10 and 20 give 20 and 80.
        RepayRecordActivity.showFilterPopup(activity1, popupOffsetX * 2, popupOffsetY * 4);
        // If hidden, shows below the screening text raised one pixel; if showing, dismisses it. A
        // null popup does nothing.
        if(RepayRecordActivity.getFilterPopup(activity1) != null && !RepayRecordActivity.getFilterPopup(activity1).isShowing())
        {
            RepayRecordActivity.getFilterPopup(activity1).showAsDropDown(RepayRecordActivity.getScreeningText(activity1), 0, -1);
            return;
        } else
        if(RepayRecordActivity.getFilterPopup(activity1) != null && RepayRecordActivity.getFilterPopup(activity1).isShowing())
        {
            RepayRecordActivity.getFilterPopup(activity1).dismiss();
            return;
        } else
        {
            return;
        }
    }

    final RepayRecordActivity activity1;
    private final int popupOffsetX;
    private final int popupOffsetY;
}
