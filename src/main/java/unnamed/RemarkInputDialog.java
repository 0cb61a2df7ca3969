package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入一段备注的对话框：标题、输入框(带原有文字)和确定按钮
 */
public final class RemarkInputDialog extends Dialog {

    public RemarkInputDialog(Context context, int theme, String title, String text, final RemarkConfirmCallback callback) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        final EditText edit = new EditText(context);
        edit.setText(text);
        layout.addView(edit);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRemarkConfirm(RemarkInputDialog.this, edit.getText().toString().trim());
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }
}
