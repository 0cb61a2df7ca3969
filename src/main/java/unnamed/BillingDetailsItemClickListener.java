/*
 * Opens the billing details screen for a tapped repayment record. It passes the activity's credit
 * object and the record at the tapped position as intent extras, and uses plain startActivity, so
 * nothing is returned.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.credit_card.activity.RepayRecordActivity;

import java.io.Serializable;

public final class BillingDetailsItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    public BillingDetailsItemClickListener(RepayRecordActivity activity)
    {
    
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
       
        Intent intent = new Intent(RepayRecordActivity.activeInstance, com.pelvotix.credit_card.activity.BillingDetailsActivity.class);
        // The record extra below is cast to Serializable, so a record type that is not
        // Serializable fails with ClassCastException before any activity starts.
        intent.putExtra("Credit", RepayRecordActivity.getCredit(activity));
        // The position indexes the records list directly, so the list must stay in adapter order
        // with no header rows.
        intent.putExtra("RepayRecord", (Serializable)RepayRecordActivity.getRecords(activity).get(position));
        activity.startActivity(intent);
    }

    final RepayRecordActivity activity;
}
