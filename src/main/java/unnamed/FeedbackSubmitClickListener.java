/*
 * Sends the feedback form when the submit button is clicked; FeedbackRetryListener calls the same
 * submitFeedback method to retry.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.FeedbackActivity;

public final class FeedbackSubmitClickListener
    implements android.view.View.OnClickListener
{


    public FeedbackSubmitClickListener(FeedbackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

    @Override
    public final void onClick(View view)
    {
        FeedbackActivity.submitFeedback(activity);
    }

	final FeedbackActivity activity;
}
