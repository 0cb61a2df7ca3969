/*
 * Shows an active automatic top-up plan: an amount line chosen by user type, a tip when the plan
 * was just modified, and an agreement line that either names the bound card or offers to add one.
 * Plan values live in static fields, shared by every instance and by the static getters; onCreate
 * fills them from intent extras and parseResponse fills them from an XML reply. The popup menu
 * either opens AutoPhonePayActivity to modify the plan or asks for the pay password with state 10;
 * a later PayPasswordEvent of type 0 sends the close request and switches to
 * AutoPayPhoneOffActivity. The activity is registered on EventBus from onCreate to onDestroy, and
 * a CardEvent triggers a new plan query.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

import de.greenrobot.event.EventBus;

import unnamed.AutoPayPhoneOnAddCardSpan;
import unnamed.AutoPayPhoneOnCallback;
import unnamed.AutoPayPhoneOnCancelListener;
import unnamed.AutoPayPhoneOnEmptySpan;
import unnamed.CardEvent;
import unnamed.DialogFactory;
import unnamed.ListPopup;
import unnamed.LoadingDialog2;
import unnamed.PayPasswordEvent;
import unnamed.ShowToastTaskHandler;
import unnamed.ItemSelectListener;
import unnamed.StringListAdapter;
import unnamed.TaskHandler;
import unnamed.XmlNode;
import unnamed.XmlParser;
import unnamed.XmlUtils;

public class AutoPayPhoneOnActivity extends BaseActivity implements View.OnClickListener, ItemSelectListener {

    private final static String TAG = AutoPayPhoneOnActivity.class.getSimpleName();
    /**
     * These statics outlive any single activity, so a new instance starts with whatever the last
     * instance, or the last parseResponse call, left in them.
     */
    private static String bankAgreementCode = "";
    private static String bankName = "";
    private static String cardFlag = "";
    private static String cardNoLast = "";
    private static String cardType = "";
    private static int lowAmount = 0;
    private static int singleAmount = 0;
    private static String userType = "";
    private static String payDay = "";
    private Button backButton;
    private ImageView menuAnchor;
    private TextView amountText;
    private TextView modifyTipText;
    private TextView agreementText;
    private LoadingDialog2 loadingDialog;
    private ListPopup popupMenu;
    private TaskHandler mocamCallback;

    public AutoPayPhoneOnActivity() {
        mocamCallback = new AutoPayPhoneOnCallback(this, this);
        loadingDialog = null;
    }

    /**
     * Carries no card extras, so onCreate keeps the card fields already held in the statics.
     */
    public static Intent createIntent(Context activity, String usrType, String payday, int lowamt, int singleamt, boolean modifyFlag) {
        Intent callIntent = new Intent(activity, AutoPayPhoneOnActivity.class);
        callIntent.putExtra("lowamt", lowamt);
        callIntent.putExtra("singleamt", singleamt);
        callIntent.putExtra("modifyFlag", modifyFlag);
        callIntent.putExtra("usrtype", usrType);
        callIntent.putExtra("payday", payday);
        return callIntent;
    }

    /**
     * Card details go under the keys onCreate reads (crdflg, crdtype, crdnolast, bnknm, bnkagrcd)
     * alongside the amount and day extras.
     */
    public static Intent createIntentWithCard(Context context, String userType, String payday, int lowamt, int singleamt, boolean modifyFlag, String crdflag, String crdtype, String crdlast,
                                              String banknm, String bankagrcd, String bankno) {
        Intent callIntent = new Intent(context, AutoPayPhoneOnActivity.class);
        callIntent.putExtra("lowamt", lowamt);
        callIntent.putExtra("singleamt", singleamt);
        callIntent.putExtra("modifyFlag", modifyFlag);
        callIntent.putExtra("crdflg", crdflag);
        callIntent.putExtra("crdtype", crdtype);
        callIntent.putExtra("crdnolast", crdlast);
        callIntent.putExtra("bnknm", banknm);
        callIntent.putExtra("bnkagrcd", bankagrcd);
        callIntent.putExtra("bnkno", bankno);
        callIntent.putExtra("usrtype", userType);
        callIntent.putExtra("payday", payday);
        return callIntent;
    }

    public static String getCardNoLast() {
        return cardNoLast;
    }

    /**
     * Forgets the dialog without dismissing it and always returns null, so queryPayStatus may show
     * a new one.
     */
    public static LoadingDialog2 clearLoadingDialog(AutoPayPhoneOnActivity activity) {
        activity.loadingDialog = null;
        return null;
    }

    /**
     * Static entry point so outside code can rebuild the agreement line through the private
     * setAgreementLink.
     */
    public static void updateAgreement(AutoPayPhoneOnActivity activity, String text, String link, boolean addcard) {
        activity.setAgreementLink(text, link, addcard);
    }

    /**
     * Writes only the static fields. OPENFLG is checked but not stored, and the card fields change
     * only when both OPENFLG and CRDFLG are "1".
     */
    public static void parseResponse(Object response) {
        XmlNode xmlBody = XmlParser.parse(String.valueOf(response)).getChildByName("BODY");
        userType = XmlUtils.getText(xmlBody, "USRTYPE");
        final String openFlg = XmlUtils.getText(xmlBody, "OPENFLG");
        if ("1".equals(openFlg)) {
            lowAmount = XmlUtils.getInt(xmlBody, "LOWAMT");
            singleAmount = XmlUtils.getInt(xmlBody, "SINGLEAMT");
            payDay = XmlUtils.getText(xmlBody, "PAYDAY");
            cardFlag = XmlUtils.getText(xmlBody, "CRDFLG");

            if ("1".equals(cardFlag)) {
                cardType = XmlUtils.getText(xmlBody, "CRDTYPE");
                cardNoLast = XmlUtils.getText(xmlBody, "CRDNOLAST");
                bankName = XmlUtils.getText(xmlBody, "BNKNM");
                bankAgreementCode = XmlUtils.getText(xmlBody, "BNKAGRCD");
            }
        }
    }

    // Makes the part of the text equal to link clickable; addcard picks the span type.
    private void setAgreementLink(String text, String link, boolean addcard) {
        // link must occur in text, or linkStart is -1 and setSpan fails. For text "abcXYZ" and
        // link "XYZ", the span covers 3 to 6.
        int linkStart = text.indexOf(link);
        int linkEnd = linkStart + link.length();


        SpannableString spanString = new SpannableString(text);
        AutoPayPhoneOnEmptySpan emptySpan = null;

        if (addcard) {
            AutoPayPhoneOnAddCardSpan span = new AutoPayPhoneOnAddCardSpan(this);
            spanString.setSpan(span, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            emptySpan = new AutoPayPhoneOnEmptySpan(this);
            spanString.setSpan(emptySpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        this.agreementText.setText(spanString);
        this.agreementText.setLinkTextColor(-16677424);
        this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Must run after setMovementMethod, which turns these flags back on.
        this.agreementText.setFocusable(false);
        this.agreementText.setClickable(false);
        this.agreementText.setLongClickable(false);
    }

    public static String getCardType() {
        return cardType;
    }

    public static LoadingDialog2 getLoadingDialog(AutoPayPhoneOnActivity activity) {
        return activity.loadingDialog;
    }

    public static TextView getAgreementText(AutoPayPhoneOnActivity activity) {
        return activity.agreementText;
    }

    /**
     * The agreement line is hidden while the query runs. When the service is not connected,
     * nothing is sent and nothing is hidden.
     */
    private void queryPayStatus() {
        if (this.getMocamService().isConnected()) {
            int ret = this.getMocamService().queryAutoPayInfo(this.mocamCallback);
            if (ret != -1 && this.loadingDialog == null) {
                this.agreementText.setVisibility(View.GONE);
                this.loadingDialog = DialogFactory.showProgressDialog(this.mContext, this.getString(R.string.auto_pay_phone_off_loading_dialog), new AutoPayPhoneOnCancelListener(this, ret));
            }
        }
    }

    /**
     * position indexes the R.array.auto_pay_menu items shown in popupMenu.
     */
    @Override
    public final void onItemSelected(int position) {
        switch (position) {
            case 0: {
                // Passes the current static plan and card values on, marks the request as a
                // modification, and finishes this screen.
                Intent intent = AutoPhonePayActivity.createIntent(this, userType, "1", payDay, "", "", cardFlag, cardType, cardNoLast, bankName, bankAgreementCode, "", lowAmount, singleAmount);
                intent.putExtra("isModify", true);
                this.startActivity(intent);
                this.finish();
                break;
            }

            case 1: {
                // The password result arrives later as a PayPasswordEvent, handled below.
                this.startActivity(VerifyPayPasswordActivity.createIntentWithState(this, 10));
                break;
            }
        }
    }

    /**
     * Clears any activities above an existing PayPhonemoneyActivity and finishes this screen.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, PayPhonemoneyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
        super.onBackPressed();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auto_pay_phone_on_back_button: {
                this.onBackPressed();
                break;
            }

            case R.id.auto_pay_phone_on_menu_anchor: {
                // Opens the menu just below the menu icon.
                this.popupMenu.showAsDropDown(this.menuAnchor);
                break;
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.auto_pay_phone_on);

        this.backButton = ((Button) this.findViewById(R.id.auto_pay_phone_on_back_button));

        this.menuAnchor = ((ImageView) this.findViewById(R.id.auto_pay_phone_on_menu_anchor));

        this.amountText = ((TextView) this.findViewById(R.id.auto_pay_phone_on_amount_text));
        this.modifyTipText = ((TextView) this.findViewById(R.id.auto_pay_phone_on_modify_tip_text));
        this.agreementText = ((TextView) this.findViewById(R.id.auto_pay_phone_on_agreement_text));
        final String[] menuItems = this.getResources().getStringArray(R.array.auto_pay_menu);
        StringListAdapter menuAdapter = new StringListAdapter(this);
        menuAdapter.setItems(menuItems);
        // This activity is the item listener, so menu picks reach onItemSelected.
        this.popupMenu = new ListPopup(this, menuAdapter);
        this.popupMenu.setItemClickListener(this);
        this.popupMenu.setWidth(200);
        this.menuAnchor.setOnClickListener(this);

        this.backButton.setOnClickListener(this);
        // Paired with unregister in onDestroy; while registered, the onEventMainThread methods
        // receive posted events.
        EventBus.getDefault().register(this);

        // The query is sent before the extras below are copied into the static fields.
        this.queryPayStatus();

        // Missing amount extras become 0. A missing usrtype gives null, so no branch below matches
        // and amountText keeps its layout text.
        lowAmount = this.getIntent().getIntExtra("lowamt", 0);
        singleAmount = this.getIntent().getIntExtra("singleamt", 0);
        userType = this.getIntent().getStringExtra("usrtype");
        payDay = this.getIntent().getStringExtra("payday");
        // "11" formats both amounts (for example lowamt 50 and singleamt 100 fill the template
        // with 50 and 100), "01" formats pay day and single amount, "10" hides the line, and "00"
        // builds a label around payDay.
        if ("11".equals(userType)) {
            this.amountText.setText(String.format(this.getString(R.string.auto_pay_phone_on_new), new Object[] { Integer.valueOf(lowAmount), Integer.valueOf(singleAmount) }));
        }else if ("01".equals(userType)) {
            this.amountText.setText(String.format(this.getString(R.string.auto_pay_phone_on_new_2), new Object[] {payDay, Integer.valueOf(singleAmount) }));
        }else if ("10".equals(userType)) {
            this.amountText.setVisibility(View.GONE);
        }else if ("00".equals(userType)){
            this.amountText.setText("每月" +payDay+"充值");
        }


        if (this.getIntent().getBooleanExtra("modifyFlag", false)) {
            this.modifyTipText.setText("您已修改自动充话费功能");
        }

        // An absent or empty crdflg leaves the static cardFlag as an earlier instance or
        // parseResponse set it.
        if (this.getIntent().getStringExtra("crdflg") != null && !"".equals(this.getIntent().getStringExtra("crdflg"))) {
            cardFlag = this.getIntent().getStringExtra("crdflg");
        }

        if (cardFlag != null && "1".equals(cardFlag)) {
            // The card fields are replaced only when the intent carries card extras; otherwise the
            // static values are used.
            if (this.getIntent().hasExtra("crdtype")) {
                cardType = this.getIntent().getStringExtra("crdtype");
                cardNoLast = this.getIntent().getStringExtra("crdnolast");
                bankName = this.getIntent().getStringExtra("bnknm");
                bankAgreementCode = this.getIntent().getStringExtra("bnkagrcd");
            }
            // The card label is built only when both the last digits and the card type are
            // non-empty; it is both placed in the sentence and passed as the link, so the span
            // covers exactly that label.
            if (null != cardNoLast && !cardNoLast.equals("") && (!cardType.equals(""))) {
                cardType.equals("0");
                String cardLabel = "快捷银行卡(*" + cardNoLast + ")";
                setAgreementLink("和包账户及和聚宝余额不足时，将从:和包" + cardLabel + "自动补款", cardLabel, false);
            }
        }else{
            // With no bound card, the add-card span is used, so the resource link string must
            // appear in the resource text. The line is made visible again because queryPayStatus
            // may have hidden it.
            setAgreementLink(this.getString(R.string.auto_pay_phone_on_get_string),this.getString(R.string.auto_pay_phone_on_string),true);
            agreementText.setVisibility(View.VISIBLE);
        }
    }

    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A CardEvent triggers a new plan query.
     */
    public void onEventMainThread(CardEvent event) {
        this.queryPayStatus();
    }

    /**
     * The pay password asked for by the close item (state 10) closes the plan, as the form's close does.
     */
    public void onEventMainThread(PayPasswordEvent event) {
        // Only type 0 starts the close request; the other arguments are fixed, except the
        // signature code and message taken from the event.
        if (event.type == 0) {
            this.getMocamService().requestAutoPay(new ShowToastTaskHandler(this) {
                @Override
                public void handleMessage(int id, int what, Object obj) {
                    // Runs for any message the handler receives: it opens the off screen with the
                    // current userType, finishes, then lets ShowToastTaskHandler do its own
                    // handling.
                    startActivity(AutoPayPhoneOffActivity.createIntent(AutoPayPhoneOnActivity.this, userType));
                    finish();
                    super.handleMessage(id, what, obj);
                }
            }, "3", "", 0, 0, "", event.signCode, event.signMessage);
        }
    }


}
