package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The wallet's dialog: an optional icon and title, a message or a custom view, and up to two
 * buttons. A button calls its listener with this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE,
 * then closes the dialog unless setKeepShowing(true) was called. The three flags choose a wide
 * dialog, one built round a custom view, and one without a title bar.
 */
public class AppDialog extends Dialog {
    private final boolean noTitle;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout customPanel;
    private final LinearLayout buttonPanel;
    private final Button positiveButton;
    private final Button negativeButton;
    private boolean keepShowing;

    public AppDialog(Context context) {
        this(context, false, false, false);
    }

    public AppDialog(Context context, boolean wide, boolean customView, boolean noTitle) {
        super(context);
        this.noTitle = noTitle;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = wide ? 16 : 32;
        content.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setVisibility(View.GONE);
        content.addView(titleView);
        messageView = new TextView(context);
        messageView.setPadding(0, 16, 0, 16);
        messageView.setVisibility(View.GONE);
        content.addView(messageView);
        customPanel = new FrameLayout(context);
        customPanel.setVisibility(customView ? View.VISIBLE : View.GONE);
        content.addView(customPanel);
        buttonPanel = new LinearLayout(context);
        buttonPanel.setOrientation(LinearLayout.HORIZONTAL);
        positiveButton = addButton(context, DialogInterface.BUTTON_POSITIVE);
        negativeButton = addButton(context, DialogInterface.BUTTON_NEGATIVE);
        content.addView(buttonPanel);
        setContentView(content);
    }

    private Button addButton(Context context, int which) {
        Button button = new Button(context);
        button.setVisibility(View.GONE);
        buttonPanel.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void bindButton(Button button, CharSequence text, final DialogInterface.OnClickListener listener, final int which) {
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(AppDialog.this, which);
                }
                if (!keepShowing) {
                    dismiss();
                }
            }
        });
    }

    /** -1 shows no icon. */
    public final void setIcon(int iconId) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconId > 0 ? iconId : 0, 0, 0, 0);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(noTitle || title == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    public final void setTitleText(String title) {
        setTitle(title);
    }

    public final void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    public final void setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
    }

    public final void setMessageText(String message) {
        setMessage(message);
    }

    public final void setView(View view) {
        customPanel.removeAllViews();
        customPanel.addView(view);
        customPanel.setVisibility(View.VISIBLE);
    }

    public final void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        bindButton(positiveButton, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(getContext().getText(textId), listener);
    }

    public final void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        bindButton(negativeButton, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(getContext().getText(textId), listener);
    }

    /** With a single button, lets it take the whole row. */
    public final void adjustButtonLayout() {
        buttonPanel.setWeightSum(positiveButton.getVisibility() == View.VISIBLE
                && negativeButton.getVisibility() == View.VISIBLE ? 2 : 1);
    }

    public final void setKeepShowing(boolean keepShowing) {
        this.keepShowing = keepShowing;
    }

    /** Lets the buttons close the dialog again and, when now is set, closes it at once. */
    public final void close(boolean now) {
        this.keepShowing = false;
        if (now) {
            dismiss();
        }
    }
}
