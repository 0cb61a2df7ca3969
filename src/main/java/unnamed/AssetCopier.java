/*
 * Copies one asset to a local file path in 1 KB chunks and returns true only when the whole copy
 * finishes without an IOException.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetCopier {

	public static boolean copyAssetToFile(Context context,
			String assetPath, String localPath) {
		boolean copied = false;
		try {
			InputStream input = context.getAssets().open(assetPath);
			try {
				File file = new File(localPath);
				file.createNewFile();
				
				// Opening the stream truncates any existing file, so an older copy is overwritten
				// rather than appended to.
				FileOutputStream output = new FileOutputStream(file);
				try {
					byte buffer[] = new byte[1024];
					int count = 0;
					while ((count = input.read(buffer)) > 0) {
						output.write(buffer, 0, count);
					}
				} finally {
					output.close();
				}
			} finally {
				input.close();
			}
			copied = true;
		} catch (IOException e) {
			// On failure the stack trace is printed and false is returned; a partly written file
			// may remain.
			e.printStackTrace();
		}
		return copied;
	}
}
