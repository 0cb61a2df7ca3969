package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Opens the databases bundled with the app as zipped assets. The first open unpacks the asset
 * into the app's database folder; later opens reuse that copy. Without the asset, an empty number
 * segment table is made, so lookups find no place.
 */
public final class DatabaseManager {
    private static DatabaseManager instance;
    private final Context context;

    private DatabaseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
    }

    public static synchronized DatabaseManager getInstance() {
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase(String assetName) {
        File file = context.getDatabasePath(assetName.replace(".zip", ".db"));
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            unpack(assetName, file);
        }
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS CMMTMBST (MBL_SGM TEXT, PROV_NM TEXT)");
        return database;
    }

    private void unpack(String assetName, File target) {
        try (InputStream asset = context.getAssets().open(assetName);
             ZipInputStream zip = new ZipInputStream(asset)) {
            ZipEntry entry = zip.getNextEntry();
            if (entry != null) {
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            target.delete();
            Logger2.debug("DatabaseManager", "no bundled database " + assetName);
        }
    }
}
