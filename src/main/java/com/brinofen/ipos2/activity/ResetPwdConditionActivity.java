/*
 * Lets the user choose how to prove their identity for a password reset: quick-pay bank card,
 * security question or security phone. initData reads each option's value from the launching
 * intent and shows only the options whose value qualifies, together with their divider views. A
 * click logs an analytics event and starts the matching activity for result, passing that option's
 * data. When a child returns RESET_SUCCESS as its result code, this screen closes as well. The
 * fromPage extra decides whether back simply finishes or asks first through a confirm dialog.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.CalneNixUtil;

public class ResetPwdConditionActivity extends BaseActivity {
	private Button condition_return;
	private String ques1; // 密保问题
	private String secmbl; // 密保手机
	private RelativeLayout condition_kjBankCard;
	private RelativeLayout condition_question;
	private RelativeLayout condition_phone;
	private String idNo;
	private String cardNoStr;
	private String bankName;
	private TextView condition_tips;
	/**
	 * initData replaces this with the fromPage extra, which may be null. Both checks compare
	 * against the literal first, so a null value just means finish.
	 */
	String frompage = "";

	/**
	 * All three pickers use RESET_SUCCESS as the request code, which is why onActivityResult only
	 * needs to look at the result code.
	 */
	final void gotoResetKJBank() {
		Intent intent = new Intent(this, ResetPwdConditionKJBankActivity.class);
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD, idNo);
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO, cardNoStr);
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME, bankName);
		startActivityForResult(intent, RESET_SUCCESS);
	}

	final void gotoResetPhone() {
		Intent intent = new Intent(this, ResetPwdConditionPhoneActivity.class);
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL, secmbl);
		startActivityForResult(intent, RESET_SUCCESS);
	}

	final void gotoResetQuestion() {
		Intent intent = new Intent(this, ResetPwdConditionQuestionActivity.class);
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1, ques1);
		startActivityForResult(intent, RESET_SUCCESS);
	}

	/**
	 * When confirmed, opens MainActivity and then closes this screen. Cancelling leaves the
	 * user on this screen.
	 */
	final void showGiveupDialog() {
		ConfirmDialog dg = new ConfirmDialog(ResetPwdConditionActivity.this, "提示",
				getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_giveup")), new OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(ResetPwdConditionActivity.this, MainActivity.class));
						finish();
					}
				}, null);
		dg.show();
	}

	@Override
	protected void addAction() {
		condition_return.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if("CONSTANTS_CANNOT_RETURN".equals(frompage)){
					showGiveupDialog();
				} else {
					finish();
				}
				
			}

		});
		condition_kjBankCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p4_modifyPwd2_toModify", "400009", "快捷银行重置");
				gotoResetKJBank();
			}
		});
		condition_question.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p4_modifyPwd3_toModify", "400010", "密保问题重置");
				gotoResetQuestion();
			}
		});
		condition_phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p4_modifyPwd4_toModify", "400011", "密保手机重置");
				gotoResetPhone();
			}
		});
	}

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_resetpwd_condition"));
		condition_kjBankCard = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "condition_kjBankCard"));
		condition_question = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "condition_question"));
		condition_phone = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "condition_phone"));
		condition_return = (Button) findViewById(Resource.getResourceByName(mIdClass, "condition_return"));
		condition_tips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "condition_tips"));
	}

	@Override
	protected void initData() {
		ques1 = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1);
		secmbl = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL);
		idNo = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD);
		cardNoStr = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO);
		bankName = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME);
		frompage = getIntent().getExtras().getString("fromPage");
		boolean hasKjBank = false;
		boolean hasQuestion = false;
		boolean hasPhone = false;
		// The bank option is shown only when idNo is exactly "0". Null, empty or any other value
		// hides it, together with condition_view0. The phone check below works the other way
		// round: there, "0" hides the option.
		if (idNo == null || "".equals(idNo) || !"0".equals(idNo)) {
			condition_kjBankCard.setVisibility(View.GONE);
			findViewById(Resource.getResourceByName(mIdClass, "condition_view0")).setVisibility(View.GONE);
		} else {
			hasKjBank = true;
			condition_kjBankCard.setVisibility(View.VISIBLE);
			findViewById(Resource.getResourceByName(mIdClass, "condition_view0")).setVisibility(View.VISIBLE);
		}
		// Any non-empty question text makes the question option visible.
		if (ques1 == null || "".equals(ques1)) {
			condition_question.setVisibility(View.GONE);
			findViewById(Resource.getResourceByName(mIdClass, "condition_view1")).setVisibility(View.GONE);
		} else {
			hasQuestion = true;
			findViewById(Resource.getResourceByName(mIdClass, "condition_view1")).setVisibility(View.VISIBLE);
			condition_question.setVisibility(View.VISIBLE);
		}
		// The phone option is hidden for a null, empty or "0" secmbl.
		if (secmbl == null || "".equals(secmbl) || "0".equals(secmbl)) {
			condition_phone.setVisibility(View.GONE);
			findViewById(Resource.getResourceByName(mIdClass, "condition_view2")).setVisibility(View.GONE);
		} else {
			hasPhone = true;
			condition_phone.setVisibility(View.VISIBLE);
			findViewById(Resource.getResourceByName(mIdClass, "condition_view2")).setVisibility(View.VISIBLE);
		}
		// When no option qualifies, the tips text and condition_view3 are hidden. Otherwise only
		// the tips visibility is set.
		if (!hasKjBank && !hasQuestion && !hasPhone) {
			condition_tips.setVisibility(View.GONE);
			findViewById(Resource.getResourceByName(mIdClass, "condition_view3")).setVisibility(View.GONE);
		} else {
			condition_tips.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child returning RESET_SUCCESS closes this screen as well. Other result codes, such
		// as the user backing out, leave it open.
		if (resultCode == RESET_SUCCESS) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through the same fromPage check as the return button and is always consumed.
		// Every other key is left to the superclass.
		boolean isConsumed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if("CONSTANTS_CANNOT_RETURN".equals(frompage)){
				showGiveupDialog();
			} else {
				finish();
			}
		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}
		return isConsumed;
	}

}
