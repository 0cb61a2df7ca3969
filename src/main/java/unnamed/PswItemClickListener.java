/*
 * Expand and collapse toggle for the rows of the password settings list. A click is matched by
 * identity against the activity's item layouts. The matching row's container is then shown or
 * hidden, and its check and right icons are swapped. When expanding, the last row changes its own
 * background and separator icon instead of showing its divider. Every list read by index i must
 * hold at least getItemCount entries.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

public final class PswItemClickListener implements View.OnClickListener {
    final SettingPswActivity activity;

    public PswItemClickListener(final SettingPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The loop does not stop at a match; it checks every index, and a click on a view that is
        // in no list changes nothing.
        for (int i = 0; i < SettingPswActivity.getItemCount(this.activity); ++i) {
            // A null layout list makes every index skip rather than fail. Because the test uses
            // ==, only the exact view instance matches.
            if (SettingPswActivity.getItemLayouts(this.activity) != null && view == SettingPswActivity.getItemLayouts(this.activity).get(i)) {
                // GONE means collapsed, so this branch expands and also gives the container focus.
                // Any other visibility, INVISIBLE included, collapses.
                if (((LinearLayout) SettingPswActivity.getItemContainers(this.activity).get(i)).getVisibility() == View.GONE) {
                    ((LinearLayout) SettingPswActivity.getItemContainers(this.activity).get(i)).setVisibility(View.VISIBLE);
                    // Rows other than the last show their divider. With 3 items only i = 2 takes
                    // the else branch, switching to the open background and showing its separator.
                    if (i != SettingPswActivity.getItemCount(this.activity) - 1) {
                        ((ImageView) SettingPswActivity.getDividerIcons(this.activity).get(i)).setVisibility(View.VISIBLE);
                    }
                    else {
                        ((LinearLayout) SettingPswActivity.getItemLayouts(this.activity).get(i)).setBackgroundResource(R.drawable.mo_cam_share_status_layout);
                        ((ImageView) SettingPswActivity.getSeparatorIcons(this.activity).get(i)).setVisibility(View.VISIBLE);
                    }
                    ((LinearLayout) SettingPswActivity.getItemContainers(this.activity).get(i)).setFocusable(true);
                    ((LinearLayout) SettingPswActivity.getItemContainers(this.activity).get(i)).setFocusableInTouchMode(true);
                    ((LinearLayout) SettingPswActivity.getItemContainers(this.activity).get(i)).requestFocus();
                    ((ImageView) SettingPswActivity.getCheckIcons(this.activity).get(i)).setVisibility(View.GONE);
                    ((ImageView) SettingPswActivity.getRightIcons(this.activity).get(i)).setVisibility(View.VISIBLE);
                }
                else {
                    ((LinearLayout) SettingPswActivity.getItemContainers(this.activity).get(i)).setVisibility(View.GONE);
                    ((ImageView) SettingPswActivity.getDividerIcons(this.activity).get(i)).setVisibility(View.GONE);
                    ((ImageView) SettingPswActivity.getCheckIcons(this.activity).get(i)).setVisibility(View.VISIBLE);
                    ((ImageView) SettingPswActivity.getRightIcons(this.activity).get(i)).setVisibility(View.GONE);
                    ((ImageView) SettingPswActivity.getRightIcons(this.activity).get(i)).setVisibility(View.GONE);
                    // On collapse the divider is hidden for every row. Only the last row also
                    // restores its title background and hides its separator.
                    if (i == SettingPswActivity.getItemCount(this.activity) - 1) {
                        ((LinearLayout) SettingPswActivity.getItemLayouts(this.activity).get(i)).setBackgroundResource(R.drawable.mo_cam_share_status_layout_title);
                        ((ImageView) SettingPswActivity.getSeparatorIcons(this.activity).get(i)).setVisibility(View.GONE);
                    }
                    ((LinearLayout) SettingPswActivity.getItemContainers(this.activity).get(i)).setFocusable(false);
                    ((LinearLayout) SettingPswActivity.getItemContainers(this.activity).get(i)).setFocusableInTouchMode(false);
                }
            }
        }
    }
}
