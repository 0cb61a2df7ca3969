/*
 * Collects the phone number, holder name, ID number and, for card type "1", CVN and expiry that
 * are needed to bind a bank card, then requests an SMS code and submits the binding through the
 * Mocam service. onCreate builds a BankCard from a stored card that matches the bank number and
 * card type in the Intent, then writes the entered card number onto it. The SMS request and the
 * submit both read that card together with the form fields. The static accessors take the activity
 * as an argument and expose its private fields and steps to the listener and handler objects wired
 * up in onCreate. When the service reports no login, each request logs in with a callback object
 * instead of sending.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import com.cmcc.wallet.R;

import unnamed.LoadingDialog2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
	/**
	 * onCreate sets this to a non-null card before any listener is attached. Its card type and its
	 * CVV and expiry sign flags drive both validation and which fields are sent.
	 */
	public BankCard bankCard = null;
	/**
	 * Filled by validateSubmit from the stored SMS journal number and sent with the bind request,
	 * so validateSubmit must run before submitBindCard.
	 */
	public String verifyToken = null;
	public int addBankFor = 0;
	public LoadingDialog2 progressDialog;
	/**
	 * Gate for onEventMainThread: an incoming code is copied into the verify field only while this
	 * is true. onDestroy resets it to false.
	 */
	public Boolean autoFillEnabled = false;
	public String bankNo;
	public boolean listeningSms;

	/**
	 * The extra keys must match the ones onCreate reads, including the exact spelling
	 * "addBankfor"; card type is stored as an int and turned back into a string in onCreate.
	 */
	public static Intent newIntent(Context context, String cardNumber,
			int cardType, String bankNo, int addBankFor) {
		Intent intent = new Intent(context,
				AddBankCardDetailInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("bank_card_number", cardNumber);
		bundle.putString("bank_no", bankNo);
		bundle.putInt("card_type", cardType);
		bundle.putInt("addBankfor", addBankFor);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Lets outside listener classes run the private checkInput, including its toasts and focus
	 * changes.
	 */
	public static boolean validateInput(AddBankCardDetailInfoActivity activity) {
		return activity.checkInput();
	}

	/**
	 * Only null and "" count as empty, so a whitespace-only entry passes this test and is left to
	 * the length checks.
	 */
	private static boolean isEmpty(String value) {
		if ((value == null) || (value.equals("")))
			return true;
		return false;
	}

	public static Context getActivityContext(AddBankCardDetailInfoActivity activity) {
		return activity.mContext;
	}

	public static String getTag() {
		return TAG;
	}

	public static void releaseSmsObserver(AddBankCardDetailInfoActivity activity) {
		activity.unregisterSmsObserver();
	}

	// Name and ID number are only required when the real-name status is not "1".
	private boolean checkInput() {
		// Checks run in a fixed order and stop at the first failure, so the user sees one toast
		// and one focused field at a time.
		boolean valid = false;
		String phone = this.phoneEdit.getText().toString();
		String name = this.nameEdit.getText().toString();
		String idNumber = this.idNumberEdit.getText().toString();
		String cvn = this.cvnEdit.getText().toString();
		String expiryMonth = this.expiryMonthEdit.getText().toString();
		String expiryYear = this.expiryYearEdit.getText().toString();
		String realNameStatus = MocamSettings.getInstance(this.mContext).getPelvotixUserInfo();
		// The phone must be exactly 11 characters and start with "1"; a 10-character entry, or one
		// starting with "2", clears the field.
		if ((isEmpty(phone)) || (phone.length() != 11) || (!phone.startsWith("1")))
		{
			this.phoneEdit.setText(null);
			this.phoneEdit.requestFocus();
			Toast.makeText(this, R.string.add_bank_card_detail_info_length_short, Toast.LENGTH_SHORT).show();
		} else if ((!"1".equals(realNameStatus))
				&& ((isEmpty(name)) || (name.length() > 16))) {
			this.nameEdit.setText(null);
			this.nameEdit.requestFocus();
			Toast.makeText(this, R.string.add_bank_card_detail_info_length_short_2, Toast.LENGTH_SHORT).show();
		} else if ((!"1".equals(realNameStatus))
				&& ((isEmpty(idNumber))
						|| ((idNumber.length() != 18) && (idNumber.length() != 15)))) {
			// Accepts only lengths 15 or 18. Unlike the other failures, this one leaves the
			// entered text in place.
			this.idNumberEdit.requestFocus();
			Toast.makeText(this, R.string.add_bank_card_detail_info_length_short_3, Toast.LENGTH_SHORT).show();
		} else {
			// CVN and expiry are checked only for card type "1", and each is skipped when its sign
			// flag on the card is "0".
			if (this.bankCard.getCardType().equals("1")) {
				if ((!this.bankCard.getSignCvv().equals("0"))
						&& ((isEmpty(cvn)) || (cvn.length() != 3))) {
					this.cvnEdit.setText(null);
					this.cvnEdit.requestFocus();
					Toast.makeText(this, R.string.add_bank_card_detail_info_length_short_4, Toast.LENGTH_SHORT).show();
					return valid;
				}
				if (!this.bankCard.getSignExpireDate().equals("0")) {
					if ((isEmpty(expiryMonth)) || (expiryMonth.length() != 2)) {
						this.expiryMonthEdit.setText(null);
						this.expiryMonthEdit.requestFocus();
						Toast.makeText(this, R.string.add_bank_card_detail_info_length_short_5,Toast.LENGTH_SHORT).show();
						return valid;
					}
					// Runs after the two-character check: "07" passes, while "00" and "13" clear
					// the month field.
					if ((Integer.parseInt(expiryMonth) <= 0)|| (Integer.parseInt(expiryMonth) > 12)) {
						this.expiryMonthEdit.setText(null);
						this.expiryMonthEdit.requestFocus();
						Toast.makeText(this, R.string.add_bank_card_detail_info_length_short_5,Toast.LENGTH_SHORT).show();
						return valid;
					}
					// The year only needs two characters; its value is not range-checked.
					if ((isEmpty(expiryYear)) || (expiryYear.length() != 2)) {
						this.expiryYearEdit.setText(null);
						this.expiryYearEdit.requestFocus();
						Toast.makeText(this, R.string.add_bank_card_detail_info_length_short_5,Toast.LENGTH_SHORT).show();
						return valid;
					}
				}
			}
			// Reached only when no branch above has returned or shown a toast.
			valid = true;
		}

		return valid;
	}

	/**
	 * Nulling the field makes a second call a no-op and lets registerSmsObserver create a new
	 * observer later.
	 */
	private void unregisterSmsObserver() {
		if (this.smsObserver != null) {
			getContentResolver().unregisterContentObserver(this.smsObserver);
			this.smsObserver = null;
		}
	}

	public static void registerSmsObserver(AddBankCardDetailInfoActivity activity) {
		Uri smsUri = Uri.parse("content://sms");
		String timestamp = String.valueOf(System.currentTimeMillis());
		if (activity.smsObserver == null) {
			activity.smsObserver = new SmsObserver(activity.mContext, timestamp);
			activity.getContentResolver().registerContentObserver(smsUri, true,activity.smsObserver);
		}
	}

	/**
	 * The countdown starts before the request and is cancelled again when a login is needed
	 * instead. The CVN, or the expiry built as month followed by year ("07" + "26" gives "0726"),
	 * is sent as null when its sign flag is null or "0". Name and ID are sent only when the
	 * real-name status is not "1".
	 */
	public static void requestSmsCode(AddBankCardDetailInfoActivity activity) {
		activity.countdownTimer.start();
		String name = activity.nameEdit.getText().toString();
		String idNumber = activity.idNumberEdit.getText().toString();
		String phone = activity.phoneEdit.getText().toString();
		String realNameStatus = MocamSettings.getInstance(activity.mContext).getPelvotixUserInfo();
		String signCvv = activity.bankCard.getSignCvv();
		String signExpireDate = activity.bankCard.getSignExpireDate();
		String cvn = activity.cvnEdit.getText().toString();
		String expiryDate = activity.expiryMonthEdit.getText().toString()+ activity.expiryYearEdit.getText().toString();
		if ((signCvv == null) || (signCvv.equals("0")))
			cvn = null;
		if ((signExpireDate == null) || (signExpireDate.equals("0")))
			expiryDate = null;
		if (activity.getMocamService().isLoggedIn()) {
			Logger2.debug(TAG, "doGetSMSVerifyCode:");
			activity.getMocamService()
					.requestBindCardSmsCode( 
							new AddCardSmsHandler(activity,
									activity.mContext, phone),
							null, 
							activity.bankCard.getBankNo(),
							activity.bankCard.getBankAgreementCode(), "5", "0",
							activity.bankCard.getSmsType(),
							activity.bankCard.getCardNo(), cvn, expiryDate,
							activity.bankCard.getCardType(), phone,
							realNameStatus.equals("1") ? null : name, 
							realNameStatus.equals("1") ? null : idNumber);
		} else {
			activity.countdownTimer.cancel();
			activity.getMocamService().login(
							new AddCardResendCallback(
									activity));
		}
	}

	public static EditText getVerifyCodeEdit(AddBankCardDetailInfoActivity activity) {
		return activity.verifyCodeEdit;
	}

	/**
	 * Runs the full checkInput first, then reloads verifyToken. The code must be exactly 6
	 * characters and a journal number must be stored; the agreement box is checked last.
	 */
	public static boolean validateSubmit(
			AddBankCardDetailInfoActivity activity) {
		boolean valid = false;
		String verifyCode = activity.verifyCodeEdit.getText().toString();
		if (activity.checkInput()) {
			activity.verifyToken = MocamSettings.getInstance(activity.mContext).getSmsJournalNo();
			if ((isEmpty(verifyCode)) || (verifyCode.length() != 6) || TextUtils.isEmpty(activity.verifyToken)) {
				activity.verifyCodeEdit.setText(null);
				activity.verifyCodeEdit.requestFocus();
				Toast.makeText(activity, R.string.add_bank_card_detail_info_string,
						Toast.LENGTH_SHORT).show();
			} else if (!activity.agreementCheckBox.isChecked()) {
				Toast.makeText(activity, R.string.add_bank_card_detail_info_string_2,
						Toast.LENGTH_SHORT).show();
			} else {
				valid = true;
			}
		}

		return valid;
	}

	/**
	 * The progress dialog is created once and stays non-cancelable, so repeated submits reuse it.
	 * The CVN, expiry, name and ID follow the same null rules as requestSmsCode, and the typed
	 * code and verifyToken are added to the request.
	 */
	public static void submitBindCard(AddBankCardDetailInfoActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = DialogFactory.showProgressDialog(
							activity.mContext,
							activity.getString(R.string.add_bank_card_detail_info_string_3),
							(DialogInterface.OnCancelListener) null);
			activity.progressDialog.setCancelable(false);
		}
		String name = activity.nameEdit.getText().toString();
		String idNumber = activity.idNumberEdit.getText().toString();
		String phone = activity.phoneEdit.getText().toString();
		String realNameStatus = MocamSettings.getInstance(activity.mContext).getPelvotixUserInfo();
		String signCvv = activity.bankCard.getSignCvv();
		String signExpireDate = activity.bankCard.getSignExpireDate();
		String cvn = activity.cvnEdit.getText().toString();
		String expiryDate = activity.expiryMonthEdit.getText().toString() + activity.expiryYearEdit.getText().toString();
		if ((signCvv == null) || (signCvv.equals("0")))
			cvn = null;
		if ((signExpireDate == null) || (signExpireDate.equals("0")))
			expiryDate = null;
		if (activity.getMocamService().isLoggedIn()) {
			activity.getMocamService().bindBankCard(
							new AddCardResultHandler(
									activity,
									activity.mContext),
							activity.bankCard.getBankNo(),
							activity.bankCard.getBankAgreementCode(),
							activity.bankCard.getCardNo(), "5", cvn,
							expiryDate, activity.bankCard.getCardType(),
							phone, realNameStatus.equals("1") ? null : name,
							realNameStatus.equals("1") ? null : idNumber,
							activity.bankCard.getSmsType(),
							activity.verifyCodeEdit.getText().toString(),
							activity.verifyToken);
		} else {
			activity.getMocamService().login(
					new AddCardSubmitCallback(activity));
		}
	}

	public static SmsCountdownTimer getCountdownTimer(AddBankCardDetailInfoActivity activity) {
		return activity.countdownTimer;
	}

	public static Context getCallbackContext(AddBankCardDetailInfoActivity activity) {
		return activity.mContext;
	}

	public static Button getSmsButton(AddBankCardDetailInfoActivity activity) {
		return activity.smsButton;
	}

	public static Context getListenerContext(AddBankCardDetailInfoActivity activity) {
		return activity.mContext;
	}

	public static Context getHandlerContext(AddBankCardDetailInfoActivity activity) {
		return activity.mContext;
	}

	public static Button getSubmitButton(AddBankCardDetailInfoActivity activity) {
		return activity.submitButton;
	}

	/**
	 * Shows the progress dialog only if none exists yet; TransferIdentityHandler receives the
	 * query result.
	 */
	public final void requestIdentityInfo() {
		if (this.progressDialog == null) {
			this.progressDialog = DialogFactory.showProgressDialog(this.mContext,
					getString(R.string.add_bank_card_detail_info_on_cancel_listener), (DialogInterface.OnCancelListener) null);
		}
		getMocamService().queryIdentityInfo(
				new TransferIdentityHandler(this, this.mContext));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_bank_card_detail_info);
		Intent intent = getIntent();
		String cardNumber = intent.getStringExtra("bank_card_number");
		String bankNo = intent.getStringExtra("bank_no");
		// Defaults to -1 when the extra is absent. Matching below compares this int with each
		// card's parsed card type.
		int cardType = intent.getIntExtra("card_type", -1);
		this.addBankFor = intent.getIntExtra("addBankfor", 0);
		// The in-memory card list is preferred, and the DAO list is used when the app has none.
		List<BankCard> cards = getMocamApp().getCardList();
		if (cards == null)
			cards = BankCardDao.getAll(this.mContext);
		Iterator iterator = cards.iterator();
		while (true) {
			if (!iterator.hasNext())
				break;
			BankCard card = (BankCard) iterator.next();
			// The first card with the same bank number, channel status "2" and card type is passed
			// to the BankCard copy constructor, and the loop stops there.
			if ((card.getBankNo().equals(bankNo))
					&& (card.getChannelStatus().equals("2"))
					&& (cardType == Integer.parseInt(card.getCardType()))) {
				this.bankCard = new BankCard(card);
				break;
			}
		}
		// With no match, an empty card is used, so the sign flags and bank name come only from a
		// matched card.
		if (this.bankCard == null) {
			this.bankCard = new BankCard();
		}
		// These three values from the Intent always replace whatever the matched card held.
		this.bankCard.setBankNo(bankNo);
		this.bankCard.setCardType(Integer.toString(cardType));
		this.bankCard.setCardNo(cardNumber);
		// The timer exists before the SMS click listener is attached, since requestSmsCode starts
		// it.
		this.countdownTimer = new SmsCountdownTimer(this);
		this.cardInfoText = ((EditText) findViewById(R.id.add_bank_card_detail_info_card_info_text));
		String realNameStatus = MocamSettings.getInstance(this.mContext).getPelvotixUserInfo();
		"1".equals(realNameStatus);
		this.phoneEdit = ((EditText) findViewById(R.id.add_bank_card_detail_info_phone_edit));
		this.nameEdit = ((EditText) findViewById(R.id.add_bank_card_detail_info_name_edit));
		this.idNumberEdit = ((EditText) findViewById(R.id.add_bank_card_detail_info_id_number_edit));
		this.idNumberEdit.addTextChangedListener(new IdentityNumberTextWatcher());
		this.cvnEdit = ((EditText) findViewById(R.id.add_bank_card_detail_info_cvn_edit));
		this.expiryMonthEdit = ((EditText) findViewById(R.id.add_bank_card_detail_info_expiry_month_edit));
		this.expiryYearEdit = ((EditText) findViewById(R.id.add_bank_card_detail_info_expiry_year_edit));
		this.identityHintText = ((TextView) findViewById(R.id.add_bank_card_detail_info_identity_hint_text));
		this.cvnHintText = ((TextView) findViewById(R.id.add_bank_card_detail_info_cvn_hint_text));
		this.expiryHintText = ((TextView) findViewById(R.id.add_bank_card_detail_info_expiry_hint_text));
		this.protocolText = ((TextView) findViewById(R.id.add_bank_card_detail_info_protocol_text));
		this.iconImage = ((ImageView) findViewById(R.id.add_bank_card_detail_info_icon_image));
		this.agreementCheckBox = ((CheckBox) findViewById(R.id.add_bank_card_detail_info_agreement_check_box));
		this.agreementCheckBox.setChecked(true);
		this.submitButton = ((Button) findViewById(R.id.add_bank_card_detail_info_submit_button));
		this.smsButton = ((Button) findViewById(R.id.add_bank_card_detail_info_sms_button));
		this.verifyCodeEdit = ((EditText) findViewById(R.id.add_bank_card_detail_info_verify_code_edit));
		this.agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
		if (this.bankCard.getCardType().equals("0"))
			this.cardInfoText.setText(this.bankCard.getBankName() + "  " + getString(R.string.add_bank_card_detail_info_string_4));
		else if (this.bankCard.getCardType().equals("1"))
			this.cardInfoText.setText(this.bankCard.getBankName() + "  " + getString(R.string.add_bank_card_detail_info_string_5));
		String phoneNumber;
		// The login phone is preferred. The stored settings number is used when it is empty or
		// when getLoginPhone throws.
		try {
			phoneNumber = getMocamService().getLoginPhone();
			if (TextUtils.isEmpty(phoneNumber))
				phoneNumber = MocamSettings.getInstance(this.mContext).getPhoneNumber();
	    }  catch (Exception e) {
			phoneNumber = MocamSettings.getInstance(this.mContext).getPhoneNumber();
	    }

		this.phoneEdit.setText(phoneNumber);
		this.phoneEdit.requestFocus();
		EditText nameDisplayEdit = (EditText) findViewById(R.id.add_bank_card_detail_info_part_1);
		EditText idNumberDisplayEdit = (EditText) findViewById(R.id.add_bank_card_detail_info_part_2);
		String userName = MocamSettings.getInstance(this.mContext).getUserName();
		String userIdNumber = MocamSettings.getInstance(this.mContext).getUserIdNumber();
		// Stored name and ID prefill both the editable fields and the display fields, except when
		// the real-name status is "3".
		if ((!TextUtils.isEmpty(userName))
				&& (!realNameStatus.equals("3"))) {
			this.nameEdit.setText(userName);
			nameDisplayEdit.setText(userName);
		}
		if ((!TextUtils.isEmpty(userIdNumber))
				&& (!realNameStatus.equals("3"))) {
			this.idNumberEdit.setText(userIdNumber);
			idNumberDisplayEdit.setText(userIdNumber);
		}
		// Status "1" shows one of the two name/ID
		// groups, and any other status shows the other one.
		if (realNameStatus.equals("1")) {
			findViewById(R.id.add_bank_card_detail_info_part_3).setVisibility(View.GONE);
			findViewById(R.id.add_bank_card_detail_info_part_4).setVisibility(View.VISIBLE);
			findViewById(R.id.add_bank_card_detail_info_part_5).setVisibility(View.VISIBLE);
			findViewById(R.id.add_bank_card_detail_info_part_6).setVisibility(View.GONE);
		} else {
			findViewById(R.id.add_bank_card_detail_info_part_3).setVisibility(View.GONE);
			findViewById(R.id.add_bank_card_detail_info_part_4).setVisibility(View.VISIBLE);
			findViewById(R.id.add_bank_card_detail_info_part_6).setVisibility(View.VISIBLE);
			findViewById(R.id.add_bank_card_detail_info_part_5).setVisibility(View.GONE);
		}
		// Only the first two characters of the protocol text get the colour span.
		String protocol = this.protocolText.getText().toString();
		SpannableStringBuilder protocolSpans = new SpannableStringBuilder(
				protocol);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(-10854044);
		protocolSpans.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		this.protocolText.setText(protocolSpans);
		this.protocolText.setOnClickListener(new ProtocolClickListener(this));
		// Card type "0" hides parts 11 and 12. For type "1", each part is shown unless its sign
		// flag is "0", which matches the fields that checkInput requires.
		if (this.bankCard.getCardType().equals("0")) {
			this.cardInfoText.setText(this.bankCard.getBankName() + "  " + getString(R.string.add_bank_card_detail_info_string_4));
			findViewById(R.id.add_bank_card_detail_info_part_11).setVisibility(View.GONE);
			findViewById(R.id.add_bank_card_detail_info_part_12).setVisibility(View.GONE);
		} else if (this.bankCard.getCardType().equals("1")) {
			if (this.bankCard.getSignCvv().equals("0"))
				findViewById(R.id.add_bank_card_detail_info_part_11).setVisibility(View.GONE);
			else
				findViewById(R.id.add_bank_card_detail_info_part_11).setVisibility(View.VISIBLE);
			if (this.bankCard.getSignExpireDate().equals("0"))
				findViewById(R.id.add_bank_card_detail_info_part_12).setVisibility(View.GONE);
			else
				findViewById(R.id.add_bank_card_detail_info_part_12).setVisibility(View.VISIBLE);
			this.cardInfoText.setText(this.bankCard.getBankName() + "  " + getString(R.string.add_bank_card_detail_info_string_5));
		}
		this.phoneEdit.requestFocus();
		findViewById(R.id.add_bank_card_detail_info_sms_button).setOnClickListener(new AddCardSmsClickListener(this));
		findViewById(R.id.add_bank_card_detail_info_submit_button).setOnClickListener(new AddCardSubmitClickListener(this));
		this.verifyCodeEdit.setOnEditorActionListener(new AddCardEditorActionListener(this));
		// Registration lets onEventMainThread receive NameHolder events, and onDestroy unregisters
		// it. The static verifyCode is reset each time this screen is created.
		EventBus.getDefault().register(this);
		SmsCodeFetcher.verifyCode = null;
	}

	@Override
	protected void onDestroy() {
		// Hides the keyboard while a focused view still has a window token, then dismisses the
		// dialog and stops the countdown.
		if (getCurrentFocus() != null)
			((InputMethodManager)this.mContext.getSystemService("input_method"))
				.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		onDismissDialog(this.progressDialog);
		this.countdownTimer.cancel();
		super.onDestroy();
		// The SMS observer and the EventBus registration are released after super.onDestroy.
		unregisterSmsObserver();
		EventBus.getDefault().unregister(this);
		this.autoFillEnabled = Boolean.valueOf(false);
	}

	/**
	 * EventBus delivers this on the main thread, so it can set the field directly; the holder's
	 * name value is used as the code.
	 */
	public void onEventMainThread(NameHolder holder) {
		if (this.autoFillEnabled.booleanValue())
			this.verifyCodeEdit.setText(holder.name);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
