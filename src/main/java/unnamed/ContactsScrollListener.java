/*
 * Keeps a floating section title in step with the contact list as it scrolls. On each callback it
 * finds the section of the first visible row and the start position of the section that holds the
 * next row. It updates the title text whenever the first visible row changes. When the next row
 * begins a new section, it shifts the title up with a negative top margin so the new section seems
 * to push it off. The last first-visible position is stored on the activity, so the text is reset
 * only when that position moves.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobileContactsActivity;

public final class ContactsScrollListener implements AbsListView.OnScrollListener {
    final MobileContactsActivity activity;

    public ContactsScrollListener(MobileContactsActivity mobileContactsActivity) {
        this.activity = mobileContactsActivity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Both stay 0 for a one-item list, so the title keeps section 0 and the push-up check
        // below cannot match a first row that is not negative.
        int precentMessy = 0;
        int precentSection = 0;
        if (MobileContactsActivity.getContacts(activity).size() != 1) {
            precentSection = activity.getSectionForPosition(firstVisibleItem);
            // precentMessy becomes the first position of the section that holds the row just below
            // the top one, and it equals firstVisibleItem + 1 exactly when that row starts a new
            // section.
            int nextSecPosition = activity.getSectionForPosition(firstVisibleItem + 1);
            precentMessy = activity.getPositionForSection(nextSecPosition);
        }

        if (firstVisibleItem != MobileContactsActivity.getSelectedPosition(activity)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) MobileContactsActivity.getTitleLayout(activity).getLayoutParams();
            // The margin is reset before the text changes, so a title that the previous section
            // pushed partly off starts flush again.
            params.topMargin = 0;
            MobileContactsActivity.getTitleLayout(activity).setLayoutParams(params);
            // The title text is the cardNumber field of the first record in the current section.
            String title = ((AccountRecord) MobileContactsActivity.getContacts(activity).get(activity.getPositionForSection(precentSection))).cardNumber;
            MobileContactsActivity.getCatalogText(activity).setText(title);
        }

        // Push the floating section title up when the next section reaches it
        if (precentMessy == firstVisibleItem + 1) {
            View childView = view.getChildAt(0);
            if (childView != null) {
                int titleHeight = MobileContactsActivity.getTitleLayout(activity).getHeight();
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) MobileContactsActivity.getTitleLayout(activity).getLayoutParams();
                // Example: a title 40 pixels tall and a top child whose bottom sits at 25 give a
                // top margin of -15, which hides the title's upper 15 pixels.
                if (bottom < titleHeight) {
                    params.topMargin = (int) (float) (bottom - titleHeight);
                    MobileContactsActivity.getTitleLayout(activity).setLayoutParams(params);
                } else {
                    // The params are reset only when the margin is not already 0, so a scroll that
                    // needs no change sets no new layout params.
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        MobileContactsActivity.getTitleLayout(activity).setLayoutParams(params);
                    }
                }
            }
        }

        MobileContactsActivity.setSelectedPosition(activity, firstVisibleItem);
    }
}
