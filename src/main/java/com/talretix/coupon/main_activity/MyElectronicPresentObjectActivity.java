/*
 * Collects the phone number that a coupon will be given to, either typed in or picked from the
 * device contacts. onCreate clears ApplicationConfig.issubmited, reads the coupon from the
 * "myElectronicInfo" extra and attaches MobileNumberTextWatcher, ConfirmRecipientClickListener and
 * ContactClickListener. onActivityResult turns a picked contact into 11-digit candidates in
 * phoneNumbers. One candidate is written straight into phoneEdit; several open a single-choice
 * dialog whose selection goes to ContactSelectListener. Helper classes read the edit box, the
 * button, the coupon and the candidate list through the static accessors.
 */
package com.talretix.coupon.main_activity;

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
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.coupon.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ConfirmRecipientClickListener;
import unnamed.ContactClickListener;
import unnamed.ContactSelectListener;
import unnamed.MobileNumberTextWatcher;
import unnamed.ResourceUtil2;
import unnamed.UserProfile;

public class MyElectronicPresentObjectActivity extends MobilePayBaseActivity {

	/**
	 * Latest instance; set in onCreate before any resource lookup and used as the toast context.
	 */
	public static MyElectronicPresentObjectActivity current = null;
	private UserProfile electronicInfo;// 接收传递过来的电子券信息

	/**
	 * 用户要赠送的手机号输入框
	 */
	private EditText phoneEdit;
	/**
	 * 按返回键退出本界面时置为true
	 */

	public static boolean backKeyPressed = false;

	/**
	 * 赠送对象界面下一步按钮对象
	 */
	private Button nextButton;

	public static Button getNextButton(
			MyElectronicPresentObjectActivity myElectronicPresentObjectActivity) {
		return myElectronicPresentObjectActivity.nextButton;
	}

	public static EditText getPhoneEdit(
			MyElectronicPresentObjectActivity myElectronicPresentObjectActivity) {
		return myElectronicPresentObjectActivity.phoneEdit;
	}

	/**
	 * A raw list of Strings that is replaced on every handled pick. It stays null until the first
	 * pick and may hold duplicates if a contact lists the same number twice.
	 */
	private ArrayList phoneNumbers;

	public static UserProfile getElectronicInfo(
			MyElectronicPresentObjectActivity myElectronicPresentObjectActivity) {
		return myElectronicPresentObjectActivity.electronicInfo;
	}

	public static ArrayList getPhoneNumbers(
			MyElectronicPresentObjectActivity myElectronicPresentObjectActivity) {
		return myElectronicPresentObjectActivity.phoneNumbers;
	}

