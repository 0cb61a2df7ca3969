/*
 * Offers the indirect pay-password reset ways that the launch extras allow, and starts
 * PasswordSetResetActivity for the one tapped. createIntentWithParams packs three strings into the
 * intent. onCreate reads them back, reveals the reset, notice and self options only when their
 * strings hold usable values, and always gives the identity option a listener. onClick maps each
 * option to reset way 1, 2, 4 or 8 along with its matching string.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

public class PasswordResetMethodSelectActivity extends BaseActivity
        implements View.OnClickListener
{
    private static final String TAG = PasswordResetMethodSelectActivity.class.getSimpleName();
    /**
     * Passed on with way 2; the notice option shows only when this is non-blank, not "null" in any
     * case and not "0".
     */
    String noticeParam;
    /**
     * True when the first field of "useidentity" parses to 0.
     */
    boolean isSelf;
    String userIdNumber;
    /**
     * Passed on with way 1; the reset option shows only when this is non-blank and not "null" in
     * any case.
     */
    String resetParam;
    private RelativeLayout optionResetLayout;
    private RelativeLayout optionNoticeLayout;
    private RelativeLayout optionSelfLayout;
    private RelativeLayout optionIdentityLayout;
    String userName;

    /** No way named by the platform (not the holder's own card either): the identity check remains. */
    public static Intent createIntent(Context context)
    {
        return createIntentWithParams(context, null, null, "1:null:null");
    }

    /**
     * identityParam is read in onCreate as "flag:name:idNumber". It must be non-null, hold three
     * non-empty fields and start with a number, or onCreate throws. The other two strings may be
     * null.
     */
    public static Intent createIntentWithParams(Context context, String resetParam, String otpParam, String identityParam)
    {
        Intent intent = new Intent(context, PasswordResetMethodSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("reset", resetParam);
        bundle.putString("notice", otpParam);
        bundle.putString("useidentity", identityParam);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.option_reset_layout:
                    startActivity(PasswordSetResetActivity.createIntentForIndirect(this, 1, resetParam));
                    break;

        case R.id.option_notice_layout:
            startActivity(PasswordSetResetActivity.createIntentForIndirect(this, 2, noticeParam));
            break;


        case R.id.option_self_layout:
                    // Builds "name:idNumber", which PasswordSetResetActivity splits on ':' for way
                    // 4. For example, name "**AB" with idNumber "null" gives the stripped name
                    // "AB" there and the prompt without a bank.
                    startActivity(PasswordSetResetActivity.createIntentForIndirect(this, 4, userName + ":" + userIdNumber));
                    break;

            case R.id.option_identity_layout:
                startActivity(PasswordSetResetActivity.createIntentForIndirect(this, 8, null));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.password_reset_method_select);
        Intent intent = getIntent();
        resetParam = intent.getStringExtra("reset");
        noticeParam = intent.getStringExtra("notice");

        String identityParam = intent.getStringExtra("useidentity");
        // The default from createIntent, "1:null:null", gives isSelf false and userName "null", so
        // the self option stays hidden.
        String strings[] = identityParam.split(":");
        isSelf = Integer.parseInt(strings[0]) == 0;
        userName = strings[1];
        userIdNumber = strings[2];

        if(resetParam != null && !"".equals(resetParam.trim()) && !"null".equalsIgnoreCase(resetParam))
        {
            optionResetLayout = (RelativeLayout)findViewById(R.id.option_reset_layout);
            optionResetLayout.setVisibility(View.VISIBLE);
            optionResetLayout.setOnClickListener(this);
        }
        if(noticeParam != null && !"".equals(noticeParam.trim()) && !"null".equalsIgnoreCase(noticeParam) && !"0".equals(noticeParam.trim()))
        {
            optionNoticeLayout = (RelativeLayout)findViewById(R.id.option_notice_layout);
            optionNoticeLayout.setVisibility(View.VISIBLE);
            optionNoticeLayout.setOnClickListener(this);
        }

        if(isSelf)
        {
            if(!"".equals(userName.trim()) && !"null".equalsIgnoreCase(userName))
            {
                optionSelfLayout = (RelativeLayout)findViewById(R.id.option_self_layout);
                optionSelfLayout.setVisibility(View.VISIBLE);
                optionSelfLayout.setOnClickListener(this);
            }
        }
        // The identity option gets only a listener here and no visibility change, so it stays as
        // the layout declares it.
        optionIdentityLayout = (RelativeLayout)findViewById(R.id.option_identity_layout);
        optionIdentityLayout.setOnClickListener(this);
    }
}
