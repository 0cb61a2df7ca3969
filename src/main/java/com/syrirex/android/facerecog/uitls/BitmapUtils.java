/*
 * Shrinks, scales and rotates bitmaps, converts them to and from Base64 JPEG text, and reads or
 * writes small files under /sdcard/aeye. The private comp picks a sample size from the image
 * bounds and hands the decoded bitmap to compressImage, which lowers JPEG quality and halves it
 * again; the static methods each stand alone.
 */
package com.syrirex.android.facerecog.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
	private Bitmap comp(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Output over 1024 KB at quality 100 is re-encoded at quality 50 before the bounds are
		// read.
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight, and it
		// consumes the stream, so a fresh one is built for the real decode.
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;
		float ww = 480f;
		int be = 1;
		// Landscape images wider than 480 are sampled by width/480 and portrait images taller than
		// 800 by height/800; for example 1920x1080 gives (int)(1920/480) = 4, while square images
		// keep a factor of 1.
		if (w > h && w > ww) {
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		return compressImage(bitmap);
	}

	private Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// Quality drops in steps of 10 from 100 until the JPEG is 600 KB or less, so a 900 KB
		// result at 100 is retried at 90, then 80 and so on; the decode after the loop uses
		// inSampleSize 2, halving each side again.
		while (baos.toByteArray().length / 1024 > 600) {
			baos.reset();
			options -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inSampleSize = 2;
		return BitmapFactory.decodeStream(isBm, null, newOpts);
	}

	// 将Bitmap转换成字符串
	public static String convertIconToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 参数100表示不压缩

		byte[] appicon = baos.toByteArray();// 转为二进制字节数组
		return Base64.encodeToString(appicon, Base64.DEFAULT);
	}

	// 将字符串转换成Bitmap类型  
	public static Bitmap convertStringToBitmap(String st)
	{
		Bitmap bitmap = null;
		try
		{
			byte[] bitmapArray;
			bitmapArray = Base64.decode(st, Base64.DEFAULT);
			// Returns null both when the text is not valid Base64 (the exception is caught) and
			// when the bytes are not a decodable image.
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}

	public static boolean fileIsExists(String strFile) {
		boolean result = false;
		try {
			// java.io.File collapses the doubled slash, so the check is on /sdcard/aeye/ plus
			// strFile, and any exception counts as absent.
			File f = new File("/sdcard/aeye//" + strFile);
			if (f.exists()) {
				result = true;
			}
		} catch (Exception e) {
			result = false;
		}

		return result;
	}

	public static String getBase64FromBitmap(Bitmap bitmap, ByteArrayOutputStream baos) {
		// The JPEG bytes are appended to the caller's stream, so anything already written to baos
		// is encoded too; the caller owns and closes it.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte [] byte_arr = baos.toByteArray();
		return Base64.encodeToString(byte_arr,Base64.DEFAULT);
	}

	public static String readSDFile(String fileName) {
		StringBuffer buffer=new StringBuffer();
		File file=new File("/sdcard/aeye//" + fileName);  //可以是任意类型，如txt、dat等 
		//读取文件内容：
		try {  
			FileInputStream fis = new FileInputStream(file);  
			int c;  
			// Each byte becomes one char, so only single-byte text reads back intact; a missing
			// file gives an empty string.
			while((c = fis.read()) != -1){  
				buffer.append((char) c );
			}
			fis.close();  
		} catch (FileNotFoundException e) {  
			e.printStackTrace();  
		} catch (IOException e) {  
			e.printStackTrace();  
		}  
		return buffer.toString()  ;  
	}

	public static void saveUserPicture(String picBase64,String name) {
		//记住首先设置读写权限
		FileOutputStream out = null;
		File file = null;
		try {
			File SDFile = new File("/sdcard/aeye");
			if (!SDFile.exists()) {
				SDFile.mkdir();
			}
			if (picBase64 != null) {
				// A null picBase64 writes nothing; otherwise name.txt is overwritten with the
				// text's bytes in the default charset, and failures are ignored silently.
				file = new File("/sdcard/aeye/"+name+ ".txt");
				if (!file.exists()) {
					file.createNewFile();
				}
				out = new FileOutputStream(file);
				out.write(picBase64.getBytes());
				out.close();
			}
		} catch (Exception e) {
			// 写入失败时忽略
		}

	}

	public static Bitmap scaleBitmap(Bitmap origin) {
		int width = origin.getWidth();
		int height = origin.getHeight();

		Matrix matrix = new Matrix();
		// Scales to 320x240 and then rotates by -90 degrees, so a 640x480 origin becomes a bitmap
		// 240 wide and 320 high.
		float scaleWidth = (float) 320 / width;
		float scaleHeight = (float) 240 / height;
		matrix.postScale(scaleWidth, scaleHeight);
		matrix.postRotate(-90);
		return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
	}

	public static void writeSDFile(String tel,String dateStr) {
		//记住首先设置读写权限

		FileWriter write = null;
		try {
			File SDFile = new File("/sdcard/aeye");
			if (!SDFile.exists()) {
				SDFile.mkdir();
			}

			File file=new File("/sdcard/aeye//" + dateStr);

			FileOutputStream os1= new FileOutputStream(file);//文件输出字节流FileOutputStream .

			DataOutputStream dos1= new DataOutputStream(os1);//DataOutputStream该类是装饰类，它的主要构造方法public DataOutputStream(OutputStream out)接收一个OutputStream类的对象
			try {
				dos1.writeShort(2);
				dos1.writeUTF("");
				System.out.println(dos1);//提供了许多写入基本数据类型的快捷方法，例如writeShort()方法，用于写入short类型的数据
			} finally {
				dos1.close();
			}

			// FileWriter reopens the same path without append, so afterwards the file holds only
			// the text of tel.
			write = new FileWriter("/sdcard/aeye//" + dateStr);
			write.write(tel);

			write.flush();
			write.close();
			System.out.println(write);
		} catch (Exception e) {
			// 写入失败时忽略
		} finally {
			if (write != null) {
				try {
					write.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}
	}
	/**
	 * 縮放照片 流已關閉
	 * @param inputStream 圖片輸入
	 * @param maxLent 長或者高的最大尺寸,單位PX
	 * @return
	 * @throws IOException
	 */
	public Bitmap revitionImageSize(InputStream inputStream,int maxLent) throws IOException{
		// 只对尺寸进行加载 - Options
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true; // 对其进行测量

		BitmapFactory.decodeStream(inputStream, null, opts);
		inputStream.close();

		// 用于判断内存中，是否过大了
		int size = 0;
		// Finds the smallest shift that brings both sides to maxLent or below, then turns it into
		// a power of two: 1000x600 with maxLent 300 stops at shift 2 (250x150), giving
		// inSampleSize 4.
		while ((opts.outWidth >> size) > maxLent
				|| (opts.outHeight >> size) > maxLent){
			size ++;
		}
		// 求出一个缩放比例
		size = (int) Math.pow(2, size);

		// 真正加载图片
		opts.inSampleSize = size;
		opts.inJustDecodeBounds = false; // 真正加载

		return BitmapFactory.decodeStream(inputStream, null, opts);

	}
}
