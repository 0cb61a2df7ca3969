/*
 * Base click listener that drops clicks coming 300 ms or less after the last accepted one;
 * subclasses put their work in onDebouncedClick, which is empty here.
 */
package unnamed;

import android.view.View;

public class DebouncedClickListener
    implements android.view.View.OnClickListener
{

    public DebouncedClickListener()
    {
        lastClickTime = 0L;
    }

    public void onClick(View view)
    {
        if (System.currentTimeMillis() - lastClickTime > 300L)
        {
            lastClickTime = System.currentTimeMillis();
            onDebouncedClick(view);
        }
    }

    public void onDebouncedClick(View view)
    {
    }

    long lastClickTime;
}
