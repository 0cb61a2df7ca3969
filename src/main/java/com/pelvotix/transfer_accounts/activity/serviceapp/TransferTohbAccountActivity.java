/*
 * Android screen for sending money to an account identified by a mobile number: the user picks or
 * types the payee, enters an amount and a remark, chooses a payment card and goes on to a payment
 * activity. Each server call builds a Hashtable of request fields and calls sendRequest with an
 * action name. refreshUI later passes each response to the handler class for that action name. The
 * static instance field and the many static accessors let those separate listener and handler
 * classes read and change this activity's private state. onCreate must run first, because it sets
 * instance, which every request and resource lookup uses.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.brinofen.ipos2.beans.OrderBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityHelper;
import unnamed.AmountFocusChangeListener;
import unnamed.AmountTextWatcher2;
import unnamed.TransferOrder;
import unnamed.CardListResponseHandler;
import unnamed.ContactsClickListener;
import unnamed.TipDialogCancelListener;
import unnamed.DialogKeyListener;
import unnamed.DialogOkListener;
import unnamed.InitPayResponseHandler;
import unnamed.NextButtonClickListener;
import unnamed.PayeeTextWatcher;
import unnamed.PaymentCallback;
import unnamed.PaymentModeClickListener;
import unnamed.PaymentResultResponseHandler;
import unnamed.PhoneChoiceListener;
import unnamed.RecipientInfoResponseHandler;
import unnamed.RecipientQueryResponseHandler;
import unnamed.ResourceUtil;
import unnamed.CyberDialog2;

public class TransferTohbAccountActivity extends MobilePayBaseActivity
{
    /**
     * Set in onCreate to the newest created screen and never cleared by the shown code. It is used
     * as the Context for resource lookups and as the callback target for every request.
     */
    private static TransferTohbAccountActivity instance;
    /**
     * HTML text shown in upperText when the chosen payment type has bank number "0".
     */
    private  String tipText;//支付方式显示的文字
    private  TextView upperText;//支付方式的上一行的文本框
    private  TextView lowerText;//支付方式的下一行的文本框
    /**
     * Chosen payment source, replaced when the payment-mode list returns. startPaymentActivity
     * reads its fields, so it must be set before payment starts.
     */
    private  TransferOrder bankCard;//当前支付方式

    private double dailyLimit;
    /**
     * Starts empty. onActivityResult only accepts a payment-mode choice while this equals "time".
     */
    private String pendingAction = "";//接下来要执行的操作
    private GeneralReqParam reqParam;//请求公共参数类

    private ActivityHelper helper;//通用帮助类
    private EditText payeeEdit;//收款方的编辑框
    private EditText remarkEdit;//付款备注的编辑框
    private TextView remarkLabel;//付款备注的编辑lab框

    private TextView payeePhoneView;//收款方的电话的显示框
    private EditText amountEdit;//交易金额的编辑框
    private TextView titleView;//中间的标题区域的文本
    private Button nextButton;//下一步按钮
    private RelativeLayout paymentModeLayout;//切换支付方式的按钮
    private ImageView contactsIcon;//通讯录的图标
    private double balance;//余额
    private TextView balanceView;//余额
    private CyberDialog2 tipDialog;//提示对话框
    /**
     * Holds 999 until a payment-mode choice returns, then holds that choice's "i1" extra.
     */
    private int bankIndex = 999;//从支付方式列表返回的参数
    private Bundle extras;//传递的参数包
    private String orderId = null;
    /**
     * Raw list exposed only through getItems, so other classes can fill and read it.
     */
    private ArrayList items = new ArrayList();

    private PaymentCallback paymentCallback;

    /**
     * Starts at 1 and is overwritten by the returned "i" extra only for payment types "0" and "1".
     */
    private int cardIndex = 1;
    private int count = 0;
    private double availableAmount = 0.0;
    private String phoneNumber;
    /**
     * Rebuilt on every contact pick and holds only 11-digit strings taken from that contact's
     * numbers.
     */
    private ArrayList phoneNumbers;

    private double transferAmount;

    private String payMode;//当前用户所选择的支付方式

    /**
     * Static accessors like this one take the activity as an argument so the outside listener and
     * handler classes can reach its private fields.
     */
    public static Bundle getExtras(TransferTohbAccountActivity activity)
    {
        return activity.extras;
    }

    /**
     * Returns null if no screen has been created in this process yet.
     */
    public static TransferTohbAccountActivity getInstance()
    {
        return instance;
    }

    public static void setAvailableAmount(TransferTohbAccountActivity activity, double amount)
    {
        activity.availableAmount = amount;
    }

    public static void setCardIndex(TransferTohbAccountActivity activity, int index)
    {
        activity.cardIndex = index;
    }

    public static void setBankCard(TransferTohbAccountActivity activity, TransferOrder card)
    {
        activity.bankCard = card;
    }

    public static void setPendingAction(TransferTohbAccountActivity activity, String action)
    {
        activity.pendingAction = action;
    }

    /**
     * 查询收款方信息（action0）
     */
    public static void queryRecipientInfo(TransferTohbAccountActivity activity, String number, Boolean showLoading)
    {
        Hashtable header = new Hashtable();
        header.put("url", "/CCLIMCA4/2201435.dor");
        header.put("HEAD/TXNCD", "2201435");
        header.put("BODY/RECNUM", "1");
        // A number longer than 11 characters is cut to its first 11, for example "12345678901(x)"
        // becomes "12345678901".
        header.put("BODY/REC0/OPPMBLNO", number.length() > 11 ? number.substring(0, 11) : number);
        if (showLoading)
        {
            // Resources and the callback come from the static instance, not from the activity
            // argument.
            activity.sendRequest(header, "action0", instance,
                    activity.getResources().getString(ResourceUtil.getResourceId(instance, "string",
                            "cyber_transfer_loding_string")));
        }
        else
        {
            // Passing null as the message sends the same request without the loading text.
            activity.sendRequest(header, "action0", instance, null);
        }
    }

    public static int getCardIndex(TransferTohbAccountActivity activity)
    {
        return activity.cardIndex;
    }

    public static void setTransferAmount(TransferTohbAccountActivity activity, double amount)
    {
        activity.transferAmount = amount;
    }

    public static void setPhoneNumber(TransferTohbAccountActivity activity, String number)
    {
        activity.phoneNumber = number;
    }

    public static int getBankIndex(TransferTohbAccountActivity activity)
    {
        return activity.bankIndex;
    }

    /**
     * Public wrapper that exposes the private prefix stripping to other classes.
     */
    public static String formatPhoneNumber(String number)
    {
        return removeDialPrefix(number);
    }

    /**
     * 初始化支付（initMobilePay1）
     */
    public static void initMobilePay(TransferTohbAccountActivity activity, double amount)
    {
        Hashtable header = new Hashtable();
        header.put("url", "/CCLIMCA4/2201460.dor");
        header.put("HEAD/TXNCD", "2201460");
        header.put("BODY/TXNSTS", "p");
        // String.valueOf on a double always writes a decimal part, so 100 is sent as "100.0" and
        // 100.5 as "100.5".
        header.put("BODY/REC0/TXNAMT", String.valueOf(amount));
        String mobile = removeDialPrefix("".equals(activity.payeeEdit.getText().toString())
                ? activity.payeePhoneView.getText().toString()
                : activity.payeeEdit.getText().toString());
        //号码后带有“(”时只取前11位
        header.put("BODY/REC0/VMBLNO",
                mobile.length() > 11 && mobile.indexOf("(") == 11 ? mobile.substring(0, 11) : mobile);
        header.put("BODY/RECNUM", "1");
        activity.sendRequest(header, "initMobilePay1", instance,
                activity.getResources().getString(ResourceUtil.getResourceId(instance, "string",
                        "cyber_transfer_loding_string")));
    }

    public static void setOrderId(TransferTohbAccountActivity activity, String id)
    {
        activity.orderId = id;
    }

    public static double getBalance(TransferTohbAccountActivity activity)
    {
        return activity.balance;
    }

    //去掉号码前的拨号前缀（只去掉一个）
    private static String removeDialPrefix(String number)
    {
        if (number.startsWith("12593"))
        {
            number = number.substring(5);
        }
        else if (number.startsWith("0"))
        {
            number = number.substring(1);
        }
        else if (number.startsWith("17951"))
        {
            number = number.substring(5);
        }
        else if (number.startsWith("86"))
        {
            number = number.substring(2);
        }
        return number;
    }

    public static void setPayMode(TransferTohbAccountActivity activity, String mode)
    {
        activity.payMode = mode;
    }

    public static ArrayList getItems(TransferTohbAccountActivity activity)
    {
        return activity.items;
    }

    public static void setTipText(TransferTohbAccountActivity activity, String text)
    {
        activity.tipText = text;
    }

    public static TransferOrder getBankCard(TransferTohbAccountActivity activity)
    {
        return activity.bankCard;
    }

    public static double getDailyLimit(TransferTohbAccountActivity activity)
    {
        return activity.dailyLimit;
    }

    public static EditText getAmountEdit(TransferTohbAccountActivity activity)
    {
        return activity.amountEdit;
    }

    public static EditText getPayeeEdit(TransferTohbAccountActivity activity)
    {
        return activity.payeeEdit;
    }

    public static TextView getPayeePhoneView(TransferTohbAccountActivity activity)
    {
        return activity.payeePhoneView;
    }

    public static double getTransferAmount(TransferTohbAccountActivity activity)
    {
        return activity.transferAmount;
    }

    public static double getAvailableAmount(TransferTohbAccountActivity activity)
    {
        return activity.availableAmount;
    }

    public static GeneralReqParam getReqParam(TransferTohbAccountActivity activity)
    {
        return activity.reqParam;
    }

    public static Button getNextButton(TransferTohbAccountActivity activity)
    {
        return activity.nextButton;
    }

    public static ArrayList getPhoneNumbers(TransferTohbAccountActivity activity)
    {
        return activity.phoneNumbers;
    }

    public static String getPhoneNumber(TransferTohbAccountActivity activity)
    {
        return activity.phoneNumber;
    }

    public static String getOrderId(TransferTohbAccountActivity activity)
    {
        return activity.orderId;
    }

    public static String getPayMode(TransferTohbAccountActivity activity)
    {
        return activity.payMode;
    }

    public static ActivityHelper getHelper(TransferTohbAccountActivity activity)
    {
        return activity.helper;
    }

    /**
     * 提交转账（action2）
     */
    public static void submitTransfer(TransferTohbAccountActivity activity)
    {
        Hashtable header = new Hashtable();
        header.put("url", "/CCLIMCA4/2201405.dor");
        header.put("HEAD/TXNCD", "2201405");
        header.put("BODY/PAYAMT", activity.amountEdit.getText().toString());
        header.put("BODY/RCVMBLNO", activity.payeeEdit.getText().toString().substring(0, 11));
        header.put("BODY/RMK", activity.remarkEdit.getText().toString());
        activity.sendRequest(header, "action2", instance,
                activity.getResources().getString(ResourceUtil.getResourceId(instance, "string",
                        "cyber_transfer_loding_string")));
    }

    public static TextView getUpperText(TransferTohbAccountActivity activity)
    {
        return activity.upperText;
    }

    public static String getTipText(TransferTohbAccountActivity activity)
    {
        return activity.tipText;
    }

    public static TextView getLowerText(TransferTohbAccountActivity activity)
    {
        return activity.lowerText;
    }

    public static CyberDialog2 getTipDialog(TransferTohbAccountActivity activity)
    {
        return activity.tipDialog;
    }

    /**
     * 跳转逻辑--返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // This handles two kinds of results: a successful contact pick, and a cancelled result
        // that carries the payment-mode choice.
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK)
        {
            // For request code 5 a null intent is skipped. For other codes a null intent makes
            // data.getData() throw, and the outer catch then returns without doing anything.
            if(requestCode != 5 || data != null)
            {
                Cursor cursor;
                String contactId;
                try
                {
                    Uri uri = data.getData();

                    cursor = getContentResolver().query(uri, null, null, null, null);

                    try
                    {
                        // The contact row must have an _ID column. If reading it fails, the cursor
                        // is closed and a dialog asks the user to check the contacts permission.
                        cursor.moveToFirst();
                        contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    }
                    catch(Exception e)
                    {
                        if (cursor != null)
                        {
                            cursor.close();
                        }
                        showMessageDialog(TransferTohbAccountActivity.this, "请确认是否有禁用转账的通讯录权限,以便使用通讯录联系人", false);
                        return;
                    }
                }
                catch(Exception e)
                {
                    return;
                }

                try
                {
                    // Reads HAS_PHONE_NUMBER as an int. A value of 0 skips the phone query and
                    // ends in the "choose a correct 11-digit number" toast.
                    int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                    phoneNumbers = new ArrayList();
                    if (phoneCount > 0)
                    {
                        // Queries every phone row of the picked contact by CONTACT_ID. The inner
                        // finally closes this cursor even if reading a row throws.
                        Cursor phones = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                new String[] { contactId },
                                null);

                        try
                        {
                        if (phones.moveToFirst())
                        {
                            do
                            {
                                String text = phones.getString(phones.getColumnIndex("data1"));

                                // Entries shorter than 11 characters are dropped before any digit
                                // filtering.
                                if ((text != null) && (text.length() >= 11))
                                {
                                    //只取号码中的数字，保留最后11位
                                    String v = text;
                                    // Joins every run of digits and keeps the last 11. For example
                                    // "+86 123-4567-8901" gives "8612345678901", which is 13
                                    // digits, so "12345678901" is kept. If fewer than 11 digits
                                    // remain, the entry is dropped.
                                    Pattern p = Pattern.compile("\\d+");
                                    Matcher m = p.matcher(v);
                                    StringBuffer sb = new StringBuffer();


                                    while(m.find()){
                                        sb.append(m.group());
                                    }

                                    int chang = sb.length();
                                    if(chang >= 11){
                                        String phoneText = sb.toString().substring(chang-11, chang);
                                        phoneNumbers.add(phoneText);
                                    }
                                }
                            } while (phones.moveToNext());
                        }
                        }
                        finally
                        {
                            phones.close();
                        }
                    }
                    // Exactly one usable number is applied at once. Several numbers open a
                    // chooser. None at all gives a toast.
                    if (phoneNumbers.size() > 0)
                    {
                        if (phoneNumbers.size() == 1)
                        {
                            phoneNumber = ((String) phoneNumbers.get(0)).replace(" ", "");
                            String mobile = this.reqParam.getMobile();

                            // A number equal to the session's own mobile is refused with a dialog,
                            // and the payee field is left alone.
                            if (phoneNumber.equals(mobile))
                            {
                                showMessageDialog(instance, "您不能向本机转账", false);
                            }else
                            {
                                payeeEdit.clearFocus();
                                // Starts the "action1" recipient lookup for the picked number,
                                // then writes the number into the payee field.
                                queryRecipient(phoneNumber);
                                payeeEdit.setText(phoneNumber);
                            }
                        }
                        else
                        {
                            String[] items = (String[]) phoneNumbers.toArray(new String[phoneNumbers.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(this); // 先得到构造器
                            builder.setTitle("选择号码"); // 设置标题
                            // Item 0 is preselected. PhoneChoiceListener gets the activity so it
                            // can act on the chosen entry.
                            builder.setSingleChoiceItems(items, 0, new PhoneChoiceListener(this));

                            AlertDialog dialog = builder.create(); // 创建AlertDialog对象
                            dialog.show(); // 显示对话框
                        }
                    }
                    else
                    {
                        Toast.makeText(instance, "请选择正确的11位手机号码", Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e)
                {
                }
                finally
                {
                    // Closes the contact cursor on every path past the first query, including when
                    // an exception is swallowed by the empty catch above.
                    cursor.close();
                }
            }
        }else if(resultCode == RESULT_CANCELED)
        {
            // The payment-mode list returns its choice inside a cancelled result, so only this
            // branch reads it, and only while pendingAction is "time".
            if ("time".equals(pendingAction))
            {
                if (data != null)
                {
                    //此处是从支付方式列表上选择的银行卡，并将它存到该页的私有变量中，供付款使用
                    this.bankCard = ((TransferOrder) data.getExtras().getSerializable("payType_BankCard"));
                    String payType = this.bankCard.getBankNo();
                    // Bank number "0" shows tipText as HTML and "1" shows the card's remark. Both
                    // update cardIndex from "i". Any other value shows an "add ... card" label and
                    // keeps the old cardIndex.
                    if (payType.equals("0"))
                    {
                        upperText.setText(Html.fromHtml(tipText));
                        this.cardIndex = data.getExtras().getInt("i");
                    }
                    else if (payType.equals("1"))
                    {
                        upperText.setText(this.bankCard.getRemark());
                        this.cardIndex = data.getExtras().getInt("i");
                    }
                    else
                    {
                        upperText.setText("添加" + this.bankCard.getRemark() + "卡");
                    }
                    // Every accepted choice updates the lower line and bankIndex, whatever its
                    // payment type.
                    lowerText.setText(this.bankCard.getTransferTime());
                    bankIndex = data.getExtras().getInt("i1");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);






        // Must run before setContentView, because the ResourceUtil lookups below take instance as
        // their Context.
        instance = this;
        setContentView(unnamed.ResourceUtil.getResourceId(instance, "layout", "cyber_transfer_transfer_to_hb_account_layout"));

        extras = getIntent().getExtras();
        // An empty Bundle avoids a null extras, but the intent must still carry "stlbal" and
        // "dlyamt" as numeric strings. Otherwise getString returns null and parseDouble throws.
        if(extras == null){
            extras = new Bundle();
        }
        balance = Double.parseDouble(extras.getString("stlbal"));

        dailyLimit=Double.parseDouble(getIntent().getStringExtra("dlyamt"));
        helper = new ActivityHelper(instance);
        // Adds this screen to the app-wide activity list kept in ApplicationConfig.
        ApplicationConfig.activityList.add(instance);


        // Loads the session request parameters from the local database. onActivityResult later
        // reads the user's own mobile from them.
        this.reqParam = new GeneralReqParamDbHelper(this).getSessionGeneralReqParam();


        //init the component

        titleView = (TextView)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_tv_title"));
        upperText = (TextView)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_shang"));
        lowerText = (TextView)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_xia"));

        payeeEdit = (EditText)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_et_skr_phoneNum"));


        balanceView = (TextView)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_tv_kyye"));

        amountEdit = (EditText)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_et_zzje"));
        nextButton = (Button)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_bt_next"));
        remarkLabel = (TextView)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_tv_fkbz"));
        remarkEdit = (EditText)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_et_fkbz"));

        contactsIcon = ((ImageView)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_iv_contacts")));
        payeePhoneView = (TextView)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_tv_skr_phoneNum"));
        paymentModeLayout = (RelativeLayout)findViewById(unnamed.ResourceUtil.getResourceId(instance, "id",
                "cyber_transfer_mode_of_payment"));

        // Clicking the payment-mode row hands control to PaymentModeClickListener, which receives
        // this activity.
        paymentModeLayout.setOnClickListener(new PaymentModeClickListener(this));



        //change the componement infomation

        remarkEdit.setHint("30字以内选填");
        remarkLabel.setText("付款备注");
        titleView.setText("转账到和包账户");
        new DecimalFormat("##0.00").format(Double.parseDouble(getIntent().getStringExtra("dlyamt")) / 100.0);
        // The hint shows the daily limit with two decimals, for example "5000" becomes "5000.00"
        // and "0.5" becomes "0.50".
        amountEdit.setHint("每日最高"+new DecimalFormat("##0.00").format(Double.parseDouble(getIntent().getStringExtra("dlyamt")))+"元");

        // An incoming "AccountName" extra pre-fills the payee field. Because the text watcher is
        // attached later, this early setText does not reach PayeeTextWatcher.
        if(getIntent().getStringExtra("AccountName") != null)
        {
            payeeEdit.setText(getIntent().getStringExtra("AccountName"));
        }

        //添加事件
        amountEdit.setOnFocusChangeListener(new AmountFocusChangeListener(this));

        nextButton.setOnClickListener(new NextButtonClickListener(this));

        contactsIcon.setOnClickListener(new ContactsClickListener(this));

        payeeEdit.addTextChangedListener(new PayeeTextWatcher(this));
        amountEdit.addTextChangedListener(new AmountTextWatcher2(this));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first press of back closes the screen and reports the key as handled. Every
        // other key returns false without calling super.
        boolean flag = false;

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
            finish();

            flag = true;
        }

        return flag;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * 处理网络交互后的返回回调
     */
    @Override
    public void refreshUI(CyberActionResponse cyberActionResponse)
    {
        // Picks the handler by action name. Unknown names are ignored. Only the card-list reply
        // "action5" passes true as the last argument to handleResponse.
        super.refreshUI(cyberActionResponse);

            if(cyberActionResponse.getActionName().equals("initMobilePay1"))
            {
                Hashtable res = (Hashtable)cyberActionResponse.getResponseData();
                handleResponse(new InitPayResponseHandler(this, res), res, instance, false);
            }else if(cyberActionResponse.getActionName().equals("action0"))
            {

                Hashtable res = (Hashtable)cyberActionResponse.getResponseData();
                handleResponse(new RecipientInfoResponseHandler(this, res), res, instance, false);

            }else if (cyberActionResponse.getActionName().equals("action1"))
            {
                Hashtable res = (Hashtable)cyberActionResponse.getResponseData();
                handleResponse(new RecipientQueryResponseHandler(this, res), res, instance, false);
            }
            else if (cyberActionResponse.getActionName().equals("action2"))
            {
                Hashtable res = (Hashtable)cyberActionResponse.getResponseData();

                handleResponse(new PaymentResultResponseHandler(this, res), res, instance, false);

            }else if(cyberActionResponse.getActionName().equals("action5"))//重刷卡列表
            {

                Hashtable res = (Hashtable)cyberActionResponse.getResponseData();
                handleResponse(new CardListResponseHandler(this, res), res, instance, true);
            }
    }

    /**
     * Each call builds a new dialog and replaces the stored one. The Context must be an Activity,
     * because it is cast before the isFinishing check.
     */
    public final void showTipDialog(Context activity, String tips)
    {
        this.tipDialog = new CyberDialog2(activity, unnamed.ResourceUtil.getResourceId(instance, "style",
                "cyber_transfer_CyberDialog"), new DialogOkListener(this, activity), new TipDialogCancelListener(this));
        this.tipDialog.setTitleIcon(unnamed.ResourceUtil.getResourceId(instance, "drawable", "cyber_transfer_tooltip_beep_on_error"));
        this.tipDialog.setTitle("温馨提示");
        this.tipDialog.setMessage(tips);
        this.tipDialog.setCanceledOnTouchOutside(false);
        this.tipDialog.setOnKeyListener(new DialogKeyListener(this, false, activity));
        // Showing a dialog on a finishing activity fails in Android, so the dialog is built but
        // not shown in that case.
        if(!((Activity)activity).isFinishing())
        {
            this.tipDialog.show();
        }
    }

    /**
     * Builds the order from the chosen bankCard and opens the payment activity through
     * ApplicationConfig.getTc(). bankCard must not be null. Type "0" sends only the pay type.
     * Other types add bank number, card type and bank name, and type "1" also adds the card number
     * as the agreement number.
     */
    public final void startPaymentActivity(String pelvotixOrderId){
        OrderBean orderBean = new OrderBean();
        orderBean.setOrderType("3");
        orderBean.setPelvotixOrderId(pelvotixOrderId);
        orderBean.setPayType(this.bankCard.getBankNo());
        orderBean.setVersionType("1");
        if (!this.bankCard.getBankNo().equals("0"))
        {
            orderBean.setBnkno(this.bankCard.getTransferKind());
            if (this.bankCard.getBankNo().equals("1")){
                orderBean.setAgrno(this.bankCard.getCardNo());
            }
            orderBean.setCapcrdtyp(this.bankCard.bankName);
            orderBean.setBnknm(this.bankCard.getAccountName());
        }
        // The order date is today's local date as eight digits: year, month, day.
        orderBean.setOrderDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        orderBean.setPartner("YOUR_PARTNER_ID");
        // The callback is kept in a field so it stays referenced while the payment activity runs.
        paymentCallback = new PaymentCallback(this);
        ApplicationConfig.getTc().callPaymentActivity(instance, paymentCallback, orderBean);
    }

    /**
     * Same lookup as queryRecipientInfo, always with the loading message, tagged "action1" so
     * RecipientQueryResponseHandler handles the reply. A number longer than 11 characters is cut
     * to its first 11.
     */
    public final void queryRecipient(String number)
    {
        Hashtable header = new Hashtable();
        header.put("url", "/CCLIMCA4/2201435.dor");
        header.put("HEAD/TXNCD", "2201435");
        header.put("BODY/RECNUM", "1");
        if (number.length() > 11)
            number = number.substring(0, 11);
        header.put("BODY/REC0/OPPMBLNO", number);
        String msg = getResources().getString(unnamed.ResourceUtil.getResourceId(instance, "string",
                "cyber_transfer_loding_string"));
        sendRequest(header, "action1", instance, msg);
    }
    /**
     * 初始化完成后查询绑定的银行卡
     */
    @Override
    protected void initComplete()
    {
            // Once base initialisation ends, requests the user's bound cards as "action5". The
            // order type "3" matches the one startPaymentActivity puts on the order.
            // CardListResponseHandler handles the reply.
            super.initComplete();
            String nextBtnUrl = "/CCLIMCA4/2201330.dor";
            String msg = null;
            Hashtable header2 = new Hashtable();
            header2.put("HEAD/TXNCD", "2201330");
            header2.put("BODY/ORDTYP", "3");
            header2.put("BODY/QUERYBINDCRD", "1");
            header2.put("url", nextBtnUrl);
            msg = getResources().getString(unnamed.ResourceUtil.getResourceId(instance, "string",
                    "cyber_transfer_loding_string"));

            sendRequest(header2, "action5", instance, msg);
    }
}
