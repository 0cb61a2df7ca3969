/*
 * Handles the reply to a transfer-setting request, and the reply code under "HEAD/RSPCD" picks one
 * of two paths. Any code other than the two listed ones counts as success: it shows a toast and
 * then either refreshes the auto-transfer state (type "2") or resets the switch, layouts and
 * texts. The two listed codes turn the switch off and build a confirm dialog in the activity's
 * helper slot. That dialog's confirm, cancel and key listeners each get this handler, so they can
 * reach the activity later.
 */
package unnamed;

import android.widget.Toast;

import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 * 自动转让执行完后的回调接口；
 * 
 */
public final class AutoSetResultHandler implements ResultCallback5 {
	/**
	 * The three dialog listeners read this field through their owner reference to get back to the
	 * activity.
	 */
	final ElectronicTransferAutoSetActivity activity;

	public AutoSetResultHandler(ElectronicTransferAutoSetActivity activity) {
		this.activity = activity;
	}

	/**
	 * 显示自动转换的设置提示.
	 * 
	 */
	@Override
	public final void onComplete() {
		String rspcd = (String) activity.responseData.get("HEAD/RSPCD");
		// A null code also takes the first branch, because equals is called on the literals.
		if (!"MKM43021".equals(rspcd) && !"MKM41308".equals(rspcd)) {
			// The reply must carry "BODY/TRANSTYP" on this path, because transtyp.equals below
			// dereferences it.
			String transtyp = (String) activity.responseData.get("BODY/TRANSTYP");
			android.widget.Toast.makeText(activity, "\u8BBE\u7F6E\u6210\u529F\uFF01", Toast.LENGTH_LONG)
					.show();
			if (transtyp.equals("2"))
				ElectronicTransferAutoSetActivity.refreshAutoTransferState(activity);
			else {
				ElectronicTransferAutoSetActivity.getSwitchButton(activity).setChecked(false);
				ElectronicTransferAutoSetActivity.getEffectiveLayout(activity).setEnabled(false);
				ElectronicTransferAutoSetActivity.getZkLayout(activity).setEnabled(false);
				ElectronicTransferAutoSetActivity.getMissWorkText(activity).setText("\u7535\u5B50\u5238\u8FC7\u671F\u524D1\u5929\uFF0C\u81EA\u52A8\u8FDB\u5165\u8F6C\u8BA9\u72B6\u6001");
				ElectronicTransferAutoSetActivity.getZkWorkText(activity).setText("\u7535\u5B50\u5238\u9ED8\u8BA4\u8F6C\u8BA9\u6298\u6263\u4E3A9\u6298");
			}
		} else {
			ElectronicTransferAutoSetActivity.getSwitchButton(activity).setChecked(false);
			ElectronicTransferAutoSetActivity.getEffectiveLayout(activity).setEnabled(false);
			ElectronicTransferAutoSetActivity.getZkLayout(activity).setEnabled(false);
			// The dialog is stored on the activity before it is configured, so its listeners can
			// later fetch and dismiss it through getHelper. The style and icon ids are looked up
			// by name at runtime.
			ElectronicTransferAutoSetActivity.setHelper(activity, new ConfirmDialog3(
					ElectronicTransferAutoSetActivity.instance, unnamed.ResourceUtil2.getIdentifier(ElectronicTransferAutoSetActivity.instance, "style",
							"CyberDialog"), new ConfirmDialogListener(this),
					new CancelDialogListener2(this)));
			// The key listener consumes the search and back keys, and touches outside are ignored,
			// so the buttons are the way out of the dialog.
			ElectronicTransferAutoSetActivity.getHelper(activity).setOnKeyListener(new DialogKeyListener2(
							this));
			ElectronicTransferAutoSetActivity.getHelper(activity).setCanceledOnTouchOutside(false);
			ElectronicTransferAutoSetActivity.getHelper(activity).setTitleText("\u6e29\u99a8\u63d0\u793a");
			ElectronicTransferAutoSetActivity
					.getHelper(activity)
					.setIconResource(unnamed.ResourceUtil2.getIdentifier(ElectronicTransferAutoSetActivity.instance, "drawable",
							"cyber_electronic_tooltip_beep_on_error"));
			ElectronicTransferAutoSetActivity
					.getHelper(activity)
					.setMessageText("\u68c0\u6d4b\u5230\u60a8\u7684\u548c\u5305\u8d26\u6237\u5c1a\u672a\u5b9e\u540d\u8ba4\u8bc1\uff0c\u53ea\u6709\u5b9e\u540d\u8ba4\u8bc1\u624d\u80fd\u4f7f\u7528\u8be5\u529f\u80fd\uff0c\u60a8\u662f\u5426\u7acb\u5373\u5b9e\u540d\u8ba4\u8bc1\uff1f");
			ElectronicTransferAutoSetActivity.getHelper(activity).show();
		}
	}
}
