/*
 * Keeps the app's settings as typed key-value pairs in one private SharedPreferences file named
 * mocam_setting. A few string values are also copied into small UTF-8 files under a data
 * directory: the set key, user agreement, pattern and face values, SMS number, IMSI, SE id and
 * token. One shared instance, made on the first getInstance call, holds the Context that every
 * preference and file access goes through. Each write goes through a put helper that commits at
 * once. Each read returns the stored value or a default: false for booleans, 1, 0 or a
 * caller-given value for ints, 0 for longs and null for strings. For the file-backed values the
 * setter writes both copies, and the getter restores an empty preference from the file through
 * that setter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Vector;

public class MocamSettings {
	private static final String TAG = MocamSettings.class.getSimpleName();

	/**
	 * Set on the first getInstance call; nothing in this class clears it afterwards.
	 */
	static MocamSettings instance;

	/**
	 * Used by getPrefs for every preference access and by getDataDir to find the files directory.
	 */
	Context context;

	private MocamSettings(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Only the Context passed on the first call is kept. Later calls return the same instance and
	 * ignore their argument.
	 */
	public static MocamSettings getInstance(Context context) {
		if (instance == null) {
			instance = new MocamSettings(context);
		}
		return instance;
	}

	/**
	 * Fetched again on each call rather than held in a field. Every accessor in this class reads
	 * and writes this one file, so all keys share one namespace.
	 */
	private SharedPreferences getPrefs() {
		return context.getSharedPreferences("mocam_setting",
				Context.MODE_PRIVATE);
	}

	/**
	 * A null name takes the remove branch instead of putting a value; any other name gets the
	 * boolean.
	 */
	private void putBooleanSetting(String name, boolean value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		if (name == null) {
			editor.remove(name);
		} else {
			editor.putBoolean(name, value);
		}
		// commit writes synchronously, so the value is stored when this method returns.
		editor.commit();
	}

	/**
	 * Absent keys read as false, so each boolean flag here starts out false. The exception is
	 * isNfcPhone, which passes its own default.
	 */
	private boolean getBooleanSetting(String name) {
		return getPrefs().getBoolean(name, false);
	}

	public void putIntSetting(String name, int value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		if (name == null) {
			editor.remove(name);
		} else {
			editor.putInt(name, value);
		}
		editor.commit();
	}

	/**
	 * Delegates straight to putIntSetting, so both names store to the same key.
	 */
	public void setIntSetting(String name, int value) {
		putIntSetting(name, value);
	}
	
	/**
	 * The key is the name with "msg" appended, e.g. "notice" is stored as "noticemsg".
	 */
	public void putMessageSetting(String name, String value) {
		name += "msg";
		putStringSetting(name, value);
	}

	private int getIntOrDefault(String key, int value) {
		return getPrefs().getInt(key, value);
	}

	/**
	 * Absent int keys read as 1 here, unlike getIntSettingOrZero. The next service page, total
	 * pages, SMS send times, version cache and both pass-free limits therefore all start at 1.
	 */
	private int getIntSetting(String key) {
		return getPrefs().getInt(key, 1);
	}
	
	public int getIntSettingOrZero(String key) {
		return getPrefs().getInt(key, 0);
	}

	/**
	 * Unlike the other put helpers, this one has no null branch; it always puts the value and
	 * commits.
	 */
	public void putLongSetting(String name, long value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putLong(name, value);
		editor.commit();
	}

	public long getLongSetting(String name) {
		return getPrefs().getLong(name, 0);
	}

	/**
	 * A null value removes the key, so the getter then returns null. An empty string is stored as
	 * is and read back as an empty string. Every clear method in this class relies on passing null
	 * here.
	 */
	public void putStringSetting(String name, String value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		if (value == null) {
			editor.remove(name);
		} else {
			editor.putString(name, value);
		}
		editor.commit();
	}

	public String getStringSetting(String name) {
		// Absent keys read as null. The file-backed getters test the result with
		// TextUtils.isEmpty, so a null and an empty string both trigger their file fallback.
		return getPrefs().getString(name, null);
	}

	/**
	 * Reads the file as UTF-8 and joins its lines with no separator, so lines "ab" and "cd" yield
	 * "abcd". A missing file or one with no lines gives null. If reading fails partway, the lines
	 * read so far are returned. The reader is closed in finally on each path.
	 */
	private static String readFileText(File f) {
		String result = null;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(f),"UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// While result is still null or empty, the line replaces it rather than being
				// appended.
				if (TextUtils.isEmpty(result)) {
					result = line;
				} else {
					result += line;
				}
			}
		} catch (Exception e) {
			return result;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * Replaces the file's content. Deleting first means the append-mode stream starts from an
	 * empty file. Null or empty text leaves no file, which readFileText later reports as null.
	 * Write errors are printed and swallowed, so the caller gets no signal.
	 */
	private static void writeFileText(File file, String text) {
		file.delete();
		if (!TextUtils.isEmpty(text)) {
			 BufferedWriter writer = null;
			try {
				FileOutputStream fos = new FileOutputStream(file, true);
				OutputStreamWriter out=new OutputStreamWriter(fos,"UTF-8");
				writer=new BufferedWriter(out);
				writer.write(text);
				writer.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * A data directory inside the app's files directory when external storage is mounted, otherwise the app's files directory.
	 */
	private File getDataDir() {
		// The directory is chosen from the external storage state at each call. A file written
		// while storage is mounted sits in the subdirectory and is not found by a read made while
		// it is not, and the other way round.
		File filesDir = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sdCardDir = context.getFilesDir();
			filesDir = new File(sdCardDir, "/com/example/mocam/data");
			if (!filesDir.exists()) {
				// The mkdirs result is not checked; a failure shows up only later, as a write that
				// prints an error or a read that returns null.
				filesDir.mkdirs();
			}
		}else{
			filesDir = context.getFilesDir();
			if (!filesDir.exists()) {
				filesDir.mkdirs();
			}
		}
		return filesDir;
	}

	/**
	 * -1 clears the stored state, so getPinState then returns null. Any other value is kept as its
	 * decimal text, e.g. 3 becomes "3".
	 */
	public void setPinState(int state) {
		if (state == -1) {
			putStringSetting("pin_state", null);
		} else {
			putStringSetting("pin_state", Integer.toString(state));
		}
	}

	/**
	 * The key stores whether the icon is hidden, so the result is inverted. Because an absent key
	 * reads as false, the icon shows until setPswRedIconHidden(true) is called.
	 */
	public boolean shouldShowPswRedIcon() {
		return !getBooleanSetting("psw_redicon_tips");
	}

	public void setPswRedIconHidden(boolean hasahown) {
		putBooleanSetting("psw_redicon_tips", hasahown);
	}

	public boolean isCenterActivity() {
		return getBooleanSetting("center_activity");
	}

	public void setCenterActivity(boolean isCenter) {
		putBooleanSetting("center_activity", isCenter);
	}

	public boolean isSettingPin() {
		return getBooleanSetting("setting_pin");
	}

	public void setSettingPin(boolean set) {
		putBooleanSetting("setting_pin", set);
	}

	public String getSmsJournalNo() {
		return getStringSetting("smsjrnno");
	}

	public void setSmsJournalNo(String journalNo) {
		putStringSetting("smsjrnno", journalNo);
	}

	public void setMobileNo(String mobileno) {
		putStringSetting("mobile_no", mobileno);
	}

	/**
	 * Preference only; unlike the set key, the mobile number has no file copy to fall back on.
	 */
	public String getMobileNo() {
		String mobileNo = getStringSetting("mobile_no");
		Logger2.debug(TAG, "getMobilePhone(preferences):" + mobileNo);
		return mobileNo;
	}

	/**
	 * Writes the preference and setkey.dat together. Null removes the preference and deletes the
	 * file, so both copies agree.
	 */
	public void setSetKey(String setKey) {
		putStringSetting("set_key", setKey);
		File file = new File(getDataDir(), "setkey.dat");
		if (setKey == null) {
			file.delete();
		} else {
			writeFileText(file, setKey);
		}
	}

	/**
	 * The log lines record only whether a value exists, never the value. When the preference is
	 * empty, setkey.dat is read. If it holds text, setSetKey writes it back into the preference
	 * and rewrites the file with the same text.
	 */
	public String getSetKey() {
		String setkey = getStringSetting("set_key");
		Logger2.debug(TAG, "getSetKey(preferences):" + (TextUtils.isEmpty(setkey) ? "empty" : "set"));
		if (TextUtils.isEmpty(setkey)) {
			File file = new File(getDataDir(), "setkey.dat");
			setkey = readFileText(file);
			Logger2.debug(TAG, "getSetKey(file):" + (TextUtils.isEmpty(setkey) ? "empty" : "set"));
			if (!TextUtils.isEmpty(setkey)) {
				setSetKey(setkey);
			}
		}
		return setkey;
	}

	/**
	 * Null has no branch of its own here. Still, putStringSetting removes the key, and
	 * writeFileText deletes the file and writes nothing for null or empty text, so null clears
	 * both copies.
	 */
	public void setUserAgreement(String userAgreement) {
		putStringSetting("user_agreement", userAgreement);
		File file = new File(getDataDir(), "useragreement.dat");
		writeFileText(file, userAgreement);
	}

	/**
	 * Same preference-then-file fallback as getSetKey. An empty preference with no file, or an
	 * empty file, returns null.
	 */
	public String getUserAgreement2() {
		String useragreement = getStringSetting("user_agreement");
		Logger2.debug(TAG, "getUserAgreement(preferences):" + useragreement);
		if (TextUtils.isEmpty(useragreement)) {
			File file = new File(getDataDir(), "useragreement.dat");
			useragreement = readFileText(file);
			Logger2.debug(TAG, "getSetKey(file):" + useragreement);
			if (!TextUtils.isEmpty(useragreement)) {
				setUserAgreement(useragreement);
			}
		}
		return useragreement;
	}

	public void setAccountDate(String accountDate) {
		putStringSetting("account_date", accountDate);
	}

	public void setHasNewBill(boolean hasnew) {
		putBooleanSetting("has_new_bill", hasnew);
	}

	public boolean hasNewBill() {
		return getBooleanSetting("has_new_bill");
	}

	public void setNextServicePage(int nextpage) {
		putIntSetting("next_service_page", nextpage);
	}

	public int getNextServicePage() {
		return getIntSetting("next_service_page");
	}

	public void setServiceTotalPages(int totalPages) {
		putIntSetting("service_total_pages", totalPages);
	}

	public int getServiceTotalPages() {
		return getIntSetting("service_total_pages");
	}

	public void setPelvotixSessionId(String sessionid) {
		putStringSetting("pelvotix_session_id", sessionid);
	}

	public String getPelvotixSessionId() {
		return getStringSetting("pelvotix_session_id");
	}

	public void setPayPswdSetFlag(String flag) {
		putStringSetting("pay_pswd_set_flag", flag);
	}

	public String getPayPswdSetFlag() {
		return getStringSetting("pay_pswd_set_flag");
	}

	public void setPelvotixUserInfo(String cmpayuserinfo) {
		putStringSetting("pelvotix_user_info", cmpayuserinfo);
	}

	public String getPelvotixUserInfo() {
		return getStringSetting("pelvotix_user_info");
	}

	/**
	 * The text is trimmed before comparing, so " 1 " counts as one; a missing value gives false.
	 * Each getStringSetting call reads the preferences again.
	 */
	public boolean isPelvotixUserInfoOne() {
		return getStringSetting("pelvotix_user_info") == null ? false : getStringSetting("pelvotix_user_info").trim().equals("1");
	}

	public boolean isPelvotixUserInfoTwo() {
		return getStringSetting("pelvotix_user_info") == null ? false : getStringSetting("pelvotix_user_info").trim().equals("2");
	}

	/**
	 * True when the stored value is "3" or nothing is stored.
	 */
	public boolean isPelvotixUserInfoThreeOrUnset() {
		// An empty string or any other text gives false. " 3 " still matches after trimming.
		return getStringSetting("pelvotix_user_info") == null ? true : getStringSetting("pelvotix_user_info").trim().equals("3");
	}

	public void setSeid(String seid) {
		// Lower-case alias: writes the same SEID preference and seid.dat file as setSeId.
		setSeId(seid);
	}

	public String getSeid() {
		return getSeId();
	}

	public String getCachedImsi() {
		// Alias that takes the file fallback, unlike getImsi, which reads the preference only.
		return getCacheImsi();
	}

	public String getCachedToken() {
		return getCacheToken();
	}

	/** Restores the IMSI and the token from their file copies where the preferences lost them. */
	public void reload() {
		// The returned values are dropped. The calls are kept for their write-back into the
		// preferences, and they touch separate keys and files, so their order does not matter.
		getCacheImsi();
		getCacheToken();
	}

	public boolean isCardCheckSkipped() {
		return getBooleanSetting("card_check_skipped");
	}

	public boolean isPelvotixUserInfo1() {
		return isPelvotixUserInfoOne();
	}

	public boolean isPelvotixUserInfo3() {
		return isPelvotixUserInfoThreeOrUnset();
	}

	public String getPhoneNumber() {
		return getMobileNo();
	}

	public void putString(String name, String value) {
		putStringSetting(name, value);
	}

	public void putLong(String name, long value) {
		putLongSetting(name, value);
	}

	public void setUserName(String username) {
		putStringSetting("user_name", username);
	}

	public String getUserName() {
		return getStringSetting("user_name");
	}

    public void setUserIdNumber(String userIdNumber){
        putStringSetting("user_id_number", userIdNumber);
    }

    public String getUserIdNumber(){
        return getStringSetting("user_id_number");
    }

	public String getAccountDate() {
		return getStringSetting("account_date");
	}

	public boolean isHomeGuide() {
		return getBooleanSetting("home_guide");
	}

	public void setHomeGuide(boolean guide) {
		putBooleanSetting("home_guide", guide);
	}

	public void setHeadUrl(String headurl) {
		putStringSetting("head_url", headurl);
	}

	public String getHeadUrl() {
		return getStringSetting("head_url");
	}

	public void setMarketingStartPage(String startpage) {
		putStringSetting("marketing_startpage", startpage);
	}

	public String getMarketingStartPage() {
		return getStringSetting("marketing_startpage");
	}

	public void setFirstUse() {
		// The key is only ever set to true by this class, so once set the flag stays on.
		putBooleanSetting("isFirstUse38", true);
	}

	public boolean isFirstUse() {
		return getBooleanSetting("isFirstUse38");
	}

	/**
	 * Reads date.txt and splits its text on '#'. If the file is missing or empty, a fixed default
	 * with three '#'-separated parts is written to it. That default is split and returned, so this
	 * branch always gives three entries. split drops trailing empty parts, so stored text ending
	 * in '#' gives one fewer entry.
	 */
	public String[] getDateArray() {
		String[] dateParm;
		File file = new File(getDataDir(), "date.txt");
		String line = readFileText(file);

		if (!TextUtils.isEmpty(line)) {
			dateParm = line.split("#");
		} else {
			String inLine = "20430108#20430101#20421208";
			writeFileText(file, inLine);
			line = readFileText(file);
			dateParm = inLine.split("#");
		}
		return dateParm;
	}

	public void setReturnUserId(String userId) {
		putStringSetting("return_userid", userId);
	}

	public String getReturnUserId() {
		return getStringSetting("return_userid");
	}

	public void setReturnChannelId(String ChannelId) {
		putStringSetting("return_channelid", ChannelId);
	}

	public String getReturnChannelId() {
		return getStringSetting("return_channelid");
	}

	/**
	 * Each element is cast to String and followed by "|", so ["a","b"] is stored as "a|b|". A null
	 * or empty list stores an empty string, which getCardOrder reads back as null. An element that
	 * is not a String throws ClassCastException.
	 */
	public void setCardOrder(List cardlist) {
		StringBuffer cardOrderStrBuff = new StringBuffer();
		if (cardlist != null) {
			for (int i = 0; i < cardlist.size(); i++) {
				cardOrderStrBuff.append((String) cardlist.get(i));
				cardOrderStrBuff.append("|");
			}
		}
		putStringSetting("CardOrder", cardOrderStrBuff.toString());
	}

	/**
	 * "[|]" matches a literal bar, where a bare "|" would be a regex alternation. split drops the
	 * empty part after the final bar, so "a|b|" gives the two elements "a" and "b". Nothing
	 * stored, or an empty string, returns null rather than an empty Vector.
	 */
	public Vector getCardOrder() {
		Vector cardvector = null;
		String orderStr = getStringSetting("CardOrder");

		if (orderStr != null && orderStr.length() > 0) {
			String[] orderStrArry = orderStr.split("[|]");
			cardvector = new Vector();
			if (orderStrArry != null && orderStrArry.length > 0) {
				for (int i = 0; i < orderStrArry.length; i++) {
					cardvector.addElement(orderStrArry[i]);
				}
			}
		}

		return cardvector;
	}

	/**
	 * Same "|"-terminated encoding as setCardOrder, under the UnionCardOrder key.
	 */
	public void setUnionCardOrder(List unionCardList) {
		StringBuffer unionCardOrderStrBuff = new StringBuffer();
		if (unionCardList != null) {
			for (int i = 0; i < unionCardList.size(); i++) {
				unionCardOrderStrBuff.append((String) unionCardList.get(i));
				unionCardOrderStrBuff.append("|");
			}
		}
		putStringSetting("UnionCardOrder", unionCardOrderStrBuff.toString());
	}

	/**
	 * Decodes UnionCardOrder the same way as getCardOrder, including the null result when nothing
	 * is stored.
	 */
	public Vector getUnionCardOrder() {
		Vector unionvector = null;
		String unionOrderStr = getStringSetting("UnionCardOrder");

		if (unionOrderStr != null && unionOrderStr.length() > 0) {
			String[] unionOrderStrArry = unionOrderStr.split("[|]");
			unionvector = new Vector();
			if (unionOrderStrArry != null && unionOrderStrArry.length > 0) {
				for (int i = 0; i < unionOrderStrArry.length; i++) {
					unionvector.addElement(unionOrderStrArry[i]);
				}
			}
		}

		return unionvector;
	}

	public void setSmsSendTimes(int times) {
		putIntSetting("smsSendTimes", times);
	}

	public void setSendBaiduId(boolean send) {
		putBooleanSetting("send_baidu_id", send);
	}

	public boolean isSendBaiduId() {
		return getBooleanSetting("send_baidu_id");
	}

	public void setBaiduPushBind(boolean bind) {
		putBooleanSetting("baidupush_is_bind", bind);
	}

	public boolean isBaiduPushBind() {
		return getBooleanSetting("baidupush_is_bind");
	}

	public int getSmsSendTimes() {
		return getIntSetting("smsSendTimes");
	}

	public void setHasNewMessageHomePage(boolean hasnew) {
		putBooleanSetting("has_new_message_home_page", hasnew);
	}

	public boolean hasNewMessageHomePage() {
		return getBooleanSetting("has_new_message_home_page");
	}

	public void setHasNewMessageMorePage(boolean hasnew) {
		putBooleanSetting("has_new_message_more_page", hasnew);
	}

	public boolean hasNewMessageMorePage() {
		return getBooleanSetting("has_new_message_more_page");
	}

	public void setEcouponId(String id) {
		putStringSetting("ecoupon_id", id);
	}

	public String getEcouponId() {
		return getStringSetting("ecoupon_id");
	}

	public void setHjbId(String id) {
		putStringSetting("hjb_id", id);
	}

	public String getHjbId() {
		return getStringSetting("hjb_id");
	}

	public void setBaiduTagSetted() {
		putBooleanSetting("baidu_tag_setted", true);
	}

	public boolean isBaiduTagSetted() {
		return getBooleanSetting("baidu_tag_setted");
	}

	public boolean isNeedActivate() {
		return getBooleanSetting("isNeedActivate");
	}

	public void setNeedActivate(boolean isNeed) {
		putBooleanSetting("isNeedActivate", isNeed);
	}

	public String getBillTimeStamp() {
		return getStringSetting("bill_time_stamp");
	}

	public String getMessageId() {
		return getStringSetting("message_id");
	}

	public void setMessageId(String id) {
		putStringSetting("message_id", id);
	}

	public boolean isServiceRedIcon() {
		return getBooleanSetting("service_red_icon");
	}

	public void setServiceRedIcon(Boolean isRedIcon) {
		// The boxed Boolean is unboxed when it is passed on, so a null argument throws
		// NullPointerException.
		putBooleanSetting("service_red_icon", isRedIcon);
	}

	public boolean isAppFirstRequest() {
		return getBooleanSetting("app_first_request");
	}

	public void setAppFirstRequest(Boolean isAppFirstRequest) {
		// Same unboxing as setServiceRedIcon: a null argument throws NullPointerException.
		putBooleanSetting("app_first_request", isAppFirstRequest);
	}

	public void setVersionCache(int version) {
		putIntSetting("version_cache", version);
	}

	public int getVersionCache() {
		return getIntSetting("version_cache");
	}

	public void setShareLinkLogo(boolean isShowLogo) {
		putBooleanSetting("share_link_logo", isShowLogo);
	}

	public boolean isShareLinkLogo() {
		return getBooleanSetting("share_link_logo");
	}

	public void setTheme(String theme) {
		putStringSetting("THEME", theme);
	}

	/**
	 * A missing theme returns a fixed default name. An empty string saved through setTheme is
	 * returned as is, not replaced by the default.
	 */
	public String getTheme() {
		if (getStringSetting("THEME") == null) {
			return "com.example.wallet.mocam";
		}
		return getStringSetting("THEME");
	}

	public void setThemeName(String themeName) {
		putStringSetting("THEME_NAME", themeName);
	}

	public int getTransDateScope() {
		// Defaults to 1 when unset, the same value getIntSetting would give.
		return getIntOrDefault("trans_date_scope", 1);
	}

	public void setTransDateScope(int scope) {
		putIntSetting("trans_date_scope", scope);
	}

	public boolean isPassFreeOn(){
		return getBooleanSetting("isPassFreeOn");
	}
	
	public void setPassFreeOn(boolean isPassFreeOn){
		putBooleanSetting("isPassFreeOn", isPassFreeOn);
	}
	
	public void setShowBanner(boolean isShowBanner) {
		putBooleanSetting("isShowBanner", isShowBanner);
	}

	public boolean isShowBanner() {
		return getBooleanSetting("isShowBanner");
	}

	public void setNextPageNumber(String nextPageNumber) {
		putStringSetting("next_page_number", nextPageNumber);
	}

	public String getNextPageNumber() {
		return getStringSetting("next_page_number");
	}

	public void setSkipToWhichActivity(String SkipToWhichActivity){
		putStringSetting("skip_to_which_activity", SkipToWhichActivity);
	}

	public String getSkipToWhichActivity(){
		return getStringSetting("skip_to_which_activity");
	}

	public boolean isChangeSim() {
		return getBooleanSetting("isChangeSim");
	}

	public void setChangeSim() {
		// One-way flag: this class only ever stores true for isChangeSim.
		putBooleanSetting("isChangeSim", true);
	}

	public boolean isFirstClickMyFragment() {
		return getBooleanSetting("isFirstClickMyFragement");
	}

	public void setFirstClickMyFragment(boolean isFirstClickMyFragement) {
		putBooleanSetting("isFirstClickMyFragement", isFirstClickMyFragement);
	}

	public boolean isClickWalletCardFragment() {
		return getBooleanSetting("isClickWalletCardFragement");
	}

	public void setClickWalletCardFragment(boolean isClickWalletCardFragement) {
		putBooleanSetting("isClickWalletCardFragement",isClickWalletCardFragement);
	}

	public boolean isPatternSettingBackFromLoading() {
		return getBooleanSetting("isPatternSettingBackFromLoading");
	}

	public void setPatternSettingBackFromLoading(boolean flag) {
		putBooleanSetting("isPatternSettingBackFromLoading", flag);
	}

	public void setActivatePhoneFlag() {
		putBooleanSetting("activate_phone_flag", true);
	}

	public boolean isActivatePhoneFlag() {
		return getBooleanSetting("activate_phone_flag");
	}

	/**
	 * Same fallback and write-back as getSetKey, using patternpsw.dat. The log lines show only
	 * whether a value exists.
	 */
	public String getPatternPsw() {
		String patternpsw = getStringSetting("pattern_psw");
		Logger2.debug(TAG, "getPatternPSW(preferences):" + (TextUtils.isEmpty(patternpsw) ? "empty" : "set"));
		if (TextUtils.isEmpty(patternpsw)) {
			File file = new File(getDataDir(), "patternpsw.dat");
			patternpsw = readFileText(file);
			Logger2.debug(TAG, "getPatternPSW(file):" + (TextUtils.isEmpty(patternpsw) ? "empty" : "set"));
			if (!TextUtils.isEmpty(patternpsw)) {
				setPatternPsw(patternpsw);
			}
		}
		return patternpsw;
	}

	/**
	 * Null removes the preference and deletes patternpsw.dat; any other text is written to both
	 * copies.
	 */
	public void setPatternPsw(String patternpsw) {
		putStringSetting("pattern_psw", patternpsw);
		File file = new File(getDataDir(), "patternpsw.dat");
		if (patternpsw == null) {
			file.delete();
		} else {
			writeFileText(file, patternpsw);
		}
	}

	/**
	 * Same fallback and write-back as getPatternPsw, using facerecogpsw.dat.
	 */
	public String getFaceRecogPsw() {
		String facerecogpsw = getStringSetting("facerecog_psw");
		Logger2.debug(TAG, "getFaceRecogPSW(preferences):" + (TextUtils.isEmpty(facerecogpsw) ? "empty" : "set"));
		if (TextUtils.isEmpty(facerecogpsw)) {
			File file = new File(getDataDir(), "facerecogpsw.dat");
			facerecogpsw = readFileText(file);
			Logger2.debug(TAG, "getFaceRecogPSW(file):" + (TextUtils.isEmpty(facerecogpsw) ? "empty" : "set"));
			if (!TextUtils.isEmpty(facerecogpsw)) {
				setFaceRecogPsw(facerecogpsw);
			}
		}
		return facerecogpsw;
	}

	public void setFaceRecogPsw(String facerecogpsw) {
		putStringSetting("facerecog_psw", facerecogpsw);
		File file = new File(getDataDir(), "facerecogpsw.dat");
		if (facerecogpsw == null) {
			file.delete();
		} else {
			writeFileText(file, facerecogpsw);
		}
	}

	/**
	 * Same fallback as the other file-backed getters, reading smsno.dat when the preference is
	 * empty.
	 */
	public String getSmsNo() {
		String smsno = getStringSetting("SmsNO");
		Logger2.debug(TAG, "getSmsNO(preferences):" + smsno);
		if (TextUtils.isEmpty(smsno)) {
			File file = new File(getDataDir(), "smsno.dat");
			smsno = readFileText(file);
			Logger2.debug(TAG, "getSmsNO(file):" + smsno);
			if (!TextUtils.isEmpty(smsno)) {
				setSmsNo(smsno);
			}
		}
		return smsno;
	}

	public void setSmsNo(String smsno) {
		putStringSetting("SmsNO", smsno);
		File file = new File(getDataDir(), "smsno.dat");
		if (smsno == null) {
			file.delete();
		} else {
			writeFileText(file, smsno);
		}
	}

	/**
	 * Paired with getCacheImsi, which restores the preference from IMSI.dat. Null removes both
	 * copies.
	 */
	public void setImsi(String imsi) {
		putStringSetting("IMSI", imsi);
		File file = new File(getDataDir(), "IMSI.dat");
		if (imsi == null) {
			file.delete();
		} else {
			writeFileText(file, imsi);
		}
	}

	/**
	 * Preference only: after the preference is lost, this returns null even if IMSI.dat still
	 * holds a value.
	 */
	public String getImsi() {
		return getStringSetting("IMSI");
	}

	/**
	 * Falls back to the file copy when the preference is empty.
	 */
	public String getCacheImsi() {
		String imsi = getStringSetting("IMSI");
		if (TextUtils.isEmpty(imsi)) {
			File file = new File(getDataDir(), "IMSI.dat");
			imsi = readFileText(file);
			Logger2.debug(TAG, "getCacheIMSI(file):" + imsi);
			if (!TextUtils.isEmpty(imsi)) {
				setImsi(imsi);
			}
		}
		return imsi;
	}

	public void setSeId(String seId) {
		putStringSetting("SEID", seId);
		File file = new File(getDataDir(), "seid.dat");
		if (seId == null) {
			file.delete();
		} else {
			writeFileText(file, seId);
		}
	}

	/**
	 * Same file fallback and write-back as getCacheImsi, without logging.
	 */
	public String getSeId() {
		String seId = getStringSetting("SEID");
		if (TextUtils.isEmpty(seId)) {
			File file = new File(getDataDir(), "seid.dat");
			seId = readFileText(file);
			if (!TextUtils.isEmpty(seId)) {
				setSeId(seId);
			}
		}
		return seId;
	}

	public void setToken(String token) {
		putStringSetting("Token", token);
		File file = new File(getDataDir(), "token.dat");
		if (token == null) {
			file.delete();
		} else {
			writeFileText(file, token);
		}
	}

	public String getToken() {
		// Preference only, like getImsi; getCacheToken adds the token.dat fallback.
		return getStringSetting("Token");
	}

	public void setWebToken(String token) {
		// Stored under its own key with no file copy, so setToken and getCacheToken never touch
		// it.
		putStringSetting("WebToken", token);
	}

	/**
	 * Falls back to the file copy when the preference is empty.
	 */
	public String getCacheToken() {
		String token = getStringSetting("Token");
		if (TextUtils.isEmpty(token)) {
			File file = new File(getDataDir(), "token.dat");
			token = readFileText(file);
			if (!TextUtils.isEmpty(token)) {
				setToken(token);
			}
		}
		return token;
	}
	
	public void clearNeedShowReset(){
		putBooleanSetting("need_show_reset", false);
	}

	public void clearChallengeNo(){	
		// Removes the ChallengeNO preference and deletes challengeno.dat together.
		putStringSetting("ChallengeNO", null);
		new File(getDataDir(), "challengeno.dat").delete();
	}

	public void clearG3UserName(){
		if (Logger2.enabled) {
			Logger2.debug("MocamSetting", "setG3UserName: " + null);
		}
		putStringSetting("g3_username", null);
	}

	public void clearG3PassWord(){
		if (Logger2.enabled) {
			Logger2.debug("MocamSetting", "setG3PassWord: " + null);
		}
		if (Logger2.enabled) {
			Logger2.debug("MocamSetting", "password: " + null);
		}
		putStringSetting("g3_password", null);
	}

	public void disableShowGuide(){	
		// Stores false rather than removing the key; since absent booleans also read false, the
		// flag reads false either way.
		putBooleanSetting("ShowGuide", false);
	}

	public void setLoginSuccessGuide(int flag) {
		putIntSetting("LoginSuccessGuide", flag);
	}

	public void disableRecommendCard(){
		putBooleanSetting("recommend_card", false);
	}	

	public void disableMarketGuide() {
		putBooleanSetting("market_guide", false);
	}

	public boolean isMarketGuide() {
		return getBooleanSetting("market_guide");
	}

	public void disableDetailGuide() {
		putBooleanSetting("detail_guide", false);
	}

	public void setMyTabGuide() {
		putBooleanSetting("my_tab_guide", true);
	}

	public boolean isMyTabGuide() {
		return getBooleanSetting("my_tab_guide");
	}

	public void setMyTabSeCardGuide() {
		putBooleanSetting("my_tab_se_card_guide", true);
	}

	public boolean isMyTabSeCardGuide() {
		return getBooleanSetting("my_tab_se_card_guide");
	}

	public void setCardTabGuide() {
		putBooleanSetting("card_tab_guide", true);
	}
	
	public boolean isCardTabDirectCardGuide() {
		return getBooleanSetting("card_tab_direct_card_guide");
	}

	public void setCardTabDirectCardGuide() {
		putBooleanSetting("card_tab_direct_card_guide", true);
	}
	
	public String getCardTabNewDefaultAppAid() {
		return getStringSetting("card_tab_new_default_app_aid");
	}

	public void setCardTabNewDefaultAppAid(String aid) {
		putStringSetting("card_tab_new_default_app_aid", aid);
	}
	
	public boolean isCardTabNewDirectCardInstall() {
		return getBooleanSetting("card_tab_new_direct_card_install");
	}

	public void setCardTabNewDirectCardInstall(boolean boo) {
		putBooleanSetting("card_tab_new_direct_card_install", boo);
	}
	
	public boolean isCardTabNewDefaultCardInstall() {
		return getBooleanSetting("card_tab_new_default_card_install");
	}

	public void setCardTabNewDefaultCardInstall(boolean boo) {
		putBooleanSetting("card_tab_new_default_card_install", boo);
	}
	
	public void setCardTabDefaultCardGuide() {
		putBooleanSetting("card_tab_default_card_guide", true);
	}

	public boolean isCardTabDefaultCardGuide() {
		return getBooleanSetting("card_tab_default_card_guide");
	}

	public boolean isCardTabGuide() {
		return getBooleanSetting("card_tab_guide");
	}

	public void setNfcGuide() {
		putBooleanSetting("nfc_guide", true);
	}

	public boolean isNfcGuide() {
		return getBooleanSetting("nfc_guide");
	}

	public boolean isNfcPhone() {
		// The only boolean read with a true default, so an absent key counts as an NFC phone.
		return getPrefs().getBoolean("nfcPhone", true);
	}

	/**
	 * 0 means the device feature has not been set.
	 */
	public void setDeviceFeature(int type){
		putIntSetting("mDeviceFeature", type);
	}
	
	public int getDeviceFeature(){
		return getIntOrDefault("mDeviceFeature", 0);
	}
	
	public boolean isDeviceFeatureUnset(){
		// An explicit 0 and an absent key both count as unset, matching the 0 default of
		// getDeviceFeature.
		return getIntOrDefault("mDeviceFeature", 0) == 0;
	}
	
	public void setErrCount(int count){
		putIntSetting("errcount", count);
	}
	
	public int getErrCount(){
		// Reads with a 0 default, so an unset error count starts at zero rather than at 1.
		return getPrefs().getInt("errcount", 0);
	}
	
	public void setDefaultKeyInt(int defaultKeyInt){
		putIntSetting("", defaultKeyInt);
	}
	
	public int getDefaultKeyInt(){
		return getIntOrDefault("", -1);
	}
	
	public void setCardType(String cardType){
		putStringSetting("cardtype", cardType);
	}
	
	public String getCardType(){
		return getStringSetting("cardtype");
	}
	
	public void setNotificationSwitch(boolean isOn){
		putBooleanSetting("notification_switch", isOn);
	}
	public boolean isNotificationSwitch(){
		return getBooleanSetting("notification_switch");
	}
	
	public void setProvince(int province){
		putIntSetting("province", province);
	}
	public int getProvince(){
		// Province and city, and their home variants below, all read 0 when unset.
		return getIntOrDefault("province", 0);
	}
	
	public int getCity(){
		return getIntOrDefault("city", 0);
	}
	
	public void setHomeProvince(int province){
		putIntSetting("home_province", province);
	}
	public int getHomeProvince(){
		return getIntOrDefault("home_province", 0);
	}
	
	public void setHomeCity(int city){
		putIntSetting("home_city", city);
	}
	
	public int getHomeCity(){
		return getIntOrDefault("home_city", 0);
	}
	
	public String getPinState(){
		return getStringSetting("pin_state");
	}
	
	public void setShortcut() {
		putBooleanSetting("shortcut", true);
	}

	public boolean isShortcut() {
		return getBooleanSetting("shortcut");
	}

	public void setHasNfcFeature(boolean hasNfcFeature){
		putBooleanSetting("hasNfcFeature", hasNfcFeature);
	}
	
	public boolean hasNfcFeature(){
		return getBooleanSetting("hasNfcFeature");
	}
	
	public void setHasNfcSim(boolean hasNfcSim){
		putBooleanSetting("hasNfcSim", hasNfcSim);
	}
	
	public boolean hasNfcSim(){
		return getBooleanSetting("hasNfcSim");
	}

	public void setPassCheckAcl(boolean isPassCheckAcl){
		putBooleanSetting("isPassCheckAcl", isPassCheckAcl);
	}

	/** The TSM check of this phone passed: the same flag as the ACL check. */
	public boolean isTsmChecked(){
		// Reads the same isPassCheckAcl key, so setPassCheckAcl decides both answers.
		return isPassCheckAcl();
	}

	public boolean isPassCheckAcl(){
		return getBooleanSetting("isPassCheckAcl");
	}
	
	public void setSysPassFreeLimit(int limit){
		putIntSetting("sysPassFreeLimit", limit);
	}
	
	public int getSysPassFreeLimit(){
		// Defaults to 1 through getIntSetting, as does getUserPassFreeLimit.
		return getIntSetting("sysPassFreeLimit");
	}
	
	public void setUserPassFreeLimit(int limit){
		putIntSetting("userPassFreeLimit", limit);
	}
	
	public int getUserPassFreeLimit(){
		return getIntSetting("userPassFreeLimit");
	}

	public void setDefcardAlert() {
		putBooleanSetting("defcard_alert", true);
	}
	
	public boolean isDefcardAlert(){
		return getBooleanSetting("defcard_alert");
	}
	

	// ---- the account's local data, which LoginTask.clearLocalData resets when the SIM changes ----

	public void clearAppStates() {
		// Removing the key makes later reads of app_states return null; the other clear methods
		// below work the same way.
		putStringSetting("app_states", null);
	}

	public void clearCardStates() {
		putStringSetting("card_states", null);
	}

	public void setAppList(List appList) {
		// Joins the elements with commas using their toString, e.g. ["x","y"] becomes "x,y". A
		// null list removes the key, while an empty list stores an empty string.
		putStringSetting("app_list", appList == null ? null : TextUtils.join(",", appList));
	}

	public void setCardList(List cardList) {
		// Same comma join and null handling as setAppList, under card_list.
		putStringSetting("card_list", cardList == null ? null : TextUtils.join(",", cardList));
	}

	public void setDataReady(boolean ready) {
		putBooleanSetting("data_ready", ready);
	}

	public void clearAccountCache() {
		putStringSetting("account_cache", null);
	}

	public void clearBalanceCache() {
		putStringSetting("balance_cache", null);
	}

	public void clearMessageCache() {
		putStringSetting("message_cache", null);
	}

	public void clearNoticeCache() {
		putStringSetting("notice_cache", null);
	}

	public void setUserInfo(String userInfo) {
		putStringSetting("user_info", userInfo);
	}

	public void setUnreadCount(String count) {
		putStringSetting("unread_count", count);
	}

	public void setSynced(boolean synced) {
		putBooleanSetting("synced", synced);
	}

	public void setNeedRefresh(boolean needRefresh) {
		putBooleanSetting("need_refresh", needRefresh);
	}

	/** Whether the settings hold something new for the user (the "new" mark of the settings row). */
	public boolean hasNewSetting() {
		return getBooleanSetting("new_setting");
	}

	/** How the NFC settings row alerts: 1 always shows the real-name alert. */
	public int getNfcAlertMode() {
		// An unset mode reads as 0.
		return getPrefs().getInt("nfc_alert_mode", 0);
	}
}
