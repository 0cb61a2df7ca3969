package com.cmcc.wallet.mocam.activity.pelvotix;

import unnamed.LoadingDialog2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

import unnamed.AddCardEditorActionListener;
import unnamed.AddCardResendCallback;
import unnamed.AddCardResultHandler;
import unnamed.AddCardSmsClickListener;
import unnamed.AddCardSmsHandler;
import unnamed.AddCardSubmitCallback;
import unnamed.AddCardSubmitClickListener;
import unnamed.AgreementCheckListener;
import unnamed.BankCard;
import unnamed.BankCardDao;
import unnamed.DialogFactory;
import unnamed.IdentityNumberTextWatcher;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.NameHolder;
import unnamed.ProtocolClickListener;
import unnamed.SmsCodeFetcher;
import unnamed.SmsCountdownTimer;
import unnamed.SmsObserver;
import unnamed.TransferIdentityHandler;

/**
 * Screen for the second step of adding a bank card: phone, real-name, CVN and expiry details plus
 * the SMS verification code. The card comes from newIntent extras.
 */
public class AddBankCardDetailInfoActivity extends BaseActivity {

	private static final String TAG = AddBankCardDetailInfoActivity.class
			.getSimpleName();

	private EditText cardInfoText;

	private EditText phoneEdit;
	private EditText nameEdit;
	private EditText idNumberEdit;
	private EditText cvnEdit;
	private EditText expiryMonthEdit;
	private EditText expiryYearEdit;
	private EditText verifyCodeEdit;
	private TextView identityHintText;
	private TextView cvnHintText;
	private TextView expiryHintText;
	private TextView protocolText;
	private ImageView iconImage;

	private CheckBox agreementCheckBox;

	private Button submitButton;
	private Button smsButton;
	private SmsCountdownTimer countdownTimer;
	private SmsObserver smsObserver;
	public BankCard bankCard = null;
	public String verifyToken = null;
	public int addBankFor = 0;
	public LoadingDialog2 progressDialog;
	public Boolean autoFillEnabled = false;
	public String bankNo;
	public boolean listeningSms;

