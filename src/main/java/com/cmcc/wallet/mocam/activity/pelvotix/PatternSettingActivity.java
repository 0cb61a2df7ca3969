/*
 * Sets a new gesture pattern in two draws. The first, in mode 1, needs at least four cells and is
 * kept and shown in the mini pattern view; the second, in mode 2, must equal it. On a match the
 * pattern is saved through MocamApp, EventBus events and a toast chosen by the launch state
 * follow, and the activity finishes. A rejected draw shows an error tip and starts a 3000 ms timer
 * with PatternSettingHandler, which onEmpty cancels. The reset link returns to mode 1.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import br.com.dina.ui.widget.LockMiniPatternView;
import br.com.dina.ui.widget.LockPatternView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.Cell;
import unnamed.DataCallback;
import unnamed.FeedbackState;
import unnamed.HandlerTimers;
import unnamed.IntCounter;
import unnamed.IntCounterHolder;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.PatternSettingHandler;
import unnamed.ToastUtils;

/**
 * 设置手势密码
 */

public class PatternSettingActivity extends BaseActivity implements
		View.OnClickListener, DataCallback {
	private static final String logTag = PatternSettingActivity.class.getSimpleName();
	private LockPatternView patternView;
	private LockMiniPatternView miniPatternView;
	private TextView tipText;
	private TextView cancelText;
	private int state;
	private TextView resetText;
	private String drawHint;
	private String tooShortHint;
	private String confirmHint;
	private String mismatchHint;
	private int hintColor;
	private int errorColor;
	private String faceRecogPsw;
	/**
	 * 1 while the first pattern is drawn, 2 while it is being confirmed.
	 */
	private int mode;
	private Timer timer;
	/**
	 * The first accepted draw, held as its own list for comparison with the confirming draw.
	 */
	private List firstPattern;
	/**
	 * Marks the cells of the latest first draw by row then column, for the mini pattern view.
	 */
	private boolean[][] cellHits = new boolean[3][3];

	public static Intent createStateIntent(Context context, int state) {
		Intent intent = new Intent(context,
				PatternSettingActivity.class);
		intent.putExtra("state", state);
		return intent;
	}

	/**
	 * State 8 carries faceRecogPsw, which is stored only after the new pattern is confirmed.
	 */
	public static Intent createFaceResetIntent(Context context,
			String faceRecogPsw) {
		Intent intent = new Intent(context,
				PatternSettingActivity.class);
		intent.putExtra("faceRecogPsw", faceRecogPsw);
		intent.putExtra("state", 8);
		return intent;
	}

	public static LockPatternView getPatternView(PatternSettingActivity activity) {
		return activity.patternView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.debug(logTag, "onCreate");
		setContentView(R.layout.activity_pattern_setting);

		// A missing state gives 0, which matches no case when the pattern is saved.
		state = getIntent().getIntExtra("state", 0);
		if (state == 8) {
			faceRecogPsw = getIntent().getStringExtra("faceRecogPsw");
		}
		mode = 1;

		resetText = (TextView) findViewById(R.id.tv_pattern_setting_reset);
		tipText = (TextView) findViewById(R.id.tv_pattern_setting_tip);
		cancelText = (TextView) findViewById(R.id.tv_pattern_setting_cancel);
		patternView = (LockPatternView) findViewById(R.id.pattern_view);
		miniPatternView = (LockMiniPatternView) findViewById(R.id.pattern_setting_mini_pattern_view);

		Resources resources = getResources();
		hintColor = resources.getColor(R.color.simple_gray);
		errorColor = resources.getColor(R.color.geesture_text);
		drawHint = (String) resources
				.getText(R.string.pattern_setting_hint_draw);
		tooShortHint = (String) resources
				.getText(R.string.pattern_setting_hint_too_short);
		confirmHint = (String) resources
				.getText(R.string.pattern_setting_hint_confirm);
		mismatchHint = (String) resources
				.getText(R.string.pattern_setting_hint_mismatch);

		patternView.a(this);
		resetText.setOnClickListener(this);
		cancelText.setOnClickListener(this);

		resetText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		cancelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		setTipVisibility(View.VISIBLE);
	}

	private void setTipVisibility(int visibility) {
		// The cancel link can show only in state 6; in every other state it stays INVISIBLE,
		// keeping its layout space, whatever is passed.
		if (state != 6) {
			cancelText.setVisibility(View.INVISIBLE);
		} else {
			cancelText.setVisibility(visibility);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_pattern_setting_reset:
			// Goes back to the first draw; firstPattern stays until the next valid first draw
			// replaces it.
			this.mode = 1;
			this.patternView.a();
			this.miniPatternView.a();
			this.tipText.setText(this.drawHint);
			this.tipText.setTextColor(this.hintColor);
			this.resetText.setVisibility(View.GONE);
			setTipVisibility(View.VISIBLE);
			return;

		case R.id.tv_pattern_setting_cancel:
			finish();
			return;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		Logger2.error(logTag, "onKeyDown " + keyCode);
		// Back in state 7 records the exit in MocamSettings and finishes, consuming the key. Back
		// in state 8 clears the face recognition password before the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.state == 7)) {
			Logger2.debug(logTag, "keyCode_back");
			MocamSettings.getInstance(mContext)
					.setPatternSettingBackFromLoading(true);
			finish();
		} else {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.state == 8)) {
				MocamApp.getInstance().setFaceRecogPsw(null);
			}
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public final void onLoaded(List patternCells) {
		// The grid is rebuilt on every first draw, even a short one, so cells from an earlier draw
		// never remain.
		if (this.mode == 1) {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					this.cellHits[i][j] = false;
				}
			}
			for (Cell cell : (List<Cell>) patternCells) {
				this.cellHits[cell.getRow()][cell.getColumn()] = true;
			}
		}

		// Fewer than four cells in mode 1 is rejected and mode stays 1. A three-cell draw, for
		// example, shows tooShortHint.
		if ((patternCells.size() < 4) & (this.mode == 1)) {
			this.patternView.a(FeedbackState.Wrong);
			this.tipText.setTextColor(this.errorColor);
			this.tipText.setText(this.tooShortHint);
			this.timer = HandlerTimers.startTimer(new PatternSettingHandler(
					this, getMainLooper()), 3000);
		} else if (this.mode == 1) {
			this.firstPattern = new ArrayList(patternCells);
			this.patternView.a();
			this.tipText.setText(this.confirmHint);
			this.tipText.setTextColor(this.hintColor);
			this.miniPatternView.a(this.cellHits);
			this.resetText.setVisibility(View.VISIBLE);
			setTipVisibility(View.INVISIBLE);
			mode = 2;
		} else {
			// List.equals compares position by position, so the same cells drawn in another order
			// do not match.
			if (patternCells.equals(firstPattern)) {
				String pattern = LockPatternView.a(patternCells);
				Logger2.debug(logTag, "手势密码：");
				MocamApp.getInstance().setPatternPsw(pattern);

				// States not listed, such as 0, still save the pattern and finish, with no event
				// or toast.
				switch (state) {
				case 1:
				case 4:
				case 6:
					EventBus.getDefault().post(new IntCounterHolder(6));
					ToastUtils.showToast(this, getResources().getString(R.string.pattern_reset_success));
					break;
				case 3:
					EventBus.getDefault().post(new IntCounterHolder());
					EventBus.getDefault().post(new IntCounter(2));
					ToastUtils.showToast(this, getResources().getString(R.string.pattern_enable_success));
					break;
				case 5:
					EventBus.getDefault().post(new IntCounterHolder());
					ToastUtils.showToast(this, getResources().getString(R.string.pattern_reset_success));
					break;
				case 7:
					EventBus.getDefault().post(new IntCounterHolder(7));
					ToastUtils.showToast(this, getResources().getString(R.string.pattern_reset_success));
					break;
				case 8:
					EventBus.getDefault().post(new IntCounterHolder(6));
					MocamApp.getInstance().setFaceRecogPsw(this.faceRecogPsw);
					EventBus.getDefault().post(new IntCounter(1));
					ToastUtils.showToast(this, getResources().getString(R.string.pattern_reset_mode_face));
					break;
				case 9:
					EventBus.getDefault().post(new IntCounterHolder(6));
					MocamApp.getInstance().setFaceRecogPsw(null);
					EventBus.getDefault().post(new IntCounter(3));
					ToastUtils.showToast(this, getResources().getString(R.string.pattern_disable_success));
					break;
				}
				finish();
			} else {
				// A mismatch keeps mode 2, so the next draw is compared with the same firstPattern
				// unless reset is used.
				this.patternView.a(FeedbackState.Wrong);
				this.tipText.setText(this.mismatchHint);
				this.tipText.setTextColor(this.errorColor);
				this.resetText.setVisibility(View.VISIBLE);
				this.timer = HandlerTimers.startTimer(new PatternSettingHandler(
						this, getMainLooper()), 3000);
				return;
			}
		}
	}

	@Override
	public final void onEmpty() {
		// Null until a rejected draw has started a timer.
		if (timer != null)
			timer.cancel();
	}
}
