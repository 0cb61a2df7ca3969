/*
 * Handles the reply to the card apply command: on message code 17665 it sets the clicked card's
 * status to -2 and requeries the list cursor so the row redraws.
 */
package unnamed;

import android.content.Context;

final class ApplyCardCallback extends ShowToastTaskHandler
{


    ApplyCardCallback(CardItemClickHandler clickHandler, Context context)
    {
        super(context);
        owner = clickHandler;
    }

    @Override
    public final void handleMessage(int what, int arg, Object obj)
    {
        if(what == 17665)
        {
            owner.selectedCard.setStatus(-2);
            owner.helper.adapter.getCursor().requery();
        }
    }

	final CardItemClickHandler owner;
}
