package unnamed;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox; when a message from the given sender arrives, its six-digit
 * verification code is put into the code field.
 */
public final class SmsCodeObserver extends ContentObserver {
	private final Activity activity;
	private final EditText codeEdit;
	private final String sender;

	public SmsCodeObserver(Activity activity, Handler handler, EditText codeEdit, String sender) {
		super(handler);
		this.activity = activity;
		this.codeEdit = codeEdit;
		this.sender = sender;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
				new String[] { "body" }, "address = ?", new String[] { sender }, "date desc");
		if (cursor == null) {
			return;
		}
		try {
			if (cursor.moveToFirst()) {
				Matcher matcher = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(cursor.getString(0));
				if (matcher.find()) {
					codeEdit.setText(matcher.group());
				}
			}
		} finally {
			cursor.close();
		}
	}
}
