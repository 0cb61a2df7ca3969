package com.brinofen.ipos2.util;

import android.content.Context;

/**
 * Size helpers for views built in code.
 */
public class StringUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
