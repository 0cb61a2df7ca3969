// Stand-in for the lottery SDK's resource lookup (com.youngleader.cmcc.utils.MResource): finds a resource id by type and name.
package com.youngleader.cmcc.utils;

import android.content.Context;

public class MResource {

	public static int getIdByName(Context context, String className, String name) {
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
