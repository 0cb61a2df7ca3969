/*
 * Copies a directory tree file by file in 5 KB chunks, and streams an InputStream into a file in
 * the app's private storage. copyFolder recurses into subfolders and reports any failure as false.
 */
package com.syrirex.android.facerecog.uitls;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {

	public static boolean copyFolder(String oldPath, String newPath) {
		try {
			(new File(newPath)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
			File oldFolder = new File(oldPath);
			// list() gives null when oldPath is not a readable directory; the resulting exception
			// is caught and returned as false.
			String[] file = oldFolder.list();
			File temp = null;
			for (int i = 0; i < file.length; i++) {
				if (oldPath.endsWith(File.separator)) {
					temp = new File(oldPath + file[i]);
				} else {
					temp = new File(oldPath + File.separator + file[i]);
				}

				if (temp.isFile()) {
					FileInputStream input = new FileInputStream(temp);
					try {
						FileOutputStream output = new FileOutputStream(newPath
								+ "/" + (temp.getName()).toString());
						try {
							byte[] b = new byte[1024 * 5];
							int len;
							while ((len = input.read(b)) != -1) {
								output.write(b, 0, len);
							}
							output.flush();
						} finally {
							output.close();
						}
					} finally {
						input.close();
					}

				}
				if (temp.isDirectory()) {// 如果是子文件夹
					if (!copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i])) {
						return false;
					}
				}
			}
		} catch (Exception e) {
			// Files copied before a failure stay in newPath.
			return false;
		}
		return true;
	}

	public static void writeFile(Context pathrun, String destPath,
			InputStream ins) {
		try {

			// openFileOutput takes a plain file name under the app's files directory and
			// overwrites it; ins is read to its end but left open for the caller to close.
			FileOutputStream outStream = pathrun.openFileOutput(destPath,
					Context.MODE_PRIVATE);
			try {
				int len = 0;
				byte[] buf = new byte[1024 * 5];
				while ((len = ins.read(buf)) != -1) {
					outStream.write(buf, 0, len);
				}
				outStream.flush();
			} finally {
				outStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
