package unnamed;

import android.content.DialogInterface;

/**
 * Dialog-button form of DebouncedClickListener. Subclasses override onDebouncedClick, which is
 * called at most once per 300 ms.
 */
public class DebouncedDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public DebouncedDialogClickListener()
    {
        lastClickTime = 0L;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        if (System.currentTimeMillis() - lastClickTime > 300L)
        {
            lastClickTime = System.currentTimeMillis();
            onDebouncedClick(dialoginterface, i);
        }
    }

    public void onDebouncedClick(DialogInterface dialoginterface, int i)
    {
    }

    long lastClickTime;
}
