/*
 * Image helpers with no shared state. They convert an EXIF orientation tag to degrees, shrink a
 * Bitmap's JPEG encoding below about 100 KB by stepping the quality down, and look up the file
 * path for a MediaStore image URI.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageUtils {

	public static int getExifRotation(String filepath) {
		try {
			ExifInterface exifInterface = new ExifInterface(filepath);
			int rotation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three plain rotations map to degrees; flipped, transposed or unknown
			// orientations give 0, as does a file whose EXIF cannot be read.
			switch (rotation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			case ExifInterface.ORIENTATION_NORMAL:
			default:
				rotation = 0;
			}
			return rotation;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 压缩方式, 能取比较小的byte[]数组
	 */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Quality drops by 10 down to 10, then by 3: 100, 90, ..., 10, 7, 4, 1. The loop stops at
		// 1 even if the output is still too large. Integer division keeps it going while the JPEG
		// is 101 KB (103424 bytes) or more.
		int options = 100;
		/* 如果大于100KB则压缩 */
		while (baos.toByteArray().length / 1024 > 100) {
			// 重置baos即清空baos
			baos.reset();
			// 这里压缩options%，把压缩后的数据存放到baos中
			if (options > 10) {
				options -= 10;
			} else {
				options -= 3;
			}
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			if (options == 1) {
				break;
			}
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());
		// The result is a new Bitmap decoded from the compressed JPEG bytes, so it carries the
		// compression artifacts; the argument bitmap is not changed.
		bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}

	/**
	 * 获取图片的路径
	 */
	public static String getImagePath(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		String path = null;
		String[] projection = new String[] { MediaStore.Images.Media.DATA };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			if (cursor == null) {
				return null;
			}
			// Only the first row is read. No rows or a null cursor give null, and the finally
			// block closes the cursor on every path, including the early return.
			if (cursor.moveToFirst()) {
				int idx = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				path = cursor.getString(idx);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

}
