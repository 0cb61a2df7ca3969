/*
 * Static helpers that load images from the app's assets, convert between dp and pixels, and look
 * up resource ids by name through reflection. Each get...ByName method loads one inner class of
 * the package's generated R class and hands it to getResourceByName. That method prefixes the name
 * with "ipos_" and reads the static int field, and any failure yields -1. The image loaders return
 * null when the asset cannot be opened and close the stream in the finally block.
 */
package com.brinofen.ipos2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * @Title: Resource
 * @Description: 获取R.java下声明定义的各种相关资源
 */
public class Resource {

	/**
	 * Decodes the asset with the BitmapDrawable stream constructor, which takes no Resources, so
	 * no density scaling applies. Returns null if the asset cannot be opened.
	 */
	public static Drawable buttonImage(Context context, String filename) {
		Drawable d = null;
		InputStream is = null;
		try {
			is = context.getResources().getAssets()
					.open(filename);
			d = new BitmapDrawable(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return d;
	}

	public static Bitmap buttonImageBitmap(Context context, String filename) {
		Bitmap bitmap = null;
		InputStream is = null;
		Drawable d = null;
		try {
			is = context.getResources().getAssets().open(filename);
			d = new BitmapDrawable(is);
			// The cast holds because d was just built as a BitmapDrawable.
			bitmap = ((BitmapDrawable) d).getBitmap();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * Adds 0.5 before truncating to round to nearest. For example, 3 dp at density 1.5 gives 4.5 +
	 * 0.5 = 5.0, so 5 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int getColorByName(Context context, String name) {
		int id = -1;
		try {
			// The class name is built from the context's package name, so this works only when R
			// lives in that package. It gives -1 if the class is not found.
			Class<?> cls = Class.forName(context.getPackageName() + ".R$color");
			id = getResourceByName(cls, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getDimensByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> cls = Class
					.forName(context.getPackageName() + ".R$dimen");
			id = getResourceByName(cls, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getDrawableByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName()
					+ ".R$drawable");
			id = getResourceByName(cls, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getIdByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + ".R$id");
			id = getResourceByName(cls, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Unlike buttonImage, this uses Drawable.createFromStream and ignores open failures without
	 * printing, returning null.
	 */
	public static Drawable getImageFromAssets(Context context, String filename) {
		Drawable d = null;
		InputStream is = null;
		try {
			is = context.getAssets().open(filename);
			d = Drawable.createFromStream(is, filename);
		} catch (IOException e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return d;
	}

	public static Drawable getImageFromAssetsByNinth(Context context,
			String fileName) {
		NinePatchDrawable ninth = null;
		Bitmap bitmap = buttonImageBitmap(context, fileName);
		if (bitmap == null) {
			return null;
		}
		// Only bitmaps that carry a nine-patch chunk become a NinePatchDrawable, with empty
		// padding. A plain image returns null rather than a plain drawable.
		byte[] chunck = bitmap.getNinePatchChunk();
		if (chunck != null) {
			ninth = new NinePatchDrawable(bitmap, chunck, new Rect(), null);
		}
		return ninth;
	}

	public static int getLayoutByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName()
					+ ".R$layout");
			id = getResourceByName(cls, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Every name gets the "ipos_" prefix; for example, getLayoutByName(ctx, "main") reads
	 * R$layout.ipos_main. getField finds public fields only, and getInt(null) reads the static
	 * value. A missing field or a null class gives -1.
	 */
	public static int getResourceByName(Class<?> cls, String name) {
		int id = -1;
		if (cls != null) {
			try {
				name = "ipos_" + name;
				Field f = cls.getField(name);
				if (f != null) {
					id = f.getInt(null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return id;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getStringByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + ".R$string");
			id = getResourceByName(cls, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getStyleByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> cls = Class.forName(context.getPackageName() + ".R$style");
			id = getResourceByName(cls, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Screen width in dp, rounded as in px2dip.
	 */
	public static int getscreenWidthDp(Context context) {
		return px2dip(context, context.getResources().getDisplayMetrics().widthPixels);
	}

	/**
	 * Inverse of dip2px with the same rounding. For example, 480 px at density 1.5 gives 320 +
	 * 0.5, which truncates to 320.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
