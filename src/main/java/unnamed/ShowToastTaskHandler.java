package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * A TaskHandler that shows an error's text as a toast, unless a subclass handles the error
 * without handing it on.
 */
public class ShowToastTaskHandler extends TaskHandler {
    protected Context context;

    public ShowToastTaskHandler(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onTaskError(int what, int arg, Object data) {
        if (context != null && data instanceof CharSequence && !TextUtils.isEmpty((CharSequence) data)) {
            Toast.makeText(context, (CharSequence) data, Toast.LENGTH_SHORT).show();
        }
    }
}
