/*
 * Runs the phone top-up screen: onCreate opens a number-location database, binds the phone field,
 * the amount field, six preset amount buttons and a region picker, then calls loadPayInfo to ask
 * the mocam service for phone pay info. A picked contact comes back through onActivityResult. It
 * fills the phone field directly, or opens a list dialog whose taps return through onItemClick.
 * Listener and callback objects built with this activity use the static accessors at the end of
 * the class to read and write its private fields. One loadingDialog field is shared by every
 * request method, which create a dialog only when the field is empty or, in some, not showing.
 * Region lookups run one at a time on a single-thread executor, and each new lookup cancels the
 * previous task.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.beans.OrderBean;
import com.windo.common.widget.MoneyInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AmountButtonClickListener;
import unnamed.AppDialog;
import unnamed.AppUtils2;
import unnamed.AreaSelector;
import unnamed.AutoPayCallback;
import unnamed.BalanceQueryCallback2;
import unnamed.CancelMocamDialogListener;
import unnamed.CancelMocamListener;
import unnamed.ContactsClickListener;
import unnamed.DatabaseManager;
import unnamed.DialogFactory;
import unnamed.FirstStepCallback;
import unnamed.InputFocusListener;
import unnamed.ListItemClickListener;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.MsgInfo;
import unnamed.OpenWebPageListener;
import unnamed.PayPhoneClickListener;
import unnamed.PayPhonemoneyCancelListener;
import unnamed.PayPhonemoneyResponseHandler;
import unnamed.PayPluginCallback;
import unnamed.PaymentResultHandler2;
import unnamed.PhoneAmountTextWatcher;
import unnamed.PhoneLocationTask;
import unnamed.PhoneNumberTextWatcher;
import unnamed.PluginPayResultCallback;
import unnamed.RawQueryHelper;
import unnamed.SecondStepCallback;
import unnamed.SimpleStringAdapter;
import unnamed.TaskHandler;
import unnamed.TextDisplayCallback;
import unnamed.TextListAdapter;
import unnamed.ThemeBackgroundHelper;
import unnamed.XmlNode;
import unnamed.XmlParser;
import unnamed.XmlUtils;

/**
 * Implements OnItemClickListener only for the contact-number list dialog built in
 * onActivityResult; other lists use their own listener objects.
 */
