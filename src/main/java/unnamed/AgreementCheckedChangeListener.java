/*
 * Keeps the activity's agreement flag in step with the checkbox and enables the open button only
 * while the box is checked and the password is complete. PasswordTextWatcher2 applies the same
 * two-part rule from the password side.
 */
package unnamed;

import android.widget.CompoundButton;

import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;

public final class AgreementCheckedChangeListener implements
        CompoundButton.OnCheckedChangeListener {

    final TopSpeedPasswordActivity activity;

    public AgreementCheckedChangeListener(TopSpeedPasswordActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        TopSpeedPasswordActivity.setAgreementAccepted(activity, isChecked);
        if (isChecked && TopSpeedPasswordActivity.isPasswordComplete(activity)) {
            TopSpeedPasswordActivity.getOpenButton(activity).setEnabled(true);
        } else {
            TopSpeedPasswordActivity.getOpenButton(activity).setEnabled(false);
        }
    }
}
