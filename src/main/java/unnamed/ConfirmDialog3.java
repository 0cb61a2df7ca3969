package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The coupon module's prompt: an icon, a title, a message and a confirm and a cancel button. The
 * confirm button runs the ConfirmCallback and the cancel button the CancelCallback2; neither
 * closes the dialog by itself.
 */
public class ConfirmDialog3 extends Dialog {
	private final ConfirmCallback confirmCallback;
	private final CancelCallback2 cancelCallback;
	private ImageView iconView;
	private TextView titleView;
	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;
	private int icon;
	private CharSequence title = "";
	private CharSequence message = "";
	private CharSequence confirmText = "确定";
	private CharSequence cancelText = "取消";
	private boolean cancelHidden;

	public ConfirmDialog3(Context context, int theme, ConfirmCallback confirmCallback, CancelCallback2 cancelCallback) {
		super(context, theme);
		this.confirmCallback = confirmCallback;
		this.cancelCallback = cancelCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil2.getResourceId(getContext(), "layout", "cyber_electronic_cyberdialogview"));
		iconView = (ImageView) findViewById(ResourceUtil2.getResourceId(getContext(), "id", "cyber_electronic_titleicon"));
		titleView = (TextView) findViewById(ResourceUtil2.getResourceId(getContext(), "id", "cyber_electronic_title"));
		messageView = (TextView) findViewById(ResourceUtil2.getResourceId(getContext(), "id", "cyber_electronic_dialogmsg"));
		confirmButton = (Button) findViewById(ResourceUtil2.getResourceId(getContext(), "id", "cyber_electronic_dialog_button_ok"));
		cancelButton = (Button) findViewById(ResourceUtil2.getResourceId(getContext(), "id", "cyber_electronic_dialog_button_cancel"));
		confirmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (confirmCallback != null) {
					confirmCallback.onConfirm();
				}
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (cancelCallback != null) {
					cancelCallback.onCancel();
				}
			}
		});
		refresh();
	}

	private void refresh() {
		if (titleView == null) {
			return;
		}
		if (icon != 0) {
			iconView.setImageResource(icon);
		}
		titleView.setText(title);
		messageView.setText(message);
		confirmButton.setText(confirmText);
		cancelButton.setText(cancelText);
		cancelButton.setVisibility(cancelHidden ? View.GONE : View.VISIBLE);
	}

	public void setIcon(int resId) {
		icon = resId;
		refresh();
	}

	public void setIconRes(int resId) {
		setIcon(resId);
	}

	public void setIconResource(int resId) {
		setIcon(resId);
	}

	public void setTitleText(CharSequence text) {
		title = text;
		refresh();
	}

	@Override
	public void setTitle(CharSequence text) {
		setTitleText(text);
	}

	public void setDialogTitle(CharSequence text) {
		setTitleText(text);
	}

	public void setDialogIcon(int resId) {
		setIcon(resId);
	}

	public void setDialogMessage(CharSequence text) {
		setMessageText(text);
	}

	public void setMessageText(CharSequence text) {
		message = text;
		refresh();
	}

	public void setMessage(CharSequence text) {
		setMessageText(text);
	}

	public void setConfirmText(CharSequence text) {
		confirmText = text;
		refresh();
	}

	public void setButtonText(CharSequence text) {
		setConfirmText(text);
	}

	public void setFirstButtonText(CharSequence text) {
		setConfirmText(text);
	}

	public void setPositiveButton(CharSequence text) {
		setConfirmText(text);
	}

	public void setCancelText(CharSequence text) {
		cancelText = text;
		refresh();
	}

	public void setSecondButtonText(CharSequence text) {
		setCancelText(text);
	}

	public void setNegativeButton(CharSequence text) {
		setCancelText(text);
	}

	public void hideCancelButton() {
		cancelHidden = true;
		refresh();
	}
}
