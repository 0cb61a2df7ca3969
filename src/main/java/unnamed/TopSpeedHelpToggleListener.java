/*
 * Click handler that expands or collapses the first help answer, the view from getAnswer1Text. It
 * also swaps the arrow on its question row. Drawable ids are looked up by name on every click.
 */
package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedHelpActivity;

public final class TopSpeedHelpToggleListener implements View.OnClickListener {
  final TopSpeedHelpActivity activity;

  public TopSpeedHelpToggleListener(TopSpeedHelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // 0 is the value of View.VISIBLE, so any other state, INVISIBLE or GONE, counts as collapsed
    // and the click expands it.
    if (TopSpeedHelpActivity.getAnswer1Text(this.activity).getVisibility() != 0) {
      TopSpeedHelpActivity.getAnswer1Text(this.activity).setVisibility(View.VISIBLE);
      TopSpeedHelpActivity.getQuestion1Layout(this.activity).setBackgroundDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "icon_top_background_cyber_gtf")));
      TopSpeedHelpActivity.getQuestion1Image(this.activity).setImageDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "ic_up_arrow_cyber_gtf")));
    } else {
      // Both branches set the same top background, so only the arrow, down here and up above,
      // shows the state.
      TopSpeedHelpActivity.getAnswer1Text(this.activity).setVisibility(View.GONE);
      TopSpeedHelpActivity.getQuestion1Layout(this.activity).setBackgroundDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "icon_top_background_cyber_gtf")));
      TopSpeedHelpActivity.getQuestion1Image(this.activity).setImageDrawable(
          this.activity.getResources().getDrawable(
              ResourceLookup.getResourceId(TopSpeedHelpActivity.instance, "drawable",
                  "ic_down_arrow_cyber_gtf")));
    }
  }

}
