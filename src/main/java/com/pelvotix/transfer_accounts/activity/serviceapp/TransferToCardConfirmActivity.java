/*
 * Shows the bank-card transfer passed in the launching Intent and collects an optional recipient
 * phone number and a note before sending the transfer. The phone number can be typed or picked
 * from the contacts app. onCreate reads the card number, bank code, bank name, account name,
 * amount and a TransferOrder payment method from the Intent, fills the views and attaches listener
 * objects that are given this activity. sendTransferRequest builds a keyed request table and sends
 * it under the action name "TransferToCard", and refreshUI passes the matching response to
 * TransferResponseCallback. startPayment turns the payment method into an OrderBean and opens the
 * payment screen through ApplicationConfig.getTc(). The static instance field is set in onCreate
 * and serves as the context for requests, toasts and resource lookups.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.brinofen.ipos2.beans.OrderBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import unnamed.ContactsClickListener;
import unnamed.PhoneTextWatcher;
import unnamed.ContactItemClickListener2;
import unnamed.ConfirmClickListener2;
import unnamed.PhoneChoiceListener;
import unnamed.TransferResponseCallback;
import unnamed.PaymentCallback;
import unnamed.TransferOrder;
import unnamed.ResourceUtil;

/**
 * 转账到银行卡确认界面
 */
public class TransferToCardConfirmActivity extends MobilePayBaseActivity implements Serializable
{

	/**
	 * activity对象
	 */
	public static TransferToCardConfirmActivity instance = null;
	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 银行名称(户名)
	 */
	private TextView bankNameView;
	/**
	 * 银行卡号
	 */
	private TextView cardNoView;
	/**
	 * 成功时间
	 */
	private TextView successTimeView;
	/**
	 * 支付金额
	 */
	private TextView payView;
	/**
	 * 备注文本框
	 */
	private EditText noteEdit;
	/**
	 * 输入手机号码文本框
	 */
	private EditText phoneEdit;
	/**
	 * 联系人按钮
	 */
	private ImageView contactsButton;
	/**
	 * 确认按钮
	 */
	private Button confirmButton;
	/**
	 * 存储银行标识的图片
	 */
	private ImageView bankIconView;

	/**
	 * 付款方式(银行卡)信息
	 */
	private TransferOrder payType;

	/**
	 * 传递的卡号
	 */
	private String cardNo;
	/**
	 * 传递的银行代码
	 */
	private String bankNo;
	/**
	 * 传递的银行名称
	 */
	private String bankName;
	/**
	 * 传递的银行账户名称
	 */
	private String accountName;
	/**
	 * 传递的转账金额
	 */
	private String payAmount;
	/**
	 * 当前时间（月-日 时:分）
	 */
	private String startTime;
	/**
	 * 两小时后的时间（月-日 时:分）
	 */
	private String endTime;

	/**
	 * 支付结果回调
	 */
	private PaymentCallback paymentCallback;

	/**
	 * 联系人列表
	 */
	private ListView contactListView;
	/**
	 * 所选联系人的手机号码列表
	 */
	private ArrayList phoneList;

	/**
	 * Static accessors that let the listener classes built in onCreate reach this activity's
	 * private fields.
	 */
	public static EditText getPhoneEdit(TransferToCardConfirmActivity instance) {
		return instance.phoneEdit;
	}

	public static ArrayList getPhoneList(TransferToCardConfirmActivity instance) {
		return instance.phoneList;
	}

	public static List getContactItems(TransferToCardConfirmActivity instance) {
		return instance.contactItems;
	}

	public static TextView getTitleView(TransferToCardConfirmActivity instance) {
		return instance.titleView;
	}

	/**
	 * 发起转账到银行卡请求
	 */
	public static void sendTransferRequest(TransferToCardConfirmActivity activity) {
		// Spaces are removed first. A number longer than 11 characters that starts with one of the
		// listed prefixes keeps only its last 11 characters, so "86" followed by 11 digits becomes
		// those 11 digits.
		String phone = activity.phoneEdit.getText().toString().replaceAll(" ", "");
		if (phone.length() > 11 && (phone.startsWith("12593") || phone.startsWith("0") || phone.startsWith("17951") || phone.startsWith("86"))) {
			phone = phone.substring(phone.length() - 11, phone.length());
		}

		// Keys are paths into the request message. "url" is the endpoint path, and HEAD/TXNCD
		// carries the transaction code that appears in that path.
		Hashtable data = new Hashtable();
		// Overwrites the field itself with the space-free card number, so it stays stripped for
		// any later use.
		activity.cardNo = activity.cardNo.replaceAll(" ", "");

		data.put("HEAD/TXNCD", "2201470");
		data.put("url", "/CCLIMCA4/2201470.dor");
		data.put("BODY/TRNAMT", activity.payAmount);
		data.put("BODY/RCVMBLNO", phone);
		data.put("BODY/CAPCORG", activity.bankNo);
		data.put("BODY/CAPCRDNO", activity.cardNo);
		data.put("BODY/CAPCRDNM", activity.accountName);
		// The note always gets a trailing space, so an empty note is sent as a single space.
		data.put("BODY/TRCRMK", activity.noteEdit.getText().toString() + " ");

		// An empty phone number is allowed and sends the request straight away. A non-empty number
		// shorter than 11 characters only shows a toast and clears ApplicationConfig.issubmited,
		// as refreshUI also does when a response arrives.
		if (phone != null && phone.length() != 0) {
			if (phone.length() < 11) {
				Toast.makeText(activity, "请输入11位手机号码！", Toast.LENGTH_LONG).show();
				ApplicationConfig.issubmited = false;
			} else {
				// Sends with the static instance as context and the loading text taken from the
				// string resource.
				activity.sendRequest(data, "TransferToCard", instance, activity.getResources().getString(
						ResourceUtil.getResourceId(instance, "string", "cyber_transfer_loding_string")));
			}
		} else {
			activity.sendRequest(data, "TransferToCard", instance, activity.getResources().getString(
					ResourceUtil.getResourceId(instance, "string", "cyber_transfer_loding_string")));
		}
	}

