/*
 * Click handler that expands or collapses the help answer from getAnswer7Text. It changes both the
 * background and the arrow of the matching question row. Drawable ids are looked up by name on
 * every click.
 */
package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedHelpActivity;

public final class HelpFifthToggleListener implements View.OnClickListener {
  final TopSpeedHelpActivity activity;

  public HelpFifthToggleListener(TopSpeedHelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Any state other than VISIBLE, INVISIBLE or GONE, counts as collapsed, so the click expands
    // it.
    if (TopSpeedHelpActivity.getAnswer7Text(this.activity).getVisibility() != View.VISIBLE) {
      TopSpeedHelpActivity.getAnswer7Text(this.activity).setVisibility(View.VISIBLE);
      TopSpeedHelpActivity.getQuestion7Layout(this.activity).setBackgroundDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "icon_center_background_cyber_gtf")));
      TopSpeedHelpActivity.getQuestion7Image(this.activity).setImageDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "ic_up_arrow_cyber_gtf")));
    } else {
      // Unlike the expanded branch, collapsing swaps the row to a different background as well as
      // turning the arrow down.
      TopSpeedHelpActivity.getAnswer7Text(this.activity).setVisibility(View.GONE);
      TopSpeedHelpActivity.getQuestion7Layout(this.activity).setBackgroundDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "icon_botton_background_cyber_gtf")));
      TopSpeedHelpActivity.getQuestion7Image(this.activity).setImageDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "ic_down_arrow_cyber_gtf")));
    }
  }

}
