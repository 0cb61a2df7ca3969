/*
 * Toggle for the more control of the default-card list. It shows or hides the children from index
 * 4 up to, but not including, the last child, updates the label and arrows, and then inverts the
 * activity's selection flag.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.SetDefCardActivity;

public final class SetDefCardClickListener2 implements View.OnClickListener {
    final SetDefCardActivity activity;

    public SetDefCardClickListener2(final SetDefCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Children 0 to 3 and the last child are never touched. With 7 children only indices 4 and
        // 5 change. With 5 or fewer the loop never runs, so the label and arrows stay as they are
        // while the flag still flips.
        int i = 4;
        final int childCount = SetDefCardActivity.getAppListLayout(this.activity).getChildCount();
        Logger2.debug("SetDefCardActivity", "size " + childCount);
        // A false flag means the list is collapsed, so this branch expands it.
        if (!SetDefCardActivity.isSelectionMade(this.activity)) {
            while (i < childCount - 1) {
                SetDefCardActivity.getAppListLayout(this.activity).getChildAt(i).setVisibility(View.VISIBLE);
                SetDefCardActivity.getMoreText(this.activity).setText(R.string.set_def_card_hide_more);
                SetDefCardActivity.getMoreArrowUp(this.activity).setVisibility(View.VISIBLE);
                SetDefCardActivity.getMoreArrowDown(this.activity).setVisibility(View.GONE);
                ++i;
            }
        }
        else {
            while (i < childCount - 1) {
                SetDefCardActivity.getAppListLayout(this.activity).getChildAt(i).setVisibility(View.GONE);
                SetDefCardActivity.getMoreText(this.activity).setText(R.string.set_def_card_more);
                SetDefCardActivity.getMoreArrowUp(this.activity).setVisibility(View.GONE);
                SetDefCardActivity.getMoreArrowDown(this.activity).setVisibility(View.VISIBLE);
                ++i;
            }
        }
        SetDefCardActivity.setSelectionMade(this.activity, !SetDefCardActivity.isSelectionMade(this.activity));
    }
}
