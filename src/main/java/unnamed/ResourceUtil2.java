package unnamed;

import android.content.Context;

/**
 * Finds a resource number of the coupon module by its type and name ("id",
 * "cyber_electronic_titlename"), or 0 when there is no such resource. The number comes from the
 * generated R class, so it does not need the context, which may still be null while a screen is
 * being created.
 */
public final class ResourceUtil2 {

	private ResourceUtil2() {
	}

	public static int getResourceId(Context context, String type, String name) {
		try {
			return Class.forName("com.talretix.coupon.R$" + type).getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

	public static int getIdentifier(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}

	public static int getResId(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}

	public static int a(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}
}
