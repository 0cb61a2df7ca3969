/*
 * Click handler that expands or collapses the help answer from getAnswer2Text. It also swaps the
 * arrow on the matching question row. Drawable ids are looked up by name on every click.
 */
package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedHelpActivity;

public final class HelpCenterToggleListener implements View.OnClickListener {
  final TopSpeedHelpActivity activity;

  public HelpCenterToggleListener(TopSpeedHelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Any state other than VISIBLE, INVISIBLE or GONE, counts as collapsed, so the click expands
    // it.
    if (TopSpeedHelpActivity.getAnswer2Text(this.activity).getVisibility() != View.VISIBLE) {
      TopSpeedHelpActivity.getAnswer2Text(this.activity).setVisibility(View.VISIBLE);
      TopSpeedHelpActivity.getQuestion2Layout(this.activity).setBackgroundDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "icon_center_background_cyber_gtf")));
      TopSpeedHelpActivity.getQuestion2Image(this.activity).setImageDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "ic_up_arrow_cyber_gtf")));
    } else {
      // Both branches set the same center background, so only the arrow, down here and up above,
      // shows the state.
      TopSpeedHelpActivity.getAnswer2Text(this.activity).setVisibility(View.GONE);
      TopSpeedHelpActivity.getQuestion2Layout(this.activity).setBackgroundDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "icon_center_background_cyber_gtf")));
      TopSpeedHelpActivity.getQuestion2Image(this.activity).setImageDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "ic_down_arrow_cyber_gtf")));
    }
  }

}
