package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches incoming SMS once a verification code was asked for: the first message received after
 * the given time (milliseconds, as text) that holds a six-digit code leaves that code in
 * SmsCodeFetcher.verifyCode.
 */
public final class SmsObserver extends ContentObserver {
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");
    private final Context context;
    private final long since;

    public SmsObserver(Context context, String since) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        long time;
        try {
            time = Long.parseLong(since);
        } catch (NumberFormatException e) {
            time = 0;
        }
        this.since = time;
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[] { "body" }, "date>?", new String[] { String.valueOf(since) }, "date desc");
            while (cursor != null && cursor.moveToNext()) {
                Matcher matcher = CODE.matcher(cursor.getString(0) == null ? "" : cursor.getString(0));
                if (matcher.find()) {
                    SmsCodeFetcher.verifyCode = matcher.group(1);
                    return;
                }
            }
        } catch (RuntimeException e) {
            Logger2.debug("SmsObserver", "sms not readable: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
