package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wallet.mocam.R;

/**
 * A message with two choices: retry (positive, unless the caller gives its own label) and a second
 * way out whose label the caller gives (negative).
 */
public final class ChoiceDialog extends AppDialog {
    private final String negativeText;
    private DialogInterface.OnClickListener positiveListener;

    public ChoiceDialog(Context context, String message, String negativeText) {
        super(context);
        setMessage(message);
        this.negativeText = negativeText;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        setPositiveButton(R.string.retry, listener);
    }

    /** A question (not an error to retry) labels its positive button itself; the listener stays. */
    public ChoiceDialog setPositiveText(CharSequence text) {
        setPositiveButton(text, positiveListener);
        return this;
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        setNegativeButton(negativeText, listener);
    }
}
