/*
 * Lets the user choose a password-free payment limit as a fraction of the system-wide limit and
 * submit it with a six-digit payment password. onCreate reads the set-or-change mode from the
 * intent and both limits from MocamApp. It then preselects a radio option and fills the four
 * amount labels, using the same formulas onClick uses for the submitted value. onClick checks the
 * password and the agreement box, then passes a mode code, the chosen amount and the password to
 * CommonUtil2.requirePassword. The activity is registered on EventBus from onCreate to onDestroy:
 * an AppletCancelEvent empties the password field and an IntHolder event closes the screen.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.cmcc.wallet.mocam.activity.SettingHelpActivity;
import com.cmcc.wallet.mocam.activity.WebViewProtocolActivity;
import com.cmcc.wallet.mocam.widget.PasswordEditText;

import de.greenrobot.event.EventBus;

import unnamed.AppletCancelEvent;
import unnamed.IntHolder;
import unnamed.CommonUtil2;

public class PassfreeSettingActivity extends BaseActivity implements OnClickListener{
	
	private static final String TAG = PassfreeSettingActivity.class.getSimpleName();
	
	// 是否为设定模式（true为设定，false为变更）
	private Boolean settingMode;
	
	private PasswordEditText pwdInput;
	private Button confirmButton;
	
	// 标题
	private TextView titleView;
	private RadioGroup rangeGroup;
	
	/**
	 * System-wide limit, read once in onCreate; every option amount, shown or submitted, is a
	 * fraction of it.
	 */
	int totalAmount;
	/**
	 * The user's current limit, used only in change mode to pick which option starts checked.
	 */
	int passFreeAmount;
	
	private CheckBox agreeCheck;
	private TextView protocolText;
	
	private TextView helpLink;
	
	private TextView tenPercentText;
	private TextView quarterText;
	private TextView halfText;
	private TextView fullText;

	/**
	 * 创建此activity的intent
	 * @param context
	 * @param settingMode true为设定模式，false为变更模式
	 * @return
	 */
	public static Intent createIntent(Context context, Boolean settingMode) {
		Intent intent = new Intent(context, PassfreeSettingActivity.class);
        Bundle data = new Bundle();
        // The key must match the one onCreate reads; putBoolean takes a primitive, so settingMode
        // is unboxed here and must not be null.
        data.putBoolean("isSetting", settingMode);
        intent.putExtras(data);
		return intent;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passfree_setting);
		
		helpLink = (TextView) findViewById(R.id.passfree_help);
		SpannableString spanString=new SpannableString (getText(R.string.lbl_help)); 
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.deeppink));
		// Both spans run from 0 to the full length of the same help string, so the whole label is
		// coloured and underlined.
		spanString.setSpan(colorSpan, 0, getText(R.string.lbl_help).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		spanString.setSpan(underlineSpan, 0, getText(R.string.lbl_help).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		helpLink.setText(spanString);
		helpLink.setOnClickListener(this);
		
		agreeCheck = (CheckBox) findViewById(R.id.passfree_agreement_check);
		agreeCheck.setChecked(true);
		protocolText = (TextView) findViewById(R.id.passfree_agreement_link);
		String protocol = protocolText.getText().toString();
		// 设置前两个字的颜色
		SpannableStringBuilder style = new SpannableStringBuilder(protocol);
		// Ending the span at index 2 needs the layout text to have at least two characters, or
		// setSpan throws IndexOutOfBoundsException.
		style.setSpan(new ForegroundColorSpan(0xFF5A6164), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolText.setText(style);
		protocolText.setOnClickListener(this);
		
        
		// Without the extra the screen falls back to change mode, which decides the title, the
		// preselected option and the button text.
		settingMode = getIntent().getBooleanExtra("isSetting", false);
		
		totalAmount = MocamApp.getInstance().getSysPassFreeLimit();
		passFreeAmount = MocamApp.getInstance().getUserPassFreeLimitValue();
		
		titleView = (TextView) findViewById(R.id.passfree_title); 
		if(settingMode){
			titleView.setText(mContext.getString(R.string.passfree_title_setting));
		}else{
			titleView.setText(mContext.getString(R.string.passfree_title_modify));
		}
			
		// 边界值文字（未使用）
		String lowerBound = "1";
		String upperBound = String.valueOf(totalAmount);
		String boundText = lowerBound + "-" + upperBound;
		String yuanText = mContext.getString(R.string.passfree_range_yuan);
		
		rangeGroup  = (RadioGroup)findViewById(R.id.radiogroup_passfree_range);  
		
		// 设定选按钮
		if (settingMode) {
			rangeGroup.check(R.id.passfree_use_full);
		} else {
			// In change mode the option is picked from the current share, e.g. total 1000 and
			// current 600 give 0.6, so the 50% button; 300 gives 0.3, the 25% button; 80 gives
			// 0.08, the 10% button.
			double passFreePercentage = passFreeAmount / 1.0 / totalAmount;
			// Integer division, so this holds for a current limit from the total up to just under
			// twice it; for 1000 and 1000 the result is 1.
			if (passFreeAmount / totalAmount == 1) {
				// 全部免密
				rangeGroup.check(R.id.passfree_use_full);
			} else if (passFreePercentage >= 0.5) {
				// 50%
				rangeGroup.check(R.id.passfree_use_50);
			} else if (passFreePercentage >= 0.25) {
				// 25%
				rangeGroup.check(R.id.passfree_use_35);
			} else {
				// 10%
				rangeGroup.check(R.id.passfree_use_10);
			}
		}
	
		tenPercentText = (TextView) findViewById(R.id.passfree_use_amount_10);
		quarterText = (TextView) findViewById(R.id.passfree_use_amount_35);
		halfText = (TextView) findViewById(R.id.passfree_use_amount_50);
		fullText = (TextView) findViewById(R.id.passfree_use_amount_100);
		
		
		// Same truncating formulas as onClick, so the label beside each option is the amount
		// submitted; for a total of 15 the 10% option shows and sends 1, the 25% option 3.
		tenPercentText.setText(String.valueOf((int)(totalAmount * 0.1)));
		quarterText.setText(String.valueOf((int)(totalAmount * 0.25)));
		halfText.setText(String.valueOf((int)(totalAmount * 0.5)));
		fullText.setText(String.valueOf(totalAmount * 1));
		
		TextView inputHint = (TextView) findViewById(R.id.passfree_hint);
		inputHint.setText(mContext.getString(R.string.passfree_hint_new));
		pwdInput = (PasswordEditText) findViewById(R.id.passfree_pwd);
		confirmButton = (Button) findViewById(R.id.btn_update_ok);

		if (settingMode) {
			confirmButton.setText(mContext.getString(R.string.set_passfree));
		} else {
			confirmButton.setText(mContext.getString(R.string.update_passfree));
		}
		confirmButton.setOnClickListener(this);
		
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onRadioButtonClicked(View view) {
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.btn_update_ok:
				// 更新免密额度
				String payPassword = null;
				boolean inputCheckOK = false;
				// The checks stop at the first failure in this order: empty password, length other
				// than six, agreement box unchecked; only when all pass is inputCheckOK set.
				payPassword = pwdInput.getPassword();
			    if (TextUtils.isEmpty(payPassword))
			    {
			    	// The bad entry is wiped and focus returned so the user can retype at once.
			    	pwdInput.setText(null);
					pwdInput.requestFocus();
					Toast.makeText(this, R.string.error_password_required, Toast.LENGTH_SHORT).show();
			    }
				else if (payPassword.length() != 6)
				{
					pwdInput.setText(null);
					pwdInput.requestFocus();
					Toast.makeText(this, R.string.error_password_invalid, Toast.LENGTH_SHORT).show();
				}
			    else if (!agreeCheck.isChecked())
			    {
			    	Toast.makeText(this, R.string.passfree_protocol_required, Toast.LENGTH_SHORT).show();
			    }
			    else
				{
			    	inputCheckOK = true;
				}
			    
			    if(inputCheckOK){
				    // Stays "0" if no option is checked, so Integer.parseInt then yields an amount
				    // of 0.
				    String newPassFreeAmount = "0";
				    switch (rangeGroup.getCheckedRadioButtonId()){
				    	case R.id.passfree_use_10:
				    		newPassFreeAmount = String.valueOf((int) (totalAmount * 0.1));
				    		break;
				    	// The id named 35 is the 25% option, matching quarterText and the 25%
				    	// branch in onCreate.
				    	case R.id.passfree_use_35:
				    		newPassFreeAmount = String.valueOf((int) (totalAmount * 0.25));
				    		break;
				    	case R.id.passfree_use_50:
				    		newPassFreeAmount = String.valueOf((int) (totalAmount * 0.5));
				    		break;
				    	case R.id.passfree_use_full:
				    		newPassFreeAmount = String.valueOf(totalAmount * 1);
				    		break;
				    }
				    
				    String password = pwdInput.getPassword();
	
				    // The mode code is 1 when setting and 2 when changing; amount and password are
				    // the same in both calls.
				    if (settingMode){
				    	// 设定免密
				    	CommonUtil2.requirePassword(
				    		mContext,
				    		1,
				    		Integer.parseInt(newPassFreeAmount),
				    		password);
				    }else{
				    	// 变更免密
				    	CommonUtil2.requirePassword(
				    		mContext,
				    		2,
				    		Integer.parseInt(newPassFreeAmount),
				    		password);
				    }
			    }
			    break;
			
			case R.id.passfree_help:
				startActivity(SettingHelpActivity.createIntent(mContext));
				break;
			case R.id.passfree_agreement_link:
				// Opens the protocol page from the app's assets, passing its URL and title under
				// the extra keys "url" and "protocolTitle".
				Intent intent = new Intent();
				intent.putExtra("url", "file:///android_asset/PayWithoutPwdProtocol.html");
				
				intent.putExtra("protocolTitle", getString(R.string.passfree_protocol));
				intent.setClass(this, WebViewProtocolActivity.class);
				startActivity(intent);
				break;
		}
	}
	
	/**
	 * EventBus delivers this on the main thread; clearing the field means the password must be
	 * typed again after a cancel.
	 */
	public void onEventMainThread(AppletCancelEvent event) {
		this.pwdInput.setText("");
	}


	/**
	 * Every registered subscriber gets an IntHolder, so PasswordModifyActivity, if still
	 * registered, also shows its toast and refreshes while this screen finishes.
	 */
	public void onEventMainThread(IntHolder event) {
		this.finish();
	}
	
	@Override
	protected void onDestroy() {
		// The request dialog is held statically in CommonUtil2, so it is dismissed here and does
		// not outlive this activity. The unregister pairs with the register at the end of
		// onCreate.
		this.onDismissDialog(CommonUtil2.progressDialog);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	/**
     * 根据按钮的tag选中对应的额度选项
     * @param v
     */
    public void OnExtendRegionClicked(View v) {
       try {
           // A null tag becomes the string "null", so parsing fails, the exception is only
           // printed, and the checked option stays as it was.
           int i = Integer.parseInt(((ImageButton) v).getTag() + "");
           // Relies on the option ids following each other in tag order: tag 1 checks
           // passfree_use_10, tag 2 the id one above it, and so on.
           this.rangeGroup.check(R.id.passfree_use_10 + i - 1);
       } catch (NumberFormatException e) {
           e.printStackTrace();
       }
    }
	
}
