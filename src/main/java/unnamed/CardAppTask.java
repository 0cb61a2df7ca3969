/*
 * Answers card and device queries locally, without sending any network request: a factory fixes a
 * task code, executeTask switches on that code to one JSON builder, and the string is pushed back
 * through the MocamService NFC binder under a matching event code, with serialNo and callbackName.
 * The card queries share findCardApp, which looks the card application up by cardId and leaves the
 * latest hit in cachedApp. The device queries read DeviceInfo2 and MocamSettings instead. Each
 * builder reports failure inside the same payload, as an "errocode" and "erromsg" pair, rather
 * than by throwing.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.service.MocamService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardAppTask extends ProtocolTask {
    /**
     * Name handed back with each notification so the receiver can route the JSON answer; set by
     * every factory.
     */
    String callbackName;
    long requestTime;
    /**
     * AID of the card application; findCardApp uses it as the lookup key in areas 2 and 1.
     */
    String cardId;
    /** The transaction id of the remote request this task answers. */
    int serialNo;
    /**
     * Overwritten by every findCardApp call, and null when the last lookup missed in both areas.
     */
    AppInfo cachedApp;
    
    /**
     * Private, so tasks come only from the create*Task factories, and each factory fixes the task
     * code that executeTask switches on.
     */
    private CardAppTask(Context context, TaskScheduler taskScheduler,
                    int taskId) {    
        super(context, taskScheduler, taskId);
    }
    
    public static CardAppTask createNfcAttrTask(
            long requestTime, Context context,String cardId, TaskScheduler taskScheduler, String callbackName){
        // Code 121 sends executeTask to buildNfcJson and notification event 180.
        CardAppTask task = new CardAppTask(context, taskScheduler, 121);
        task.cardId = cardId;
        task.requestTime = requestTime;
        task.callbackName = callbackName;
        return task;
    }
    
    /**
     * 查询安装应用的版本
     */
    private  String getAppVersionJson(){
        JSONObject obj = new JSONObject();
        if(findCardApp() != null){
            try {
                // Each findCardApp call repeats the area 2 then area 1 lookup, so this block does
                // up to four lookups. A JSONException midway leaves the keys already put in the
                // returned string.
                obj.put("updatable", findCardApp().getUpdatable());
                obj.put("currentVersion", findCardApp().getCurrentVersionCode());
                obj.put("latestVersion", findCardApp().getLatestVersionCode());
                // A successful answer has no "errocode" key; only the not-found branch sets one.
                obj.put("erromsg", "查询成功");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            try {
                obj.put("errocode", 10005);
                obj.put("erromsg", "没有找到该卡片应用");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return obj.toString();
    }
    
    public static CardAppTask createSimInfoTask(
            long requestTime, Context context,String cardId, TaskScheduler taskScheduler, String callbackName){
        // Code 128 sends executeTask to buildDeviceJson and event 190.
        CardAppTask task = new CardAppTask(context, taskScheduler, 128);
        task.cardId = cardId;
        task.requestTime = requestTime;
        task.callbackName = callbackName;
        return task;
    
    }
    
    private String buildDefaultJson() {
        JSONObject obj = new JSONObject();
        if(findCardApp() != null){
        String groupAid = findCardApp().getGroupAid();
        // Raw list; its first element is cast to String below.
        List defaultGroupAids = MocamDao.getAllDefaultGroupAids(context);
        boolean isDefault = false;
        // Only the first default entry is compared, ignoring case. For example, groupAid "a0"
        // against a first entry "A0" gives defaultion 1, while an empty list or a null groupAid
        // leaves it 0.
        if (groupAid != null && defaultGroupAids.size() > 0) {
            String aid = (String) defaultGroupAids.get(0);
            isDefault = groupAid.equalsIgnoreCase(aid);
        }
        try {
            obj.put("defaultion", isDefault ? 1 : 0);
            // Activation is reported as 1/0 from isActivated, independent of the default check.
            obj.put("activation", findCardApp().isActivated() ? 1 : 0);
            obj.put("erromsg", "查询成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        }else{
            try {
                obj.put("errocode", 10005);
                obj.put("erromsg", "没有找到该卡片应用");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        return obj.toString();
    }

    public static CardAppTask createAppStatusTask(
            long requestTime, Context context, String cardId, TaskScheduler taskScheduler, String callbackName){
        // Code 129 sends executeTask to buildStatusJson and event 150.
        CardAppTask task = new CardAppTask(context, taskScheduler, 129);
        task.cardId = cardId;
        task.requestTime = requestTime;
        task.callbackName = callbackName;
        return task;
    }
    
    public static CardAppTask createDefaultAppTask(
            long requestTime, Context context, String cardId, TaskScheduler taskScheduler, String callbackName){
        // Code 130 sends executeTask to buildDefaultJson and event 160.
        CardAppTask task = new CardAppTask(context, taskScheduler, 130);
        task.cardId = cardId;
        task.requestTime = requestTime;
        task.callbackName = callbackName;
        return task;
    }
    
    private  String buildStatusJson() {
        JSONObject obj = new JSONObject();
        String status = null;
        int progress = 0;
        AppInfo cardApp = findCardApp();
        if(cardApp != null){
            // An installed app always reports 100, whatever progress is stored.
            if(cardApp.isStatusInstalled()){
                status = "Installed";
                progress = 100;
            }else{
                progress = cardApp.getProgressPercent();
                // The status low byte picks the label: 1 or 4 gives "other", 2 gives "Paused", and
                // 3, 5 or 6 give "Exception". Any other value leaves status null, and
                // JSONObject.put with a null value removes the key, so low byte 7 yields progress
                // but no status key.
                switch(cardApp.getStatusLowByte()){
                case 1:
                case 4:
                    status = "other";
                    break;
                case 2:
                    status = "Paused";
                    break;
                case 3:
                case 5:
                case 6:
                    status = "Exception";
                    break;
                default:break;
                }
            }
            try {
                obj.put("progress", progress);
                obj.put("status", status);
                obj.put("erromsg", "查询成功");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            try {
                // A missing app still reports progress 0 and status "NoInstalled" next to error
                // 10005, so a caller can read status without checking errocode.
                obj.put("progress", 0);
                obj.put("errocode", 10005);
                obj.put("erromsg", "没有找到该卡片应用");
                obj.put("status", "NoInstalled");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
        }
        return obj.toString();
    }
    
    public static CardAppTask createAppVersionTask(
            long requestTime, Context context, String cardId, TaskScheduler taskScheduler, String callbackName){
        // Code 131 sends executeTask to getAppVersionJson and event 170.
        CardAppTask task = new CardAppTask(context, taskScheduler, 131);
        task.cardId = cardId;
        task.requestTime = requestTime;
        task.callbackName = callbackName;
        return task;
        
    }
    
    private  String buildDeviceJson() {
        JSONObject obj = new JSONObject();
        try {
           // The checks run in a fixed order and the first missing value wins: IMEI 13051, IMSI
           // 13052, phone number 13054, then SEID 13053. A device lacking both IMSI and SEID
           // therefore reports only 13052.
           if(DeviceInfo2.getImei(context) == null){
               try {
                   obj.put("errocode", 13051);
                   obj.put("erromsg", "本机IMEI查询失败");
               } catch (JSONException e) {
                   e.printStackTrace();
               }
           }else if(DeviceInfo2.getImsi(context) == null){
               try {
                    obj.put("errocode", 13052);
                    obj.put("erromsg", "本机IMSI查询失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
           }else if(MocamSettings.getInstance(context).getMobileNo() == null){
               try {
                    obj.put("errocode", 13054);
                    obj.put("erromsg", "本机手机号码查询失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                } 
           }else if(MocamSettings.getInstance(context).getSeid() == null){
               try {
                    obj.put("errocode", 13053);
                    obj.put("erromsg", "本机SEID查询失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }  
           }else {
                // The getters are called again here to fill the payload. Only these puts fall to
                // the outer catch, which adds error 13050 to whatever keys were already put.
                obj.put("IMEI", DeviceInfo2.getImei(context));
                obj.put("IMSI", DeviceInfo2.getImsi(context));
                obj.put("phoneNum", MocamSettings.getInstance(context).getMobileNo());
                obj.put("SEID", MocamSettings.getInstance(context).getSeid());
                obj.put("erromsg", "查询成功");
                }
        } catch (JSONException e) {
            try {
                obj.put("errocode", 13050);
                obj.put("erromsg", "本机设备属性查询失败");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return obj.toString();
    }
    
    private  String buildNfcJson() {
        JSONObject obj = new JSONObject();
        boolean isnfcsim = false;
        // A non-null SEID in settings is the only signal used for the SIM flag.
        if(MocamSettings.getInstance(context).getSeid() != null){
            isnfcsim = true;
        }
        try {
            // Both attributes go out as 1/0 integers; a JSONException adds error 13010 to whatever
            // was already put.
            obj.put("phonesNFCAttr", MocamSettings.getInstance(context).isNfcPhone() ? 1 : 0);
            obj.put("simsNFCAttr", isnfcsim ? 1 : 0);
            obj.put("erromsg", "查询成功");
        } catch (JSONException e) {
            try {
                obj.put("errocode", 13010);
                obj.put("erromsg", "本机sim卡与设备NFC属性查询失败");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return obj.toString();
    }

    /**
     * 查询该应用的属性信息，
     * 先在区域2中查找，找不到再到区域1中查找
     */
    private AppInfo findCardApp() {
        // A miss in both areas returns null and leaves cachedApp null.
        cachedApp = MocamDao.getAppByAidAndArea(context, cardId, 2);
        
        if (cachedApp == null) {
            cachedApp = MocamDao.getAppByAidAndArea(context, cardId, 1);
        }
        
        return cachedApp;
    }
    
    @Override
    public final boolean handleResult(int execStatus, XmlNode body) {
        // No request is sent, since executeTask answers through the binder, so there is no
        // response body to process; always returns false.
        return false;
        
    }
    @Override
    public final void executeTask() {
        // Task code to event code: 131→170, 128→190, 130→160, 129→150 and 121→180. Any other code
        // sends nothing.
        switch (getTaskCode()) {
        case 131:
            String appJson = this.getAppVersionJson();
            if (appJson != null) {
                // The task's context must be the MocamService instance itself, or this cast throws
                // ClassCastException; the same holds in every branch.
                MocamService service = (MocamService)context;
                service.getNfcBinder().notifyFromMaster(170, serialNo, 1, callbackName, appJson);
            }
            break;
        case 128:
            String infoJson = this.buildDeviceJson();
            if (infoJson != null) {
                MocamService service = (MocamService)context;
                service.getNfcBinder().notifyFromMaster(190, serialNo, 1, callbackName, infoJson);
            }
            break;
        case 130:
            String defaultJson = this.buildDefaultJson();
            if (defaultJson != null) {
                MocamService service = (MocamService)context;
                service.getNfcBinder().notifyFromMaster(160, serialNo, 1, callbackName, defaultJson);
            }
            break;
            
        case 129:
            String statusJson = this.buildStatusJson();
            if (statusJson != null) {
                MocamService service = (MocamService)context;
                service.getNfcBinder().notifyFromMaster(150, serialNo, 1, callbackName, statusJson);
            }
            break;
        case 121:
            String nfcJson = this.buildNfcJson();
            if (nfcJson != null) {
                MocamService service = (MocamService)context;
                service.getNfcBinder().notifyFromMaster(180, serialNo, 1, callbackName, nfcJson);
            }
            break;
        default: break;
        }

    }

}
