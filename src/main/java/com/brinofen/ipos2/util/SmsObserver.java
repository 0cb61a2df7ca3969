package com.brinofen.ipos2.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox while a screen waits for a verification code. When a message with a
 * six-digit code arrives, posts it to the screen's handler as message `what` with arg1 = callId
 * and obj = { code }, the form BaseActivity's handler hands to call().
 */
public class SmsObserver extends ContentObserver {

	private static final Pattern CODE = Pattern.compile("(?<![0-9])[0-9]{6}(?![0-9])");

	private final Handler handler;
	private final Activity activity;
	private final int what;
	private final int callId;

	public SmsObserver(Handler handler, Activity activity, int what, int callId) {
		super(handler);
		this.handler = handler;
		this.activity = activity;
		this.what = what;
		this.callId = callId;
	}

	@Override
	public void onChange(boolean selfChange) {
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
					new String[] { "body" }, null, null, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				String body = cursor.getString(0);
				Matcher matcher = CODE.matcher(body == null ? "" : body);
				if (matcher.find()) {
					Message msg = handler.obtainMessage(what, callId, 0, new Object[] { matcher.group() });
					msg.sendToTarget();
				}
			}
		} catch (Exception e) {
			Global.error(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
