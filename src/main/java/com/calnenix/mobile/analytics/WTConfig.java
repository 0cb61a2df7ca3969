package com.calnenix.mobile.analytics;

import android.content.Context;
import android.content.res.Resources;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Stores and interacts with the CalneNix SDK configuration, including the REST
 * collector endpoint.
 */
class WTConfig extends Observable {
    private final Context _context;
    private final WTKvpStore _configStore;
    
    private int _dcApiVersion;
    private URL _dcCollectionUrl;
    private URL _rcsUrl;
    
    /**
     * Constructs a WTConfig. Note that {@link #load()} will need to be
     * called before this config is ready to be used.
     * @param context
     */
    protected WTConfig(Context context)
    {
        _context = context;
        _configStore = new WTKvpStore("WTConfig", context);
    }
    
    private boolean checkAndUpdateVersionChange() {
        // fetch the last seen package version from the config store
        boolean versionChange = false;
        String currentPackageVersion = WTPackageUtils.getPackageVersion(_context);
        if (!_configStore.contains("previous_package_version") ||
                !_configStore.get("previous_package_version").equals(currentPackageVersion)) {
            // update the version number and flag the change
            _configStore.set("previous_package_version", currentPackageVersion);
            versionChange = true;
        }
        return versionChange;
    }
    
    private String getValueFromResources(Resources resources, WTConfigSetting con) {
        // attempt to find a resource using the key supplied by the WTConfigSetting,
        // in the package supplied to the config util...
        String key = _context.getPackageName() + ":string/" + con.getKey();
        int id = resources.getIdentifier(key, null, null);
        
        // if a resource was found, return the value, otherwise return null
        return (id != 0) ? resources.getString(id) : null;
    }
    
    private void notifyConfigChange(WTConfigSetting con) {
        setChanged();
        notifyObservers(con);
        clearChanged();
    }

    protected Map<String, Object> getAll() {
        Map<String, Object> result = new HashMap<String, Object>();
        for (WTConfigSetting con: WTConfigSetting.values()) {
            result.put(con.getKey(), con.getParsedValue());
        }
        return result;
    }
    
    protected URL getCollectionUrl() {
        if (_dcCollectionUrl == null) {
            try {
                int version = getDcApiVersion();
                switch (version) {
                    case 1:
                        _dcCollectionUrl = new URL((String)WTConfigSetting.COLLECTION_URL_BASE.getParsedValue() + WTConfigSetting.DCSID.getParsedValue() + "/event.svc" + ((Boolean) WTConfigSetting.DEBUG.getParsedValue() ? "?dcsverbose=true" : ""));
                        break;
                    case 2:
                        // there is nothing appended on to the collection endpoint url
                        _dcCollectionUrl = new URL((String)WTConfigSetting.COLLECTION_URL_BASE.getParsedValue() + WTConfigSetting.DCSID.getParsedValue() + ((Boolean) WTConfigSetting.DEBUG.getParsedValue() ? "?dcsverbose=true" : ""));
                        break;
                    default:
                        WTLog.e("Unsupported DCAPI version: " + version);
                        break;
                }
            } catch (Exception e) {
                WTLog.e("Error parsing collection URL", e);
            }
        }
        return _dcCollectionUrl;
    }
    
    protected Object getConfigValue(String name) {
        Object value = null;
        
        // attempt to get the key enum...
        WTConfigSetting con = WTConfigSetting.getEnum(name);
        if (con != null) {
            // found a config key enum; return the value
            value = con.getParsedValue();
        } else if (_configStore.contains(name)) {
            // if a key enum wasn't found, attempt to get a config value from
            // the store; return that value if found
            value = _configStore.get(name);
        }
        
        return value;
    }
    
    protected int getDcApiVersion() {
        if (_dcApiVersion == 0) {
            try {
                // the version is the number after the leading letter of the first path segment
                _dcApiVersion = Integer.valueOf(new URL((String)WTConfigSetting.COLLECTION_URL_BASE.getParsedValue()).getPath().split("/")[1].substring(1));
            } catch (Exception e) {
                WTLog.e("Error parsing URL collection version", e);
            }
        }
        return _dcApiVersion;
    }