	/**
	 * Only request code 5 with result RESULT_OK and non-null data is handled, so a
	 * cancelled pick changes nothing.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 5) {
			if (data != null && resultCode == RESULT_OK) {
				try {
					Uri uri;
					Cursor cursor;
					String contactId;
					int hasPhoneNumber;

					uri = data.getData();
					// Queries every column of the picked contact's URI. A null cursor fails on the
					// next line and is reported through the permission dialog.
					cursor = getContentResolver().query(uri, null, null, null,
							null);
					try {
						// The result of moveToFirst is ignored. On an empty cursor the getString
						// call throws, and the catch below closes the cursor and shows the
						// permission message.
						cursor.moveToFirst();

						contactId = cursor.getString(cursor
								.getColumnIndex(ContactsContract.Contacts._ID));
					} catch (Exception e) {
						if (cursor != null) {
							cursor.close();
						}
						showErrorDialog(
								MyElectronicPresentObjectActivity.this,
								"请确认是否禁用了电子券的通讯录权限,以便使用通讯录联系人",
								false);
						return;
					}
					try {
						// Read inside its own try so the cursor is closed either way. An exception
						// here goes to the outer catch, which drops it silently.
						hasPhoneNumber = cursor
								.getInt(cursor
										.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					} finally {
						cursor.close();
					}

					// A fresh list per pick means candidates from an earlier contact never carry
					// over.
					phoneNumbers = new ArrayList();

					// 是否具有电话
					if (hasPhoneNumber > 0) {
						// The selection is built by appending contactId directly to the CONTACT_ID
						// column name.
						Cursor phone = getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Phone.CONTACT_ID
												+ "=" + contactId, null, null);

						try {
						if (phone.moveToFirst()) {
							do {
								String phoneNo = phone
										.getString(phone
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
								// Strings shorter than 11 characters are skipped. For example,
								// "+86 138-0000-1111" has its digits joined into "8613800001111"
								// (13 digits), so start is 2 and the kept value is "13800001111".
								if (phoneNo != null && phoneNo.length() >= 11) {
									Pattern p = Pattern.compile("\\d+"); // \d+表示数字
									Matcher m = p.matcher(phoneNo);
									StringBuffer temp = new StringBuffer();
									while (m.find()) {
										temp.append(m.group());
									}

									int start = temp.length() - 11;
									int end = temp.length();
									// Needed because a string of 11 or more characters can still
									// hold fewer than 11 digits. That would make start negative,
									// and substring would then throw.
									if (end >= 11) {
										phoneNumbers.add(temp.toString().substring(
												start, end));
									}

								}

							} while (phone.moveToNext());
						}
						} finally {
							// The null check lets the finally block run without a second exception
							// when the query itself returned null.
							if (phone != null) {
								phone.close();
							}
						}
					}

					// Either no phone flag was set or every number failed the 11-digit rule, so
					// the list is empty and the toast is shown.
					if (phoneNumbers.size() > 0) {
						if (phoneNumbers.size() == 1) {
							phoneEdit.setText((String) phoneNumbers.get(0));
						} else {
							// The cast is valid because only Strings are ever added to
							// phoneNumbers. Index 0 is preselected, but the dialog has no buttons
							// and does not fill phoneEdit by itself.
							final String[] phoneChoices = (String[]) phoneNumbers
									.toArray(new String[phoneNumbers.size()]);
							new AlertDialog.Builder(
									MyElectronicPresentObjectActivity.this)
									.setTitle("选择号码")
									.setSingleChoiceItems(phoneChoices, 0,
											new ContactSelectListener(
													MyElectronicPresentObjectActivity.this))
									.create().show();
						}
					} else {
						Toast.makeText(
								MyElectronicPresentObjectActivity.current,
								"请选择正确的11位手机号码", Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		current = this;
		this.setContentView(ResourceUtil2.getResourceId(
				MyElectronicPresentObjectActivity.current, "layout",
				"cyber_electronic_electronic_presented"));
		// 把本类添加到活动队列中去
		ApplicationConfig.activityList.add(this);
		// The same static flag is also reset by the split screen's onCreate.
		ApplicationConfig.issubmited = false;
		// 获取传入的电子券信息
		electronicInfo = (UserProfile) getIntent().getSerializableExtra(
				"myElectronicInfo");

		// 下一步按钮
		nextButton = (Button) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPresentObjectActivity.current, "id",
				"cyber_electronic_next"));
		// 赠送的手机号
		phoneEdit = (EditText) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPresentObjectActivity.current, "id",
				"cyber_electronic_phonenum"));
		phoneEdit.addTextChangedListener(new MobileNumberTextWatcher(this));

		// 显示电子券名称
		((TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPresentObjectActivity.current, "id",
				"cyber_electronic_elename")))
				.setText(electronicInfo.getId());

		// 显示电子券面额
		((TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPresentObjectActivity.current, "id",
				"cyber_electronic_elecharges"))).setText(electronicInfo
				.getTitle() + "元");

		// 下一步按钮
		nextButton.setOnClickListener(new ConfirmRecipientClickListener(this));

		// 联系人按钮
		Button btn = (Button) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPresentObjectActivity.current, "id",
				"cyber_electronic_contact"));
		btn.setOnClickListener(new ContactClickListener(this));
		((TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPresentObjectActivity.current, "id",
				"cyber_electronic_titlename"))).setText("赠送电子券");
	    }

    /**
     * backKeyPressed is static and is set only after finish is requested. onCreate does not set it
     * back to false, so any clearing must happen elsewhere.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

	// 监听按键
	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    this.finish();
	    backKeyPressed = true;
	    return true;
	}

	return false;
    }

    @Override
    protected void onPostResume() {

	super.onPostResume();

    }

}
