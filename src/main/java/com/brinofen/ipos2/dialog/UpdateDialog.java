/*
 * Shows a non-cancelable progress dialog while an installer package downloads, then offers to
 * install it. run() starts a NetworkManager download with this object as listener. The callbacks
 * set the total size, stream bytes into ipos.apk under the cache directory and record any write
 * failure. Each callback posts to the handler, which redraws progress or replaces this dialog with
 * a result dialog. The dialog should be shown before run() starts, because updateUI() needs the
 * views found in onCreate. On confirmation the file is made world-readable, handed to the package
 * installer, and the process is killed.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.NetworkManager;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.Resource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能:软件升级弹出框,开始后台下载，并更新下载UI，<br>
 * 完成显示安装/取消对话框
 *
 */
public class UpdateDialog extends Dialog implements NetworkManager.DownloadListener, Runnable {
    /**
     * Message codes for the handler: redraw progress, download saved, download failed.
     */
    public static final int UPDATE_UI = 0;
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    File downLoadFile = null;
    FileOutputStream fileOutputStream = null;
    /**
     * Set once opening or writing the file fails; later chunks are then skipped and
     * downloadfinished reports an error instead of success.
     */
    private boolean writeFailed = false;
    String promt;
    private ProgressBar progressBar;
    private TextView percentageTextView;
    private TextView downloadCountTextView;
    private NetworkManager networkManager;
    private int downloadCount;
    private int downloadedCount;
    private String urlStr;
    private int percentageDownload;
    public BaseActivity baseActivity;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the dialog; download callbacks post here so that views are touched only on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_UI) {
                updateUI();
            } else if (msg.what == DOWNLOAD_SUCCESS) {
                showSuccessDialog();
            } else if (msg.what == DOWNLOAD_ERROR) {
                showErrorDialog();
            }
        };
    };

    public UpdateDialog(Context context, String urlStr) {
        super(context, Resource.getStyleByName(context, "dialog"));
        this.urlStr = urlStr;
        // The context must be a BaseActivity or this cast throws ClassCastException; it is used
        // later to look up view ids and to close the activity.
        baseActivity = ((BaseActivity) context);
        setCancelable(false);
    }

    /**
     * 修改文档权限
     *
     * @param absFile
     */
    private void chmod(String absFile) {
        // The cache directory is private to the app, so mode 644 lets the package installer, which
        // runs as another user, read the file.
        String command = "chmod 644 " + absFile;
        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeStream() {
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void download(int count) {
    }

    @Override
    public void download(byte[] buffer, int start, int len) {
        // The count advances even after a write failure, so the bar keeps moving and the failure
        // shows only when the download finishes.
        setDownloadedCount(downloadedCount + len);
        try {
            if (!writeFailed) {
                fileOutputStream.write(buffer, start, len);
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed = true;
        }
        handler.sendEmptyMessage(UPDATE_UI);
    }

    @Override
    public void downloadError(Exception e) {
        closeStream();
        handler.sendEmptyMessage(DOWNLOAD_ERROR);
    }

    // 设置输入输出流
    @Override
    public void downloadStarted() {
        File sdcard = getContext().getCacheDir();
        // With a fixed name, each download overwrites the previous package.
        String fileName = sdcard.getAbsolutePath() + "/ipos.apk";
        downLoadFile = new File(fileName);
        // Reset so that a failure from an earlier download does not carry over to this one.
        writeFailed = false;
        try {
            fileOutputStream = new FileOutputStream(downLoadFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            writeFailed = true;
        }
    }

    @Override
    public void downloadfinished() {
        if (writeFailed) {
            closeStream();
            handler.sendEmptyMessage(DOWNLOAD_ERROR);
            return;
        }
        try {
            // Flushed and closed before success is posted, so the installer sees the complete
            // file.
            fileOutputStream.flush();
            fileOutputStream.close();
            handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
        } catch (IOException e) {
            e.printStackTrace();
            closeStream();
            handler.sendEmptyMessage(DOWNLOAD_ERROR);
        }
    }

    public void findViews() {
        progressBar = (ProgressBar) findViewById(Resource.getIdByName(baseActivity, "dialog_update_progress"));
        percentageTextView = (TextView) findViewById(Resource.getIdByName(baseActivity, "dialog_update_percentage"));
        downloadCountTextView = (TextView) findViewById(Resource.getIdByName(baseActivity, "dialog_update_downcount"));
    }

    /**
     * 安装软件
     */
    public void installIpos() {
        chmod(downLoadFile.getAbsolutePath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + downLoadFile.getAbsolutePath()), "application/vnd.android.package-archive");
        getContext().startActivity(intent);
        // The process ends right after the installer is launched, so no code after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Resource.getLayoutByName(baseActivity, "dialog_update"));
        findViews();
        // Draws the initial state; with both counts still zero this shows 0 / 0 and 0 %.
        updateUI();
    }

    @Override
    public void run() {
        // 开始下载文件
        networkManager = new NetworkManager(getContext(), this);
        networkManager.downloadFiles(getContext(), urlStr);
    }

    public UpdateDialog setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
        return this;
    }

    public void setDownloadedCount(int downloadedCount) {
        this.downloadedCount = downloadedCount;
        // Clamps to the total so the bar never passes its maximum; while the total is zero, any
        // count is forced to zero.
        if (this.downloadedCount > downloadCount) {
            this.downloadedCount = downloadCount;
        }
        if (downloadCount != 0) {
            // The long multiply avoids int overflow on large files, since 30,000,000 times 100
            // exceeds Integer.MAX_VALUE. For example, 500,000 of 2,000,000 gives 50,000,000 /
            // 2,000,000 = 25. It uses the unclamped argument, hence the cap at 100 below.
            this.percentageDownload = (int) (downloadedCount * 100L / downloadCount);
            if (this.percentageDownload > 100) {
                this.percentageDownload = 100;
            }
        } else {
            // A zero total would divide by zero, so the percentage stays at 0.
            this.percentageDownload = 0;
        }
    }

    @Override
    public void setMaxDownloadCount(int maxDownloadCount) {
        // Posted rather than drawn directly, so the redraw happens on the handler's thread.
        setDownloadCount(maxDownloadCount);
        handler.sendEmptyMessage(UPDATE_UI);
    }

    public void showErrorDialog() {
        dismiss();
        new MessageDialog(getContext(), "升级失败", "升级失败", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only when NEW_VER_FLAG is "2" does acknowledging the failure record result 3001
                // and end the process; otherwise nothing more happens here.
                if (IPOSApplication.STORE_BEAN.NEW_VER_FLAG!=null&&IPOSApplication.STORE_BEAN.NEW_VER_FLAG.equals("2")) {
                    ResultManager.getInstance().setResult(new ResultBean("3001"));
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }, null).show();

    }

    public void showSuccessDialog() {
        dismiss();
        // The prompt text follows the same NEW_VER_FLAG check as the cancel handler below, so the
        // wording matches what cancelling will do.
        if (IPOSApplication.STORE_BEAN.NEW_VER_FLAG!=null&&IPOSApplication.STORE_BEAN.NEW_VER_FLAG.equals("2")) {
            promt = "安装包已经下载，点击确认安装，点击取消退出支付插件";
        } else {
            promt = "安装包已经下载，点击确认安装，点击取消下次安装更新";
        }
        new ConfirmDialog(getContext(), "安装提示", promt, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm records result 3001 and closes the activity before installIpos, which
                // kills the process.
                ResultManager.getInstance().setResult(new ResultBean("3001"));
                baseActivity.close();
                installIpos();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel ends the process only when NEW_VER_FLAG is "2"; otherwise the app carries
                // on without installing.
                if (IPOSApplication.STORE_BEAN.NEW_VER_FLAG!=null&&IPOSApplication.STORE_BEAN.NEW_VER_FLAG.equals("2")) {
                    ResultManager.getInstance().setResult(new ResultBean("3001"));
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }).show();
    }

    public void updateUI() {
        // The bar works in raw byte counts against downloadCount, while the text shows the
        // percentage already computed in setDownloadedCount.
        progressBar.setMax(downloadCount);
        progressBar.setProgress(downloadedCount);
        percentageTextView.setText("更新中...已完成" + percentageDownload + " %");
        downloadCountTextView.setText(downloadedCount + " / " + downloadCount);
    }

}
