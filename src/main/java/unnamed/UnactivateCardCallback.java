/*
 * Receives the result of one unActivateAid call made for SetDefaultCardClickListener and only logs
 * it: a success line for result code 12544, and a failure line after the base class's error
 * handling.
 */
package unnamed;

import android.content.Context;

final class UnactivateCardCallback extends ShowToastTaskHandler
{

    UnactivateCardCallback(SetDefaultCardClickListener owner, Context context)
    {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void handleResult(int what, int arg, Object data)
    {
        // Other result codes produce no log line.
        if (what == 12544)
            Logger2.debug("SetDefCardClickListener", "unActivate success....");
    }

    @Override
    public final void handleError(int what, int arg, Object data)
    {
        super.handleError(what, arg, data);
        Logger2.debug("SetDefCardClickListener", "unActivate not success....");
    }

    final SetDefaultCardClickListener owner;
}
