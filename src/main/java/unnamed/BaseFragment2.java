/*
 * Base fragment that gives subclasses the application object, its service session and a ready-made
 * exit confirmation dialog. Both contexts are filled in onStart, so they are null until the first
 * onStart, and createConfirmDialog must not be called before then.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

public abstract class BaseFragment2 extends Fragment {
    protected Context activityContext;
    protected Context appContext;

    protected final MocamApp getApp() {
        // The cast throws if the application object is not a MocamApp, and getActivity needs the
        // fragment to be attached.
        return (MocamApp)this.getActivity().getApplicationContext();
    }

    public final MocamServiceConnection getSession() {
        return this.getApp().getMocamService();
    }

    protected final AppDialog createConfirmDialog() {
        ConfirmDialogListener2 listener = new ConfirmDialogListener2(this);
        // Login state picks the message: a logged-in user gets the with-account text, anyone else
        // the no-account text. Title and button labels are the same in both cases, and only the
        // positive button has a listener, which exits the app.
        AppDialog dialog = this.getApp().getMocamService().isLoggedIn() ? DialogFactory.showMessageDialog(this.activityContext, -1, this.activityContext.getString(R.string.common_util2_message2_2), this.activityContext.getString(R.string.exit_message_with_account), this.activityContext.getString(R.string.bill_list_new), this.activityContext.getString(R.string.bill_list_new_2), listener, null) : DialogFactory.showMessageDialog(this.activityContext, -1, this.getString(R.string.common_util2_message2_2), this.getString(R.string.exit_message_no_account), this.getString(R.string.bill_list_new), this.getString(R.string.bill_list_new_2), listener, null);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each show or hide clears CommonUtil2's click records.
        CommonUtil2.clearClickRecords();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activityContext = this.getActivity();
        this.appContext = this.getActivity().getApplicationContext();
    }
}
