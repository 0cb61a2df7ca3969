package unnamed;

import android.content.Context;

/**
 * Result of unactivating one other card. Both success and failure are only logged, after the base
 * error handling.
 */
final class UnactivateCardCallback extends ShowToastTaskHandler
{

    UnactivateCardCallback(SetDefaultCardClickListener owner, Context context)
    {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void handleResult(int i, int j, Object obj)
    {
        if (i == 12544)
            Logger2.debug("SetDefCardClickListener", "unActivate success....");
    }

    @Override
    public final void handleError(int i, int j, Object obj)
    {
        super.handleError(i, j, obj);
        Logger2.debug("SetDefCardClickListener", "unActivate not success....");
    }

    final SetDefaultCardClickListener owner;
}
