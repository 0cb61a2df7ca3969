/*
 * Mutable holder for an app's id, name, version and icon, filled in by the constructor and read
 * through public fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class AppInfo4 {
		
	public String id;
	public String name;
	public String version;
	public Drawable icon;
		
	public AppInfo4(String id, String name, String version, Drawable icon) {
		this.id = id;
		this.name = name;
		this.version = version;
		this.icon = icon;
	}

}
