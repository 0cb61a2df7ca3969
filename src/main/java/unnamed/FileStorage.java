/*
 * Reads and writes whole text files in the app's private file area, using UTF-8 both ways.
 */
package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import org.apache.http.util.EncodingUtils;

public final class FileStorage {
    public FileStorage() {
        super();
    }

    /**
     * Reads available() bytes in one read and decodes them as UTF-8. Any error, such as a missing
     * file, is printed and the empty string is returned.
     */
    public static String readFile(Context context, String fileName) {
        String content = "";
        try {
            FileInputStream stream = context.openFileInput(fileName);
            byte[] data = new byte[stream.available()];
            stream.read(data);
            content = EncodingUtils.getString(data, "UTF-8");
            stream.close();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        return content;
    }

    public static void writeFile(Context context, String fileName, String content) {
        try {
            // Mode 0 is Context.MODE_PRIVATE, so an existing file is overwritten, not appended to.
            // Unlike readFile, failures are rethrown as an unchecked exception that carries the
            // file name.
            FileOutputStream stream = context.openFileOutput(fileName, 0);
            OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
            writer.write(content);
            writer.flush();
            writer.close();
        } catch(Exception ex) {
            throw new RuntimeException("Failed to write file " + fileName, ex);
        }
    }
}
