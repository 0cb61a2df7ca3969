package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog: a spinner with the message beside it, and the title above when one is set.
 */
public final class LoadingDialog2 extends Dialog {
    private final TextView titleView;
    private final TextView messageView;

    public LoadingDialog2(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        titleView = new TextView(context);
        titleView.setVisibility(TextView.GONE);
        content.addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(24, 0, 0, 0);
        messageView.setText(message);
        row.addView(messageView);
        content.addView(row);
        setContentView(content);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? TextView.GONE : TextView.VISIBLE);
    }

    public final void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
