/*
 * Handles the reply to the share-link request. Message 25088 with a String body is split into
 * lines. From these it stores the link and logo link, renders a QR code, restores the cached logo,
 * may start a logo download, and stores the optional share text and result link. An error, or an
 * empty link, falls back to the last stored QR address. When nothing is stored either, the loading
 * state is shown instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.wallet.mocam.activity.ShareActivity;

import java.io.File;

public final class QrCodeTaskHandler extends TaskHandler {
    final ShareActivity activity;

    public QrCodeTaskHandler(final ShareActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor behaves exactly like the one-argument form.
     */
    public QrCodeTaskHandler(final ShareActivity activity, final byte b) {
        this(activity);
    }

    // Shows the cached logo if it was saved before, otherwise drops the stale file
    private void showCachedLogo() {
        // The cached file and the stored flag are kept in agreement. A file with the flag false is
        // deleted, and a missing file resets the flag to false. If the file cannot be decoded to a
        // bitmap, the views are left unchanged.
        final String root = Environment.getExternalStorageDirectory().toString();
        final File file = new File(root + "/com/cmcc/mocam/cache", "qr_code_logo.png");
        final boolean logoSaved = MocamSettings.getInstance(this.activity).isShareLinkLogo();
        if (file.exists()) {
            if (logoSaved) {
                final Bitmap bitmap = ShareActivity.loadBitmap(file.getPath());
                if (bitmap != null) {
                    ShareActivity.getLogoView(this.activity).setImageBitmap(bitmap);
                    ShareActivity.getErrorView(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.mo_cam_empty));
                }
            }
            else {
                file.delete();
            }
        }
        else {
            MocamSettings.getInstance(this.activity).setShareLinkLogo(false);
        }
    }

    private boolean showQrCode(final String link) {
        // An empty link falls back to the last stored address. The method returns false only when
        // both are empty, and the callers then show the loading state.
        if (TextUtils.isEmpty(link)) {
            final String stringSetting = MocamSettings.getInstance(this.activity).getStringSetting("share_link_qr_code_address");
            if (TextUtils.isEmpty(stringSetting)) {
                return false;
            }
            ShareActivity.getQrCodeView(this.activity).setImageBitmap(ShareActivity.generateQrCode(this.activity, stringSetting));
        }
        else {
            String string = link;
            if (!link.startsWith("http")) {
                string = "http://" + link;
            }
            // The address is stored before rendering, so the error path can draw the same code
            // later.
            MocamSettings.getInstance(this.activity).putStringSetting("share_link_qr_code_address", string);
            ShareActivity.getQrCodeView(this.activity).setImageBitmap(ShareActivity.generateQrCode(this.activity, string));
        }
        return true;
    }

    @Override
    public final void handleMessage(final int what, final int arg, final Object data) {
        Logger2.debug(ShareActivity.getTag(), "getQRCodeTaskHandler handleMessage!\n msgCode = " + what + "\n arg1 = " + arg);
        // Any other code, or a body that is not a String, is only logged and leaves the screen as
        // it is.
        if (25088 == what && data instanceof String) {
            Logger2.debug(ShareActivity.getTag(), "obj is " + data);
            // The body is split on newlines into: link, logo link, optional share text, optional
            // result link. A missing logo line counts as an empty logo link. split drops trailing empty lines,
            // so an empty field at the end does not add to length.
            final String[] split = ((String)data).split("\n");
            final int length = split.length;
            // A body with no newline still gives one field, so split[0] is the whole body and the
            // logo link becomes empty.
            ShareActivity.setShareLink(this.activity, split[0]);
            ShareActivity.setLogoLink(this.activity, length > 1 ? split[1] : "");
            if (this.showQrCode(ShareActivity.getShareLink(this.activity))) {
                ShareActivity.showQrState(this.activity);
                ShareActivity.dismissLoading(this.activity);
                this.showCachedLogo();
                // The logo is downloaded only when isQrCacheSaved is true and the logo link is not
                // empty. Otherwise the progress bar is hidden here, because QrCodeResultCallback,
                // which would hide it, is never reached.
                if (ShareActivity.isQrCacheSaved() && !TextUtils.isEmpty((CharSequence)ShareActivity.getLogoLink(this.activity))) {
                    ShareActivity.loadLogo(this.activity, ShareActivity.getLogoLink(this.activity));
                }
                else {
                    ShareActivity.getProgressBar(this.activity).setVisibility(View.GONE);
                }
                // An empty share-text field keeps whatever text was stored before.
                if (length > 2) {
                    final String shareText = split[2];
                    if (TextUtils.isEmpty((CharSequence)shareText)) {
                        if (TextUtils.isEmpty((CharSequence)MocamSettings.getInstance(this.activity).getStringSetting("share_link_text"))) {}
                    }
                    else {
                        MocamSettings.getInstance(this.activity).putStringSetting("share_link_text", shareText);
                    }
                }
                // The skip link appears when a result link is available, whether newly stored or
                // kept from before. An empty field with nothing stored shows nothing.
                if (length > 3) {
                    final String resultLink = split[3];
                    boolean skip = false;
                    if (TextUtils.isEmpty((CharSequence)resultLink)) {
                        if (!TextUtils.isEmpty((CharSequence)MocamSettings.getInstance(this.activity).getStringSetting("share_resut_link"))) {
                            skip = true;
                        }
                    }
                    else {
                        MocamSettings.getInstance(this.activity).putStringSetting("share_resut_link", resultLink);
                        skip = true;
                    }
                    if (skip) {
                        ShareActivity.showSkipLink(this.activity);
                    }
                }
            }
            else {
                ShareActivity.showLoadingState(this.activity);
                ShareActivity.dismissLoading(this.activity);
            }
        }
    }

    @Override
    public final void handleError(final int what, final int arg, final Object data) {
        Logger2.debug(ShareActivity.getTag(), "getQRCodeTaskHandler handleError!\n errorCode = " + what + "\n arg1 = " + arg);
        // Passing an empty link makes showQrCode use the stored address. No download is started,
        // so the progress bar is hidden directly.
        if (this.showQrCode("")) {
            ShareActivity.showQrState(this.activity);
            ShareActivity.dismissLoading(this.activity);
            this.showCachedLogo();
            ShareActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        }
        else {
            ShareActivity.showLoadingState(this.activity);
            ShareActivity.dismissLoading(this.activity);
        }
    }
}
