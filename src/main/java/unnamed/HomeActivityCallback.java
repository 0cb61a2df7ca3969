/*
 * On event code 15751169 it sets the holder's flag and, when the top activity is the wallet home
 * screen, selects tab 4 and clears the flag again. When another activity is on top, the flag stays
 * true.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

public final class HomeActivityCallback extends TaskHandler {
    final AppContextHolder holder;

    public HomeActivityCallback(AppContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onEvent(int what, int arg1, Object obj) {
        if (what == 15751169) {
            final Context context;
            holder.hasStarted = true;
            context = holder.getApp().getTopActivity();
            if (context != null && context instanceof WalletHomeActivity) {
                ((WalletHomeActivity) context).selectTab(4);
                holder.hasStarted = false;
            }
        }
    }

    @Override
    public final void onFailure(int what, int arg1, Object obj) {

    }
}
