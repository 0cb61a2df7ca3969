/*
 * Ties the submit button to the agreement checkbox: the button is enabled while the box is checked
 * and disabled again when it is unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

	final AddBankCardDetailInfoActivity activity;
	
	public AgreementCheckListener(AddBankCardDetailInfoActivity parent) {
		activity = parent;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AddBankCardDetailInfoActivity.getSubmitButton(activity).setEnabled(isChecked);
	}

}
