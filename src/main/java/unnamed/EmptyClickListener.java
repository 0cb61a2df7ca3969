/*
 * Click listener whose onClick does nothing; AppListAdapter gives it to each row's detail area.
 */
package unnamed;

import android.view.View;

final class EmptyClickListener
    implements android.view.View.OnClickListener
{

    EmptyClickListener(AppListAdapter applistadapter)
    {
        owner = applistadapter;
    }

    public final void onClick(View view)
    {
    }

    final AppListAdapter owner;
}
