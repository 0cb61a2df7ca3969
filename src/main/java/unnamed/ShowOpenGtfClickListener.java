/*
 * Reverses ShowAgreementClickListener's swap by hiding the agreement layout and showing the open
 * layout again, then ticks the agreement box.
 */
package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;

public final class ShowOpenGtfClickListener implements View.OnClickListener {

    final TopSpeedPasswordActivity activity;

    public ShowOpenGtfClickListener(TopSpeedPasswordActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View v) {
        activity.findViewById(ResourceLookup.getResourceId(
                TopSpeedPasswordActivity.instance, "id", "gtf_agreement_layout_cyber_gtf"))
                .setVisibility(View.GONE);
        activity.findViewById(
                ResourceLookup.getResourceId(TopSpeedPasswordActivity.instance, "id",
                        "open_gtf_layout_cyber_gtf"))
                .setVisibility(View.VISIBLE);
        // setChecked notifies the box's change listener only when the state actually changes, so a
        // box that was unchecked can lead to the open button being enabled.
        TopSpeedPasswordActivity.getAgreeCheckBox(activity).setChecked(true);
    }
}
