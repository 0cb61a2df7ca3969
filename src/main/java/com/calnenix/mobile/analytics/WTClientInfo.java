/*
 * Gathers device, locale, network and app details into one shared static map keyed by short "wt."
 * codes. The first getClientInfo call fills the values that stay fixed for the process. Every call
 * re-reads the connection type and network country, since those can change. Each lookup catches
 * its own exceptions, logs them and falls back to "unknown", so no key is left empty. initialize
 * primes the map and builds the user agent string.
 */
package com.calnenix.mobile.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class to determine client information requested by the CalneNix SDK.
 */
class WTClientInfo {
    /**
     * Cache shared by all callers. It stays null until the first getClientInfo call, which fills
     * it while holding the class lock. Callers get this same instance back, so later refreshes of
     * wt.ct and wt.g_co change maps they already hold.
     */
    private static volatile Map<String, String> _deviceInfo = null;
    /**
     * Keeps "unknown" until initialize replaces it with the versioned agent string.
     */
    private static String _userAgent = "unknown";

    /**
     * Tries the string behind the manifest label resource first. If that throws or comes back
     * empty, it asks the package manager for the application label. If both fail, it returns
     * "unknown".
     */
    protected static String getApplicationName(Context context) {
        String firstName = null;
        try {
            int idRef = context.getApplicationInfo().labelRes;
            firstName = context.getString(idRef);
        } catch (Exception e) {
            WTLog.e("Error determining application id from label resource");
        }
        if (WTUtils.isEmpty(firstName)) {
            try {
                PackageManager mgr = context.getPackageManager();
                firstName = mgr.getApplicationLabel(context.getApplicationInfo()).toString();
            } catch (Exception e) {
                WTLog.e("Error determining application id from application info label");
            }
        }
        if (WTUtils.isEmpty(firstName)) {
            firstName = "unknown";
        }
        return firstName;
    }
    
    /**
     * Synchronized, so the one-time fill and the per-call refresh of the map cannot interleave
     * across threads. The result is the cached map itself, not a snapshot.
     */
    protected static synchronized Map<String, String> getClientInfo(Context context) {
        // if the config hasn't been initialized, do that
        if (_deviceInfo == null) {
            _deviceInfo = new HashMap<String, String>();
            
            // this doesn't change, so this just needs to be set the first time
            _deviceInfo.put("wt.co", "yes");
            
            String model = getDeviceModel();
            _deviceInfo.put("wt.dm", model);
            
            String osVersion = getOsVersion();
            _deviceInfo.put("wt.os", osVersion);

            String packageVersion = WTPackageUtils.getPackageVersion(context);
            _deviceInfo.put("wt.av", packageVersion);

            String appName = getApplicationName(context);
            _deviceInfo.put("wt.a_nm", appName);

            String simOpName = getSimOperatorName(context);
            _deviceInfo.put("wt.a_dc", simOpName);
            
            String language = getLocaleLanguage();
            _deviceInfo.put("wt.ul", language);
            
            String country = getLocaleCountry();
            _deviceInfo.put("wt.uc", country);
            
            String screenResolution = getScreenResolution(context);
            _deviceInfo.put("wt.sr", screenResolution);
            
            String sdkVersion = getSdkVersionName();
            _deviceInfo.put("wt.sdk_v", sdkVersion);
        }
        
        // these could change, so just get them on the spot
        // after already having the other items loaded
        String connectionType = getConnectionType(context);
        // These two entries are overwritten on every call, after the fixed entries exist.
        _deviceInfo.put("wt.ct", connectionType);
        
        String countryCode = getCountryCode(context);
        _deviceInfo.put("wt.g_co", countryCode);
        
        return _deviceInfo;
    }
    
    /**
     * Joins the active network's type and subtype names with a space, for example type "MOBILE"
     * and subtype "LTE" give "MOBILE LTE". With no active network, the value stays null and
     * becomes "unknown".
     */
    private static String getConnectionType(Context context) {
        String connectionType = null;
        try {
            ConnectivityManager cMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cMgr.getActiveNetworkInfo();
            if (activeNetwork != null) {
                String typeName = activeNetwork.getTypeName();
                String subTypeName = activeNetwork.getSubtypeName();
                connectionType = typeName + " " + subTypeName;
            }
        } catch (Exception e) {
            WTLog.e("Error determining connection type", e);
        }
        return WTUtils.isEmpty(connectionType) ? "unknown" : connectionType;
    }
    
