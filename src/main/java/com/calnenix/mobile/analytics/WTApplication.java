package com.calnenix.mobile.analytics;

import android.app.Application;

import java.util.Map;

/**
 * Base {@link Application} class that provides automatic integration with the
 * CalneNix mobile SDK. This class will process any valid config values
 * (provided by the {@link #getWTConfig()} method), and also sends a notification
 * to the CalneNix mobile SDK when this app process is started / terminated.
 */
public class WTApplication extends Application {
    private void processStartingConfig() {
        Map<String, String> startingConfig = getWTConfig();
        if (startingConfig != null) {
            for (String setting: startingConfig.keySet()) {
                WTDataCollector.getInstance().setConfigSetting(setting, startingConfig.get(setting));
            }
        }
    }
    
    /**
     * Returns a map of config keys (see {@link WTConfigSetting}) and values to be used to set
     * initial values for the CalneNix mobile internal configuration.
     * @return config map
     */
    public Map<String, String> getWTConfig() {
        // base implementation returns null
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();

        // set application reference in the data collector, then process the starting config
        WTDataCollector.setApplication(this);
        processStartingConfig();

        // send application start notification
        String appName = WTClientInfo.getApplicationName(this);
        WTDataCollector.getInstance().onApplicationStart(appName, null);
    }
    
    @Override
    public void onTerminate() {
        // send application terminate notification
        String appName = WTClientInfo.getApplicationName(this);
        WTDataCollector.getInstance().onApplicationTerminate(appName, null);
        
        super.onTerminate();
    }
}
