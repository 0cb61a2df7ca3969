/*
 * Runs one install command for a card applet named by a JSON request. onCreate parses the session
 * and command and resolves the card id, and onViewCreated looks the card up and then reports at
 * once or starts, suspends or continues the install. InstallCallback turns the manager's messages
 * into progress text and the final response. The package-visible fields are shared with
 * InstallCallback and InstallConfirmListener, and the parsed command is echoed in every response.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardInstallFragment extends BaseCommandFragment implements android.view.View.OnClickListener {

	private Button cancelButton;

	AppInfo card;

	BaseHandler callback;

	TextView statusText;

	private long lastClickTime = 0L;

	int command = 0;

	LocalAppMgr cardManager;

	private Button actionButton;

	private ImageView loadingIcon;

	private String cardId;

	TextView percentText;

	private long sessionId = 0L;

	public CardInstallFragment() {
	}

	/**
	 * Builds the result payload as a JSON object with the given progress and status, e.g. (100,
	 * "Installed") gives progress 100 and status "Installed"; a JSONException from put is only
	 * printed, and the object built so far is returned.
	 */
	static String buildResultJson(int progress, String status) {
		JSONObject json = new JSONObject();
		try {
			json.put("progress", progress);
			json.put("status", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	void cancelInstall(AppInfo cardinfo) {
		int result;
		try {
			// An exception from the manager only shows a toast and sends no response.
			result = cardManager.openApp(cardinfo.getAppAid(), callback);
		} catch (Exception exception) {
			exception.printStackTrace();
			ToastUtil.showToastRes(getActivity(), R.string.card_details_string_17);
			return;
		}
		// Result 3 only changes the status text and sends nothing. Result 2 shows a toast naming
		// the card before the cancel response, and any other result sends the cancel response
		// alone with the card's current progress.
		if (result == 3) {
			statusText.setText(R.string.card_install_fragment_string_4);
		} else {
			if (result == 2)
				ToastUtil.showToast(getActivity(), String.format(getString(R.string.app_manager_task_toast_msg_2), new Object[] { cardinfo.getAppName() }));
			sendResponse(11002, "\u5361\u7247\u5B89\u88C5\u64CD\u4F5C\u5DF2\u53D6\u6D88", command, buildResultJson(card.getProgressPercent(), "Canceled"));
		}
	}

	private void applyCardAction(AppInfo cardinfo) {
		if (cardinfo != null) {
			// Low status byte 1 or 4 suspends the card, 2 or 3 continues it with the callback, and
			// any other value starts an install; each branch also relabels the button and status
			// text.
			switch (cardinfo.getStatusLowByte()) {
				default:
					cardManager.installApp(cardinfo, callback);
					actionButton.setText(R.string.card_manage_list_status_str);
					statusText.setText(R.string.card_install_fragment_string_3);
					break;

				case 1: // '\001'
				case 4: // '\004'
					cardManager.suspendApp(cardinfo);
					actionButton.setText(R.string.card_install_fragment_string_5);
					statusText.setText(R.string.card_install_fragment_string_1);
					break;

				case 2: // '\002'
				case 3: // '\003'
					cardManager.continueApp(cardinfo, callback);
					actionButton.setText(R.string.card_manage_list_status_str);
					statusText.setText(R.string.card_install_fragment_string_3);
					break;
			}
		} else {
			sendResponse(10005, "\u6CA1\u6709\u627E\u5230\u8BE5\u5361\u7247\u5E94\u7528", command, buildResultJson(0, "Failed"));
		}
	}

	// A second press within one second cancels the installation.
	@Override
	public final void onBackPressed() {
		// Example: a press at 5000 ms after one recorded at 4200 ms is 800 ms apart, within the
		// window, so it cancels; a press at 6500 ms after 5000 only records 6500.
		long now = System.currentTimeMillis();
		if (now - lastClickTime > 1000L)
			lastClickTime = now;
		else
			sendResponse(11002, "\u5361\u7247\u5B89\u88C5\u64CD\u4F5C\u5DF2\u53D6\u6D88", command, buildResultJson(card.getProgressPercent(), "Canceled"));
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
			case R.id.card_install_fragment_button_2:
				applyCardAction(card);
				break;

			case R.id.card_install_fragment_button_1:
				AppInfo cardinfo = card;
				// The cancel button never cancels directly: it opens a confirm dialog naming the
				// card, and only the positive button reaches InstallConfirmListener.
				String message = String.format(getString(R.string.card_details_string_37), new Object[] { cardinfo.getAppName() });
				InstallConfirmListener confirmListener = new InstallConfirmListener(this, cardinfo);
				AppDialog dialog = DialogFactory.newDialog(getActivity());
				dialog.setCancelable(false);
				dialog.setIcon(-1);
				dialog.setTitle(R.string.bill_list_string_2);
				dialog.setMessage(message);
				dialog.setPositiveButton(R.string.bill_list_new, confirmListener);
				dialog.setNegativeButton(R.string.bill_list_new_2, null);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				break;

			default:
				break;
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		callback = new InstallCallback(this, getActivity());
		String request = getArguments().getString("request");
		try {
			// Each key comes from a fresh parse, and appletId is read only so that its absence
			// fails the parse. Any failure leaves command at 0, sends 10004, and onCreate still
			// goes on to resolve the card id.
			sessionId = (new JSONObject(request)).getLong("session");
			(new JSONObject(request)).getString("appletId");
			command = (new JSONObject(request)).getInt("command");
		} catch (JSONException e) {
			sendResponse(10004, "\u8BF7\u6C42\u53C2\u6570\u683C\u5F0F\u9519\u8BEF", command, buildResultJson(0, "Failed"));
		}
		cardManager = ((MocamApp)getActivity().getApplication()).getLocalAppMgr();
		cardId = ((MocamApp)getActivity().getApplication()).getMocamService().getAppAid(sessionId);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(R.layout.card_install_fragment_layout_1, container, false);
		loadingIcon = (ImageView)view.findViewById(R.id.card_install_fragment_image_1);
		percentText = (TextView)view.findViewById(R.id.card_install_fragment_text_1);
		statusText = (TextView)view.findViewById(R.id.card_install_fragment_text_2);
		actionButton = (Button)view.findViewById(R.id.card_install_fragment_button_2);
		cancelButton = (Button)view.findViewById(R.id.card_install_fragment_button_1);
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_rotate);
		animation.setInterpolator(new LinearInterpolator());
		loadingIcon.startAnimation(animation);
		cancelButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		return view;
	}

	@Override
	public final void onDestroy() {
		// On destroy the card is resumed through the manager, whatever became of the command.
		if (cardManager != null)
			cardManager.resumeApp(cardId, callback);
		super.onDestroy();
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		if (TextUtils.isEmpty(cardId)) {
			sendResponse(10005, "\u6CA1\u6709\u627E\u5230\u8BE5\u5361\u7247\u5E94\u7528", command, buildResultJson(0, "Failed"));
			return;
		}
		// The manager's record is preferred, and MocamDao is queried only when the manager has
		// none.
		card = cardManager.getAppInfo(cardId);
		if (card == null)
			card = MocamDao.getAppByAidAndArea(getActivity(), cardId, 7);
		// A low status byte of 0 posts 1280 to the callback, which treats it as success. Any other
		// value runs the action at once. If both lookups fail, the lookup failure is reported.
		if (card != null)
			if (card.getStatusLowByte() == 0)
				callback.sendEmptyMessage(1280);
			else
				applyCardAction(card);
		else
			sendResponse(10005, "\u6CA1\u6709\u627E\u5230\u8BE5\u5361\u7247\u5E94\u7528", command, buildResultJson(0, "Failed"));
	}
}
