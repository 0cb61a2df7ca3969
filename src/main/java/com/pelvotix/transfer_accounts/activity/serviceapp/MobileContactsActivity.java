/*
 * Lists phone contacts grouped by the first letter of their name, with a side letter bar for
 * jumping between sections. Once base initialization finishes, initComplete reads the contacts
 * through PinyinUtil and turns each name and number pair into an AccountRecord whose cardNumber
 * holds the section letter. showContacts then sorts the records with PinyinComparator and binds a
 * SectionAdapter. Static getters and setters let the listener and callback classes read or replace
 * the list, type, selection and views, then redraw through refreshContacts. Section numbers are
 * the char codes of the section letters.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.view.ClearEditText;
import com.pelvotix.transfer_accounts.view.SideBar;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import unnamed.ContactsSectionCallback;
import unnamed.ContactItemClickListener;
import unnamed.ContactsLoadCallback;
import unnamed.ContactsScrollListener;
import unnamed.KeyValuePair;
import unnamed.AccountRecord;
import unnamed.PinyinUtil;
import unnamed.ResourceUtil;
import unnamed.PinyinComparator;
import unnamed.SectionAdapter;

public class MobileContactsActivity extends MobilePayBaseActivity implements
		SectionIndexer {

	// 定义变量
	private SideBar sideBar;
	private TextView dialogText;
	private TextView catalogText;
	private SectionAdapter contactsAdapter;
	private ListView contactsList;
	private List<AccountRecord> contacts;

	private TextView noFriendsText; // 没有找到联系人

	private LinearLayout titleLayout; // 标题栏布局

	private String type;
	/**
	 * Starts at -1 until a caller sets it through setSelectedPosition.
	 */
	private int selectedPosition = -1;
	private List sourceList;
	private static MobileContactsActivity instance = null;
	/**
	 * Holds the last "initMobilePay1" reply, stored before handleResponse runs.
	 */
	public Hashtable responseData;


	private TextView hintText;

	private TextView emptyText;

	private ClearEditText filterEdit;

	private List<AccountRecord> filteredContacts;

	private PinyinComparator pinyinComparator;

	public static SectionAdapter getAdapter(MobileContactsActivity instance) {
		return instance.contactsAdapter;
	}

	public static List toContactItems(List source) {
		return buildContactItems(source);
	}

	/**
	 * With no contacts, this hides the list, side bar and title, shows the empty text and returns
	 * before sorting. Otherwise it sorts the contacts list in place, rebuilds the adapter and sets
	 * the header to the first record's section letter before the scroll listener is attached.
	 */
	private void showContacts() {

 
		if (contacts == null || (contacts != null && contacts.size() == 0)) {

			contactsList.setVisibility(View.GONE);
			sideBar.setVisibility(View.GONE);
			titleLayout.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			return;
		} else {
			contactsList.setVisibility(View.VISIBLE);
			sideBar.setVisibility(View.VISIBLE);
			titleLayout.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}

		Collections.sort(contacts, pinyinComparator); 
		contactsAdapter = new SectionAdapter(instance, contacts);

		contactsList.setAdapter(contactsAdapter);
		catalogText.setText(contacts.get(0).cardNumber);
		contactsList.setOnScrollListener(new ContactsScrollListener(this));
	}

 
	public static void setSelectedPosition(
			MobileContactsActivity instance, int selectedPosition) {
		instance.selectedPosition = selectedPosition;
	}

	public static void setType(MobileContactsActivity instance, String type) {
		instance.type = type;
	}

	public static void setSourceList(MobileContactsActivity instance,
			List sourceList) {
		instance.sourceList = sourceList;
	}

	public static ListView getContactsList(MobileContactsActivity instance) {
		return instance.contactsList;
	}

	/**
	 * Reuses AccountRecord fields: accountName gets the name, cardNumber the section letter and
	 * bankName the number with spaces removed. An empty or null name is replaced with 未知 in the
	 * source pair itself, so the input list is changed. The section letter is the upper-cased
	 * conversion of the name's first character only when it is exactly one letter A to Z; a result
	 * of "B" is kept, while "ZHANG" or "7" gives "#".
	 */
	private static List buildContactItems(List source) {
		List<AccountRecord> _contacts = new ArrayList<AccountRecord>();
		for (int i = 0; i < source.size(); i++) { 
			AccountRecord contactItem = new AccountRecord(); 
			if ("".equals((((KeyValuePair) source.get(i)).key))
					|| (((KeyValuePair) source.get(i)).key) == null) {
				((KeyValuePair) source.get(i)).key = "未知";
			}
			contactItem.accountName = (((KeyValuePair) source.get(i)).key);
			String pinyin = PinyinUtil.toPinyin(
					((((KeyValuePair) source.get(i)).key)).substring(0, 1))
					.toUpperCase();

			if (pinyin.matches("[A-Z]")) {
				contactItem.cardNumber = pinyin.toUpperCase();
			} else {
				contactItem.cardNumber = "#"; 
			}
			contactItem.bankName = (((KeyValuePair) source.get(i)).value.replaceAll(" ", ""));
			_contacts.add(contactItem);
		}
		return _contacts;
	}

	public static void setContacts(MobileContactsActivity instance,
			List contacts) {
		instance.contacts = contacts;
	}

	public static String getType(MobileContactsActivity instance) {
		return instance.type;
	}

	public static void setFilteredContacts(MobileContactsActivity instance,
			List filteredContacts) {
		instance.filteredContacts = filteredContacts;
	}

	public static List getSourceList(MobileContactsActivity instance) {
		return instance.sourceList;
	}

	public static void refreshContacts(MobileContactsActivity instance) {
		instance.showContacts();
	}

	public static List getContacts(MobileContactsActivity instance) {
		return instance.contacts;
	}

	public static int getSelectedPosition(MobileContactsActivity instance) {
		return instance.selectedPosition;
	}

	public static LinearLayout getTitleLayout(MobileContactsActivity instance) {
		return instance.titleLayout;
	}

	public static TextView getCatalogText(MobileContactsActivity instance) {
		return instance.catalogText;
	}

	@Override
	protected void initComplete() {
		super.initComplete();
		// Contacts are loaded here, after base initialization, rather than in onCreate.
		contacts = buildContactItems(PinyinUtil.readContacts(instance)); 
		type = "txl";
		showContacts();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil.getResId(
				instance, "layout", "cyber_transfer_activity_add_friends"));
		ApplicationConfig.activityList.add(instance);
		 
		titleLayout = (LinearLayout) this
				.findViewById(ResourceUtil.getResId(instance,"id",
				"cyber_transfer_title_layout"));

		catalogText = (TextView) this
				.findViewById(ResourceUtil.getResId(instance,"id",
						"cyber_transfer_title_layout_catalog"));
		hintText = (TextView) this
		.findViewById(ResourceUtil.getResId(instance,"id",
				"cyber_transfer_tv_txl_contacts"));
		emptyText = (TextView) this
				.findViewById(ResourceUtil.getResId(instance,"id",
						"cyber_transfer_tv_txl_contacts"));

		filterEdit = (ClearEditText) findViewById(ResourceUtil.getResId(instance,"id",
			"cyber_transfer_filter_edit"));


		// The filter box stays hidden on this screen.
		filterEdit.setVisibility(View.GONE);
		
		noFriendsText = (TextView) this
		.findViewById(ResourceUtil.getResId(instance,"id",
				"cyber_transfer_title_layout_no_friends"));

		pinyinComparator = new PinyinComparator();  
		sideBar = (SideBar) findViewById(ResourceUtil.getResId(instance,"id",
				"cyber_transfer_sidrbar"));
		dialogText = (TextView) findViewById(ResourceUtil.getResId(instance,"id",
				"cyber_transfer_dialog"));

		// The side bar shows the touched letter in dialogText, and section changes go to
		// ContactsSectionCallback.
		sideBar.setTextDialog(dialogText); 
		sideBar.setOnSectionChangedListener(new ContactsSectionCallback(this));
		contactsList = (ListView) this
				.findViewById(ResourceUtil.getResId(instance,"id",
						"cyber_transfer_country_lvcountry"));
		contactsList.setOnItemClickListener(new ContactItemClickListener(this));


	}

	@Override
	public int getPositionForSection(int section) {
		// Returns the index of the first record whose section letter's char code equals section
		// (section 66 matches "B") and 0 when none matches; it relies on contacts being loaded and
		// sorted.
		for (int i = 0; i < contacts.size(); i++) {
			String sortStr = contacts.get(i).cardNumber;
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the char code of the row's section letter, such as 65 for "A", matching what
		// getPositionForSection expects.
		return contacts.get(position).cardNumber.charAt(0);
	}
	
	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// The reply is kept in the public field before ContactsLoadCallback is handed to
		// handleResponse.
		if (response.getActionName().equals("initMobilePay1")) {
			Hashtable responseData = (Hashtable) response.getResponseData();
			this.responseData = responseData;
			handleResponse(new ContactsLoadCallback(this), responseData, instance, false);
		}
	}

}
