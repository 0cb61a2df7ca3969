package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wallet.mocam.R;

/**
 * A message with two choices: retry (positive) and a second way out whose label the caller gives
 * (negative).
 */
public final class ChoiceDialog extends AppDialog {
    private final String negativeText;

    public ChoiceDialog(Context context, String message, String negativeText) {
        super(context);
        setMessage(message);
        this.negativeText = negativeText;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        setPositiveButton(R.string.retry, listener);
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        setNegativeButton(negativeText, listener);
    }
}
