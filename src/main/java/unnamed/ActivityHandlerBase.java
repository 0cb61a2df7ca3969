package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * Watches the SMS code field of the points exchange screen: every change re-checks whether the
 * next button may be enabled.
 */
public class ActivityHandlerBase implements TextWatcher {
	private final IntegrationExchangeElectronicActivity owner;

	public ActivityHandlerBase(IntegrationExchangeElectronicActivity owner, byte unused) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		IntegrationExchangeElectronicActivity.updateSubmitState(owner);
	}
}
