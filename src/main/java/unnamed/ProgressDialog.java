package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The coupon module's waiting dialog: a turning mark and a message.
 */
public class ProgressDialog extends Dialog {
	private CharSequence message = "";
	private TextView messageView;

	public ProgressDialog(Context context) {
		super(context, ResourceUtil2.getResourceId(context, "style", "NewCustomProgressDialog_cyber_electronic"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil2.getResourceId(getContext(), "layout", "cyber_electronic_load_progress_dialog"));
		messageView = (TextView) findViewById(ResourceUtil2.getResourceId(getContext(), "id", "id_tv_loadingmsg_cyber_electronic"));
		messageView.setText(message);
	}

	public void setMessage(CharSequence message) {
		this.message = message;
		if (messageView != null) {
			messageView.setText(message);
		}
	}
}
