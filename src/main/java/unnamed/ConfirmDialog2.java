package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotix.credit_card.util.MResource;

/**
 * 信用卡还款的确认框：标题、消息，确定和取消按钮；init()后只有确定按钮
 */
public final class ConfirmDialog2 extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public ConfirmDialog2(Context context, int theme, final ConfirmAction confirmAction, final CancelAction cancelAction) {
        super(context, theme);
        setContentView(MResource.getIdByName(context, "layout", "cyber_interface_cyberdialogview"));
        titleView = (TextView) findViewById(MResource.getIdByName(context, "id", "cyber_interface_titlevalue"));
        messageView = (TextView) findViewById(MResource.getIdByName(context, "id", "cyber_interface_dialogmsg"));
        positiveButton = (Button) findViewById(MResource.getIdByName(context, "id", "cyber_interface_dialog_button_ok"));
        negativeButton = (Button) findViewById(MResource.getIdByName(context, "id", "cyber_interface_dialog_button_cancel"));
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAction.onConfirm();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAction.onCancel();
            }
        });
    }

    /**
     * 只保留确定按钮
     */
    public final void init() {
        negativeButton.setVisibility(View.GONE);
    }

    @Override
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public final void setTitleText(String title) {
        titleView.setText(title);
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    public final void setMessageText(String message) {
        messageView.setText(message);
    }

    public final void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    public final void setNegativeText(String text) {
        negativeButton.setText(text);
    }
}
