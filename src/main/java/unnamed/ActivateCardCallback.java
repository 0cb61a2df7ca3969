package unnamed;

import android.content.Context;

/**
 * Finishes a SetDefaultCardClickListener activation by dismissing its dialog and notifying its
 * listener, if one is set.
 */
final class ActivateCardCallback extends ShowToastTaskHandler
{

    ActivateCardCallback(SetDefaultCardClickListener setdefaultcardclicklistener, Context context)
    {
        super(context);
        owner = setdefaultcardclicklistener;
    }

    @Override
    public final void handleResult(int i, int j, Object obj)
    {
        // Only code 12544 is handled. Any other result code leaves the dialog showing.
        if (i == 12544)
        {
            owner.dismissDialog();
            if (obj != null)
                owner.showToast(obj.toString());
            if (owner.listener != null)
                owner.listener.onChanged();
        }
    }

    @Override
    public final void handleError(int i, int j, Object obj)
    {
        super.handleError(i, j, obj);
        owner.dismissDialog();
        if (owner.listener != null)
            owner.listener.onChanged();
    }

    final SetDefaultCardClickListener owner;
}
