/*
 * Scrolls MobileContactsActivity's contact list to the first entry of a picked index section.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobileContactsActivity;

public final class ContactsSectionCallback implements SectionListener {
    final MobileContactsActivity activity;

    public ContactsSectionCallback(MobileContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSectionSelected(String string) {
        // Only the first character of the section string is looked up, so an empty string throws.
        // A result of -1 is treated as no match and leaves the list where it is.
        int position = MobileContactsActivity.getAdapter(this.activity).getPositionForSection(string.charAt(0));
        if (position != -1) {
            MobileContactsActivity.getContactsList(this.activity).setSelection(position);
        }
    }
}
