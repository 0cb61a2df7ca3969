/*
 * Entry activity of the payment flow: it builds the shared GeneralReqParam from device, channel
 * and caller data, then either asks the server or falls back to the stored account. onCreate runs
 * first, taking the TopSpeedPayCallback extra, reading the channel asset, restoring or creating an
 * mcId and hashing the IMSI; initComplete then fills session, mobile and device fields from the
 * callback. Without a pkValue it sends transaction 2101000 ("initMobilePaygtf"), otherwise
 * startPaymentFlow saves the parameters and sends 2201206 ("isOpenGTF"); refreshUI gives each
 * reply to StartPkValueTask or StartRouteTask. When the callback, its data or the network is
 * missing, openPaymentOrShowError takes over.
 */
package com.pelvotix.gtf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.db.MobileTopSpeedPaymentDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.gtf.util.MobilePayBaseActivity;
import com.pelvotix.gtf.util.Pair;
import com.pelvotix.gtf.util.TopSpeedPayCallback;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;

import unnamed.CyberDialog;
import unnamed.DismissAndExitAction;
import unnamed.DismissProgressAction;
import unnamed.AccountInfo;
import unnamed.ResourceLookup;
import unnamed.StartPkValueTask;
import unnamed.StartRouteTask;

public class StartActivity extends MobilePayBaseActivity {
    /**
     * Set in onCreate to the newest instance and used as the context for requests, dialogs and
     * resource lookups.
     */
    public static StartActivity instance = null;
    /**
     * Lower-case hex digits indexed by a 4-bit value, used by bytesToHex.
     */
    private static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Created in onCreate, completed in initComplete and published as
     * ApplicationConfig.appGeneralReqParam.
     */
    private GeneralReqParam reqParam;
    private GeneralReqParamDbHelper generalReqParamDbHelper;
    private MobileTopSpeedPaymentDbHelper topSpeedPaymentDbHelper;
    /**
     * Taken from the launching intent; when it is null, initComplete does no server work.
     */
    private TopSpeedPayCallback payCallback;
    private Bundle extras;
    private String spareString = null;
    private String spareString2 = null;

