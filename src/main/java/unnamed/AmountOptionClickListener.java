package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;

/**
 * Handles taps on the three preset amount buttons. The tapped button is highlighted and its value
 * is stored in singleAmount.
 */
public final class AmountOptionClickListener implements android.view.View.OnClickListener {
    final AutoPhonePayActivity activity;

    public AmountOptionClickListener(AutoPhonePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        case 2131427464:
            // A tap is ignored only when openFlag is "1", hasSigned is false, agreeFlag is not "0"
            // and isModify is false.
            if (("1".equals(activity.openFlag) && activity.hasSigned) || !"1".equals(activity.openFlag)
                    || ("1".equals(activity.openFlag) && "0".equals(activity.agreeFlag)) || activity.isModify) {
                // All buttons are reset first so that only one stays highlighted.
                AutoPhonePayActivity.resetAmountButtons(activity);
                AutoPhonePayActivity.getAmount50Button(activity).setBackgroundResource(0x7f02041a);
                AutoPhonePayActivity.getAmount50Button(activity).setTextColor(activity.mContext.getResources().getColor(0x7f080139));
                // singleAmount follows the button: 50, 100 or 200.
                activity.singleAmount = 50;
            }
            break;

        case 2131427465:
            if (("1".equals(activity.openFlag) && activity.hasSigned) || !"1".equals(activity.openFlag)
                    || ("1".equals(activity.openFlag) && "0".equals(activity.agreeFlag)) || activity.isModify) {
                AutoPhonePayActivity.resetAmountButtons(activity);
                AutoPhonePayActivity.getAmount100Button(activity).setBackgroundResource(0x7f02041a);
                AutoPhonePayActivity.getAmount100Button(activity).setTextColor(activity.mContext.getResources().getColor(0x7f080139));
                activity.singleAmount = 100;
            }
            break;

        case 2131427466:
            if (("1".equals(activity.openFlag) && activity.hasSigned) || !"1".equals(activity.openFlag)
                    || ("1".equals(activity.openFlag) && "0".equals(activity.agreeFlag)) || activity.isModify) {
                AutoPhonePayActivity.resetAmountButtons(activity);
                AutoPhonePayActivity.getAmount200Button(activity).setBackgroundResource(0x7f02041a);
                AutoPhonePayActivity.getAmount200Button(activity).setTextColor(activity.mContext.getResources().getColor(0x7f080139));
                activity.singleAmount = 200;
            }
            break;
        }
    }
}
