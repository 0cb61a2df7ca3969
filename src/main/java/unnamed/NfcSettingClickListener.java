/*
 * Handles a tap on the NFC settings screen by starting BaseConditionActivity1 from
 * NFCSettingActivity; the tapped view is not inspected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity1;
import com.cmcc.wallet.mocam.activity.NFCSettingActivity;

public final class NfcSettingClickListener implements View.OnClickListener
{
   final NFCSettingActivity activity;

   public NfcSettingClickListener ( NFCSettingActivity activity ) {
      this.activity = activity;
   }

   @Override
   public final void onClick ( View v ) {
      Intent intent = new Intent(activity, BaseConditionActivity1.class);
      activity.startActivity(intent);
   }
}