    protected URL getRcsUrl(String operation, String queryString) {
        if (_rcsUrl == null) {
            try {
                _rcsUrl = new URL((String)WTConfigSetting.RCS_URL_BASE.getParsedValue() + WTConfigSetting.DCSID.getParsedValue() + "/");
            } catch (Exception e) {
                WTLog.e("Error parsing collection URL", e);
                return null;
            }
        }
        
        URL url = null;
        try {
            url = new URL(_rcsUrl, operation + "?" + queryString);
        } catch (MalformedURLException e) {
            WTLog.e("Error building RCS URL", e);
        }
        
        return url;
    }

    /**
     * Reads the config settings from all available sources. Once loaded, the
     * effective value of the config settings will be final (unless setting the
     * value explicitly triggers an override).
     */
    protected void load() {
        load(_context.getResources(), _configStore, checkAndUpdateVersionChange());
    }
    
    /**
     * Reads the config settings from the given resources and store.
     * @param resources
     * @param store
     * @param versionChange
     */
    protected void load(Resources resources, WTKvpStore store, boolean versionChange) {
        // allow anything loaded at runtime to overwrite any of the config values
        for(WTConfigSetting con: WTConfigSetting.values()) {
            // attempt to get values from both sources
            String fromRes = getValueFromResources(resources, con);
            
            // if there is a resource value starting with "upgrade:", only
            // allow the upgrade value to be used if this is a new version
            if (fromRes != null && fromRes.startsWith("upgrade:")) {
                fromRes = fromRes.substring(8);
                if (versionChange && con.validate(fromRes)) {
                    // no need to store the upgraded resource value; this update
                    // strategy action is only set to take effect on this version
                    con.setValue(fromRes);
                    
                    // we now have a valid value; continue with the next config
                    continue;
                }
            }
            
            String fromStore = store.get(con.getKey());
            
            // first use anything valid stored in the shared preferences...
            if (fromStore != null && con.validate(fromStore)) {
                // shared preferences will have the effective user-set value if there is anything in there
                con.setValue(fromStore);
            } else if (fromRes != null && con.validate(fromRes)) {
                // if not in the preferences, use a valid resource value...
                con.setValue(fromRes);
            } else if (con.isRequired()) {
                // ... if no valid values were found and the key is required,
                // something is very wrong with the config
                throw new IllegalStateException("No value found for required config: " + con.getKey());
            } else {
                // ... if no valid values were found and the key isn't required, set it to the 'default'
                con.setDefault();
            }
        }
        
        // once the configurations have been loaded, build values that depend on
        // multiple keys and are needed frequently
        _dcApiVersion = getDcApiVersion();
        _dcCollectionUrl = getCollectionUrl();
        
        // notify observers of the initial config load (all keys)
        notifyConfigChange(null);
    }

    /**
     * Sets the value of a config setting.
     * @param name
     * @param value
     * @return false if the setting is known and the value could not be set, true otherwise
     */
    protected boolean setConfig(String name, String value, boolean store) {
        boolean changed = true;
        
        WTConfigSetting con = WTConfigSetting.getEnum(name);
        
        // attempt to set the value in the config object
        if (con != null) {
            changed = con.setValue(value);
            
            // if the value was successfully set, check for active config key value updates
            if (changed) {
                if (name.equals(WTConfigSetting.COLLECTION_URL_BASE.getKey())) {
                    // the cached collection URL and version need to be reset for the new URL
                    _dcApiVersion = 0;
                    _dcCollectionUrl = null;
                } else if (name.equals(WTConfigSetting.DCSID.getKey())) {
                    // a new ID will mean new collection and RCS URLs
                    _dcCollectionUrl = null;
                    _rcsUrl = null;
                } else if (name.equals(WTConfigSetting.DEBUG.getKey())) {
                    // debugging verbosity will impact the collection URL
                    _dcCollectionUrl = null;
                } else if (name.equals(WTConfigSetting.RCS_URL_BASE.getKey())) {
                    // the cached RCS URL needs to be reset for the new base URL
                    _rcsUrl = null;
                }
                
                // any time the value was successfully set, this is a config change
                notifyConfigChange(con);
            }
        }
        
        // store the config value in the preferences if requested and actually set
        if (store && changed) {
            _configStore.set(name, value);
        }
        
        return changed;
    }
}
