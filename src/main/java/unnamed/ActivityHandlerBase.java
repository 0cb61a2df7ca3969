package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * A handler on the main thread that belongs to one screen.
 */
public class ActivityHandlerBase extends Handler {
	protected final Activity owner;

	public ActivityHandlerBase(Activity owner, byte unused) {
		this.owner = owner;
	}
}