	/**
	 * 号码选择对话框的默认选中项
	 */
	private final int defaultIndex = 0;
	/**
	 * 联系人条目列表
	 */
	private List contactItems = null;

	/**
	 * 获取选择联系人返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only request code 0 that returns RESULT_OK. The result's data URI points at the
		// contact the user picked.
		if (requestCode == 0 && resultCode == RESULT_OK && (requestCode != 5 || data != null)) {
			try {
				Uri uri = data.getData();
				Cursor cursor = getContentResolver().query(uri, null, null, null, null);
				String contactId;
				try {
					// If the cursor is missing or has no row, the catch block closes it when it
					// can, shows a dialog asking the user to check the contacts permission and
					// stops.
					cursor.moveToFirst();
					contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
				} catch (Exception e) {
					if (cursor != null) {
						cursor.close();
					}
					showMessageDialog(TransferToCardConfirmActivity.this, "请确认是否有禁用转账的通讯录权限,以便使用通讯录联系人", false);
					return;
				}
				// HAS_PHONE_NUMBER comes from the same first row and has to be read before the
				// cursor is closed.
				int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
				cursor.close();
				phoneList = new ArrayList();
				if (phoneCount > 0) {
					// Queries every phone row whose CONTACT_ID equals the picked contact's id.
					Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
					if (phones.moveToFirst()) {
						do {
							String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							// Spaces, hyphens and underscores are removed, and numbers shorter
							// than 11 characters are dropped. A longer number with a listed prefix
							// is cut to its last 11 characters, so "+86" followed by 11 digits
							// becomes those 11 digits.
							phoneNumber = phoneNumber.replace(" ", "").replace("-", "").replace("_", "");
							if (phoneNumber.length() >= 11) {
								if (phoneNumber.startsWith("+86") || phoneNumber.startsWith("12593") || phoneNumber.startsWith("0") || phoneNumber.startsWith("17951")
										|| phoneNumber.startsWith("86")) {
									phoneNumber = phoneNumber.substring(phoneNumber.length() - 11, phoneNumber.length());
								}
								phoneList.add(phoneNumber);
							}
						} while (phones.moveToNext());
					}
					phones.close();
				}
				// One usable number goes straight into phoneEdit. Several numbers open a
				// single-choice dialog with defaultIndex preselected, handled by
				// PhoneChoiceListener. No usable number shows a toast.
				if (phoneList.size() > 0) {
					if (phoneList.size() == 1)// 只有一个号
					{
						phoneEdit.setText(((String) (phoneList.get(0))).replace(" ", ""));
					} else {
						final String[] phoneNumberList = (String[]) phoneList.toArray(new String[phoneList.size()]);

						AlertDialog.Builder selectBuilder = new AlertDialog.Builder(TransferToCardConfirmActivity.this);
						selectBuilder.setTitle("选择号码").setSingleChoiceItems(phoneNumberList, defaultIndex, new PhoneChoiceListener(TransferToCardConfirmActivity.this))
								.create().show();
					}
				} else {
					Toast.makeText(instance, "请选择正确的11位手机号码", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				// 读取联系人失败时不作处理
			}
		}
	}

	/**
	 * 组装交易订单并拉起支付页面
	 */
	public final void startPayment(String orderId) {
		// Order type "6" and version "1" are fixed. When payType.bankNo is "0", only the base
		// fields are set. Any other value also copies transferKind, bankName and accountName into
		// the bank fields, and "1" additionally sets the agreement number from cardNo.
		OrderBean orderBean = new OrderBean();
		orderBean.setOrderType("6");
		orderBean.setPayType(payType.bankNo);
		orderBean.setVersionType("1");
		if (!payType.bankNo.equals("0")) {
			orderBean.setBnkno(payType.transferKind);
			if (payType.bankNo.equals("1")) {
				orderBean.setAgrno(payType.cardNo);
			}
			orderBean.setCapcrdtyp(payType.bankName);
			orderBean.setBnknm(payType.accountName);
		}
		// The order date is today's date as eight digits in yyyyMMdd order.
		orderBean.setOrderDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
		orderBean.setPelvotixOrderId(orderId);
		orderBean.setPartner("YOUR_PARTNER_ID");
		// The callback is kept in a field and handed to the payment screen together with the
		// order.
		paymentCallback = new PaymentCallback(TransferToCardConfirmActivity.this);
		ApplicationConfig.getTc().callPaymentActivity(instance, paymentCallback, orderBean);
	}

