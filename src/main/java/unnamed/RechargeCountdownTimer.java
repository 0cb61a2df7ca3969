/*
 * Counts down the recharge page's send-code button for 90 seconds, ticking once per second. While
 * ticking, the button is disabled and shows the seconds left. When time runs out or resetButton is
 * called, the default label comes back and the button is enabled again.
 */
package unnamed;

import android.os.CountDownTimer;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

public final class RechargeCountdownTimer extends CountDownTimer
{

    final WalletRechargeActivity activity;

    public RechargeCountdownTimer(WalletRechargeActivity activity)
    {
        // 90000 ms in total with a 1000 ms interval gives roughly one tick per second for 90
        // seconds.
        super(90000L, 1000L);
        this.activity = activity;
    }

    public final void resetButton()
    {
        // Cancels the page's timer from getCountdownTimer before restoring the button, so no later
        // onTick can disable it again.
        WalletRechargeActivity.getCountdownTimer(activity).cancel();
        WalletRechargeActivity.getSendCodeButton(activity).setText(WalletRechargeActivity.getPageContext(activity).getString(R.string.recharge_countdown_timer_string));
        WalletRechargeActivity.getSendCodeButton(activity).setClickable(true);
        WalletRechargeActivity.getSendCodeButton(activity).setEnabled(true);
    }

    @Override
    public final void onFinish()
    {
        WalletRechargeActivity.getSendCodeButton(activity).setText(WalletRechargeActivity.getPageContext(activity).getString(R.string.recharge_countdown_timer_string));
        WalletRechargeActivity.getSendCodeButton(activity).setClickable(true);
        WalletRechargeActivity.getSendCodeButton(activity).setEnabled(true);
    }

    @Override
    public final void onTick(long l)
    {
        WalletRechargeActivity.getSendCodeButton(activity).setClickable(false);
        WalletRechargeActivity.getSendCodeButton(activity).setEnabled(false);
        // Whole seconds left come from integer division: 45300 ms remaining shows 45.
        WalletRechargeActivity.getSendCodeButton(activity).setText(String.format(WalletRechargeActivity.getPageContext(activity).getString(R.string.recharge_countdown_timer_new), new Object[] {
            Long.valueOf(l / 1000L)
        }));
    }
}