	/**
	 * The key "addBankfor" (lowercase f) must match the one read in onCreate. Card type is stored
	 * as an int, and onCreate turns it back into a string.
	 */
	public static Intent newIntent(Context paramContext, String paramString1,
			int paramInt, String paramString2, int paramInt2) {
		Intent localIntent = new Intent(paramContext,
				AddBankCardDetailInfoActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putString("bank_card_number", paramString1);
		localBundle.putString("bank_no", paramString2);
		localBundle.putInt("card_type", paramInt);
		localBundle.putInt("addBankfor", paramInt2);
		localIntent.putExtras(localBundle);
		return localIntent;
	}

	public static boolean validateInput(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.checkInput();
	}

	private static boolean isEmpty(String paramString) {
		if ((paramString == null) || (paramString.equals("")))
			return true;
		return false;
	}

	public static Context getActivityContext(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.mContext;
	}

	public static String getTag() {
		return TAG;
	}

	public static void releaseSmsObserver(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		paramAddBankCardDetailInfoActivity.unregisterSmsObserver();
	}

	// Name and ID number are only required when the real-name status is not "1".
	private boolean checkInput() {
		boolean bool1 = false;
		String str1 = this.phoneEdit.getText().toString();
		String str2 = this.nameEdit.getText().toString();
		String str3 = this.idNumberEdit.getText().toString();
		String str4 = this.cvnEdit.getText().toString();
		String str5 = this.expiryMonthEdit.getText().toString();
		String str6 = this.expiryYearEdit.getText().toString();
		String str7 = MocamSettings.getInstance(this.mContext).getPelvotixUserInfo();
		// The phone is accepted only as exactly 11 characters starting with "1". Characters are
		// not checked to be digits. On failure the field is cleared so the user retypes it.
		if ((isEmpty(str1)) || (str1.length() != 11) || (!str1.startsWith("1")))
		{
			this.phoneEdit.setText(null);
			this.phoneEdit.requestFocus();
			Toast.makeText(this, 2131100970, Toast.LENGTH_SHORT).show();
		} else if ((!"1".equals(str7))
				&& ((isEmpty(str2)) || (str2.length() > 16))) {
			this.nameEdit.setText(null);
			this.nameEdit.requestFocus();
			Toast.makeText(this, 2131100969, Toast.LENGTH_SHORT).show();
		} else if ((!"1".equals(str7))
				&& ((isEmpty(str3))
						|| ((str3.length() != 18) && (str3.length() != 15)))) {
			this.idNumberEdit.requestFocus();
			Toast.makeText(this, 2131100968, Toast.LENGTH_SHORT).show();
		} else {
			// CVN and expiry are checked only for card type "1". A flag value of "0" on the card
			// means that field is not asked for.
			if (this.bankCard.getCardType().equals("1")) {
				if ((!this.bankCard.getSignCvv().equals("0"))
						&& ((isEmpty(str4)) || (str4.length() != 3))) {
					this.cvnEdit.setText(null);
					this.cvnEdit.requestFocus();
					Toast.makeText(this, 2131100971, Toast.LENGTH_SHORT).show();
					return bool1;
				}
				if (!this.bankCard.getSignExpireDate().equals("0")) {
					if ((isEmpty(str5)) || (str5.length() != 2)) {
						this.expiryMonthEdit.setText(null);
						this.expiryMonthEdit.requestFocus();
						Toast.makeText(this, 2131100972,Toast.LENGTH_SHORT).show();
						return bool1;
					}
					// Month must be 01 to 12. The year is checked only for being two characters.
					if ((Integer.parseInt(str5) <= 0)|| (Integer.parseInt(str5) > 12)) {
						this.expiryMonthEdit.setText(null);
						this.expiryMonthEdit.requestFocus();
						Toast.makeText(this, 2131100972,Toast.LENGTH_SHORT).show();
						return bool1;
					}
					if ((isEmpty(str6)) || (str6.length() != 2)) {
						this.expiryYearEdit.setText(null);
						this.expiryYearEdit.requestFocus();
						Toast.makeText(this, 2131100972,Toast.LENGTH_SHORT).show();
						return bool1;
					}
				}
			}
			// Reaching here means every required field passed. Each failure branch shows one toast
			// and returns false on the first problem.
			bool1 = true;
		}

		return bool1;
	}

	/**
	 * Safe to call more than once; the field is nulled so a second call does nothing.
	 */
	private void unregisterSmsObserver() {
		if (this.smsObserver != null) {
			getContentResolver().unregisterContentObserver(this.smsObserver);
			this.smsObserver = null;
		}
	}

	/**
	 * Registers at most one observer per activity and watches all sms descendants. The timestamp
	 * string is passed to SmsObserver when it is created.
	 */
	public static void registerSmsObserver(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		Uri localUri = Uri.parse("content://sms");
		String str = String.valueOf(System.currentTimeMillis());
		if (paramAddBankCardDetailInfoActivity.smsObserver == null) {
			paramAddBankCardDetailInfoActivity.smsObserver = new SmsObserver(paramAddBankCardDetailInfoActivity.mContext, str);
			paramAddBankCardDetailInfoActivity.getContentResolver().registerContentObserver(localUri, true,paramAddBankCardDetailInfoActivity.smsObserver);
		}
	}

	public static void requestSmsCode(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		// The countdown starts before the login check. The not-logged-in branch stops it again, so
		// the button is not left locked.
		paramAddBankCardDetailInfoActivity.countdownTimer.start();
		String str1 = paramAddBankCardDetailInfoActivity.nameEdit.getText().toString();
		String str2 = paramAddBankCardDetailInfoActivity.idNumberEdit.getText().toString();
		String str3 = paramAddBankCardDetailInfoActivity.phoneEdit.getText().toString();
		String str4 = MocamSettings.getInstance(paramAddBankCardDetailInfoActivity.mContext).getPelvotixUserInfo();
		String str5 = paramAddBankCardDetailInfoActivity.bankCard.getSignCvv();
		String str6 = paramAddBankCardDetailInfoActivity.bankCard.getSignExpireDate();
		String str7 = paramAddBankCardDetailInfoActivity.cvnEdit.getText().toString();
		// Expiry is sent as month then year, e.g. "07" + "26" gives "0726".
		String str8 = paramAddBankCardDetailInfoActivity.expiryMonthEdit.getText().toString()+ paramAddBankCardDetailInfoActivity.expiryYearEdit.getText().toString();
		// A null or "0" flag sends null instead of whatever the hidden field holds. submitBindCard
		// applies the same rule and must stay in step with this.
		if ((str5 == null) || (str5.equals("0")))
			str7 = null;
		if ((str6 == null) || (str6.equals("0")))
			str8 = null;
		if (paramAddBankCardDetailInfoActivity.getMocamService().isLoggedIn()) {
			Logger2.debug(TAG, "doGetSMSVerifyCode:");
			paramAddBankCardDetailInfoActivity.getMocamService()
					.requestBindCardSmsCode( 
							new AddCardSmsHandler(paramAddBankCardDetailInfoActivity,
									paramAddBankCardDetailInfoActivity.mContext, str3),
							null, 
							paramAddBankCardDetailInfoActivity.bankCard.getBankNo(),
							paramAddBankCardDetailInfoActivity.bankCard.getBankAgreementCode(), "5", "0",
							paramAddBankCardDetailInfoActivity.bankCard.getSmsType(),
							paramAddBankCardDetailInfoActivity.bankCard.getCardNo(), str7, str8,
							paramAddBankCardDetailInfoActivity.bankCard.getCardType(), str3,
							str4.equals("1") ? null : str1, 
							str4.equals("1") ? null : str2);
		} else {
			paramAddBankCardDetailInfoActivity.countdownTimer.cancel();
			// The request is retried through AddCardResendCallback after login rather than sent
			// now.
			paramAddBankCardDetailInfoActivity.getMocamService().login(
							new AddCardResendCallback(
									paramAddBankCardDetailInfoActivity));
		}
	}

	public static EditText getVerifyCodeEdit(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.verifyCodeEdit;
	}

	/**
	 * Runs the full field check first, then the SMS code and the agreement box. It returns true
	 * only if all pass.
	 */
	public static boolean validateSubmit(
			AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		boolean bool2 = false;
		String str1 = paramAddBankCardDetailInfoActivity.verifyCodeEdit.getText().toString();
		boolean bool1 = paramAddBankCardDetailInfoActivity.checkInput();
		if (bool1) {
			// Side effect: verifyToken is refreshed from settings here, and submitBindCard sends
			// this stored value.
			paramAddBankCardDetailInfoActivity.verifyToken = MocamSettings.getInstance(paramAddBankCardDetailInfoActivity.mContext).getSmsJournalNo();
			// The code must be exactly 6 characters, and a token must already exist, i.e. an SMS
			// code was requested.
			if ((isEmpty(str1)) || (str1.length() != 6) || TextUtils.isEmpty(paramAddBankCardDetailInfoActivity.verifyToken)) {
				paramAddBankCardDetailInfoActivity.verifyCodeEdit.setText(null);
				paramAddBankCardDetailInfoActivity.verifyCodeEdit.requestFocus();
				Toast.makeText(paramAddBankCardDetailInfoActivity, 2131100974,
						Toast.LENGTH_SHORT).show();
			} else if (!paramAddBankCardDetailInfoActivity.agreementCheckBox.isChecked()) {
				Toast.makeText(paramAddBankCardDetailInfoActivity, 2131100973,
						Toast.LENGTH_SHORT).show();
			} else {
				bool2 = true;
			}
		}

		return bool2;
	}

	public static void submitBindCard(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		// The dialog is created once and reused on later submits. It is not cancelable, so the
		// user must wait for the result handler.
		if (paramAddBankCardDetailInfoActivity.progressDialog == null) {
			paramAddBankCardDetailInfoActivity.progressDialog = DialogFactory.showProgressDialog(
							paramAddBankCardDetailInfoActivity.mContext,
							paramAddBankCardDetailInfoActivity.getString(2131101222),
							(DialogInterface.OnCancelListener) null);
			paramAddBankCardDetailInfoActivity.progressDialog.setCancelable(false);
		}
		String str1 = paramAddBankCardDetailInfoActivity.nameEdit.getText().toString();
		String str2 = paramAddBankCardDetailInfoActivity.idNumberEdit.getText().toString();
		String str3 = paramAddBankCardDetailInfoActivity.phoneEdit.getText().toString();
		String str4 = MocamSettings.getInstance(paramAddBankCardDetailInfoActivity.mContext).getPelvotixUserInfo();
		String str5 = paramAddBankCardDetailInfoActivity.bankCard.getSignCvv();
		String str6 = paramAddBankCardDetailInfoActivity.bankCard.getSignExpireDate();
		String str7 = paramAddBankCardDetailInfoActivity.cvnEdit.getText().toString();
		String str8 = paramAddBankCardDetailInfoActivity.expiryMonthEdit.getText().toString() + paramAddBankCardDetailInfoActivity.expiryYearEdit.getText().toString();
		if ((str5 == null) || (str5.equals("0")))
			str7 = null;
		if ((str6 == null) || (str6.equals("0")))
			str8 = null;
		if (paramAddBankCardDetailInfoActivity.getMocamService().isLoggedIn()) {
			paramAddBankCardDetailInfoActivity.getMocamService().bindBankCard(
							new AddCardResultHandler(
									paramAddBankCardDetailInfoActivity,
									paramAddBankCardDetailInfoActivity.mContext),
							paramAddBankCardDetailInfoActivity.bankCard.getBankNo(),
							paramAddBankCardDetailInfoActivity.bankCard.getBankAgreementCode(),
							paramAddBankCardDetailInfoActivity.bankCard.getCardNo(), "5", str7,
							str8, paramAddBankCardDetailInfoActivity.bankCard.getCardType(),
							str3, str4.equals("1") ? null : str1,
							str4.equals("1") ? null : str2,
							paramAddBankCardDetailInfoActivity.bankCard.getSmsType(),
							paramAddBankCardDetailInfoActivity.verifyCodeEdit.getText().toString(),
							paramAddBankCardDetailInfoActivity.verifyToken);
		} else {
			paramAddBankCardDetailInfoActivity.getMocamService().login(
					new AddCardSubmitCallback(paramAddBankCardDetailInfoActivity));
		}
	}

	public static SmsCountdownTimer getCountdownTimer(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.countdownTimer;
	}

	public static Context getCallbackContext(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.mContext;
	}

	public static Button getSmsButton(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.smsButton;
	}

	public static Context getListenerContext(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.mContext;
	}

	public static Context getHandlerContext(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.mContext;
	}

	public static Button getSubmitButton(AddBankCardDetailInfoActivity paramAddBankCardDetailInfoActivity) {
		return paramAddBankCardDetailInfoActivity.submitButton;
	}

	public final void requestIdentityInfo() {
		// Reuses an existing progress dialog instead of stacking a second one.
		if (this.progressDialog == null) {
			this.progressDialog = DialogFactory.showProgressDialog(this.mContext,
					getString(2131101255), (DialogInterface.OnCancelListener) null);
		}
		getMocamService().queryIdentityInfo(
				new TransferIdentityHandler(this, this.mContext));
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(2130903062);
		Intent localIntent = getIntent();
		String str1 = localIntent.getStringExtra("bank_card_number");
		String str2 = localIntent.getStringExtra("bank_no");
		int i1 = localIntent.getIntExtra("card_type", -1);
		// 0 is used when the caller did not pass a purpose.
		this.addBankFor = localIntent.getIntExtra("addBankfor", 0);
		// Prefers the in-memory card list and falls back to the stored list only when the app has
		// none.
		List<BankCard> localList = getMocamApp().getCardList();
		if (localList == null)
			localList = BankCardDao.getAll(this.mContext);
		Iterator localIterator = localList.iterator();
		while (true) {
			if (!localIterator.hasNext())
				break;
			BankCard localBankCard = (BankCard) localIterator.next();
			// Takes the first card with the same bank number, status "2" and card type. A copy is
			// made so edits below do not touch the listed card.
			if ((localBankCard.getBankNo().equals(str2))
					&& (localBankCard.getChannelStatus().equals("2"))
					&& (i1 == Integer.parseInt(localBankCard.getCardType()))) {
				this.bankCard = new BankCard(localBankCard);
				break;
			}
		}
		if (this.bankCard == null) {
			this.bankCard = new BankCard();
		}
		// Bank number, type and card number always come from the intent, whether the card was
		// found or newly created. A missing card_type becomes "-1", which matches neither "0" nor
		// "1".
		this.bankCard.setBankNo(str2);
		this.bankCard.setCardType(Integer.toString(i1));
		this.bankCard.setCardNo(str1);
		this.countdownTimer = new SmsCountdownTimer(this);
		this.cardInfoText = ((EditText) findViewById(2131427496));
		String realNameStatus = MocamSettings.getInstance(this.mContext).getPelvotixUserInfo();
		"1".equals(realNameStatus);
		this.phoneEdit = ((EditText) findViewById(2131427511));
		this.nameEdit = ((EditText) findViewById(2131427506));
		this.idNumberEdit = ((EditText) findViewById(2131427508));
		this.idNumberEdit.addTextChangedListener(new IdentityNumberTextWatcher());
		this.cvnEdit = ((EditText) findViewById(2131427514));
		this.expiryMonthEdit = ((EditText) findViewById(2131427517));
		this.expiryYearEdit = ((EditText) findViewById(2131427518));
		this.identityHintText = ((TextView) findViewById(2131427503));
		this.cvnHintText = ((TextView) findViewById(2131427513));
		this.expiryHintText = ((TextView) findViewById(2131427516));
		this.protocolText = ((TextView) findViewById(2131427525));
		this.iconImage = ((ImageView) findViewById(2131427488));
		this.agreementCheckBox = ((CheckBox) findViewById(2131427524));
		this.agreementCheckBox.setChecked(true);
		this.submitButton = ((Button) findViewById(2131427527));
		this.smsButton = ((Button) findViewById(2131427522));
		this.verifyCodeEdit = ((EditText) findViewById(2131427521));
		this.agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
		if (this.bankCard.getCardType().equals("0"))
			this.cardInfoText.setText(this.bankCard.getBankName() + "  " + getString(2131100864));
		else if (this.bankCard.getCardType().equals("1"))
			this.cardInfoText.setText(this.bankCard.getBankName() + "  " + getString(2131100865));
		String phoneNumber;
		try {
			// Falls back to the stored phone number when the login phone is empty or the lookup
			// throws.
			phoneNumber = getMocamService().getLoginPhone();
			if (TextUtils.isEmpty(phoneNumber))
				phoneNumber = MocamSettings.getInstance(this.mContext).getPhoneNumber();
	    }  catch (Exception localException) {
			phoneNumber = MocamSettings.getInstance(this.mContext).getPhoneNumber();
	    }

		this.phoneEdit.setText(phoneNumber);
		this.phoneEdit.requestFocus();
		EditText localEditText1 = (EditText) findViewById(2131427501);
		EditText localEditText2 = (EditText) findViewById(2131427502);
		String str3 = MocamSettings.getInstance(this.mContext).getUserName();
		String str4 = MocamSettings.getInstance(this.mContext).getUserIdNumber();
		// Stored name and ID are prefilled into both the editable and the display fields, except
		// when real-name status is "3".
		if ((!TextUtils.isEmpty(str3))
				&& (!realNameStatus.equals("3"))) {
			this.nameEdit.setText(str3);
			localEditText1.setText(str3);
		}
		if ((!TextUtils.isEmpty(str4))
				&& (!realNameStatus.equals("3"))) {
			this.idNumberEdit.setText(str4);
			localEditText2.setText(str4);
		}
		// View constants: 8 is GONE and 0 is VISIBLE. Status "1" shows one of the two name/ID
		// groups, and any other status shows the other one.
		if (realNameStatus.equals("1")) {
			findViewById(2131427497).setVisibility(8);
			findViewById(2131427509).setVisibility(0);
			findViewById(2131427500).setVisibility(0);
			findViewById(2131427504).setVisibility(8);
		} else {
			findViewById(2131427497).setVisibility(8);
			findViewById(2131427509).setVisibility(0);
			findViewById(2131427504).setVisibility(0);
			findViewById(2131427500).setVisibility(8);
		}
		String str5 = this.protocolText.getText().toString();
		SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(
				str5);
		ForegroundColorSpan localForegroundColorSpan = new ForegroundColorSpan(-10854044);
		// Colours only the first two characters of the protocol text. The text must be at least
		// two characters long or setSpan throws.
		localSpannableStringBuilder.setSpan(localForegroundColorSpan, 0, 2, 34);
		this.protocolText.setText(localSpannableStringBuilder);
		this.protocolText.setOnClickListener(new ProtocolClickListener(this));
		// Type "0" hides both the CVN and expiry rows. Type "1" shows each only when its flag is
		// not "0", matching the checks in checkInput.
		if (this.bankCard.getCardType().equals("0")) {
			this.cardInfoText.setText(this.bankCard.getBankName() + "  " + getString(2131100864));
			findViewById(2131427512).setVisibility(8);
			findViewById(2131427515).setVisibility(8);
		} else if (this.bankCard.getCardType().equals("1")) {
			if (this.bankCard.getSignCvv().equals("0"))
				findViewById(2131427512).setVisibility(8);
			else
				findViewById(2131427512).setVisibility(0);
			if (this.bankCard.getSignExpireDate().equals("0"))
				findViewById(2131427515).setVisibility(8);
			else
				findViewById(2131427515).setVisibility(0);
			this.cardInfoText.setText(this.bankCard.getBankName() + "  " + getString(2131100865));
		}
		this.phoneEdit.requestFocus();
		findViewById(2131427522).setOnClickListener(new AddCardSmsClickListener(this));
		findViewById(2131427527).setOnClickListener(new AddCardSubmitClickListener(this));
		this.verifyCodeEdit.setOnEditorActionListener(new AddCardEditorActionListener(this));
		// Registered for NameHolder events; the unregister call is in onDestroy.
		EventBus.getDefault().register(this);
		// Clears the static code held in SmsCodeFetcher each time this screen is created.
		SmsCodeFetcher.verifyCode = null;
	}

	@Override
	protected void onDestroy() {
		((InputMethodManager)this.mContext.getSystemService("input_method"))
				.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		onDismissDialog(this.progressDialog);
		this.countdownTimer.cancel();
		super.onDestroy();
		unregisterSmsObserver();
		EventBus.getDefault().unregister(this);
		this.autoFillEnabled = Boolean.valueOf(false);
	}

	/**
	 * EventBus delivers this on the main thread, so setText is allowed. The code is filled in only
	 * while autoFillEnabled is true, and it starts false.
	 */
	public void onEventMainThread(NameHolder paramNameHolder) {
		if (this.autoFillEnabled.booleanValue())
			this.verifyCodeEdit.setText(paramNameHolder.name);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
