/*
 * Keeps a context and a cursor adapter together, and casts the context's application context to
 * MocamApp when built, which throws ClassCastException if the application is of another type.
 */
package unnamed;

import android.content.Context;
import android.widget.CursorAdapter;

import com.cmcc.wallet.mocam.MocamApp;

public final class AdapterHolder {
	Context context;
	CursorAdapter adapter;
	private MocamApp app;

	public AdapterHolder(final Context context, final CursorAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
		this.app = (MocamApp) context.getApplicationContext();
	}

}
