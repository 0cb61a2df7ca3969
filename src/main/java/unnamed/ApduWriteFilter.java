/*
 * Reacts to message code 274 carrying an XML APDU write request. It parses the XML, pulls out the
 * session ID, the current app AID, the command ID and the APDUList node, and asks for confirmation
 * in a dialog on the top activity. Confirming hands those values to ApduConfirmListener, which
 * starts the write, and cancelling only dismisses the dialog. The two static dialog fields are
 * shared with the listener and the progress callback.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;

public final class ApduWriteFilter extends BaseWalletHandler {
    /**
     * Holds the most recent confirm dialog; each request replaces the reference.
     */
    public static Dialog currentDialog;
    /**
     * Set by ApduConfirmListener and then updated and closed by ApduProgressCallback.
     */
    public static ProgressDialog progressDialog;

    public ApduWriteFilter(Context context) {
        super(context);
    }

    @Override
    protected final MocamApp getMocamApp() {
        // Performs the same cast as the base class, so the application object must be a MocamApp
        // or this throws ClassCastException.
        return (MocamApp) context.getApplicationContext();
    }

    @Override
    public final void onSuccess(int type, int code, Object object) {
        Logger2.debug("AutoWriteApduListFiter", "AutoWriteApduListFiter");
        // A null payload only shows a long toast; nothing is parsed.
        if (object == null) {
            Toast.makeText(this.context, "apdu is nll", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        XmlNode root = XmlParser.parse(object.toString());
        String sessionId = XmlUtils.getText(root, "SessionID");
        String appAid = XmlUtils.getText(root, "CurrentAppAid");
        Logger2.error("AutoWriteApduListFiter", " appaid "
                + appAid);
        // Stays 0 when the XML has no CommandID; a non-numeric value makes parseLong throw
        // NumberFormatException.
        long commandId = 0;
        String commandIdText = XmlUtils.getText(root, "CommandID");
        if (commandIdText != null) {
            commandId = Long.parseLong(commandIdText);
        }
        XmlNode apduList = root.getChildByName("APDUList");
        // Without a top activity the request is dropped and no dialog is shown.
        if (this.getMocamApp().getTopActivity() != null) {
            currentDialog = DialogFactory.showMessageDialog(this.getMocamApp().getTopActivity(),
                    android.R.drawable.ic_dialog_alert, (this.getResString(R.string.common_util2_message2_2)),
                    (this.getResString(R.string.apdu_write_confirm)),
                    (this.getResString(R.string.common_util2_button1)),
                    (this.getResString(R.string.bill_list_new_2)),
                    new ApduConfirmListener(this, commandId, sessionId, appAid, apduList),
                    new DismissClickListener(this));
        }

    }

    @Override
    public final boolean isFilterMessageCode(int pCode) {
        // 274 is the only code that BaseWalletHandler.onEvent lets through to this handler.
        return pCode == 274;
    }
}
