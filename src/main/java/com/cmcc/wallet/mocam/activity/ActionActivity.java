/*
 * Runs one task chosen by the "action" string extra. The forget-password action keeps the screen
 * open behind a waiting dialog from CommonUtil2 and may replace the heading with a "title" extra.
 * The identity-verify action either toasts or opens IdentityVerificationActivity, depending on a
 * MocamSettings flag, and then closes, while any other action closes with a toast. With no extras
 * at all, the bare layout stays up.
 */
package com.cmcc.wallet.mocam.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

import unnamed.MocamSettings;
import unnamed.CommonUtil2;
import unnamed.ToastUtils;

public class ActionActivity extends BaseActivity
  implements View.OnClickListener
{
  public void onClick(View view)
  {
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.action_layout_1);
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      String action = extras.getString("action");
      if ("ACTION_TYPE_FORGETPASSWORD".equals(action))
      {
        CommonUtil2.showWaitingDialogWithCallback(this, Boolean.valueOf(true));
        String title = extras.getString("title");
        if (!TextUtils.isEmpty(title))
          ((TextView)findViewById(R.id.action_text_1)).setText(title);
      }
      else if ("ACTION_TYPE_IDENTITY_VERIFY".equals(action))
      {
        // When the flag is set the user only gets a toast, and either way the activity finishes
        // right after.
        if (MocamSettings.getInstance(this.mContext).isPelvotixUserInfo1())
          ToastUtils.showToast(this, getString(R.string.action_string_2));
        else
          startActivity(IdentityVerificationActivity.createIntent(this.mContext));
        finish();
      }
      else
      {
        // finish only marks the activity to close, so the toast below still appears.
        finish();
        ToastUtils.showToast(this, getString(R.string.action_string_1));
      }
    }
  }

  protected void onDestroy()
  {
    // Dismisses the waiting dialog held in CommonUtil2's static progressDialog field, which the
    // forget-password branch opened.
    onDismissDialog(CommonUtil2.progressDialog);
    super.onDestroy();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KEYCODE_BACK. Only Back is consumed here; other keys get the default
    // handling.
    if (keyCode == KeyEvent.KEYCODE_BACK)
      finish();
    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
  }

  public void onResume()
  {
    super.onResume();
  }
}