public class PayPhonemoneyActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code that onActivityResult matches to treat the returned intent data as a picked
     * contact URI.
     */
    public static final int REQUEST_CONTACT = 100;

    /**
     * Boxed constant handed out through getDefaultRatio.
     */
    private static final Float    defaultRatio       = 1.0f;

    private Button                amountButton2;
    private Button                amountButton3;
    private Button                amountButton4;
    private Button                amountButton5;
    private Button                amountButton6;
    private Button                moreButton;
    /**
     * Filled from R.array.wallet_phonemoney_array in onCreate, which reads indexes 0 to 5, so the
     * array needs at least six entries or onCreate throws ArrayIndexOutOfBoundsException.
     */
    private String[]              amountLabels;
    private String                orderId;
    private String                mobileNumber;
    private String                carrierName;
    /**
     * Single progress dialog shared by loadPayInfo, queryBalance, queryNumberInfo and
     * queryAccountBalance; onDestroy dismisses it and clearLoadingDialog nulls it so the next
     * request can show a new one.
     */
    private LoadingDialog2        loadingDialog;
    private RelativeLayout        resultContainer;
    private LinearLayout          resultListLayout;
    /**
     * These three fields are overwritten for every row in buildResultList, so after a build they
     * refer only to the last row added.
     */
    private LinearLayout          resultItemView;
    private TextView              resultItemTitle;
    private TextView              resultItemValue;
    private TextView              headerTextView;
    private TextView              hintTextView;
    /**
     * Holds the number as passed to lookupRegion, spaces included; cleared in onDestroy and by
     * clearLastQueryRegion.
     */
    private String                lastQueryRegion;
    private AreaSelector          regionPicker;
    private TextListAdapter       phoneListAdapter;
    /**
     * Set only in the multi-number branch of onActivityResult and dismissed by onItemClick.
     */
    private AppDialog             numberDialog;

    /**
     * Passed unchanged to requestAccountInfo in queryAccountBalance; this class never assigns
     * them, so they stay null until other code does.
     */
    public String                 accountId;
    public String                 accountToken;
    /**
     * Opened in onCreate and wrapped by phoneLocator; onDestroy does not close it.
     */
    public SQLiteDatabase         locationDatabase;
    public RawQueryHelper         phoneLocator;
    /**
     * Most recent lookup task; lookupRegion cancels it before starting the next one.
     */
    public PhoneLocationTask      regionQueryTask;
    /**
     * Shut down in onDestroy, after which executeOnExecutor calls on it are rejected by the
     * executor.
     */
    private final ExecutorService regionExecutor     = Executors.newSingleThreadExecutor();

    private Context               context;
    private EditText              phoneInput;
    private ImageView             clearPhoneImage;
    private ImageView             historyImage;
    private ImageView             contactButton;
    private MoneyInputEditText    amountInput;
    private Button                amountButton1;

    /**
     * Loaded from R.array.phone_pay_amount_labels in onCreate; it feeds the picker adapter, and
     * its longest entry is passed to AreaSelector.
     */
    private String[]                        regionNames             = null;
    private AdapterView.OnItemClickListener regionItemClickListener = new ListItemClickListener(this);
    /**
     * One listener instance shared by the clear-phone image, the history image and all six amount
     * buttons.
     */
    View.OnClickListener                    clickListener           = new AmountButtonClickListener(this);
    private PluginPayResultCallback         orderCallback           = null;
    private Handler                         handler                 = new PaymentResultHandler2(this);
    private View.OnFocusChangeListener      focusChangeListener     = new InputFocusListener(this);
    private TextWatcher                     amountTextWatcher       = new PhoneAmountTextWatcher(this);
    /**
     * Given to requestNumberInfo in queryNumberInfo.
     */
    private TaskHandler                     numberListener          = new BalanceQueryCallback2(this, this);
    /**
     * Given to requestAccountBalance in queryBalance.
     */
    private TaskHandler                     balanceListener         = new AutoPayCallback(this, this);

    /**
     * These fields start as empty strings or 0 and are written only by applyPayInfo. A field that
     * a later response skips because its flag is not "1" keeps its earlier value.
     */
    public String                 userType           = "";
    public String                 openFlag           = "";
    public String                 payDay             = "";
    public String                 payMode            = "";
    public String                 agreementFlag      = "";
    public String                 creditFlag         = "";
    public String                 cardType           = "";
    public String                 cardNoLast         = "";
    public String                 bankName           = "";
    public String                 bankAgreementCode  = "";
    public String                 bankAccountNo      = "";
    public int                    lowAmount          = 0;
    public int                    singleAmount       = 0;

    /**
     * Builds a launch intent with an empty extras bundle; onCreate reads no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PayPhonemoneyActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CONTACT:
                // A cancelled or failed pick returns at once, before any query, and leaves the
                // phone field untouched.
                if (resultCode == RESULT_OK) {
                    Uri contactData = intent.getData();
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    // Only the first row of the returned contact is used.
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        Logger2.error("PayPhonemoneyActivity", "姓名" + name + " id " + id);
                        String s = "";
                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        List<String> numbers = new ArrayList<>();
                        // HAS_PHONE_NUMBER arrives as text: "1" becomes "true" for the
                        // parseBoolean check below, and any other value clears the phone field
                        // straight away.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            hasPhone = "true";
                        } else {
                            phoneInput.setText(null);
                            hasPhone = "false";
                        }
                        if (Boolean.parseBoolean(hasPhone)) {
                            // Selects the phone rows whose CONTACT_ID equals the contact id read
                            // above; the id is passed as a bound argument.
                            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { id }, null);
                            while (phoneCursor.moveToNext()) {
                                // Separators are removed before the length check, so "138-1234
                                // 5678" becomes "13812345678", which is 11 characters and kept
                                // whole.
                                String contactNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("-", s).replaceAll(" ", s);
                                // 号码超过 11 位时只取后 11 位
                                if (contactNumber.length() <= 11) {
                                    numbers.add(contactNumber);
                                } else if (contactNumber.length() > 11) {
                                    // For a 14-character number this is substring(3), the
                                    // characters at indexes 3 to 13.
                                    numbers.add(contactNumber.substring(contactNumber.length() - 11));
                                }
                            }
                            phoneCursor.close();
                        }
                        // With exactly one number it goes straight into the field; duplicates are
                        // not merged, so a contact that has the same number twice still gets the
                        // dialog.
                        if (numbers.size() == 1) {
                            phoneInput.setText(null);
                            phoneInput.setText((CharSequence) numbers.get(0));
                            phoneInput.requestFocus();
                        } else if (numbers.size() > 1) {
                            // The list's clicks go to this activity's onItemClick, which reads
                            // phoneListAdapter, so the adapter must be assigned before the dialog
                            // is shown.
                            View dialogView = LayoutInflater.from(context).inflate(R.layout.contact_select_dialog, null);
                            ListView contactList = (ListView) dialogView.findViewById(R.id.contacts_select_list);
                            contactList.setOnItemClickListener(this);
                            phoneListAdapter = new TextListAdapter(this, context);
                            phoneListAdapter.setItems(numbers);
                            contactList.setAdapter(phoneListAdapter);
                            AppDialog dialog = new AppDialog(context, true, false, false);
                            dialog.setIcon(-1);
                            dialog.setTitleText(name);
                            dialog.setView(dialogView);
                            dialog.show();
                            // A touch outside does not close the dialog; it is closed by picking a
                            // number in onItemClick or through the dialog's own controls.
                            dialog.setCanceledOnTouchOutside(false);
                            numberDialog = dialog;
                        } else {
                            phoneInput.setText(null);
                            phoneInput.requestFocus();
                        }
                    }
                    // Reached only for RESULT_OK; the early return above never opens this cursor.
                    cursor.close();
                } else {
                    return;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Parses the response as XML, using String.valueOf so any object is turned to text first, and
     * reads fields from its BODY child. The limits, pay day and mode and the agreement and card
     * flags are read only when OPENFLG is "1". The card and bank fields are read only when CRDFLG
     * is also "1".
     */
    private void applyPayInfo(Object obj) {
        XmlNode body = XmlParser.parse(String.valueOf(obj)).getChildByName("BODY");
        userType = XmlUtils.getText(body, "USRTYPE");// 用户类型
        openFlag = XmlUtils.getText(body, "OPENFLG");// 开通标志

        if ("1".equals(openFlag)) {
            lowAmount = XmlUtils.getInt(body, "LOWAMT");// 最低金额
            singleAmount = XmlUtils.getInt(body, "SINGLEAMT");// 单笔限额

            payDay = XmlUtils.getText(body, "PAYDAY");// 还款日
            payMode = XmlUtils.getText(body, "PAYMOD");// 还款方式

            agreementFlag = XmlUtils.getText(body, "AGREEFLG");
            creditFlag = XmlUtils.getText(body, "CRDFLG");

            if ("1".equals(creditFlag)) {
                cardType = XmlUtils.getText(body, "CRDTYPE");// 卡类型
                cardNoLast = XmlUtils.getText(body, "CRDNOLAST");// 卡号尾号

                bankName = XmlUtils.getText(body, "BNKNM");// 银行名称
                bankAccountNo = XmlUtils.getText(body, "BNKNO");
                bankAgreementCode = XmlUtils.getText(body, "BNKAGRCD");// 协议号
            }
        }
    }

    /**
     * Rebuilds the footer list from the messages. A null or empty list returns at once and leaves
     * the container's visibility and old rows as they were.
     */
    private void buildResultList(List<MsgInfo> list) {
        if (list != null && list.size() > 0) {
            resultContainer.setVisibility(View.VISIBLE);
            // Clears earlier rows so that calling this twice does not duplicate them.
            resultListLayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                resultItemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.footer_in_order_item, null);
                resultItemTitle = (TextView) resultItemView.findViewById(R.id.ll_left);
                resultItemValue = (TextView) resultItemView.findViewById(R.id.ll_right);
                MsgInfo item = list.get(i);
                resultItemTitle.setText(item.getTitle());
                String msgcont = item.getContent();
                String msgUrl = item.getDestUrl();
                Logger2.error("PayPhonemoneyActivity", "url:" + msgUrl);
                if (!TextUtils.isEmpty(msgUrl)) {
                    // A row with a link gets the R.string.txt_void text appended. Only the
                    // appended part is colored and underlined: for content "abc" and a 2-character
                    // suffix, both spans cover indexes 3 to 5.
                    String content = msgcont + getString(R.string.txt_void);
                    SpannableString spannablestring = new SpannableString(content);
                    spannablestring.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                            R.color.wallet_main_blue)), msgcont.length(), content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablestring.setSpan(new UnderlineSpan(), msgcont.length(), content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Logger2.error("PayPhonemoneyActivity", "url" + msgcont + ":" + msgUrl);

                    resultItemValue.setText(spannablestring);
                    // Only rows with a non-empty URL get a click listener; plain rows are not
                    // clickable.
                    resultItemValue.setOnClickListener(new OpenWebPageListener(this, msgUrl));
                } else {
                    resultItemValue.setText(msgcont);
                }
                resultListLayout.addView(resultItemView);
            }
        }
    }

    /**
     * When the service is ready, requests the phone pay info with a PayPhonemoneyResponseHandler.
     * A request id of -1 means no request was made and no dialog is shown. Otherwise a cancellable
     * progress dialog bound to that id is shown, unless one is already showing. When the service
     * is not ready, FirstStepCallback is passed to whenReady and nothing is requested now.
     */
    private void loadPayInfo() {
        if (getMocamService().isReady()) {
            int requestId = getMocamService().requestPhoneBalance(new PayPhonemoneyResponseHandler(this, context));
            if (requestId != -1) {
                if (loadingDialog == null || !loadingDialog.isShowing()) {
                    loadingDialog = DialogFactory
                            .showProgressDialog(context, getString(R.string.wallet_pay_progress_label), new CancelMocamDialogListener(this, requestId));
                }
            }
        } else {
            getMocamService().whenReady(new FirstStepCallback(this));
        }
    }

    /**
     * Spaces are removed only for the query; "138 1234 5678" is looked up as "13812345678", but
     * lastQueryRegion keeps the spaced form.
     */
    private void lookupRegion(String phoneNumber) {
        Logger2.error("PayPhonemoneyActivity", "获取归属地");
        String number = phoneNumber.replace(" ", "");
        if (regionQueryTask != null) {
            // The earlier task is cancelled with interruption before it is replaced, so at most
            // one task is referenced at a time.
            regionQueryTask.cancel(true);
        }
        regionQueryTask = new PhoneLocationTask(context, new TextDisplayCallback(this));
        // Lookups share one single-thread pool and run off the UI thread.
        regionQueryTask.executeOnExecutor(regionExecutor, new String[] { number });
        lastQueryRegion = phoneNumber;
    }

    /**
     * True only for null or ""; a string of spaces such as " " returns false.
     */
    public static boolean isEmptyString(String value) {
        return (value == null || value.equals(""));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallet_mocam_pay_phonemoney);
        context = this;
        // DatabaseManager must be initialized with a context before getInstance is used on the
        // next line.
        DatabaseManager.init(context);
        locationDatabase = DatabaseManager.getInstance().openDatabase("ChinaMobileNumLoc.zip");
        phoneLocator = new RawQueryHelper(locationDatabase);
        Activity activity = (Activity) context;
        amountLabels = getResources().getStringArray(R.array.wallet_phonemoney_array);
        ThemeBackgroundHelper.setThemeBackground(context, activity.findViewById(R.id.number_container));
        TextView titleTextview = (TextView) findViewById(R.id.top_title);
        titleTextview.getPaint().setFakeBoldText(true);
        headerTextView = (TextView) findViewById(R.id.pay_header_text_view);
        phoneInput = (EditText) activity.findViewById(R.id.et_phone_number);
        phoneInput.setOnFocusChangeListener(focusChangeListener);
        // The watcher is attached before the cached number is set below, so a prefilled number
        // passes through it like typed input.
        phoneInput.addTextChangedListener(new PhoneNumberTextWatcher(this, (byte) 0));
        clearPhoneImage = (ImageView) activity.findViewById(R.id.clear_phone_image);
        clearPhoneImage.setOnClickListener(clickListener);
        historyImage = (ImageView) activity.findViewById(R.id.payment_history_image);
        historyImage.setOnClickListener(clickListener);
        // The phone field is prefilled only when the service reports a cached phone and that phone
        // is non-null.
        if (getMocamService().isPhoneCached()) {
            String number = getMocamService().getCachedPhone();
            if (number != null) {
                phoneInput.setText(number);
            }
        }
        phoneInput.requestFocus();

        amountInput = (MoneyInputEditText) activity.findViewById(R.id.pay_remit_amount);
        // The maximum is set between setupFilters and applyFilters; the cap 1E09F is one billion
        // as a float.
        amountInput.setupFilters();
        amountInput.setMaxAmount(1E09F);
        amountInput.applyFilters();
        amountInput.addTextChangedListener(amountTextWatcher);
        // OR keeps the existing input type bits and only adds the no-suggestions flag.
        amountInput.setInputType(amountInput.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        contactButton = (ImageView) activity.findViewById(R.id.pay_contact_image);
        contactButton.setOnClickListener(new ContactsClickListener(this));
        // The six preset buttons take labels from amountLabels[0] to [5] in order and share
        // clickListener.
        amountButton1 = (Button) activity.findViewById(R.id.button1);
        amountButton1.setText(amountLabels[0]);
        amountButton1.setOnClickListener(clickListener);
        amountButton2 = (Button) activity.findViewById(R.id.button2);
        amountButton2.setText(amountLabels[1]);
        amountButton2.setOnClickListener(clickListener);
        amountButton3 = (Button) activity.findViewById(R.id.button3);
        amountButton3.setText(amountLabels[2]);
        amountButton3.setOnClickListener(clickListener);
        amountButton4 = (Button) activity.findViewById(R.id.button4);
        amountButton4.setText(amountLabels[3]);
        amountButton4.setOnClickListener(clickListener);
        amountButton5 = (Button) activity.findViewById(R.id.button5);
        amountButton5.setText(amountLabels[4]);
        amountButton5.setOnClickListener(clickListener);
        amountButton6 = (Button) activity.findViewById(R.id.button6);
        amountButton6.setText(amountLabels[5]);
        amountButton6.setOnClickListener(clickListener);
        moreButton = (Button) activity.findViewById(R.id.pay_more_button);
        moreButton.setOnClickListener(new PayPhoneClickListener(this));
        resultContainer = (RelativeLayout) findViewById(R.id.search_footer);
        resultListLayout = (LinearLayout) findViewById(R.id.search_linear);
        regionNames = getResources().getStringArray(R.array.phone_pay_amount_labels);
        hintTextView = (TextView) findViewById(R.id.mobile_phone_money_region);
        SimpleStringAdapter adapter = new SimpleStringAdapter(activity, regionNames);
        ImageView regionSelector = (ImageView)  findViewById(R.id.clear_phonemoney_recharge);
        // The picker gets the region adapter and the longest label from regionNames.
        regionPicker = new AreaSelector(this, regionSelector, adapter, AppUtils2.longestString(regionNames));
        regionPicker.setOnItemClickListener(regionItemClickListener);

        loadPayInfo();
    }

    @Override
    protected void onDestroy() {
        lastQueryRegion = null;
        onDismissDialog(loadingDialog);
        regionExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String phone = (String) phoneListAdapter.getItem(position);
        phoneInput.setText(null);
        phoneInput.setText(phone);
        phoneInput.requestFocus();
        numberDialog.dismiss();
    }

    /**
     * The static methods from here on give listener and callback classes access to this activity's
     * private fields; each setter returns the value it stored, and the clear methods always return
     * null.
     */
    public static String clearLastQueryRegion(PayPhonemoneyActivity activity) {
        activity.lastQueryRegion = null;
        return null;
    }

    public static TextView getHeaderTextView(PayPhonemoneyActivity activity) {
        return activity.headerTextView;
    }

    public static Float getDefaultRatio() {
        return defaultRatio;
    }

    /**
     * Stored id is what createOrderBean and getOrderId later return.
     */
    public static String setOrderId(PayPhonemoneyActivity activity, String value) {
        activity.orderId = value;
        return value;
    }

    public static PluginPayResultCallback setOrderCallback(PayPhonemoneyActivity activity, PluginPayResultCallback callback) {
        activity.orderCallback = callback;
        return callback;
    }

    public static LoadingDialog2 getLoadingDialog(PayPhonemoneyActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * Static wrappers such as this one let response handlers run the private applyPayInfo,
     * buildResultList, loadPayInfo and lookupRegion methods.
     */
    public static void applyPayInfo(PayPhonemoneyActivity activity, Object obj) {
        activity.applyPayInfo(obj);
    }

    public static void showResultList(PayPhonemoneyActivity activity, List list) {
        activity.buildResultList(list);
    }

    public static String setMobileNumber(PayPhonemoneyActivity activity, String value) {
        activity.mobileNumber = value;
        return value;
    }

    public static LoadingDialog2 clearLoadingDialog(PayPhonemoneyActivity activity) {
        activity.loadingDialog = null;
        return null;
    }

    public static String setCarrierName(PayPhonemoneyActivity activity, String value) {
        activity.carrierName = value;
        return value;
    }

    public static void reloadPayInfo(PayPhonemoneyActivity activity) {
        activity.loadPayInfo();
    }

    public static Context getContext(PayPhonemoneyActivity activity) {
        return activity.context;
    }

    public static void lookupRegion(PayPhonemoneyActivity activity, String phoneNumber) {
        activity.lookupRegion(phoneNumber);
    }

    public static AreaSelector getRegionPicker(PayPhonemoneyActivity activity) {
        return activity.regionPicker;
    }

    /**
     * Requests the account balance with balanceListener. A progress dialog is created only when
     * the shared field is null, unlike loadPayInfo, which also replaces one that is not showing.
     * When the service is not ready nothing happens.
     */
    public static void queryBalance(PayPhonemoneyActivity activity) {
        if (activity.getMocamService().isReady()) {
            int requestId = activity.getMocamService().requestAccountBalance(activity.balanceListener);
            if (requestId != -1) {
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = DialogFactory
                            .showProgressDialog(activity.context, activity.getString(R.string.wallet_pay_progress_label), new CancelMocamListener(activity, requestId));
                }
            }
        }
    }

    /**
     * Same pattern as queryBalance, but it issues requestNumberInfo with numberListener and
     * cancels through PayPhonemoneyCancelListener.
     */
    public static void queryNumberInfo(PayPhonemoneyActivity activity) {
        if (activity.getMocamService().isReady()) {
            int requestId = activity.getMocamService().requestNumberInfo(activity.numberListener);
            if (requestId != -1) {
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = DialogFactory
                            .showProgressDialog(activity.context, activity.getString(R.string.wallet_pay_progress_label), new PayPhonemoneyCancelListener(activity, requestId));
                }
            }
        }
    }

    public static String[] getAmountLabels(PayPhonemoneyActivity activity) {
        return activity.amountLabels;
    }

    public static MoneyInputEditText getAmountInput(PayPhonemoneyActivity activity) {
        return activity.amountInput;
    }

    /**
     * Restores all six preset buttons to the default background and title text color, whichever
     * one was changed before.
     */
    public static void resetAmountButtons(PayPhonemoneyActivity activity) {
        activity.amountButton1.setBackgroundResource(R.drawable.button_background);
        activity.amountButton1.setTextColor(activity.context.getResources().getColor(R.color.wallet_text_title));
        activity.amountButton2.setBackgroundResource(R.drawable.button_background);
        activity.amountButton2.setTextColor(activity.context.getResources().getColor(R.color.wallet_text_title));
        activity.amountButton3.setBackgroundResource(R.drawable.button_background);
        activity.amountButton3.setTextColor(activity.context.getResources().getColor(R.color.wallet_text_title));
        activity.amountButton4.setBackgroundResource(R.drawable.button_background);
        activity.amountButton4.setTextColor(activity.context.getResources().getColor(R.color.wallet_text_title));
        activity.amountButton5.setBackgroundResource(R.drawable.button_background);
        activity.amountButton5.setTextColor(activity.context.getResources().getColor(R.color.wallet_text_title));
        activity.amountButton6.setBackgroundResource(R.drawable.button_background);
        activity.amountButton6.setTextColor(activity.context.getResources().getColor(R.color.wallet_text_title));
    }

    public static Button getAmountButton1(PayPhonemoneyActivity activity) {
        return activity.amountButton1;
    }

    public static Button getAmountButton2(PayPhonemoneyActivity activity) {
        return activity.amountButton2;
    }

    public static Button getAmountButton3(PayPhonemoneyActivity activity) {
        return activity.amountButton3;
    }

    public static Button getAmountButton4(PayPhonemoneyActivity activity) {
        return activity.amountButton4;
    }

    public static Button getAmountButton5(PayPhonemoneyActivity activity) {
        return activity.amountButton5;
    }

    public static Button getAmountButton6(PayPhonemoneyActivity activity) {
        return activity.amountButton6;
    }

    public static EditText getPhoneInput(PayPhonemoneyActivity activity) {
        return activity.phoneInput;
    }

    /**
     * Requests account info with accountId and accountToken. The progress dialog has no cancel
     * listener and is set not cancellable, so the user cannot close it with back and other code
     * must dismiss it. When the service is not ready, SecondStepCallback is passed to whenReady.
     */
    public static void queryAccountBalance(PayPhonemoneyActivity activity) {
        if (activity.getMocamService().isReady()) {
            int requestId = activity.getMocamService().requestAccountInfo(new PayPluginCallback(activity, activity.context), activity.accountId, activity.accountToken);
            if (requestId != -1) {
                if (activity.loadingDialog == null || !activity.loadingDialog.isShowing()) {
                    activity.loadingDialog = DialogFactory.showProgressDialog(activity.context, activity
                            .getString(R.string.wallet_balance_progress_label), (DialogInterface.OnCancelListener) null);
                    activity.loadingDialog.setCancelable(false);
                }
            }
        } else {
            activity.getMocamService().whenReady(new SecondStepCallback(activity));
        }
    }

    public static PluginPayResultCallback getOrderCallback(PayPhonemoneyActivity activity) {
        return activity.orderCallback;
    }

    /**
     * The bean carries the stored orderId, null until setOrderId runs, and the fixed order type
     * "2".
     */
    public static OrderBean createOrderBean(PayPhonemoneyActivity activity) {
        OrderBean bean = new OrderBean();
        bean.setPelvotixOrderId(activity.orderId);
        bean.setOrderType("2");
        bean.toString();
        return bean;
    }

    public static String getCarrierName(PayPhonemoneyActivity activity) {
        return activity.carrierName;
    }

    public static String getMobileNumber(PayPhonemoneyActivity activity) {
        return activity.mobileNumber;
    }

    public static String getOrderId(PayPhonemoneyActivity activity) {
        return activity.orderId;
    }

    public static ImageView getClearPhoneImage(PayPhonemoneyActivity activity) {
        return activity.clearPhoneImage;
    }

    public static ImageView getHistoryImage(PayPhonemoneyActivity activity) {
        return activity.historyImage;
    }

    public static String getLastQueryRegion(PayPhonemoneyActivity activity) {
        return activity.lastQueryRegion;
    }
}
