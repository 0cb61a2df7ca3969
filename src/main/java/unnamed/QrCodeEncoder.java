/*
 * Encodes a string as a QR code with UTF-8 and no margin, and returns it as an ARGB_8888 Bitmap of
 * the requested size.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * @Description:用于将参数编码成二维码
 */
public class QrCodeEncoder {
	
	public final static String TAG = QrCodeEncoder.class.getSimpleName();

	public static Bitmap encodeQrCode(String content, int width, int height) {
		Bitmap mBitmap = null;
		try {
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// A margin of 0 removes the blank border, so the modules fill the whole bitmap.
			hints.put(EncodeHintType.MARGIN, 0);

			QRCodeWriter writer = new QRCodeWriter();
			BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			// The pixel array starts as all zeros, which is transparent. Only set modules become
			// opaque black.
			int[] pixels = new int[width * height];
			// 下面这里按照二维码的算法，逐个生成二维码的图片，
			// 两个for循环是图片横列扫描的结果
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (bitMatrix.get(x, y))
						pixels[y * width + x] = 0xff000000;
				}

			}
			// 生成二维码图片的格式，使用ARGB_8888
			mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		} catch (WriterException e) {
			// If encoding fails, the method returns null.
			e.printStackTrace();
		}
		return mBitmap;
	}

}
