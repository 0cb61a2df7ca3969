/*
 * Toggles the answer under one of four help questions. Each listener stores the view id of the
 * question it serves. On click, that id is compared with the four question ids looked up by name.
 * The matching answer is shown or hidden, and its arrow image switches between the up and down
 * drawables. An id matching none of the four does nothing.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.HelpActivity;

public final class HelpQuestionClickListener implements View.OnClickListener {
    final HelpActivity activity;
    /**
     * Resource id of the question row, expected to equal one of cyber_electronic_qus1 to qus4 as
     * resolved against HelpActivity.instance.
     */
    int questionId;

    public HelpQuestionClickListener(HelpActivity helpactivity, int i) {
        activity = helpactivity;
        questionId = i;
    }

    @Override
    public final void onClick(View view) {
        // Ids are resolved on every click through ResourceUtil2, with the static
        // HelpActivity.instance as context, so that instance must be set before clicks arrive.
        if (questionId == ResourceUtil2.getResourceId(HelpActivity.instance, "id", "cyber_electronic_qus1")) {
            // Any state other than VISIBLE, including INVISIBLE, counts as closed, so a click
            // shows the answer and points the arrow up. The next click hides it with GONE and
            // points the arrow down.
            if (HelpActivity.getAnswer1View(activity).getVisibility() != View.VISIBLE) {
                HelpActivity.getAnswer1View(activity).setVisibility(View.VISIBLE);
                HelpActivity.getQuestion1Image(activity).setImageDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(HelpActivity.instance, "drawable", "cyber_electronic_up")));
            } else {
                HelpActivity.getAnswer1View(activity).setVisibility(View.GONE);
                HelpActivity.getQuestion1Image(activity).setImageDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(HelpActivity.instance, "drawable", "cyber_electronic_down")));
            }
        } else if (questionId == ResourceUtil2.getResourceId(HelpActivity.instance, "id", "cyber_electronic_qus2")) {
            // Same toggle as the first question, applied to the second answer and its image.
            if (HelpActivity.getAnswer2View(activity).getVisibility() != View.VISIBLE) {
                HelpActivity.getAnswer2View(activity).setVisibility(View.VISIBLE);
                HelpActivity.getQuestion2Image(activity).setImageDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(HelpActivity.instance, "drawable", "cyber_electronic_up")));
            } else {
                HelpActivity.getAnswer2View(activity).setVisibility(View.GONE);
                HelpActivity.getQuestion2Image(activity).setImageDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(HelpActivity.instance, "drawable", "cyber_electronic_down")));
            }
        } else if (questionId == ResourceUtil2.getResourceId(HelpActivity.instance, "id", "cyber_electronic_qus3")) {
            // Same toggle again for the third question; the last branch does it for the fourth.
            if (HelpActivity.getAnswer3View(activity).getVisibility() != View.VISIBLE) {
                HelpActivity.getAnswer3View(activity).setVisibility(View.VISIBLE);
                HelpActivity.getQuestion3Image(activity).setImageDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(HelpActivity.instance, "drawable", "cyber_electronic_up")));
            } else {
                HelpActivity.getAnswer3View(activity).setVisibility(View.GONE);
                HelpActivity.getQuestion3Image(activity).setImageDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(HelpActivity.instance, "drawable", "cyber_electronic_down")));
            }
        } else if (questionId == ResourceUtil2.getResourceId(HelpActivity.instance, "id", "cyber_electronic_qus4")) {
            if (HelpActivity.getAnswer4View(activity).getVisibility() != View.VISIBLE) {
                HelpActivity.getAnswer4View(activity).setVisibility(View.VISIBLE);
                HelpActivity.getQuestion4Image(activity).setImageDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(HelpActivity.instance, "drawable", "cyber_electronic_up")));
            } else {
                HelpActivity.getAnswer4View(activity).setVisibility(View.GONE);
                HelpActivity.getQuestion4Image(activity).setImageDrawable(activity.getResources().getDrawable(ResourceUtil2.getResourceId(HelpActivity.instance, "drawable", "cyber_electronic_down")));
            }
        }
    }
}
