/*
 * Returns the tapped contact to the caller. It reads the record at the clicked position from the
 * activity's adapter and puts that record's bankName field into the result under "phoneNumber",
 * along with the activity's current type under "choose". It then sets RESULT_OK and finishes the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobileContactsActivity;

public final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final MobileContactsActivity contactsActivity;

    public ContactItemClickListener(MobileContactsActivity activity) {
        contactsActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current data as given, and getItem must return an
        // AccountRecord or the cast throws.
        String phoneNumber = ((AccountRecord) MobileContactsActivity.getAdapter(contactsActivity).getItem(position)).bankName;
        Intent data = new Intent();
        data.putExtra("phoneNumber", phoneNumber);
        data.putExtra("choose", MobileContactsActivity.getType(contactsActivity));
        contactsActivity.setResult(Activity.RESULT_OK, data);
        contactsActivity.finish();
    }
}
