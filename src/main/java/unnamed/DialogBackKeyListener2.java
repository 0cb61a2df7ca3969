/*
 * Dialog key listener that returns true for the search and back keys, marking them as handled so
 * the dialog's default handling does not run for them. Every other key returns false.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogBackKeyListener2
    implements android.content.DialogInterface.OnKeyListener
{

    final ElectronicPresentClickListener parent;

    DialogBackKeyListener2(ElectronicPresentClickListener electronicpresentclicklistener)
    {
        parent = electronicpresentclicklistener;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if(KeyEvent.KEYCODE_SEARCH == keyCode)
            return true;
        return KeyEvent.KEYCODE_BACK == keyCode ;
    }
}
