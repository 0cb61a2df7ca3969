/*
 * Unlocks the app with the stored gesture pattern, or with face recognition when it is enabled and
 * the launch state is not 9. onCreate loads the stored pattern, the persisted count of attempts
 * left and the face settings from MocamApp, then shows either the face views or the pattern views.
 * Drawn patterns arrive in onLoaded. Recognition results arrive through the AERecogInterface
 * callbacks, which pass their work to three handlers as delayed messages. Helper handler and
 * listener classes reach the private fields through the static accessors, and EventBus lets
 * another screen end the activity by posting an IntCounterHolder.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.dina.ui.widget.LockPatternView;

import com.syrirex.android.facerecog.AERecogInterface;
import com.syrirex.android.facerecog.ui.AeyeLoadView;
import com.syrirex.android.facerecog.uitls.CommonUtils;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.windo.common.widget.progressbar.RoundProgressBar;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

import unnamed.CommonUtil2;
import unnamed.DataCallback;
import unnamed.DialogFactory;
import unnamed.FeedbackState;
import unnamed.HandlerTimers;
import unnamed.IntCounter;
import unnamed.IntCounterHolder;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.PatternCancelDialogListener;
import unnamed.PatternExitDialogListener;
import unnamed.PatternInitClickListener;
import unnamed.PatternInitHandler;
import unnamed.PatternLayoutPreDrawListener;
import unnamed.PatternMessageHandler;
import unnamed.PatternRefreshHandler;
import unnamed.PatternStatusHandler;
import unnamed.PatternVerifyDialogListener;
import unnamed.Sha1Util;
import unnamed.ToastUtils;

/**
 * 解锁手势密码
 */
