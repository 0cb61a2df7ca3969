package unnamed;

import android.content.Context;

final class ApplyCardCallback extends ShowToastTaskHandler
{


    ApplyCardCallback(CardItemClickHandler carditemclickhandler, Context context)
    {
        super(context);
        owner = carditemclickhandler;
    }

    @Override
    public final void handleMessage(int i, int j, Object obj)
    {
        // Only message 17665 is handled: the card gets status -2 and the row cursor is requeried.
        // Other codes are ignored.
        if(i == 17665)
        {
            owner.selectedCard.setStatus(-2);
            owner.helper.adapter.getCursor().requery();
        }
    }

	final CardItemClickHandler owner;
}
