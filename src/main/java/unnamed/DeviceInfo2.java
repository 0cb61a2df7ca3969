package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class DeviceInfo2 {

    /** Define debug tag. */
    private static final String TAG = DeviceInfo2.class.getSimpleName();

    /**
     * Get the device's unique ID.
     * @param context
     * @return The device IMEI.
     */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the READ_PHONE_STATE permission. The value is also written to the
        // debug log.
        String imei = telephonyManager.getDeviceId();
        Logger2.debug(TAG, "getIMEI: " + imei);
        return imei;
    }

    /**
     * Get the device's IMSI.
     * @param context
     * @return The device IMSI.
     */
    public static String getImsi(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        Logger2.debug(TAG, "getImsi:" + imsi);
        return imsi;
    }

    /**
     * Get the Wifi MAC address.
     *
     * @param context
     * @return The Wifi MAC address, or null if it could not be read.
     */
    public static String getWifiMacAddress(Context context) {
        String retValue = null;

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo;
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        } else {
            wifiInfo = null;
        }
        if (wifiInfo != null) {
            retValue = wifiInfo.getMacAddress();

            // When no address is reported, retry up to 3 times, 2 seconds apart, which can block
            // the caller for about 6 seconds. The loop only runs when wifiManager is non-null,
            // because wifiInfo is non-null only then.
            if (retValue == null || retValue.length() == 0) {
                boolean wifiEnabledHere = false;
                for (int i = 0; i < 3; i++) {
                    retValue = wifiManager.getConnectionInfo().getMacAddress();
                    // An empty string also counts as found here, and Wi-Fi is then switched off
                    // if this method switched it on.
                    if (retValue != null) {
                        if (wifiEnabledHere) {
                            wifiManager.setWifiEnabled(false);
                        }
                        break;
                    }

                    // If Wi-Fi is already on, the address is read once more and Wi-Fi is switched
                    // off if this method switched it on, whether or not an address came back.
                    if (wifiManager.isWifiEnabled()) {
                        retValue = wifiManager.getConnectionInfo().getMacAddress();
                        if (wifiEnabledHere) {
                            wifiManager.setWifiEnabled(false);
                        }
                        break;
                    } else {
                        if (!wifiManager.isWifiEnabled() && wifiInfo.getMacAddress() == null) {
                            // Wi-Fi is switched on so that the next attempt, after the sleep, can
                            // read an address. This needs the CHANGE_WIFI_STATE permission.
                            wifiEnabledHere = wifiManager.setWifiEnabled(true);
                        }
                    }

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }
                }
            }
        }

        return retValue;
    }

}
