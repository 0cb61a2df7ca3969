package com.pelvotix.credit_card.util;

import android.content.Context;

/**
 * 按类型和名称查找资源编号
 */
public class MResource {

	public static int getIdByName(Context context, String className, String name) {
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
