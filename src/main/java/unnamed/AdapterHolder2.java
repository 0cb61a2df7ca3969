/*
 * Pairs a context with a cursor adapter; the account rows read the context for labels and currency
 * text.
 */
package unnamed;

import android.content.Context;
import android.widget.CursorAdapter;

public final class AdapterHolder2 {
    Context context;
    CursorAdapter adapter;
    
    public AdapterHolder2(Context context, CursorAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }
}
