/*
 * Shows a dialog with a title, an icon, a message and OK and cancel buttons, built from a layout
 * that is looked up by name. The dialog listens to its own buttons and routes OK to
 * ConfirmListener.onConfirm and cancel to CancelListener2.onCancel. onClick does not dismiss the
 * dialog, so closing it is left to those listeners. The constructor casts the context to Activity
 * to read display metrics, and it sizes the window to 80% of the screen width. The setters only
 * change the text, icon or visibility of views found in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @说明: 自定义Dialog,具有标题、消息、确定、取消按扭
 * 
 */
public final class CyberDialog2 extends Dialog implements android.view.View.OnClickListener { // 添加监听
    private Context context = null;
    private TextView titleText = null; // 标题栏
    private ImageView titleIcon = null; // 标题栏左边的图标
    private TextView messageText = null; // message信息
    private Button cancelButton = null; // 取消按扭
    private Button okButton = null; // 确定按扭

    private ConfirmListener okListener;
    private CancelListener2 cancelListener; // 取消窗口操作事件

    public CyberDialog2(Context context, int style,
            ConfirmListener okBtnListener, CancelListener2 cancelListener) {
        super(context, style);
        this.context = context;
        this.okListener = okBtnListener;
        this.cancelListener = cancelListener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(ResourceUtil.getResId(this.context,
                "layout", "cyber_transfer_cyberdialogview"), null);
        
        // The window is made transparent so only the inflated layout's own background is drawn.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        titleText = (TextView) dialogView.findViewById(ResourceUtil.getResId(
                this.context, "id", "cyber_transfer_titlevalue"));
        titleIcon = (ImageView) dialogView.findViewById(ResourceUtil.getResId(
                this.context, "id", "cyber_transfer_titleicon"));
        messageText = (TextView) dialogView.findViewById(ResourceUtil
                .getResId(this.context, "id", "cyber_transfer_dialogmsg"));
        cancelButton = (Button) dialogView.findViewById(ResourceUtil.getResId(
                this.context, "id", "cyber_transfer_dialog_button_cancel"));
        okButton = (Button) dialogView.findViewById(ResourceUtil.getResId(
                this.context, "id", "cyber_transfer_dialog_button_ok"));
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        setContentView(dialogView);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // getMetrics refills dm from the default display; for example, a width of 1080 px gives
        // lp.width = 864.
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
    }

    public final void hideCancelButton() {
        // GONE, unlike INVISIBLE, also removes the space the button took.
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * 设置标题图标
     * 
     * @void
     * @param resid
     */
    public final void setTitleIcon(int resid) {
        // Sets the icon view's background, not its image source.
        titleIcon.setBackgroundResource(resid);
    }

    /**
     * 设置对话框标题
     * 
     * @param strTitle
     *            标题信息
     * @void
     */
    public final void setTitle(String strTitle) {
        titleText.setText(strTitle);
    }

    /**
     * 设置对话框消息内容
     * 
     * @param strMessage
     *            消息内容
     * @void
     */
    public final void setMessage(String strMessage) {
        messageText.setText(strMessage);
    }

    /**
     * 确定显示传过来的名称
     * 
     * @param okName
     * @void
     */
    public final void setOkText(String okName) {
        okButton.setText(okName);
    }

    /**
     * 取消显示传过来的名称
     * 
     * @param cancelName
     * @void
     */
    public final void setCancelText(String cancelName) {
        cancelButton.setText(cancelName);
    }

    public final void onClick(final View view) {
        // Ids are looked up by name on every click; a click on any other view does nothing.
        if (view.getId() == ResourceUtil.getResId(context, "id",
                "cyber_transfer_dialog_button_ok")) {
            okListener.onConfirm();
        } else if (view.getId() == ResourceUtil.getResId(context, "id",
                "cyber_transfer_dialog_button_cancel")) {
            cancelListener.onCancel();
        }

    }

}
