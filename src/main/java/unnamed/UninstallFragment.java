/*
 * Runs one uninstall command for the card named by a JSON request. onCreate parses the session and
 * command and resolves the card id, and onViewCreated uses the card's status to choose between
 * cancelling a running operation, uninstalling and failing. UninstallCallback reports progress and
 * the result through the package-visible command and progressText fields, and every response
 * carries command.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class UninstallFragment extends BaseCommandFragment {

	TextView progressText;

	private AppInfo card;

	private BaseHandler callback;

	private ImageView loadingIcon;

	private long lastClickTime = 0L;

	int command = 0;

	private LocalAppMgr cardService;

	private String cardId;

	private long sessionId = 0L;

	public UninstallFragment() {
	}

	/**
	 * Gives the same payload shape as the install screen: a JSON object with progress and status;
	 * a JSONException is printed, and the object built so far is returned.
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

	// A second press within one second cancels the uninstallation.
	@Override
	public final void onBackPressed() {
		// Example: presses at 3000 and 3700 ms are 700 ms apart, so the second sends 12002; unlike
		// the install screen, it always reports progress 0.
		long l = System.currentTimeMillis();
		if (l - lastClickTime > 1000L)
			lastClickTime = l;
		else
			sendResponse(12002, "\u5361\u7247\u5378\u8F7D\u64CD\u4F5C\u5DF2\u53D6\u6D88", command, buildResultJson(0, "Failed"));
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		callback = new UninstallCallback(this, getActivity());
		String request = getArguments().getString("request");
		try {
			// Each key comes from a fresh parse, and appletId is read only so that its absence
			// fails the parse. Any failure leaves command at 0, sends 10004, and onCreate still
			// goes on to resolve the card id.
			sessionId = (new JSONObject(request)).getLong("session");
			(new JSONObject(request)).getString("appletId");
			command = (new JSONObject(request)).getInt("command");
		} catch (JSONException jsonexception) {
			sendResponse(10004, "\u8BF7\u6C42\u53C2\u6570\u683C\u5F0F\u9519\u8BEF", command, buildResultJson(0, "Failed"));
		}
		cardService = ((MocamApp)getActivity().getApplication()).getLocalAppMgr();
		cardId = ((MocamApp)getActivity().getApplication()).getMocamService().getAppAid(sessionId);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(R.layout.uninstall_fragment_layout_1, container, false);
		// The progress text uses the install screen's view id inside the uninstall layout.
		progressText = (TextView)view.findViewById(R.id.card_install_fragment_text_1);
		loadingIcon = (ImageView)view.findViewById(R.id.card_install_fragment_image_1);
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_rotate);
		animation.setInterpolator(new LinearInterpolator());
		loadingIcon.startAnimation(animation);
		return view;
	}

	@Override
	public final void onDestroy() {
		LocalAppMgr cardManager = cardService;
		// On destroy the card is resumed through the manager, whatever became of the command.
		if (cardManager != null)
			cardManager.resumeApp(cardId, callback);
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public final void onDetach() {
		super.onDetach();
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		if (TextUtils.isEmpty(cardId)) {
			sendResponse(10005, "\u6CA1\u6709\u627E\u5230\u8BE5\u5361\u7247\u5E94\u7528", command, buildResultJson(0, "Failed"));
		} else {
			card = cardService.getAppInfo(cardId);
			// A card the manager has no record of is answered as uninstalled, with code 0 and
			// progress 100.
			if (card == null) {
				sendResponse(0, "\u5361\u7247\u5378\u8F7D\u64CD\u4F5C\u6210\u529F", command, buildResultJson(100, "UnInstalled"));
			} else {
				AppInfo cardinfo = card;
				if (cardinfo != null) {
					int i = cardinfo.getStatus();
					// Statuses 1 to 4 cancel the running operation rather than uninstall. The
					// statuses CardInstallManager.doUnInstallApp accepts are uninstalled. Any other status
					// fails.
					if (i == 4 || i == 3 || i == 2 || i == 1)
						cardService.openApp(cardinfo.getAppAid(), callback);
					else if (i == AppInfo.STATUS_NORMAL || i == AppInfo.STATUS_DOWNLOADED || i == AppInfo.STATUS_UPDATE_AVAILABLE || i == AppInfo.STATUS_INSTALLING)
						cardService.downloadApp(cardinfo, callback);
					else
						sendResponse(12001, "\u5361\u7247\u5378\u8F7D\u64CD\u4F5C\u5931\u8D25", command, buildResultJson(0, "Failed"));
				} else {
					sendResponse(10005, "\u6CA1\u6709\u627E\u5230\u8BE5\u5361\u7247\u5E94\u7528", command, buildResultJson(0, "Failed"));
				}
			}
		}
	}
}
