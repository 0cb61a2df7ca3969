/*
 * Turns a parsed server response on the contacts activity into its contact list. It reads the
 * record count from "BODY/TOTRECNUM", turns the name and mobile fields into parallel String
 * arrays, and makes each name and number pair a KeyValuePair in a new source list. It then
 * converts that list into contact items and refreshes the view. Finally it sets the type to "hb"
 * and starts the filtered list out equal to the full one.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobileContactsActivity;
import com.pelvotix.transfer_accounts.util.Pair;

import java.util.ArrayList;

public final class ContactsLoadCallback implements ContactsCallback {
    final MobileContactsActivity activity;

    public ContactsLoadCallback(MobileContactsActivity mobileContactsActivity) {
        this.activity = mobileContactsActivity;
    }

    @Override
    public final void execute() {
        MobileContactsActivity.setSourceList(activity, new ArrayList());
        // Stays 0 when the count is missing or empty, which sends parsing down the multi-record
        // branch.
        Integer totalCount = 0;
        if (activity.responseData.get("BODY/TOTRECNUM") != null && !((String) activity.responseData.get("BODY/TOTRECNUM")).equals(""))
            totalCount = Integer.valueOf((String) activity.responseData.get("BODY/TOTRECNUM"));
        // Map2Array replaces the response map, and from here on the two record paths are read back
        // as String arrays.
        activity.responseData = Pair.Map2Array(activity.responseData, new String[]{"BODY/REC/COLNM", "BODY/REC/COLMBLNO"});
        // With a count of exactly 1, only index 0 of each array is used, so both arrays must be
        // present.
        if (totalCount.intValue() == 1) {
            String[] nameArray = (String[]) activity.responseData.get("BODY/REC/COLNM");
            String[] phoneArray = (String[]) activity.responseData.get("BODY/REC/COLMBLNO");
            KeyValuePair pair = new KeyValuePair(nameArray[0], phoneArray[0]);
            MobileContactsActivity.getSourceList(activity).add(pair);
        } else {
            String[] nameArray = (String[]) activity.responseData.get("BODY/REC/COLNM");
            String[] phoneArray = (String[]) activity.responseData.get("BODY/REC/COLMBLNO");
            if (nameArray != null && phoneArray != null) {
                int i = 0;
                // The loop runs over the phone array's length, so the name array must be at least
                // as long; for two records it adds (name[0], phone[0]) and then (name[1],
                // phone[1]).
                while (i < phoneArray.length) {
                    KeyValuePair pair = new KeyValuePair(nameArray[i], phoneArray[i]);
                    MobileContactsActivity.getSourceList(activity).add(pair);
                    i++;
                }
            }
        }
        MobileContactsActivity.setContacts(activity, MobileContactsActivity.toContactItems(MobileContactsActivity.getSourceList(activity)));
        MobileContactsActivity.refreshContacts(activity);
        MobileContactsActivity.setType(activity, "hb");
        MobileContactsActivity.setFilteredContacts(activity, MobileContactsActivity.getContacts(activity));
    }
}
