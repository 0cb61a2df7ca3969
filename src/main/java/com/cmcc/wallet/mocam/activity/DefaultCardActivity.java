/*
 * Shows a non-cancelable dialog listing cards from DefaultCardAdapter, with the dialog text chosen
 * by the appState extra. Selection state lives in the public selectedPosition (-1 means none) and
 * in selectedId, which is changed only through setSelectedId. hasInvalidSelection checks the
 * position and shows a toast when no valid row is chosen. The back key is swallowed until there is
 * both a valid row and a non-empty selectedId. dismissDialog and navigateToTop are static helpers:
 * one closes the dialog, the other refreshes WalletHomeActivity or SetDefCardActivity when it is
 * the top activity.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import unnamed.AppDialog;
import unnamed.AppInfo;
import unnamed.DefaultCardAdapter;
import unnamed.DefaultCardConfirmListener;
import unnamed.DefaultCardItemClickListener;
import unnamed.DialogFactory;
import unnamed.DisplayUtil;
import unnamed.Logger2;

public class DefaultCardActivity extends BaseActivity {
	private DefaultCardAdapter adapter;
	private ListView listView;
	public CheckBox selectAllBox;
	private Context context;
	private LinearLayout dialogView;
	private LayoutInflater inflater;
	private AppDialog dialog;
	private MocamApp app;
	/**
	 * -1 means no row is chosen; hasInvalidSelection treats any value outside 0 to count-1 as
	 * invalid.
	 */
	public int selectedPosition = -1;
	private String selectedId;

	public static Context getContextOf(DefaultCardActivity activity) {
		return activity.context;
	}

	/**
	 * onCreate uses appState to choose the dialog texts; -1, STATUS_NORMAL and 1 each have their
	 * own layout.
	 */
	public static Intent createIntent(Context context, String familyId,
			String industryName, int appState) {
		Intent intent = new Intent(context, DefaultCardActivity.class);
		intent.putExtra("familyId", familyId);
		intent.putExtra("industryName",
				industryName);
		intent.putExtra("appState", appState);
		return intent;
	}

	public static void showToastOf(DefaultCardActivity activity, String message) {
		activity.showToast(message);
	}

	private void showToast(String text) {
		Toast.makeText(this.context, text, Toast.LENGTH_SHORT).show();
	}

	public static ListView getListView(DefaultCardActivity activity) {
		return activity.listView;
	}

	public static AppDialog getDialog(DefaultCardActivity activity) {
		return activity.dialog;
	}

	/**
	 * Returns false only for an in-range position whose item is non-null. An in-range null item,
	 * or an out-of-range position on a non-empty list, shows the load tip; an empty list returns
	 * true without a toast. Example: with 4 rows, position 4 or -1 gives a toast and true; with 0
	 * rows the result is true with no toast.
	 */
	private boolean hasInvalidSelection() {
		if (((this.selectedPosition >= 0) && (this.selectedPosition < this.listView
				.getCount()))) {
			if (this.listView.getItemAtPosition(this.selectedPosition) == null) {
				showToast(getString(R.string.mocam_tip_load_appinfo));
				return true;
			} else {
				return false;
			}
		}
		if (this.listView.getCount() != 0) {
			showToast(getString(R.string.mocam_tip_load_appinfo));
		}
		return true;

	}

	public static void dismissDialog(DefaultCardActivity activity) {
		// Keep-showing is cleared before dismissing. An exception from that call is printed and
		// does not stop the dismiss.
		try {
			activity.dialog.setKeepShowing(false);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}

	public static void navigateToTop(DefaultCardActivity activity) {
		// If there is no top activity, or it is some other type, nothing is refreshed.
		Context topContext = activity.app.getTopActivity();
		if (topContext
				!= null) {
			Logger2.debug("DefaultCardActivity",
					("topContext: " + topContext));
			if (topContext instanceof WalletHomeActivity) {
				((WalletHomeActivity) topContext).refreshTabBadges(1);
			} else if (topContext instanceof SetDefCardActivity) {
				((SetDefCardActivity) topContext)
						.reloadAppList(false, null);
			}
			return;
		}
	}

	public static String getSelectedId(DefaultCardActivity activity) {
		return activity.selectedId;
	}

	public static String setSelectedId(DefaultCardActivity activity, String id) {
		activity.selectedId = id;
		return id;
	}

	public static DefaultCardAdapter getAdapter(DefaultCardActivity activity) {
		return activity.adapter;
	}

	public static boolean invokeValidate(DefaultCardActivity activity) {
		return activity.hasInvalidSelection();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.context = this;
		Intent intent = this.getIntent();
		intent.getStringExtra("familyId");
		intent.getStringExtra("industryName");
		int state = intent.getIntExtra("appState",
				AppInfo.STATUS_NORMAL);
		this.inflater = LayoutInflater.from(this.context);
		this.dialogView = ((LinearLayout) this.inflater.inflate(
				R.layout.default_card, null));
		TextView noInstalledText = (TextView) this.dialogView
				.findViewById(R.id.def_card_sel_no_installed);
		TextView hintText = (TextView) this.dialogView
				.findViewById(R.id.def_card_sel_hint);
		TextView tipText = (TextView) this.dialogView
				.findViewById(R.id.default_card_text_1);
		this.listView = ((ListView) this.dialogView
				.findViewById(R.id.def_card_plugin_list));
		this.selectAllBox = ((CheckBox) this.dialogView
				.findViewById(R.id.def_checkbox_bnt));
		RelativeLayout selectAllContainer = (RelativeLayout) this.dialogView
				.findViewById(R.id.def_slect_all_container);
		this.adapter = new DefaultCardAdapter(this, this.context);
		// Cards are loaded before setAdapter so the row count checked next reflects them. More
		// than 3 rows caps the list at 180 dp; otherwise it wraps its content.
		this.adapter.reloadCards();
		this.listView.setAdapter(adapter);
		// 列表显示
		if (this.listView.getCount() > 3)
			this.listView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, DisplayUtil
					.dip2px(this.context, 180f)));
		else
			this.listView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		// 根据应用状态设置提示和可见性
		if (state == -1) {
			// State -1 shows the not-installed message and hides select-all. STATUS_NORMAL shows
			// the switch message with select-all. State 1 sets the install-after text but leaves
			// it hidden. Any other state keeps the layout defaults.
			noInstalledText.setText(R.string.msg_no_installed);
			noInstalledText.setVisibility(LinearLayout.VISIBLE);
			hintText.setVisibility(LinearLayout.GONE);
			tipText.setVisibility(LinearLayout.VISIBLE);
			selectAllContainer.setVisibility(LinearLayout.GONE);
		} else if (state == AppInfo.STATUS_NORMAL) {
			noInstalledText.setText(R.string.msg_switch_default);
			noInstalledText.setVisibility(LinearLayout.VISIBLE);
			hintText.setVisibility(LinearLayout.GONE);
			tipText.setVisibility(LinearLayout.VISIBLE);
			selectAllContainer.setVisibility(LinearLayout.VISIBLE);
		} else if (state == 1) {
			noInstalledText.setText(R.string.msg_install_after_other);
			noInstalledText.setVisibility(LinearLayout.GONE);
			hintText.setVisibility(LinearLayout.GONE);
			tipText.setVisibility(LinearLayout.VISIBLE);
			selectAllContainer.setVisibility(LinearLayout.GONE);
		}
		listView.setOnItemClickListener(new DefaultCardItemClickListener(this));

		app = getMocamApp();
		dialog = DialogFactory.showViewWithButtonDialog(this, dialogView,
				getString(R.string.msg_ok), new DefaultCardConfirmListener(
						this));
		// The dialog is not cancelable, so back presses and outside taps cannot close it.
		dialog.setCancelable(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true, consuming the key, in every case except back with a valid row and a
		// non-empty selectedId, which goes to the default handling. Example: a valid row with an
		// empty selectedId shows a toast and the key is swallowed.
		if (keyCode == KeyEvent.KEYCODE_BACK && !hasInvalidSelection()) {
			boolean isDefault = true;
			if (TextUtils.isEmpty(selectedId)) {
				showToast(getString(R.string.mocam_tip_load_appinfo));
				isDefault = false;
			}
			if (isDefault) {
				return super.onKeyDown(keyCode, event);
			}
		}
		return true;
	}
}
