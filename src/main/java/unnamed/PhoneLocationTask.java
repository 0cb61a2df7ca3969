/*
 * Looks up the province for a mobile-number segment in a bundled SQLite database on a background
 * thread and passes the name to a callback. The constructor opens the database through
 * DatabaseManager, doInBackground runs one raw query, and onPostExecute reads the PROV_NM column
 * of the returned row. Cancellation reports an empty string. A null row, including the one
 * returned for a rejected segment, produces no callback.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.util.Map;

public final class PhoneLocationTask extends AsyncTask {
    public SQLiteDatabase database;
    public RawQueryHelper queryHelper;
    private LocationCallback callback;

    public PhoneLocationTask(final Context context, final LocationCallback callback) {
        DatabaseManager.init(context);
        this.database = DatabaseManager.getInstance().openDatabase("ChinaMobileNumLoc.zip");
        this.queryHelper = new RawQueryHelper(this.database);
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        // The params array is cast to String[], so execute must be given strings; only the first
        // one is used.
        final String segment = ((String[]) params)[0];
        // The segment goes into the SQL text, so only digits are accepted.
        if (segment == null || !segment.matches("\\d+")) {
            return null;
        }
        return this.queryHelper.rawQuery("select PROV_NM from CMMTMBST where MBL_SGM = " + segment);
    }

    @Override
    protected final void onCancelled() {
        this.callback.onLocationResult("");
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        // The cast requires rawQuery to return a Map for one row, or null.
        final Map row = (Map) result;
        if (row != null) {
            final String province = (String) row.get("PROV_NM");
            Logger2.error("GetPhoneLocation", "获取归属地成功：" + province);
            this.callback.onLocationResult(province);
        }
    }
}
