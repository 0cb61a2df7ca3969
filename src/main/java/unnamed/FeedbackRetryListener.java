/*
 * Resubmits feedback on a retry request by calling the same submitFeedback method the submit
 * button uses.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.FeedbackActivity;

public final class FeedbackRetryListener
    implements ActionCallback3
{



    public FeedbackRetryListener(FeedbackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

    @Override
    public final void onRetry()
    {
        FeedbackActivity.submitFeedback(activity);
    }
	
	final FeedbackActivity activity;
}
