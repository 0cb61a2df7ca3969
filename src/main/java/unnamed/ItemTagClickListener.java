/*
 * Click handler for app items: it reads the AppInfo3 stored as the clicked view's tag and passes
 * it to the fragment's handleAppItemClick. A view without a tag passes null, and a tag of another
 * type fails the cast.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.view.View;

final class ItemTagClickListener implements View.OnClickListener {
    ItemTagClickListener(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(View v) {
        AppInfo3 tag = (AppInfo3) v.getTag();
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // A PackageManager.NameNotFoundException raised in this block is caught and printed
            // instead of reaching the click dispatcher.
            outer.handleAppItemClick(tag);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
