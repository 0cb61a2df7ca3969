/*
 * When the feedback progress dialog is cancelled, the service task with the stored request code is
 * cancelled and the activity's dialog reference is cleared.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.FeedbackActivity;

public final class FeedbackCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    final FeedbackActivity activity;
    final int requestCode;

    public FeedbackCancelListener(FeedbackActivity feedbackactivity, int i)
    {
        activity = feedbackactivity;
        requestCode = i;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface)
    {
        activity.getMocamService().cancelTask(requestCode);
        FeedbackActivity.clearProgressDialog(activity);
    }
}
