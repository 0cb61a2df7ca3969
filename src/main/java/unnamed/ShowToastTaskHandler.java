package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * A TaskHandler on the main thread that shows an error's text as a toast, unless a subclass
 * handles the error without handing it on.
 */
public class ShowToastTaskHandler extends TaskHandler {
    protected Context context;

    public ShowToastTaskHandler(Context context) {
        // Its toasts need the main thread; a binder thread (PayRemoteService) has no looper.
        super(android.os.Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void onTaskError(int what, int arg, Object data) {
        if (context != null && data instanceof CharSequence && !TextUtils.isEmpty((CharSequence) data)) {
            Toast.makeText(context, (CharSequence) data, Toast.LENGTH_SHORT).show();
        }
    }
}
