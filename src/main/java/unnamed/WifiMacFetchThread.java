package unnamed;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pelvotix.transfer_accounts.activity.serviceapp.StartActivity_1;

public final class WifiMacFetchThread extends Thread {
    final StartActivity_1 activity;
    private final WifiManager wifiManager;

    public WifiMacFetchThread(StartActivity_1 startActivity_1, WifiManager wifiManager) {
        this.activity = startActivity_1;
        this.wifiManager = wifiManager;
    }

    @Override
    public final void run() {
        // Turn Wi-Fi on briefly to read the MAC address, retrying up to 10 times
        boolean wasWifiEnabled = this.wifiManager.isWifiEnabled();
        this.wifiManager.setWifiEnabled(true);
        // Polls at most 10 times, 500 ms apart, so about 5 s. It stops as soon as getMacAddress2
        // returns non-null.
        for (int i = 0; i < 10; i++) {
            WifiInfo macInfo = this.wifiManager.getConnectionInfo();
            StartActivity_1.setMacAddress(activity, macInfo.getMacAddress());
            if (StartActivity_1.getMacAddress2(activity) != null) {
                break;
            }
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Wi-Fi is switched off on exit only if it was off before the thread ran.
        if (!wasWifiEnabled) {
            this.wifiManager.setWifiEnabled(false);
        }
    }
}
