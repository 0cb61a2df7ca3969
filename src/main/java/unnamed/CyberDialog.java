package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 柜台付的提示对话框：图标、标题、消息，确定和取消两个按钮(或只有确定)
 */
public final class CyberDialog extends Dialog {
    private final CloseAction confirmAction;
    private final DialogDismissAction cancelAction;
    private CharSequence titleText = "";
    private CharSequence messageText = "";
    private int iconResource = 0;
    private boolean singleButton = false;
    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;

    public CyberDialog(Context context, int theme, CloseAction confirmAction, DialogDismissAction cancelAction) {
        super(context, theme);
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        initLayout();
    }

    /**
     * 装载对话框布局，并把已设置的图标、标题、消息和按钮状态显示出来
     */
    public final void initLayout() {
        Context context = getContext();
        setContentView(ResourceLookup.getResourceId(context, "layout", "cyberdialogview_cyber_gtf"));
        iconView = (ImageView) findViewById(ResourceLookup.getResourceId(context, "id", "titleicon_cyber_gtf"));
        titleView = (TextView) findViewById(ResourceLookup.getResourceId(context, "id", "titlevalue_cyber_gtf"));
        messageView = (TextView) findViewById(ResourceLookup.getResourceId(context, "id", "dialogmsg_cyber_gtf"));
        Button okButton = (Button) findViewById(ResourceLookup.getResourceId(context, "id", "dialog_button_ok_cyber_gtf"));
        cancelButton = (Button) findViewById(ResourceLookup.getResourceId(context, "id", "dialog_button_cancel_cyber_gtf"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmAction != null) {
                    confirmAction.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAction != null) {
                    cancelAction.onCancel();
                }
            }
        });
        titleView.setText(titleText);
        messageView.setText(messageText);
        if (iconResource != 0) {
            iconView.setImageResource(iconResource);
        }
        cancelButton.setVisibility(singleButton ? View.GONE : View.VISIBLE);
    }

    public final void setIcon(int resId) {
        setIconResource(resId);
    }

    public final void setIconResource(int resId) {
        iconResource = resId;
        if (resId != 0) {
            iconView.setImageResource(resId);
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        setTitleText(title == null ? "" : title.toString());
    }

    public final void setTitleText(String title) {
        titleText = title;
        titleView.setText(title);
    }

    public final void setMessage(String message) {
        setMessageText(message);
    }

    public final void setMessageText(String message) {
        messageText = message;
        messageView.setText(message);
    }

    /**
     * 只保留确定按钮
     */
    public final void showSingleButton() {
        singleButton = true;
        cancelButton.setVisibility(View.GONE);
    }
}