    /**
     * A null or empty ISO country from the telephony service is reported as "unknown".
     */
    private static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tMgr.getNetworkCountryIso();
        } catch (Exception e) {
            WTLog.e("Error determining country code", e);
        }
        return WTUtils.isEmpty(countryCode) ? "unknown" : countryCode;
    }
    
    /**
     * Adds an upper-cased manufacturer prefix unless the model already starts with it. The check
     * is case-sensitive: manufacturer "acme" with model "X1" gives "ACME X1", "acme X1" is kept as
     * it is, but "Acme X1" becomes "ACME Acme X1". An empty model gives "unknown".
     */
    private static String getDeviceModel() {
        String model = null;
        try {
            String def = Build.MODEL;
            if (!WTUtils.isEmpty(def)) {
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer == null || def.startsWith(manufacturer)) {
                    model = def;
                } else {
                    model = manufacturer.toUpperCase() + " " + def;
                }
            }
        } catch (Exception e) {
            WTLog.e("Exception fetching device model. ", e);
        }
        return WTUtils.isEmpty(model) ? "unknown" : model;
    }
    
    private static String getLocaleCountry() {
        String out = null;
        try {
            // Display name in the default locale's own language, not an ISO code.
            out = Locale.getDefault().getDisplayCountry();
        } catch (Exception e) {
            WTLog.e("Error determining user locale country", e);
        }
        return WTUtils.isEmpty(out) ? "unknown" : out;
    }
    
    private static String getLocaleLanguage() {
        String out = null;
        try {
            // Display name such as "English", not a language code.
            out = Locale.getDefault().getDisplayLanguage();
        } catch (Exception e) {
            WTLog.e("Error determining user locale language", e);
        }
        return WTUtils.isEmpty(out) ? "unknown" : out;
    }
    
    private static String getOsVersion() {
        String version = null;
        try {
            version = Build.VERSION.RELEASE;
        } catch (Exception e) {
            WTLog.e("Exception fetching OS version. ", e);
        }
        return WTUtils.isEmpty(version) ? "unknown" : version;
    }

    private static String getScreenResolution(Context context) {
        String res = null;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            // Only positive dimensions are used, formatted as width x height, for example
            // "1080x1920". Otherwise the result is "unknown".
            if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
                res = metrics.widthPixels + "x" + metrics.heightPixels;
            }
        } catch (Exception e) {
            WTLog.e("Error determining screen resolution", e);
        }
        return WTUtils.isEmpty(res) ? "unknown" : res;
    }
    
    protected static String getSdkVersionName() {
        // Fixed value, used both for wt.sdk_v and inside the user agent.
        return "3.0";
    }

    private static String getSimOperatorName(Context context) {
        String simName = null;
        try {
            TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Inner try lets a failing SIM lookup still fall through to the network operator name.
            // The outer catch covers failures in getting the telephony service itself.
            try {
                // first attempt to get the SIM operator name
                simName = tMgr.getSimOperatorName();
            } catch (Exception e) {
                // ignored; fall back to the network operator name below
            }
            if (WTUtils.isEmpty(simName)) {
                // if a simName couldn't be determined, try to get the network name instead
                simName = tMgr.getNetworkOperatorName();
            }
        } catch (Exception e) {
            WTLog.e("Exception getting SIM operator", e);
        }
        return WTUtils.isEmpty(simName) ? "unknown" : simName;
    }
    
    protected static String getUserAgent() {
        return _userAgent;
    }
    
    protected static void initialize(Context context) {
        // initialize the client info hash by getting the info for the first time
        getClientInfo(context);
        
        // set the user agent from the SDK version
        _userAgent = "CalnenixClientLibrary/" + getSdkVersionName() + "+(App_Android)";
    }
}
