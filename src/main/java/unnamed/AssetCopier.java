package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetCopier {

	public static boolean copyAssetToFile(Context context,
			String assetPath, String localPath) {
		boolean flag = false;
		try {
			InputStream inputstream = context.getAssets().open(assetPath);
			try {
				File file = new File(localPath);
				file.createNewFile();
				
				FileOutputStream fileoutputstream = new FileOutputStream(file);
				try {
					byte abyte0[] = new byte[1024];
					int i = 0;
					while ((i = inputstream.read(abyte0)) > 0) {
						fileoutputstream.write(abyte0, 0, i);
					}
				} finally {
					fileoutputstream.close();
				}
			} finally {
				inputstream.close();
			}
			flag = true;
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return flag;
	}
}
