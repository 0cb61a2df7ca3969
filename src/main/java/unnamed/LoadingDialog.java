package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待提示框：转圈和一行提示文字
 */
public final class LoadingDialog extends Dialog {
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setPadding(24, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
    }

    public final void setLoadingText(String text) {
        textView.setText(text);
    }
}