public class PatternActivity extends BaseActivity implements View.OnClickListener,
		AERecogInterface, DataCallback {
	private static final String logTag = PatternActivity.class.getSimpleName();

	private static final String recogStartCode = "100";
	private static final String recogSuccessCode = "101";
	private static final String recogFailCode = "102";
	private static final String recogTimeoutCode = "103";
	private static final String recogTipCode = "104";
	private static final String progressCode = "105";
	private static final String retryCode = "106";

	/**
	 * Started after a wrong pattern and cancelled in onEmpty; stays null until the first wrong
	 * try.
	 */
	private Timer timer;

	/**
	 * Attempts left, persisted through MocamApp.setPatternMode after every try; at zero or below
	 * the no-attempts dialog is shown.
	 */
	private int remainingAttempts;
	private String storedPattern;
	private String cachedToken;

	private RoundProgressBar progressBar;
	private Button nextButton;
	private TextView tipText;
	private TextView alternativeText;
	private TextView hintText;
	private RelativeLayout cameraContainer;

	private TextView forgotPassword;
	private TextView phoneText;
	private LinearLayout cameraLayout;
	private AeyeLoadView loadView;
	private LockPatternView patternView;
	private AlertDialog lockDialog;

	/**
	 * Launch state from the "state" extra, 0 when absent; state 9, set by
	 * createCloseFaceRecogIntent, changes how recognition, back, forgot-password and completeReset
	 * behave.
	 */
	private int state;

	/** 是否需要人脸识别 */
	private boolean verifyRequired;

	/**
	 * Starts at recogStartCode and is read and changed by helper classes through getPendingCode
	 * and setPendingCode.
	 */
	private String pendingCode = recogStartCode;
	/**
	 * Delay before finishHandler gets its empty message after a failed or timed-out recognition;
	 * tip and progress messages wait tipDelayMs, 100 ms.
	 */
	private static final int retryDelayMs = 3000;
	private static final int tipDelayMs = 100;

	private Handler finishHandler = new PatternInitHandler(this);
	private Handler tipHandler = new PatternStatusHandler(this);
	private Handler progressHandler = new PatternMessageHandler(this);

	public static Intent createIntent(Context context) {
		return new Intent(context, PatternActivity.class);
	}

	public static Intent createCloseFaceRecogIntent(Context context) {
		Intent intent = new Intent(context, PatternActivity.class);
		intent.putExtra("state", 9);
		return intent;
	}

	/**
	 * Static accessors let the handler and listener classes, each built with this activity, read
	 * and change its private state.
	 */
	public static LockPatternView getPatternView(PatternActivity activity) {
		return activity.patternView;
	}

	public static boolean isVerifyRequired(PatternActivity activity) {
		return activity.verifyRequired;
	}

	public static void clearVerifyRequired(PatternActivity activity) {
		activity.verifyRequired = false;
	}

	public static void setFaceVisible(PatternActivity activity, boolean visible) {
		activity.updateFaceViews(visible);
	}

	public static String getPendingCode(PatternActivity activity) {
		return activity.pendingCode;
	}

	public static void setPendingCode(PatternActivity activity, String code) {
		activity.pendingCode = code;
	}

	public static TextView getHintText(PatternActivity activity) {
		return activity.hintText;
	}

	public static String getCachedToken(PatternActivity activity) {
		return activity.cachedToken;
	}

	public static LinearLayout getCameraLayout(PatternActivity activity) {
		return activity.cameraLayout;
	}

	public static AeyeLoadView getLoadView(PatternActivity activity) {
		return activity.loadView;
	}

	public static void setLoadView(PatternActivity activity, AeyeLoadView loadView) {
		activity.loadView = loadView;
	}

	public static RoundProgressBar getProgressBar(PatternActivity activity) {
		return activity.progressBar;
	}

	public static AlertDialog getLockDialog(PatternActivity activity) {
		return activity.lockDialog;
	}

	public static Context getContext(PatternActivity activity) {
		return activity.mContext;
	}

	/** The activity itself, which hears the face recognition events. */
	public static PatternActivity getDialogContext(PatternActivity activity) {
		return activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		storedPattern = MocamApp.getInstance().getPatternPsw();
		remainingAttempts = MocamApp.getInstance().getPatternMode();
		cachedToken = MocamApp.getInstance().getFaceRecogPsw();
		verifyRequired = MocamApp.getInstance().isFaceRecogEnabled();
		state = getIntent().getIntExtra("state", 0);

		// Face verification stays on only if it is enabled and the state is not 9; if it is
		// disabled it stays false.
		verifyRequired = verifyRequired ? state != 9 : verifyRequired;

		setContentView(R.layout.activity_pattern_unlock);
		forgotPassword = (TextView) findViewById(R.id.next_verify_psw);
		forgotPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgotPassword.setOnClickListener(this);
		phoneText = (TextView) findViewById(R.id.tv_phoneNum);
		tipText = (TextView) findViewById(R.id.tv_warn);

		// 手机号只显示前三位和后四位
		String mobileNo = MocamSettings.getInstance(mContext).getMobileNo();
		// Keeps the first three and last four characters and puts '*' in between. For an
		// 11-character number, indices 3 to 6 get four stars. A number of seven characters or
		// fewer is shown unchanged, and an empty one leaves the text blank.
		String maskedPhone = "";
		if (!TextUtils.isEmpty(mobileNo)) {
			int length = mobileNo.length();
			for (int index = 0; index < length; index++) {
				if (index >= 3 && index <= length - 5) {
					maskedPhone = maskedPhone + "*";
				} else {
					maskedPhone = maskedPhone + mobileNo.charAt(index);
				}
			}
		}
		phoneText.setText(maskedPhone);

		patternView = (LockPatternView) findViewById(R.id.pattern_view);
		patternView.a(false);
		patternView.a(this);

		// Paired with unregister in onDestroy; delivers IntCounterHolder events to
		// onEventMainThread.
		EventBus.getDefault().register(this);

		if (remainingAttempts <= 0) {
			showNoAttemptsDialog();
		}

		hintText = (TextView) findViewById(R.id.tv_face_hint);
		cameraContainer = (RelativeLayout) findViewById(R.id.camera_linearlayout);
		cameraLayout = (LinearLayout) findViewById(R.id.scanner_view);
		progressBar = (RoundProgressBar) findViewById(R.id.rp_progressbar);
		nextButton = (Button) findViewById(R.id.btn_next);
		alternativeText = (TextView) findViewById(R.id.use_passport_verify);
		alternativeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		View.OnClickListener clickListener = new PatternInitClickListener(this);
		nextButton.setOnClickListener(clickListener);
		alternativeText.setOnClickListener(clickListener);

		// Runs last because it uses every view found above; it may clear verifyRequired if the
		// camera cannot be used.
		updateFaceViews(verifyRequired);
	}

	@Override
	protected void onResume() {
		// Repeated on each resume so the lockout dialog comes back; showNoAttemptsDialog ignores
		// the call while its dialog is up.
		if (remainingAttempts <= 0) {
			showNoAttemptsDialog();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void showNoAttemptsDialog() {
		// Returning here keeps calls from onCreate, onResume and onLoaded from stacking a second
		// dialog.
		if (lockDialog != null && lockDialog.isShowing()) {
			return;
		}
		lockDialog = new AlertDialog.Builder(mContext)
				.setTitle(mContext.getString(R.string.dialog_info))
				.setMessage(mContext.getString(R.string.pattern_use_password))
				.setNegativeButton(mContext.getString(R.string.btn_cancel),
						new PatternCancelDialogListener(this))
				.setPositiveButton(mContext.getString(R.string.btn_ok),
						new PatternVerifyDialogListener(this)).show();
		// Back and outside taps cannot dismiss it, so only the cancel or ok listener closes it.
		lockDialog.setCancelable(false);
	}

	@Override
	public final void onEmpty() {
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public final void onLoaded(List pattern) {
		// Reads the stored value again from MocamApp; this local hides the field of the same name.
		String storedPattern = MocamApp.getInstance().getPatternPsw();
		// The SHA-1 hex of the value LockPatternView.a returns for the drawn cells is compared
		// with the stored string, which must be in the same hex form.
		String inputPattern = Sha1Util.sha1Hex(LockPatternView
				.a(pattern));
		if (inputPattern.equals(storedPattern)) {
			// A correct pattern restores and persists the count of 5 before finishing.
			remainingAttempts = 5;
			MocamApp.getInstance().setPatternMode(remainingAttempts);

			completeReset();
			finish();
		} else {
			// Each wrong try costs one attempt and is persisted at once, so reopening the screen
			// does not restore it. For example, 5 becomes 4 and the tip shows 4.
			remainingAttempts -= 1;
			MocamApp.getInstance().setPatternMode(remainingAttempts);
			patternView.a(true);
			patternView.a(FeedbackState.Wrong);
			CharSequence tip = String.format(getResources().getString(
					R.string.pattern_attempts_remaining), this.remainingAttempts);
			if (TextUtils.isEmpty(tip)) {
				this.tipText.setVisibility(View.GONE);
			} else {
				this.tipText.setText(tip);
				this.tipText.setTextColor(getResources().getColor(
						R.color.geesture_text));
			}

			// At zero the pattern view is disabled before the dialog, so no further tries arrive.
			// Otherwise a 3000 ms timer with PatternRefreshHandler on the main looper starts.
			if (this.remainingAttempts <= 0) {
				this.patternView.setEnabled(false);
				showNoAttemptsDialog();
			} else {
				timer = HandlerTimers.startTimer(new PatternRefreshHandler(
						this, getMainLooper()), 3000);
			}
			return;
		}
	}

	private void completeReset() {
		// Only state 9 has work here: it clears the face recognition password, shows a toast and
		// posts IntCounter(3).
		if (state == 9) {
			MocamApp.getInstance().setFaceRecogPsw(null);
			ToastUtils.showToast(mContext, getString(R.string.pattern_unlock_cancelled));
			EventBus.getDefault().post(new IntCounter(3));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.next_verify_psw:
			// State 9 is passed on unchanged; every other state is sent as 4.
			Intent intent = VerifyPayPasswordActivity.createIntentWithState(this,
					state == 9 ? state : 4);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onError() {
		// Skipped when mContext is null; otherwise face verification is turned off and the pattern
		// views replace the face views.
		if (mContext != null) {
			DialogFactory.showTitledDialog(mContext, R.string.dialog_info,
					getString(R.string.pattern_error_recog), getString(R.string.btn_ok), null);
			verifyRequired = false;
			updateFaceViews(false);
		}
	}

	@Override
	public void onModelCreateFinish(String resModel) {
	}

	@Override
	public void onProgress(int progress) {
		// The progress value travels as the message's what field.
		progressHandler.sendEmptyMessageDelayed(progress, tipDelayMs);
	}

	@Override
	public void onRecogFinish(int errorCode) {
		// Code 0 ends the activity. Any other code shows the failure text after 100 ms and sends
		// finishHandler an empty message after 3000 ms.
		if (errorCode == 0) {
			finish();
		} else {
			Message message = new Message();
			message.obj = this.getString(R.string.activity_face_recognition_failed);
			tipHandler.sendMessageDelayed(message, tipDelayMs);
			finishHandler.sendEmptyMessageDelayed(0, retryDelayMs);
		}
	}

	@Override
	public void onRecogTimeOut() {
		// Handled like a failed recognition, with its own text.
		Message message = new Message();
		message.obj = this.getString(R.string.pattern_error_not_verify);
		tipHandler.sendMessageDelayed(message, tipDelayMs);
		finishHandler.sendEmptyMessageDelayed(0, retryDelayMs);
	}

	@Override
	public void onRecogTip(String tip) {
		Message message = new Message();
		message.obj = tip;
		tipHandler.sendMessageDelayed(message, tipDelayMs);
	}

	private void updateFaceViews(boolean faceReconVisible) {
		if (faceReconVisible) {
			Logger2.verbose(logTag, "CommonUtil.hasFrontFacingCamera():"
					+ CommonUtil2.hasFrontCamera());
			Logger2.verbose(logTag, "CommonUtils.isPermissionCamare(mContext, getPackageName():"
							+ CommonUtils.isPermissionCamare(mContext,
							getPackageName()));
			// The camera counts as usable only with a front camera, camera permission and an
			// available camera, all three together.
			boolean noPermission = !(CommonUtil2.hasFrontCamera()
					&& CommonUtils.isPermissionCamare(mContext,
					getPackageName()) && CommonUtil2.isCameraAvailable());
			// Shows a dialog, turns face verification off and returns before any visibility
			// changes, so the views keep their current state.
			if (noPermission && mContext != null) {
				DialogFactory
						.showTitledDialog(mContext, R.string.dialog_info, getString(R.string.pattern_error_no_camera),
								getString(R.string.btn_ok), null);
				verifyRequired = false;
				return;
			}
			// Further set-up is left to PatternLayoutPreDrawListener, which the view tree calls
			// before cameraLayout is next drawn.
			PatternLayoutPreDrawListener layoutPreDrawListener = new PatternLayoutPreDrawListener(
					this);
			cameraLayout.getViewTreeObserver().addOnPreDrawListener(
					layoutPreDrawListener);
		} else if (loadView != null) {
			cameraLayout.removeView(loadView);
			loadView = null;
		}
		int faceReconVisibility;
		if (faceReconVisible) {
			faceReconVisibility = View.VISIBLE;
		} else {
			faceReconVisibility = View.GONE;
		}
		// Face views get the requested visibility and the pattern views the opposite, so one group
		// shows at a time.
		hintText.setVisibility(faceReconVisibility);
		cameraContainer.setVisibility(faceReconVisibility);
		alternativeText.setVisibility(faceReconVisibility);
		faceReconVisibility = faceReconVisible ? View.GONE : View.VISIBLE;
		tipText.setVisibility(faceReconVisibility);
		patternView.setVisibility(faceReconVisibility);
		forgotPassword.setVisibility(faceReconVisibility);
	}

	public void onEventMainThread(IntCounterHolder holder) {
		// The posted value replaces the state, so completeReset acts on the sender's state before
		// the activity finishes.
		state = holder.value;
		completeReset();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Back in state 9 closes at once; in other states it asks for an exit dialog. Other keys
		// return false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (state == 9) {
				finish();
			} else {
				showExitDialog(new PatternExitDialogListener(this));
			}
		} else {
			handled = false;
		}
		return handled;
	}
}
