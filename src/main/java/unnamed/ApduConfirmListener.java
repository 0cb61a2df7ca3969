/*
 * Handles the confirm button of the APDU write dialog. It closes that dialog and, only when the
 * app has a top activity, shows a progress bar that the user can't cancel, then submits the APDU
 * list for writing. The progress dialog is kept in the static field
 * ApduWriteFilter.progressDialog, which ApduProgressCallback later updates and closes. The field
 * is assigned before doSubmitRecord is called because the callback passed there reads that same
 * field.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class ApduConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the MocamApp and the resource strings; ApduProgressCallback also reaches the
     * handler's context through it.
     */
    final ApduWriteFilter owner;
    /**
     * Taken from the request XML by ApduWriteFilter.onSuccess and handed unchanged to
     * doSubmitRecord; it is 0 when the XML had no CommandID.
     */
    final long commandId;
    final String sessionId;
    final String appAid;
    final XmlNode apduList;

    ApduConfirmListener(ApduWriteFilter owner, long commandId, String sessionId, String appAid, XmlNode apduList) {
        super();
        this.owner = owner;
        this.commandId = commandId;
        this.sessionId = sessionId;
        this.appAid = appAid;
        this.apduList = apduList;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With no top activity there is nothing to attach the progress dialog to, so the click
        // does nothing beyond dismissing.
        if (this.owner.getMocamApp().getTopActivity() != null) {
            ApduWriteFilter.progressDialog = new ProgressDialog(
                    this.owner.getMocamApp().getTopActivity());
            ApduWriteFilter.progressDialog
                    .setTitle(this.owner.getResString(R.string.common_util2_message2_2));
            ApduWriteFilter.progressDialog
                    .setMessage(this.owner
                            .getResString(R.string.apdu_writing));
            ApduWriteFilter.progressDialog
                    .setProgressStyle(1);
            ApduWriteFilter.progressDialog.setProgress(0);
            ApduWriteFilter.progressDialog.setMax(100);
            // Only ApduProgressCallback closes this dialog, either at 100 percent or on error.
            ApduWriteFilter.progressDialog.setCancelable(false);

            ApduWriteFilter.progressDialog.show();

            // The APDU list node is sent as its toString() text, and the new ApduProgressCallback
            // wraps this listener so it can reach the handler's context and strings.
            this.owner.getMocamApp().getMocamService().doSubmitRecord(new ApduProgressCallback(this), this.commandId, sessionId, appAid, apduList.toString());


        }
    }
}
