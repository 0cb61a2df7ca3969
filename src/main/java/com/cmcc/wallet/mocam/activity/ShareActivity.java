/*
 * Runs a share screen. On creation it shows a cancelable progress dialog and asks the service to
 * register the device, with QrCodeTaskHandler receiving the result. The static helpers let that
 * handler and the image callback switch between the loading, content and error views, encode a
 * link into a QR bitmap, cache it to a file and load a logo through the app image cache. The share
 * button shows only when the share_link_qr_code_address setting is non-empty and opens a
 * ShareHelper popup. As the share SDK's event handler, the activity toasts the outcome of a share.
 */
package com.cmcc.wallet.mocam.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.MocamSettings;
import unnamed.ShareHelper;
import unnamed.ImageCache;
import unnamed.DialogFactory;
import unnamed.QrCodeEncoder;
import unnamed.Logger2;
import unnamed.Size;
import unnamed.AppUtils2;
import unnamed.ShareDismissListener;
import unnamed.QrCodeResultCallback;
import unnamed.QrCodeTaskHandler;
import unnamed.LoadingDialog2;

public class ShareActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    private static final String TAG = ShareActivity.class.getSimpleName();
    private Button shareButton;
    private TextView skipLink;
    private View loadingView;
    private View errorView;
    private View contentView;
    private ImageView qrCodeView;
    private ImageView logoView;
    private ProgressBar progressBar;
    private String shareLink;
    private String logoLink;
    private LoadingDialog2 loadingDialog = null;
    /**
     * One handler instance is reused for the first fetch and for every retry.
     */
    private QrCodeTaskHandler resultListener = new QrCodeTaskHandler(this);
    // true until the QR code bitmap has been written to the cache file
    private static boolean qrCacheSaved = true;

    /**
     * Returns null when the file cannot be opened or decoded.
     */
    public static Bitmap loadBitmap(String path)
    {
        return ShareActivity.decodeFile(path);
    }

    public static Bitmap generateQrCode(ShareActivity context, String content)
    {
        // The same value is passed for width and height, so the QR bitmap is square.
        int dimension = AppUtils2.dpToPx(context, 152);
        return QrCodeEncoder.encodeQrCode(content, dimension, dimension);
    }

    public static View getContentView(ShareActivity activity)
    {
        return activity.contentView;
    }

    public static String getTag()
    {
        return ShareActivity.TAG;
    }

    public static void saveQrBitmap(ShareActivity activity, Bitmap bitmap)
    {
        File file;
        // Uses a cache folder on external storage when it is mounted, and otherwise the app's
        // internal files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
            // File(parent, child) resolves the child under the parent even though it starts with a
            // slash.
            file = new File(file, "/com/cmcc/mocam/cache");
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            file = activity.mContext.getFilesDir();
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        File qrCodeImage = new File(file, "qr_code_logo.png");

        // Any earlier image is deleted and the file recreated, so the cache holds only the newest
        // bitmap.
        if (qrCodeImage.exists()) {
            qrCodeImage.delete();
        }
        try {
            qrCodeImage.createNewFile();
            FileOutputStream outStream = new FileOutputStream(qrCodeImage);
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            // Reached only after the write completes; on an exception the stack trace is printed
            // and the flag is unchanged.
            qrCacheSaved = false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the file is missing or the stream does not decode. The stream is closed in
     * finally either way.
     */
    private static Bitmap decodeFile(String filePath)
    {
        FileInputStream is = null;
        Bitmap bitmap = null;
        try {
            is = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    public static View getLoadingView(ShareActivity activity)
    {
        return activity.loadingView;
    }

    public static String setShareLink(ShareActivity activity, String string)
    {
        activity.shareLink = string;
        return string;
    }

    public static boolean isQrCacheSaved()
    {
        return qrCacheSaved;
    }

    public static ImageView getLogoView(ShareActivity activity)
    {
        return activity.logoView;
    }

    public static String setLogoLink(ShareActivity activity, String string)
    {
        activity.logoLink = string;
        return string;
    }

    /**
     * Called from onCreate and from the retry link. The dismiss listener is attached before the
     * request is sent.
     */
    private void showLoadingAndFetch() {
        loadingDialog = DialogFactory.showCancelableProgressDialog(mContext, getString(R.string.share_fetch_loading),
                true, null);
        loadingDialog.setOnDismissListener(new ShareDismissListener(this));
        getMocamApp().getMocamService().doRegisterDevice(resultListener);
    }

    public static View getErrorView(ShareActivity activity)
    {
        return activity.errorView;
    }

    public static void loadLogo(ShareActivity activity, String logoLink)
    {
        Logger2.debug(TAG, "logoLink is " + logoLink);
        ImageCache cache = activity.getMocamApp().getImageCache();
        // The logo is requested at a 25 dp square size; the result arrives later in
        // QrCodeResultCallback.
        int width = AppUtils2.dpToPx(activity, 25);
        cache.loadCacheAsync(logoLink, new Size(width, width), new QrCodeResultCallback(activity));
    }

    public static ImageView getQrCodeView(ShareActivity activity)
    {
        return activity.qrCodeView;
    }

    public static ProgressBar getProgressBar(ShareActivity activity)
    {
        return activity.progressBar;
    }

    public static void showSkipLink(ShareActivity activity)
    {
        activity.skipLink.setVisibility(View.VISIBLE);
        activity.skipLink.setOnClickListener(activity);
        // setFlags replaces every paint flag with underline alone, rather than adding to the
        // existing flags.
        activity.skipLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Hides the content, error view and share button so only the loading view shows.
     */
    public static void showLoadingState(ShareActivity activity)
    {
        activity.contentView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.errorView.setVisibility(View.GONE);
        activity.shareButton.setVisibility(View.GONE);
    }

    /**
     * Leaves errorView as it is; callers hide it separately when needed.
     */
    public static void showQrState(ShareActivity activity)
    {
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.shareButton.setVisibility(View.VISIBLE);
    }

    public static String getShareLink(ShareActivity activity)
    {
        return activity.shareLink;
    }

    public static String getLogoLink(ShareActivity activity)
    {
        return activity.logoLink;
    }

    public static void dismissLoading(ShareActivity activity)
    {
        // Setting the field to null afterwards makes repeated calls harmless and leaves nothing
        // for onDestroy to dismiss.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        shareButton = (Button) findViewById(R.id.share_button);
        shareButton.setOnClickListener(this);

        skipLink = (TextView) findViewById(R.id.txtButton);
        skipLink.setVisibility(View.GONE);

        // An empty or missing QR-code address setting hides the share button.
        if (TextUtils.isEmpty(MocamSettings.getInstance(this).getStringSetting("share_link_qr_code_address"))) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }

        contentView = findViewById(R.id.content);
        loadingView = findViewById(R.id.loading_view);
        errorView = findViewById(R.id.error_view);
        qrCodeView = (ImageView) findViewById(R.id.qr_code);
        logoView= (ImageView) findViewById(R.id.qr_logo);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        TextView mTxtLoadFail = ((TextView) findViewById(R.id.txtLoadFail));
        // setPaintFlags replaces all flags with underline only, like the skip link.
        mTxtLoadFail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTxtLoadFail.setOnClickListener(this);
        showLoadingAndFetch();
    }

    @Override
    protected void onDestroy() {
        onDismissDialog(loadingDialog);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_button:
                // A new helper loads the share targets on every tap and anchors its popup to the
                // button.
                ShareHelper helper = new ShareHelper(this);
                helper.loadShareTargets();
                helper.showPopup(v, 1);
                break;
            case R.id.txtButton:
                Logger2.debug(TAG, "Skip links");
                // The target URL comes from the "share_resut_link" setting at the moment of the
                // tap.
                String linkUrl = MocamSettings.getInstance(this).getStringSetting("share_resut_link");
                startActivity(WebViewActivity.getIntent(this, linkUrl));
                break;
            case R.id.txtLoadFail:
                Logger2.debug(TAG, "click retry");
                // Hides the loading view before showLoadingAndFetch shows the progress dialog
                // again for the retry.
                loadingView.setVisibility(View.GONE);
                showLoadingAndFetch();
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // toast the result of a WeChat share
        int resId;
        // Any code other than OK, user cancel or auth denied falls to the generic failure message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                resId = R.string.share_msg_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                resId = R.string.share_msg_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                resId = R.string.share_msg_refused;
                break;
            default:
                resId = R.string.share_msg_fail;
                break;
        }
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

}
