/*
 * Dialog-button counterpart of DebouncedClickListener: presses 300 ms or less after the last
 * accepted one are dropped, and subclasses override onDebouncedClick.
 */
package unnamed;

import android.content.DialogInterface;

public class DebouncedDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public DebouncedDialogClickListener()
    {
        lastClickTime = 0L;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // lastClickTime starts at 0, so the first press always passes; the window is then measured
        // from each accepted press.
        if (System.currentTimeMillis() - lastClickTime > 300L)
        {
            lastClickTime = System.currentTimeMillis();
            onDebouncedClick(dialog, which);
        }
    }

    public void onDebouncedClick(DialogInterface dialog, int which)
    {
    }

    long lastClickTime;
}