	@Override
	protected void initComplete() {
		super.initComplete();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// instance must be set before the first ResourceUtil lookup, because every lookup below
		// uses it as the context.
		instance = TransferToCardConfirmActivity.this;
		setContentView(ResourceUtil.getResourceId(instance, "layout", "cyber_transfer_transfer_to_card_confirm_layout"));
		ApplicationConfig.activityList.add(instance);
		titleView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_tv_title"));
		titleView.setText("确认转账信息");
		// Clears the shared submission flag each time this screen is created.
		ApplicationConfig.issubmited = false;
		this.contactItems = new ArrayList();
		Intent intent = getIntent();

		// Every transfer detail comes from Intent extras. payType is the serialized TransferOrder
		// later read by startPayment.
		cardNo = intent.getStringExtra("cardNo");
		bankNo = intent.getStringExtra("bankNo");
		bankName = intent.getStringExtra("bankName");
		accountName = intent.getStringExtra("accountName");
		payAmount = intent.getStringExtra("pay");
		payType = (TransferOrder) intent.getSerializableExtra("payType_BankCard");

		bankNameView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_txt_bankName"));
		cardNoView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_txt_cardNo"));
		successTimeView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_txt_successTime"));
		payView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_txt_pay"));
		noteEdit = (EditText) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_edit_noteInfo"));
		phoneEdit = (EditText) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_edit_phone"));
		contactsButton = (ImageView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_img_contacts"));
		bankIconView = (ImageView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_img_bankIcon"));
		contactListView = (ListView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_lv_contactList"));

		// 银行icon
		try {
			// The bank icon is the drawable named by the lower-cased bank code. A null bank code is
			// caught, and no icon is set.
			int resId = ResourceUtil.getResourceId(instance, "drawable", this.bankNo.toLowerCase());
			bankIconView.setBackgroundResource(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Shown as the bank name followed by the account name in parentheses.
		bankNameView.setText(bankName + " ( " + accountName + " )");
		cardNoView.setText(cardNo);
		String payText = payAmount;
		// A non-empty amount is shown with two decimals, so "12.5" becomes "12.50". A null or
		// empty amount is shown as it is.
		if (payAmount != null && !"".equals(payAmount)) {
			DecimalFormat df = new DecimalFormat("##0.00");
			payText = df.format(Double.parseDouble(payAmount));
		}

		payView.setText(payText + " 元");
		// Each listener receives this activity and reaches its fields through the static accessors
		// above.
		contactsButton.setOnClickListener(new ContactsClickListener(this));
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		contactListView.setOnItemClickListener(new ContactItemClickListener2(this));
		confirmButton = (Button) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_btn_confirm"));
		confirmButton.setOnClickListener(new ConfirmClickListener2(this));

		// Builds startTime and endTime as "MM-dd  HH:mm", with two spaces between date and time.
		// endTime keeps the same date and minute and adds 2 to the hour, so at 9:05 the times are
		// "09:05" and "11:05".
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH) + 1;
		String monthStr = month + "";
		if (month < 10) {
			monthStr = "0" + month;
		}
		int day = calendar.get(Calendar.DATE);
		String dayStr = day + "";
		if (day < 10) {
			dayStr = "0" + day;
		}
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		String endHour = (hour + 2) + "";
		int min = calendar.get(Calendar.MINUTE);
		String minStr = min + "";
		if (min < 10) {
			minStr = "0" + minStr;
		}
		String hourStr = hour + "";
		if (hour < 10) {
			hourStr = "0" + hourStr;
		}
		// The end hour gets a leading zero only when hour + 2 is below 10, that is for hours 0 to
		// 7.
		if (hour + 2 < 10) {
			endHour = "0" + endHour;
		}
		startTime = monthStr + "-" + dayStr + "  " + hourStr + ":" + minStr;
		endTime = monthStr + "-" + dayStr + "  " + endHour + ":" + minStr;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press, with repeat count 0, finishes the screen and is consumed. Every
		// other key returns false without calling super.
		boolean bool = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			instance.finish();
			bool = true;
		}
		return bool;
	}

	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		// The submission flag is cleared for every response. Only a "TransferToCard" response is
		// passed on, together with its response table, to TransferResponseCallback.
		ApplicationConfig.issubmited = false;
		Hashtable hashtable = (Hashtable) cyberActionResponse.getResponseData();
		if (cyberActionResponse.getActionName().equals("TransferToCard")) {
			handleResponse(new TransferResponseCallback(this, hashtable), hashtable, instance, false);
		}
	}
}