    @Override
    protected void initComplete() {
        super.initComplete();
        // Without a callback there is no session or device data, so the flow goes straight to the
        // stored-account fallback.
        if (this.payCallback != null) {
            this.extras = getIntent().getExtras();
            if (this.extras == null) {
                this.extras = new Bundle();
            }
            String sessionId = this.payCallback.getSessionID();
            String mobileNo = this.payCallback.getMobileNo();
            // Session id and mobile number are both required before any device data is read.
            if (sessionId == null || mobileNo == null) {
                openPaymentOrShowError();
                return;
            }
            this.reqParam.setSession(sessionId);
            this.reqParam.setMobile(mobileNo);
            HashMap<String, String> deviceInfo = this.payCallback.getDeviceInfo();
            String androidMacStr = deviceInfo.get("MAC");
            String androidMacStrEn;
            if (androidMacStr != null) {
                try {
                    // The MAC string is encrypted with a fixed RSA public key (exponent 65537)
                    // under PKCS#1 padding, and the ciphertext is hex-encoded to form the device
                    // id.
                    BigInteger modulus = new BigInteger("7958303303246649642572103856093144643692106693709121839660661879729718416092491630267401507146322500564733836481385072229041981977820226648641150810967773");
                    BigInteger exponent = new BigInteger("65537");
                    PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
                    Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                    byte[] enmac = cipher.doFinal(androidMacStr.getBytes());
                    androidMacStrEn = bytesToHex(enmac);
                } catch (Exception e) {
                    e.printStackTrace();
                    androidMacStrEn = "0";
                }
            } else {
                androidMacStrEn = "0";
            }
            String androidIMEI = deviceInfo.get("IMEI");
            String pkvalue = deviceInfo.get("PKVALUE");
            String systemtime = deviceInfo.get("ACDATE");
            this.reqParam.setDeviceId(androidMacStrEn);
            this.reqParam.setMac(androidMacStr);
            this.reqParam.setImei(androidIMEI);
            this.reqParam.setPkValue(pkvalue);
            // The caller's date is used only if it has exactly eight characters; otherwise today's
            // local date is formatted as yyyyMMdd.
            if (systemtime == null || systemtime.length() != 8) {
                systemtime = new SimpleDateFormat("yyyyMMdd").format(new Date());
            }
            this.reqParam.setSystemTime(systemtime);
            // With no pkValue from the caller, the server is asked for one first and refreshUI
            // hands the reply to StartPkValueTask.
            if (TextUtils.isEmpty(pkvalue)) {
                Hashtable params = new Hashtable();
                params.put("HEAD/TXNCD", "2101000");
                params.put("url", "/CCLIMCA2/2101000.dor");
                // A result of -1 from getAPNType skips the request and uses the offline fallback.
                if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
                    request(params, "initMobilePaygtf", instance, null);
                    return;
                } else {
                    openPaymentOrShowError();
                    return;
                }
            } else {
                // A caller-supplied pkValue skips the 2101000 request.
                startPaymentFlow();
            }
        } else {
            openPaymentOrShowError();
        }
    }

    /**
     * Reads the whole channel.file asset in 1024-byte chunks and decodes it as ISO-8859-1, so each
     * byte becomes one char. Returns null if opening or reading throws an Exception; streams are
     * closed on each path and close errors are only printed.
     */
    private String readChannelFile() {
        InputStream is = null;
        try {
            is = getAssets().open("channel.file");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = is.read(buffer, 0, 1024);
                    if (count == -1) {
                        break;
                    }
                    baos.write(buffer, 0, count);
                }
                String s = new String(baos.toByteArray(), "ISO-8859-1");
                try {
                    baos.close();
                    if (is != null) {
                        is.close();
                    }
                    return s;
                } catch (Exception e) {
                    e.printStackTrace();
                    return s;
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (baos != null) {
                        baos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
                return null;
            } catch (Throwable th) {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Throwables that are not Exceptions are rethrown after the streams are closed.
                throw th;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception closeException) {
                closeException.printStackTrace();
            }
            return null;
        } catch (Throwable th2) {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            throw th2;
        }
    }

    /**
     * Returns the SHA-1 digest of content's default-charset bytes as 40 lower-case hex characters.
     * Signed bytes are shifted into 0..255 and values below 16 get a leading zero: byte -1 becomes
     * 255 and "ff", byte 10 becomes "0a".
     */
    private static String sha1Hex(String content) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
        messageDigest.update(content.getBytes());
        StringBuffer stringBuffer = new StringBuffer();
        for (byte bType : messageDigest.digest()) {
            int iType = bType;
            if (iType < 0) {
                iType += 256;
            }
            if (iType < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(iType));
        }
        return stringBuffer.toString();
    }

    /**
     * Hex-encodes two characters per byte, high nibble first; masking keeps indices non-negative
     * for signed bytes, so 0xA3 gives index 10 then 3, "a3".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(hexDigits[(bytes[i] & 240) >>> 4]);
            sb.append(hexDigits[bytes[i] & 15]);
        }
        return sb.toString();
    }

    /**
     * Returns the mcId stored under "mcidstr" in the default shared preferences, creating it only
     * once: 18 random characters from the seed string followed by a 14-digit local yyyyMMddHHmmss
     * stamp. Later calls return the stored value unchanged.
     */
    private String generateMcId() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String prefsMcid = pref.getString("mcidstr", null);
        if (prefsMcid == null) {
            long currentTimeMSeconds = System.currentTimeMillis();
            // Adding the default time zone offset makes the divisions below yield local second,
            // minute and hour.
            currentTimeMSeconds += TimeZone.getDefault().getOffset(currentTimeMSeconds);
            long timeSecond = (currentTimeMSeconds / 1000) % 60;
            long timeMinute = (currentTimeMSeconds / 1000) / 60;
            long minuteOfHour = timeMinute % 60;
            long timeHour = (timeMinute / 60) % 24;
            String[] dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).split("-");
            StringBuilder prefix = new StringBuilder(String.valueOf(dateStr[0])).append(dateStr[1]).append(dateStr[2]);
            // Each time field below 10 gets a leading zero, so hour 9, minute 5, second 30 append
            // "090530".
            Object timestamp = prefix.append(((timeHour > 10 ? 1 : (timeHour == 10 ? 0 : -1)) < 0 ? "0" + timeHour : Long.valueOf(timeHour))).append(((minuteOfHour > 10 ? 1 : (minuteOfHour == 10 ? 0 : -1)) < 0 ? "0" + minuteOfHour : Long.valueOf(minuteOfHour))).append(((timeSecond > 10 ? 1 : (timeSecond == 10 ? 0 : -1)) < 0 ? "0" + timeSecond : Long.valueOf(timeSecond))).toString();
            int seedsLength = "abcdefghijklmnopqrstuvwxyz01234567889ABCDEFGHIJKLMNOPQRSTUVWXYZ".length();
            Random rand = new Random();
            String mcId = "";
            for (int i = 0; i < 18; i++) {
                // Clearing the sign bit keeps randNum non-negative, so randNum % seedsLength is a
                // valid index.
                int randNum = rand.nextInt() & Integer.MAX_VALUE;
                if (randNum < 0) {
                    randNum = -randNum;
                }
                mcId = new StringBuilder(String.valueOf(mcId)).append("abcdefghijklmnopqrstuvwxyz01234567889ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(randNum % seedsLength)).toString();
            }
            String fullMcId = new StringBuilder(String.valueOf(mcId)).append(timestamp).toString();
            SharedPreferences.Editor editor = pref.edit();
            // The stored value is built the same way as fullMcId, so the first call and later
            // calls return equal strings.
            editor.putString("mcidstr", new StringBuilder(String.valueOf(mcId)).append(timestamp).toString());
            editor.commit();
            return fullMcId;
        }
        return prefsMcid;
    }

    /**
     * Static accessors and a bridge giving other classes the private DB helper, request parameters
     * and startPaymentFlow.
     */
    public static MobileTopSpeedPaymentDbHelper getTopSpeedPaymentDbHelper(StartActivity activity) {
        return activity.topSpeedPaymentDbHelper;
    }

    public static GeneralReqParam getReqParam(StartActivity activity) {
        return activity.reqParam;
    }

    public static void callStartPaymentFlow(StartActivity activity) {
        activity.startPaymentFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The callback must be a Serializable extra; it is published to ApplicationConfig before
        // super.onCreate runs.
        this.payCallback = (TopSpeedPayCallback) getIntent().getSerializableExtra("topSpeedPayCallback");
        ApplicationConfig.topSpeedPayCallback = this.payCallback;
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = this;
        setContentView(ResourceLookup.getResourceId(instance, "layout", "start_cyber_gtf"));
        ApplicationConfig.issubmited = false;
        ApplicationConfig.activityList.add(this);
        this.generalReqParamDbHelper = new GeneralReqParamDbHelper(instance);
        this.topSpeedPaymentDbHelper = new MobileTopSpeedPaymentDbHelper(instance);
        // Advances the shared serial number by a random amount from 0 to 9999.
        ApplicationConfig.serlNo += new Random().nextInt(10000);
        String channelStr = readChannelFile();
        // The asset text must contain at least "source|UA"; fields after the second are ignored.
        String[] channelArray = channelStr.split("\\|");
        String source = channelArray[0];
        String UA = channelArray[1];
        String mcId = generateMcId();
        // The network type is sent as the decimal text of getAPNType's result.
        String netType = new StringBuilder(String.valueOf(Pair.getAPNType(this, true))).toString();
        if (netType == null) {
            netType = "1";
        }
        TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService("phone");
        // An unavailable subscriber id becomes the empty string, which is then hashed like any
        // other value.
        String imsi = mTelephonyMgr.getSubscriberId();
        if (imsi == null) {
            imsi = "";
        }
        try {
            imsi = sha1Hex(imsi);
            GeneralReqParam storedParam = this.generalReqParamDbHelper.getGeneralReqParam();
            // If a stored parameter set has a different hashed IMSI, all saved payment records are
            // deleted; with no stored set nothing is deleted.
            if (!(storedParam == null || imsi.equals(storedParam.getImsi()))) {
                this.topSpeedPaymentDbHelper.deleteAllRecond();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // reqParam is created after the IMSI check, carries the fixed version "3.2.0" and replaces
        // the application-wide parameters.
        this.reqParam = new GeneralReqParam();
        this.reqParam.setMcId(mcId);
        this.reqParam.setNetType(netType);
        this.reqParam.setSource(source);
        this.reqParam.setUa(UA);
        this.reqParam.setVersion("3.2.0");
        this.reqParam.setImsi(imsi);
        ApplicationConfig.appGeneralReqParam = this.reqParam;
    }

    /**
     * Replaces the persisted parameter row with the current reqParam, then asks the server via
     * "isOpenGTF", or uses the offline fallback when getAPNType returns -1.
     */
    private void startPaymentFlow() {
        ApplicationConfig.appGeneralReqParam = this.reqParam;
        this.generalReqParamDbHelper.deleteGeneralReqParam();
        this.generalReqParamDbHelper.insertGeneralReqParam(this.reqParam);
        Hashtable params = new Hashtable();
        params.put("HEAD/TXNCD", "2201206");
        params.put("url", "/CCLIMCA4/2201206.dor");
        if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
            request(params, "isOpenGTF", instance, null);
        } else {
            openPaymentOrShowError();
        }
    }

    /**
     * Hides the bottom layout, then shows an error if no stored account exists or its barcode is
     * "0"; otherwise it copies the account's user name into mobile, re-saves the parameters, opens
     * TopSpeedPaymentActivity and finishes this screen.
     */
    private void openPaymentOrShowError() {
        findViewById(ResourceLookup.getResourceId(instance, "id", "bottomlayout_cyber_gtf")).setVisibility(View.GONE);
        AccountInfo account = this.topSpeedPaymentDbHelper.queryFristAccount();
        if (account == null || account.topSpeedBarcode.equals("0")) {
            showError(instance, "获取和包用户信息失败，系统检测您的手机没有柜台付条码，或您还没有开通柜台付业务，请打开网络后再试！", true);
            return;
        }
        this.reqParam.setMobile(account.userName);
        ApplicationConfig.appGeneralReqParam = this.reqParam;
        this.generalReqParamDbHelper.deleteGeneralReqParam();
        this.generalReqParamDbHelper.insertGeneralReqParam(this.reqParam);
        Intent intent = new Intent();
        intent.setClass(instance, TopSpeedPaymentActivity.class);
        startActivity(intent);
        instance.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-press event is handled; it opens a confirmation dialog instead of
        // leaving directly.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return false;
        }
        this.exitDialog = new CyberDialog(this, ResourceLookup.getResourceId(this, "style", "CyberDialogTheme_cyber_gtf"), new DismissAndExitAction(this), new DismissProgressAction(this));
        this.exitDialog.setIcon(ResourceLookup.getResourceId(this, "drawable", "tooltip_beep_on_error_cyber_gtf"));
        // Touches outside the dialog do not dismiss it, so the user must pick one of its two
        // actions.
        this.exitDialog.setCanceledOnTouchOutside(false);
        this.exitDialog.setMessage("您确定要退出柜台付吗？");
        this.exitDialog.setTitle("温馨提示");
        this.exitDialog.show();
        return true;
    }

    @Override
    public void refreshUI(CyberActionResponse response) {
        super.refreshUI(response);
        // Like the login screen, the action name chooses the task, but here runTask is given true
        // as its last argument.
        if (response.getActionName().equals("initMobilePaygtf")) {
            Hashtable noticeData = (Hashtable) response.getResponseData();
            runTask(new StartPkValueTask(this, noticeData), noticeData, instance, true);
        } else if (response.getActionName().equals("isOpenGTF")) {
            Hashtable noticeData = (Hashtable) response.getResponseData();
            runTask(new StartRouteTask(this, noticeData), noticeData, instance, true);
        }
    }

    @Override
    public void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }
}
