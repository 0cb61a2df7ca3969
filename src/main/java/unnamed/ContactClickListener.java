package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicPresentObjectActivity;

/**
 * Opens the contacts list; the chosen contact comes back to the present screen's
 * onActivityResult with request code 5.
 */
public final class ContactClickListener implements View.OnClickListener {
	final MyElectronicPresentObjectActivity activity;

	public ContactClickListener(MyElectronicPresentObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 5);
	}
}
