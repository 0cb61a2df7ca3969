/*
 * Handles taps on the three preset amount buttons of the auto phone pay screen. Each case checks
 * the activity's flags, clears the old highlight through resetAmountButtons, highlights the tapped
 * button and stores its amount in singleAmount, so the choice lives in that field rather than in
 * the buttons.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;

public final class AmountOptionClickListener implements android.view.View.OnClickListener {
    final AutoPhonePayActivity activity;

    public AmountOptionClickListener(AutoPhonePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.amount50Button:
            // A choice is allowed when openFlag is not "1", when it is "1" and hasSigned is set or
            // agreeFlag is "0", or whenever isModify is set; otherwise the tap does nothing and
            // the earlier selection stays.
            if (("1".equals(activity.openFlag) && activity.hasSigned) || !"1".equals(activity.openFlag)
                    || ("1".equals(activity.openFlag) && "0".equals(activity.agreeFlag)) || activity.isModify) {
                // Reset first so only the tapped button keeps the selected look.
                AutoPhonePayActivity.resetAmountButtons(activity);
                AutoPhonePayActivity.getAmount50Button(activity).setBackgroundResource(R.drawable.pay_seled);
                AutoPhonePayActivity.getAmount50Button(activity).setTextColor(activity.mContext.getResources().getColor(R.color.pay_button));
                // singleAmount holds the plain number, here 50, not the button text.
                activity.singleAmount = 50;
            }
            break;

        case R.id.amount100Button:
            if (("1".equals(activity.openFlag) && activity.hasSigned) || !"1".equals(activity.openFlag)
                    || ("1".equals(activity.openFlag) && "0".equals(activity.agreeFlag)) || activity.isModify) {
                AutoPhonePayActivity.resetAmountButtons(activity);
                AutoPhonePayActivity.getAmount100Button(activity).setBackgroundResource(R.drawable.pay_seled);
                AutoPhonePayActivity.getAmount100Button(activity).setTextColor(activity.mContext.getResources().getColor(R.color.pay_button));
                activity.singleAmount = 100;
            }
            break;

        case R.id.amount200Button:
            if (("1".equals(activity.openFlag) && activity.hasSigned) || !"1".equals(activity.openFlag)
                    || ("1".equals(activity.openFlag) && "0".equals(activity.agreeFlag)) || activity.isModify) {
                AutoPhonePayActivity.resetAmountButtons(activity);
                AutoPhonePayActivity.getAmount200Button(activity).setBackgroundResource(R.drawable.pay_seled);
                AutoPhonePayActivity.getAmount200Button(activity).setTextColor(activity.mContext.getResources().getColor(R.color.pay_button));
                activity.singleAmount = 200;
            }
            break;
        }
    }
}
