/*
 * Receives the reply to SetDefaultCardClickListener's activation-status request and reports back
 * to that listener, closing its progress dialog and notifying its CardListener after both a result
 * and an error.
 */
package unnamed;

import android.content.Context;

final class ActivateCardCallback extends ShowToastTaskHandler
{

    ActivateCardCallback(SetDefaultCardClickListener clickListener, Context context)
    {
        super(context);
        owner = clickListener;
    }

    @Override
    public final void handleResult(int what, int arg, Object obj)
    {
        // Other result codes are ignored, so the progress dialog stays open for them.
        if (what == 12544)
        {
            owner.dismissDialog();
            if (obj != null)
                owner.showToast(obj.toString());
            if (owner.listener != null)
                owner.listener.onChanged();
        }
    }

    @Override
    public final void handleError(int what, int arg, Object obj)
    {
        super.handleError(what, arg, obj);
        owner.dismissDialog();
        if (owner.listener != null)
            owner.listener.onChanged();
    }

    final SetDefaultCardClickListener owner;
}
