package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.talretix.coupon.main_activity.WebShopSearchActivity;

public final class WebShopSearchTextWatcher implements TextWatcher {
	final WebShopSearchActivity activity;

	public WebShopSearchTextWatcher(WebShopSearchActivity webShopSearchActivity) {
		activity = webShopSearchActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Replaces the text with its sanitized form only when sanitizeKeyword changed it.
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		String txt = WebShopSearchActivity.getSearchEditText(activity).getText()
				.toString();
		String substring = WebShopSearchActivity.sanitizeKeyword(txt
				.toString());
		
		// setText fires this watcher again. The second pass finds the text unchanged, which stops
		// the loop.
		if (!txt.equals(substring)) {
			WebShopSearchActivity.getSearchEditText(activity).setText(substring);
			// Puts the cursor at the end of the sanitized text.
			WebShopSearchActivity.getSearchEditText(activity).setSelection(
					substring.length());
		}

	}
	

}
