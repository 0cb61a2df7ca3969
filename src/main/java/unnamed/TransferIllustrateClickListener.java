/*
 * Opens TransferIllustrateActivity on a click, starting it from the activity that reLogin returns.
 * It passes the current text of the phone and money fields as "phone" and "money". It also
 * forwards the "name" extra of the activity's own Intent as "nameTo", which is null when that
 * extra is absent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.NotOpenAccountTohbActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferIllustrateActivity;

public final class TransferIllustrateClickListener implements View.OnClickListener {
    final NotOpenAccountTohbActivity activity;

    public TransferIllustrateClickListener(NotOpenAccountTohbActivity notOpenAccountTohbActivity) {
        this.activity = notOpenAccountTohbActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(NotOpenAccountTohbActivity.reLogin(), TransferIllustrateActivity.class);
        intent.putExtra("phone", NotOpenAccountTohbActivity.getPhoneView(activity).getText().toString());
        intent.putExtra("money", NotOpenAccountTohbActivity.getMoneyView(activity).getText().toString());
        intent.putExtra("nameTo", activity.getIntent().getStringExtra("name"));
        activity.startActivity(intent);
    }
}
