/*
 * Runs a camera QR scanner screen and acts on each decoded text. When a network is up and the text
 * contains a session ID, the preview stops and the ID is sent to the service's doQueryByCode with
 * a ScanResultHandler. Text starting with "http" opens in an app that can view web links. Anything
 * else shows a message dialog. The camera is stopped and started with the activity lifecycle. A
 * dialog clears scanEnabled so that the scanner restarts when window focus returns. A static list
 * of live instances lets Back finish every scanner screen at once.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.camera.ExplainInformationDialog;
import com.cmcc.wallet.mocam.camera.MessageDialog;
import com.cmcc.wallet.mocam.camera.QRCodeScannerView;

import java.util.LinkedList;
import java.util.List;

import unnamed.ScanResultHandler;
import unnamed.ScannerHandler;
import unnamed.TradeRecord;

/**
 * 二维码扫描界面
 *
 */
public class ScannerActivity extends BaseActivity
        implements View.OnClickListener, QRCodeScannerView.ResultHandler {

	/**
	 * Holds every ScannerActivity not yet destroyed. It stays null until the first onCreate, so
	 * finishAll needs at least one instance to have been created.
	 */
	public static LinkedList activityStack;

	private QRCodeScannerView scannerView;
    private ImageButton flashButton;
    private TextView statusText;
    private ImageButton explainButton;

    /**
     * Static accessor for the context field; it is null until onCreate has run on that instance.
     */
    public static Context getContext(ScannerActivity activity) {
		return activity.context;
	}

    public static Intent newIntent(Context context) {
        return new Intent(context, ScannerActivity.class);
    }

    /**
     * Cleared when a result leaves the scanner idle behind a dialog or another app;
     * onWindowFocusChanged restarts the camera and sets it again.
     */
    private boolean scanEnabled = true;
    /**
     * Serializable extra "info" from the starting intent; it is null when the caller did not put
     * one.
     */
    protected TradeRecord info;
    /**
     * Receives errors raised while toggling the flash, passed as a Message whose obj is the
     * exception text.
     */
    private Handler messageHandler = new ScannerHandler(this);
	private Context context;

    /**
     * Calls finish on each instance in the list; instances leave the list in their own onDestroy,
     * not here.
     */
    public static void finishAll() {
    	int cnt = activityStack.size();
    	for (int i = 0; i < cnt; i++) {
    		((Activity)activityStack.get(i)).finish();
    	}
    }

    /**
     * Shows the text in a MessageDialog; the dialog takes window focus, so closing it triggers
     * onWindowFocusChanged.
     */
    private void showMessage(String message) {
        new MessageDialog(this, message, (byte) 0).show();
    }

    /**
     * Callback from QRCodeScannerView with the decoded text. The checks run in order: network,
     * then notification sound, then session ID, then URL.
     */
    @Override
    public final void handleResult(String result) {
        ConnectivityManager connectivity = (ConnectivityManager)
        getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        // 判断有无网络
        boolean b = info != null && info.isConnected();
        // With no connected network, nothing is decoded further; scanEnabled is cleared so the
        // camera restarts after the error dialog is dismissed.
        if (!b) {
        	scanEnabled = false;
        	String msg = getResources().getString(R.string.CAPTURE_NETWORK_ERROR);
        	showMessage(msg);
        	return;
        }

        // A failure to play the sound only shows a short toast and does not stop result handling.
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
            ringtone.play();
        } catch (Exception e) {
            Toast.makeText(this, "Ringtone Exception", Toast.LENGTH_SHORT).show();
        }

        // Matching is case-insensitive, and the ID is everything after the last "=". For example,
        // "pay?sessionId=AB12 " gives "AB12". scanEnabled stays true here, so focus changes do not
        // restart the camera.
        if (result.toUpperCase().indexOf("SESSIONID=") != -1) {
        	String sessionId = result.substring(result.lastIndexOf("=") + 1).trim();
        	scannerView.stopCameraPreview();
            getMocamApp().getMocamService().doQueryByCode(sessionId, new ScanResultHandler(this, sessionId));

        } else {//网站的二维码
			// Any non-session result leaves the scanner idle until focus returns.
			scanEnabled = false;

			String url = result.trim();
			final int hs = 5;//前五个
			if (url == null || TextUtils.isEmpty(url) || url.length() < hs
					|| url.substring(0, hs).indexOf("http") == -1) {
				showMessage(getResources().getString(R.string.CAPTURE_ERROR_INVALID));
				return;
			}
			// 判断手机上有无浏览器或者能浏览此网址的应用程序
        	PackageManager pm = getPackageManager();
        	Intent intent = new Intent(Intent.ACTION_VIEW);
        	intent.addCategory(Intent.CATEGORY_BROWSABLE);
        	intent.setData(Uri.parse("http://"));
        	List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        	b = (list == null ? 0 : list.size()) > 0;
        	if (b) {
        		Intent i = new Intent(Intent.ACTION_VIEW);
            	i.setData(Uri.parse(url));
    			startActivity(i);
        	}
        }
    }

    /**
     * Stops before starting so that a camera that is already running is reopened rather than
     * started twice.
     */
    public final void restartScanner() {
    	scannerView.stopCamera();
    	scannerView.startCamera();
    }

    @Override
    public void onClick(View v) {
        // Flips the flash, then sets the icon and hint from the state the view reports afterwards.
        // The hint offers the opposite action.
        if (v.getId() == R.id.capture_flash_button) {
            try {
                scannerView.toggleFlash();
                if (scannerView.isFlashOn()) {
                    flashButton.setBackgroundResource(R.drawable.ic_iconfont_shandian);
                    statusText.setText(getString(R.string.scan_hint_close_flash_mode));
                } else {
                    flashButton.setBackgroundResource(R.drawable.ic_iconfont_shandian_guan);
                    statusText.setText(getString(R.string.scan_hint_open_flash_mode));
                }
            } catch (Exception e) {
                // Any exception from the flash calls is posted with code 8624 and the exception
                // text instead of crashing the click.
                Message msg = new Message();
                msg.what = 8624;
                msg.obj = e.toString();
                messageHandler.sendMessage(msg);
            }
        }

        if (v.getId() == R.id.capture_explain_button) {
            // 做扫二维码说明
            new ExplainInformationDialog(this,
                getString(R.string.scan_explain_title),
                getString(R.string.scan_explain_message)
            ).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity ends in onDestroy, so each created instance stays in activityStack until it is
        // destroyed.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scanner);
        context = this;
        if (activityStack == null) {
	    	activityStack = new LinkedList();
	    }
	    activityStack.add(this);
        info = (TradeRecord) getIntent().getSerializableExtra("info");
        scannerView = (QRCodeScannerView) findViewById(R.id.capture_scanner_view);
        statusText = (TextView) findViewById(R.id.scan_hint_info);
        flashButton = (ImageButton) findViewById(R.id.capture_flash_button);
        explainButton = (ImageButton) findViewById(R.id.capture_explain_button);

        // 添加点击监听器
        flashButton.setOnClickListener(this);
        explainButton.setOnClickListener(this);

        scannerView.setResultHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Removing this instance keeps finishAll from finishing an activity that is already
        // destroyed.
        scannerView.stopCamera();
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back finishes every scanner instance. Other keys get the default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishAll();
			return true;
		}
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
        flashButton.setBackgroundResource(R.drawable.ic_iconfont_shandian_guan);
    }

    @Override
    public void onResume() {
        super.onResume();
        restartScanner();
    }

    @Override
    protected void onStart() {
        super.onStart();
        scannerView.startCamera();
    }

    @Override
    protected void onStop() {
    	super.onStop();
        scannerView.stopCamera();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 重新获得焦点后重新启动摄像头
        if (hasFocus && !scanEnabled) {
        	this.restartScanner();
            scanEnabled = true;
        }
    }
}
