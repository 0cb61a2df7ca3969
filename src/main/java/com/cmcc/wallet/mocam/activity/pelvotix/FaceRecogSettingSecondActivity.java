/*
 * Records a face model during face recognition setup. onCreate first requires a front camera and
 * camera permission; without both, it only shows an error MessageDialog and builds no layout.
 * Otherwise it embeds an AeyeLoadView that reports back through the AERecogInterface callbacks
 * below. Those callbacks do no UI work themselves: they pack their data into Messages for three
 * Handlers built with this activity. The handlers reach its views and state through the static
 * accessors.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrirex.android.facerecog.AERecogInterface;
import com.syrirex.android.facerecog.ui.AeyeLoadView;
import com.syrirex.android.facerecog.uitls.CommonUtils;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.cmcc.wallet.mocam.camera.MessageDialog;
import com.windo.common.widget.progressbar.RoundProgressBar;

import unnamed.CommonUtil2;
import unnamed.DialogFactory;
import unnamed.Logger2;
import unnamed.FaceRecogSecondHandler;
import unnamed.FaceRecogStatusHandler;
import unnamed.FaceRecogMessageHandler;
import unnamed.FaceRecogCancelClickListener;

/**
 * 第二次 判断是否进行人脸识别设置的界面 设置面部识别专属密码
 */
public class FaceRecogSettingSecondActivity extends BaseActivity implements
		AERecogInterface {

	/**
	 * State codes are kept as strings; currentState starts at "100" and is changed from outside
	 * through setCurrentState.
	 */
	private final String stateCode100 = "100";
	private final String stateCode101 = "101";
	private final String stateCode102 = "102";
	private final String stateCode103 = "103";
	private final String stateCode104 = "104";
	private final String stateCode105 = "105";
	private final String stateCode106 = "106";
	private LinearLayout loadContainer;
	private LinearLayout contentLayout;
	private TextView tipText;
	private TextView statusText;
	private Button actionButton;
	AeyeLoadView loadView;

	private String currentState = stateCode100;
	private String logTag = "FaceRecogSettingSecondActivity";
	/**
	 * Set when onModelCreateFinish runs and read from outside through isModelCreated; nothing in
	 * this class resets it.
	 */
	private boolean modelCreated = false;
	public RoundProgressBar progressBar;

	public static Intent createIntent(Context context) {
		return new Intent(context, FaceRecogSettingSecondActivity.class);
	}
	
	public static LinearLayout getContentLayout(
			FaceRecogSettingSecondActivity activity) {
		return activity.contentLayout;
	}

	/**
	 * Returns the value it stored, so a caller can assign and use the new state in one expression.
	 */
	public static String setCurrentState(FaceRecogSettingSecondActivity activity,
			String state) {
		activity.currentState = state;
		return state;
	}

	public static TextView getTipText(FaceRecogSettingSecondActivity activity) {
		return activity.tipText;
	}

	public static Button getActionButton(FaceRecogSettingSecondActivity activity) {
		return activity.actionButton;
	}

	public static TextView getStatusText(FaceRecogSettingSecondActivity activity) {
		return activity.statusText;
	}

	public static Context getHostContext(FaceRecogSettingSecondActivity activity) {
		return activity.mContext;
	}

	public static Context getRootContext(FaceRecogSettingSecondActivity activity) {
		return activity.mContext;
	}

	public static boolean isModelCreated(FaceRecogSettingSecondActivity activity) {
		return activity.modelCreated;
	}

	public static String getCurrentState(FaceRecogSettingSecondActivity activity) {
		return activity.currentState;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		boolean hasCamera;
		Logger2.verbose(logTag,
				(new StringBuilder()).append("CommonUtil.hasFrontFacingCamera():").append(CommonUtil2.hasFrontCamera()).toString());
		Logger2.verbose(
				logTag,
				(new StringBuilder())
						.append("CommonUtils.isPermissionCamare(mContext, getPackageName():")
						.append(CommonUtils.isPermissionCamare(mContext, getPackageName()))
						.toString());
		// Both checks must pass; each is also logged above, so a refusal can be traced to one of
		// them.
		if (CommonUtil2.hasFrontCamera() && CommonUtils.isPermissionCamare(mContext, getPackageName())) {
			hasCamera = true;
		} else {
			hasCamera = false;
		}
		// Without a camera or permission the content view is never set, so every view field,
		// loadView included, stays null.
		if (!hasCamera && mContext != null) {
			new MessageDialog(
					mContext,
					mContext.getResources().getString(
							R.string.aeye_facerecog_error_camera)).show();
		} else {
			setContentView(R.layout.activity_facerecog_setting_second);
			loadContainer = (LinearLayout) findViewById(R.id.aeyeloadcontainer);
			loadView = new AeyeLoadView(this, 0, 328);
			// The view is added to the container first, then given this activity as its event
			// receiver.
			loadContainer.addView(loadView);
			loadView.setEvent(this);
			// Cancels the view's own countDown right after creation, before anything is shown.
			loadView.countDown.cancel();
			progressBar = (RoundProgressBar) findViewById(R.id.aeye_progressBar1);
			contentLayout = (LinearLayout) findViewById(R.id.content);
			tipText = (TextView) findViewById(R.id.faceRecog_tipText);
			statusText = (TextView) findViewById(R.id.tv_status);
			actionButton = (Button) findViewById(R.id.btn_facerecog);
			// Content and tip start invisible; the handlers decide when to show them.
			contentLayout.setVisibility(View.INVISIBLE);
			tipText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Created during field initialization, before onCreate runs, each holding a reference to this
	 * activity.
	 */
	private Handler modelHandler = new FaceRecogSecondHandler(this);
	private Handler tipHandler = new FaceRecogStatusHandler(this);
	private Handler progressHandler = new FaceRecogMessageHandler(this);

	@Override
	public void onError() {
		if (mContext != null) {
			if (loadView != null) {
				// Removing the view and clearing the field means a second onError skips this step
				// and only shows the dialog again.
				loadContainer.removeView(loadView);
				loadView = null;
			}
			DialogFactory.showConfirmDialog(mContext, -1,
					getString(R.string.facerecog_fail),
					getString(R.string.aeye_facerecog_error),
					getString(R.string.confirm), new FaceRecogCancelClickListener(this));
		}
	}

	/**
	 * 模型建立完成回调
	 */
	@Override
	public void onModelCreateFinish(String resModel) {
		Logger2.verbose(logTag, resModel);
		modelCreated = true;
		Message msg = new Message();
		msg.obj = resModel;
		// A delay of 0 still queues the message, so the model string is handled on the handler's
		// looper after this callback returns rather than inside it.
		modelHandler.sendMessageDelayed(msg, 0L);
	}

	/**
	 * 录制进度
	 */
	@Override
	public void onProgress(int progress) {
		// The progress value travels as the message's what field, not in obj.
		progressHandler.sendEmptyMessageDelayed(progress, 0L);
	}

	@Override
	public void onRecogFinish(int status) {
	}

	/**
	 * 录制超时
	 */
	@Override
	public void onRecogTimeOut() {
		Message msg = new Message();
		// A timeout reuses the tip handler with a fixed string, so it is shown the same way as a
		// normal tip.
		msg.obj = getString(R.string.aeye_facerecog_outtime);
		tipHandler.sendMessageDelayed(msg, 0L);
	}

	/**
	 * 录制提示语
	 */
	@Override
	public void onRecogTip(String tipStr) {
		Message msg = new Message();
		msg.obj = tipStr;
		tipHandler.sendMessageDelayed(msg, 0L);
	}
}
