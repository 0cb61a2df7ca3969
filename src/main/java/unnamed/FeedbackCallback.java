/*
 * Finishes a feedback submission. Both paths first dismiss and clear the progress dialog when one
 * is shown. On code 15742209 a toast shows and the activity finishes, while other success codes
 * only close the dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.FeedbackActivity;

public final class FeedbackCallback extends ShowToastTaskHandler
{


    public FeedbackCallback(FeedbackActivity feedbackactivity, Context context)
    {
        super(context);
        activity = feedbackactivity;
    }

    @Override
    public final void handleMessage(int what, int arg, Object data)
    {
        if(FeedbackActivity.getProgressDialog(activity) != null)
        {
            FeedbackActivity.getProgressDialog(activity).dismiss();
            // Once the reference is cleared, a later call sees null and skips the dismiss.
            FeedbackActivity.clearProgressDialog(activity);
        }
        if(what == 15742209)
        {
            Toast.makeText(activity, R.string.feedback_callback_string_2, Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public final void handleError(int what, int arg, Object data)
    {
        if(FeedbackActivity.getProgressDialog(activity) != null)
        {
            FeedbackActivity.getProgressDialog(activity).dismiss();
            FeedbackActivity.clearProgressDialog(activity);
        }
        // Codes 1 to 4 share one message. Other codes show data only when it is a String.
        // super.handleError is not called.
        switch(what)
        {
        case 1:
        case 2:
        case 3:
        case 4:
            Toast.makeText(activity, R.string.feedback_callback_string_1, Toast.LENGTH_LONG).show();
            break;
        default:
            if(data instanceof String)
                Toast.makeText(activity, (String)data, Toast.LENGTH_LONG).show();
            break;
        }
    }

	final FeedbackActivity activity;
}
