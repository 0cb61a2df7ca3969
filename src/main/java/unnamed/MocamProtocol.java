/*
 * Builds the XML request bodies this client posts to its service and wraps each one as an
 * ImageRequest carrying UTF-8 bytes and a gzip Accept-Encoding header. A single instance, made
 * through getInstance, holds the Context. Its constructor may overwrite the static server URL,
 * servlet path and SMS number from manifest metadata, so every later request uses those values.
 * Most methods fill a Hashtable that starts from createBaseParams and hand it to buildRequest. The
 * tenant queries instead serialize an inner table, embed it as CDATA in an outer table and send
 * that through buildTransparentRequest. Timestamps and serial numbers share one scratch buffer
 * under the instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.cmcc.wallet.mocam.service.MocamService;

import java.util.Date;
import java.util.Hashtable;

public class MocamProtocol {
    /**
     * Command IDs shared by all callers; useTestCommandIds and useDefaultCommandIds switch the
     * first two between two value sets at run time.
     */
    public static long commandIdA = 100005;
    public static long commandIdB = 100007;
    public static long cardCommandId = 100010;

    public static String clientAppId = "1001";
    public static String servletPath = "tsm/html/mocam/?m=handler2"; 
    public static String serverBaseUrl = "http://203.0.113.1:8080/";    
    public static String smsNumber = "1065000000";
    
    /**
     * Computed once when the class loads. The constructor recomputes serviceUrl and helpUrl only
     * when TSM_SER metadata is present, so a SERVER_PATH entry on its own leaves these strings
     * unchanged.
     */
    public static String serviceUrl = serverBaseUrl + servletPath;
    public static String helpUrl = serverBaseUrl + "tsm/mocam_help.jsp";


    /**
     * Writes the XML declaration and opens the root element named by tag in the simota namespace.
     * appendXmlFooter must close the same tag for the document to be well formed.
     */
    private static void appendXmlHeader(String tag, StringBuffer sb) {
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append("<simota:").append(tag);
        sb.append(" xmlns:simota=\"http://www.carrier.example\"");
        sb.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        sb.append(" xsi:schemaLocation=\"http://www.carrier.example ..\\xsds\\online-resp.xsd\">");
    }

    private static void appendXmlFooter(String tag, StringBuffer sb) {
        sb.append("</simota:").append(tag).append(">");
    }

    /**
     * Produces one XML document whose root is requestId and whose body is XmlWriter's rendering of
     * parms. Any exception while encoding or building the request is swallowed and null is
     * returned, so callers must check for null.
     */
    private static ImageRequest buildRequest(String url, String requestId, Hashtable parms) {
        ImageRequest request = null;

        StringBuffer sb = new StringBuffer();
        appendXmlHeader(requestId, sb);
        XmlWriter.appendTable(sb, parms);
        appendXmlFooter(requestId, sb);

        try {
            if (Logger2.enabled) Logger2.debug("MocamProtocol",  "REQ:" + sb.toString());
            byte[] data = sb.toString().getBytes("UTF-8");
            request = new ImageRequest(url, data);
            request.setHeader("Accept-Encoding", "gzip"); // 启用gzip压缩
        } catch (Exception e) {
            request = null;
        }


        return request;
    }

    /**
     * Joins the two strings with a comma, so "a" and "b" give "a,b"; a null argument is appended
     * as the text "null" by StringBuffer.
     */
    public static String join(String s, String t) {
        StringBuffer sb = new StringBuffer();
        sb.append(s).append(",").append(t);        
        return sb.toString();
    }

    /**
     * Starts every non-tenant request with CommandID and the device profile. SEID is added only
     * when settings hold one, because Hashtable rejects null values with a NullPointerException.
     */
    private Hashtable createBaseParams(long commandId) {

        Hashtable ret = new Hashtable();
        ret.put("CommandID", commandId);
        ret.put("UEPROF", getUserProfile());
        if(getSeid() != null) {
        	ret.put("SEID", getSeid());
        }

        return ret;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() <= 0;
    }

    /**
     * Set once by the constructor; getUserProfile, getSeid, getImsi and checkCard all read through
     * it.
     */
    Context context = null;
    private String cachedProfile = null;
    /**
     * Builds the profile on the first call and caches it for the life of the instance. Hyphens
     * inside the OS release and the model are turned into underscores, so '-' stays a pure field
     * separator. For example, version name 2.1, release 4.4-x, version code 21, SDK 19, a 1280 by
     * 720 display and model A-B give ME-2.1-Android_4.4_x-21-19-1280*720-A_B. If the package
     * lookup fails, versionName stays empty and versionCode stays 1.
     */
    private String getUserProfile() {
        if(cachedProfile == null) {
        	String versionName = "";
            int versionCode = 1;
            try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				versionCode = packageInfo.versionCode;
				versionName = packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
        	
            StringBuffer sb = new StringBuffer();
            sb.append("ME").append("-")
                .append(versionName).append("-")
                .append("Android").append("_")
                .append(Build.VERSION.RELEASE.replace('-', '_')).append("-")
                .append(versionCode).append("-")
                .append(Build.VERSION.SDK_INT).append("-");

            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Height comes before width in the profile text.
            sb.append(display.getHeight()).append("*").append(display.getWidth()).append("-");
            sb.append(Build.MODEL.replace('-', '_')); 
            cachedProfile = sb.toString();
        }
        
        return cachedProfile;
    }
    
    /**
     * Double-checked locking on the volatile instance field. Only the Context from the first call
     * is kept; Context arguments on later calls are ignored.
     */
    public static MocamProtocol getInstance(Context context) {
        if(instance == null) {
            synchronized (MocamProtocol.class) {
                if(instance == null) {
                    instance = new MocamProtocol(context);
                }
            }

        }
        return instance;
    }

    /**
     * The overrides write to static fields, so they affect every user of the class. The servlet
     * path is set before the base URL so that the rebuilt serviceUrl combines both overrides.
     */
    private MocamProtocol(Context context) {
        this.context = context;
        this.buffer = new StringBuffer();
        String serverIp = PackageUtils.getMetaDataValue( context, "TSM_SER");
        String path = PackageUtils.getMetaDataValue(context, "SERVER_PATH");
        if(path != null){
        	Logger2.debug("MocamProtocol","server_path: "+path);
        	servletPath = path;
        }
        if(serverIp != null){
        	serverBaseUrl = serverIp;
        	serviceUrl = serverBaseUrl + servletPath;
            helpUrl = serverBaseUrl + "tsm/mocam_help.jsp";
        }
        // The same local is reused for the SMS number, which is read with the string variant of
        // the metadata lookup.
        serverIp = PackageUtils.getMetaDataStringValue( context, "SMS_NUM");
        Logger2.debug("MocamProtocol","read meta:sms_num="+serverIp);
        if(serverIp != null){
        	smsNumber = serverIp;
        }
    }

    /**
     * Requires the Context to be a MocamService; any other Context makes this cast throw
     * ClassCastException. The IMSI fields are filled from the service's getAppSignature result.
     */
    private String getImsi() {
        MocamService service = (MocamService)context;
        return service.getAppSignature();
    }

    /**
     * Read fresh from settings on each call rather than cached, so a changed SEID shows up in the
     * next request.
     */
    private String getSeid() {
    	return MocamSettings.getInstance(context).getSeid();    	
    }
    
    /**
     * An int argument of -1, or a null province or city, leaves that field out. The inner table is
     * serialized first and wrapped in CDATA. The same Hashtable and StringBuffer are then cleared
     * and reused to build the outer table, so the clear and setLength steps must stay between the
     * two passes.
     */
    public ImageRequest queryTenantsByRadius(double longitude,double latitude,int radius,String province,String city,int tenantType,int cardType,int startIndex,int endIndex){
    	Hashtable parms = new Hashtable();
    	// Boxed as Short rather than Integer. The tenant methods differ in this request type value
    	// (1, 2, 4 or 5) and in which filters they add.
    	parms.put("TenantReqType",(short)1);
    	parms.put("appName", "MobileWallet");
    	parms.put("longitude", longitude);
    	parms.put("latitude", latitude);
    	if(province != null){
        	parms.put("province", province);
        }
        if(city != null){
        	parms.put("city", city);
        }
        if(radius != -1){
        	parms.put("radius", radius);
        }
        if(tenantType != -1){
        	parms.put("tenantType", tenantType);
        }
        if(cardType != -1){
        	parms.put("cardType", cardType);
        }
        if(startIndex != -1){
        	parms.put("startIndex", startIndex);
        }
        if(endIndex != -1){
        	parms.put("endIndex", endIndex);
        }
        StringBuffer sb = new StringBuffer();
        XmlWriter.appendTable(sb, parms);
    	
    	parms.clear();
    	putTransparentData(parms,"SP0000000001","<![CDATA["+sb.toString()+"]]>");
    	sb.setLength(0);
        XmlWriter.appendTable(sb, parms);
    	
    	return buildTransparentRequest(serviceUrl, sb.toString());
    }
    
    /**
     * Unlike queryTenantsByRadius, empty strings are treated like null for key, region and city,
     * and there is no radius. Region is sent under the province key.
     */
    public ImageRequest searchTenants(String key, String region,String city, 
    		double longitude,double latitude,
    		int tenantType,int cardType,int startIndex,int endIndex
    		){
    	Hashtable parms = new Hashtable();
    	parms.put("TenantReqType",(short)2);
    	parms.put("appName", "MobileWallet");
    	parms.put("longitude", longitude);
    	parms.put("latitude", latitude);
    	if(!TextUtils.isEmpty(key)){
    		parms.put("key", key);
    	}
    	if(!TextUtils.isEmpty(region)){
        	parms.put("province", region);
        }
        if(!TextUtils.isEmpty(city)){
        	parms.put("city", city);
        }
        if(tenantType != -1){
        	parms.put("tenantType", tenantType);
        }
        if(cardType != -1){
        	parms.put("cardType", cardType);
        }
        if(startIndex != -1){
        	parms.put("startIndex", startIndex);
        }
        if(endIndex != -1){
        	parms.put("endIndex", endIndex);
        }
        StringBuffer sb = new StringBuffer();
        XmlWriter.appendTable(sb, parms);
    	
    	parms.clear();
    	putTransparentData(parms,"SP0000000001","<![CDATA["+sb.toString()+"]]>");
    	sb.setLength(0);
        XmlWriter.appendTable(sb, parms);
    	
    	return buildTransparentRequest(serviceUrl, sb.toString());
    }

    /**
     * Sends only the request type and app name, with no location or paging filters.
     */
    public ImageRequest queryAllTenants(){
    	Hashtable parms = new Hashtable();
    	parms.put("TenantReqType",(short)5);
    	parms.put("appName", "MobileWallet");
    	StringBuffer sb = new StringBuffer();
        XmlWriter.appendTable(sb, parms);
    	
    	parms.clear();
    	putTransparentData(parms,"SP0000000001","<![CDATA["+sb.toString()+"]]>");
    	sb.setLength(0);
        XmlWriter.appendTable(sb, parms);
    	
    	return buildTransparentRequest(serviceUrl, sb.toString());
    }
    
    /**
     * Takes the same filters as queryTenantsByRadius except radius; region is sent under the
     * province key.
     */
    public ImageRequest queryTenantsByRegion(double longitude,double latitude,String region,String city,int tenantType,int cardType,int startIndex,int endIndex){
    	Hashtable parms = new Hashtable();
    	parms.put("TenantReqType",(short)4);
    	parms.put("appName", "MobileWallet");
    	if(region != null){
        	parms.put("province", region);
        }
        if(city != null){
        	parms.put("city", city);
        }
    	parms.put("longitude", longitude);
    	parms.put("latitude", latitude);
        if(tenantType != -1){
        	parms.put("tenantType", tenantType);
        }
        if(cardType != -1){
        	parms.put("cardType", cardType);
        }
        if(startIndex != -1){
        	parms.put("startIndex", startIndex);
        }
        if(endIndex != -1){
        	parms.put("endIndex", endIndex);
        }
        StringBuffer sb = new StringBuffer();
        XmlWriter.appendTable(sb, parms);
    	
    	parms.clear();
    	putTransparentData(parms,"SP0000000001","<![CDATA["+sb.toString()+"]]>");
    	sb.setLength(0);
        XmlWriter.appendTable(sb, parms);
    	
    	return buildTransparentRequest(serviceUrl, sb.toString());
    }
    
    /**
     * Fills the outer envelope for tenant queries with a fixed CommandID, the profile, SEID when
     * present, the target ID and the CDATA payload. Callers pass a cleared table so that none of
     * the inner fields leak into the envelope.
     */
    private void putTransparentData(Hashtable parms,String targetId,String data){
    	if(parms == null){
    		parms = new Hashtable();
    	}
    	parms.put("CommandID", (long)100701);
		parms.put("UEPROF", getUserProfile());
        if(getSeid() != null) {
        	parms.put("SEID", getSeid());
        }
		parms.put("TargetID", targetId);
		parms.put("TransparentData",data);
    }
    
    
    /**
     * Works like buildRequest, except that the body is already serialized text and the root tag is
     * always TransparentListRequest. It also returns null on any exception.
     */
    private static ImageRequest buildTransparentRequest(String url,String data) {
        ImageRequest request = null;

        StringBuffer sb = new StringBuffer();
        appendXmlHeader("TransparentListRequest", sb);
        sb.append(data);
        appendXmlFooter("TransparentListRequest", sb);

        try {
            if (Logger2.enabled) Logger2.debug("MocamProtocol",  "REQ:" + sb.toString());
            byte[] requestBytes = sb.toString().getBytes("UTF-8");
            request = new ImageRequest(url, requestBytes);
            request.setHeader("Accept-Encoding", "gzip"); // 启用gzip压缩
        } catch (Exception e) {
            request = null;
        }


        return request;
    }
    
    /**
     * Changes shared static state, so requests built afterwards by any caller use the new IDs.
     */
    public static void useTestCommandIds() {
        commandIdA = 100805;
        commandIdB = 100807;
    }

    public static void useDefaultCommandIds() {
        commandIdA = 100005;
        commandIdB = 100007;
    }

    /**
     * The SEID from createBaseParams is always overwritten, either by the seid argument or, when
     * that is null or empty, by a single space. Empty imsi, imei, appId and cardId are omitted.
     * The channel ID comes from the CHANNELID manifest entry and is omitted when that entry is
     * absent.
     */
    public ImageRequest checkCard(long commandId, String seid, String appId, String imsi, String imei, String cardId) {
        Hashtable parms = createBaseParams(commandId);
        parms.put("UEPROF", getUserProfile());

        if(!isEmpty(imsi)) {
            parms.put("IMSI", imsi);
        }
        if(!isEmpty(imei)) {
        	parms.put("IMEI", imei);
        }
        
        if(!isEmpty(appId)){
        	parms.put("PelvotixSessionID", appId);
        }
        if(isEmpty(seid)){
        	parms.put("SEID", " ");
        }else{
        	parms.put("SEID", seid);
        }
        
        
        String channelId = PackageUtils.getMetaDataValue(context, "CHANNELID");
        if(channelId != null){
        	parms.put("ChannelId", channelId);
        }
      
        if(!isEmpty(cardId)){
        	parms.put("MAC", cardId);
        }

        return buildRequest(serviceUrl, "CardCheckRequest", parms);
    }

    public ImageRequest loadClient(String packageName){
    	Hashtable parms = createBaseParams(100201);
    	if(!isEmpty(packageName)) {
    		parms.put("PackageName", packageName);
        }
    	return buildRequest(serviceUrl, "LoadClientRequest", parms);
    }

    /**
     * A negative pageCount is sent as page 0 and a pageSize of zero or less is left out. City and
     * province are sent only when positive.
     */
    public ImageRequest queryDownloadedApplications(int pageSize,int pageCount,int province,int city) {
        Hashtable parms = createBaseParams(100014);
        parms.put("IsDowloaded", 2);
        
        parms.put("IMSI", getImsi());
        
        if(!isEmpty(null)) {
            parms.put("QueryCondition", null);
        }
        
        parms.put("ListOrder", (byte)1);
        if(pageSize > 0){
              parms.put("PageSize", pageSize);
          }
        if(pageCount >= 0){
            parms.put("PageNumber", pageCount);
          }else{
              parms.put("PageNumber", 0);
          }
        if(city > 0){
            parms.put("City", city);
        }
        if(province > 0){
            parms.put("Province", province);
        }
        
        return buildRequest(serviceUrl, "ApplicationListRequest", parms);
    }

    /**
     * Always asks for page 0.
     */
    public ImageRequest getApplicationInformation(long commandId, String id) {
        Hashtable parms = createBaseParams(commandId);
        parms.put("IMSI", getImsi());
        if(!isEmpty(id)) {
            parms.put("AppAID", id);
        }
        
        if(!isEmpty(null)) {
            parms.put("QueryCondition", null);
        }
        parms.put("PageNumber", 0);
        return buildRequest(serviceUrl, "GetInformationRequest", parms);
    }

    /**
     * A non-empty lastAppId is sent as QueryCondition. Paging follows the same rules as
     * queryDownloadedApplications, but province is a string here.
     */
    public ImageRequest queryApplicationList(long commandId,String lastAppId,
    		int pageSize, int pageCount,String province,int city) {
        Hashtable parms = createBaseParams(commandId);
        parms.put("IsDownloaded", 2);
        parms.put("IMSI", getImsi());
        if(!isEmpty(lastAppId)) {
            parms.put("QueryCondition", lastAppId);
        }
        if(!isEmpty(province)) {
            parms.put("Province", province);
        }
        
        if(city > 0) {
            parms.put("City", city);
        }
        parms.put("ListOrder", (byte)1);
        if(pageSize > 0){
        	parms.put("PageSize", pageSize);
        }
        if(pageCount >= 0){
        	parms.put("PageNumber", pageCount);
        }else{
        	parms.put("PageNumber", 0);
        }
        parms.put("PropertyMark", 1);
        return buildRequest(serviceUrl, "ApplicationListRequest", parms);
    }
    
    /**
     * TimeStamp is put unconditionally, so currentTimeStamp must not be null or Hashtable throws a
     * NullPointerException. CardPorInfo and CommandList are stored as objects for XmlWriter to
     * serialize. The other optional fields are omitted when null or empty.
     */
    public ImageRequest execApduCommands(
            long commandId, 
            String sessionId, 
            String currentTimeStamp,
            String currentSequenceNumber, 
            CardPorInfo cardPor, CommandList commandList, String currentAppAid, String pushSerial){
        
        Hashtable parms = createBaseParams(commandId);
	  
      parms.put("TimeStamp", currentTimeStamp);
      if(sessionId != null) {
          parms.put("SessionID", sessionId);
      }
      if(currentSequenceNumber != null) {
          parms.put("SeqNum", currentSequenceNumber);
      }
      
      
      if(cardPor != null){
    	  parms.put("CardPOR", cardPor);
      }
      
      if(commandList != null) {
          parms.put("CommandList", commandList);
      }
      
      if(!isEmpty(currentAppAid)) {
          parms.put("CurrentAppAid", currentAppAid);
      }
      
      if(!isEmpty(pushSerial)) {
          parms.put("PushSerial", pushSerial);
      }

      return buildRequest(serviceUrl, "ExecAPDUsRequest", parms);
    }

    /**
     * Scratch buffer shared by getTimestamp, getTimeString and nextSerialNumber. It is touched
     * only inside those synchronized methods, and each of them copies it into a String before
     * returning.
     */
    private StringBuffer buffer;

    /**
     * Date.getYear counts from 1900 and getMonth from 0, hence the two corrections. The result is
     * 14 digits in local time: a four-digit year, then month, day, hour, minute and second, each
     * padded to two digits. The date is also kept in currentDate.
     */
    public synchronized String getTimestamp(){
        currentDate = new Date();
        StringBuffer sb = buffer;
        sb.setLength(0);
        sb.append(currentDate.getYear() + 1900);
        sb.append(String.format("%02d", currentDate.getMonth() + 1));
        sb.append(String.format("%02d", currentDate.getDate()));
        sb.append(String.format("%02d", currentDate.getHours()));
        sb.append(String.format("%02d", currentDate.getMinutes()));
        sb.append(String.format("%02d", currentDate.getSeconds()));

        return sb.toString();
    }
    /**
     * Returns six digits: hour, minute and second of local time, each padded to two.
     */
    public synchronized String getTimeString(){
        StringBuffer sb = buffer;
        sb.setLength(0);
        Date d = new Date();
        sb.append(String.format("%02d", d.getHours()));
        sb.append(String.format("%02d", d.getMinutes()));
        sb.append(String.format("%02d", d.getSeconds()));
        return sb.toString();
    }
    private int sequence;
    private Date currentDate;
    
    /**
     * Yields 20 digits: the 14-digit timestamp followed by the sequence padded to six. The first
     * call gives 1, and the value after 999999 is 0. The timestamp must become a String before the
     * shared buffer is cleared, since getTimestamp writes to the same buffer. The nested call is
     * allowed because the instance lock is reentrant.
     */
    public synchronized String nextSerialNumber() {
        if(++sequence > 999999) {
            sequence = 0;
        }
        String timestamp = getTimestamp();
        StringBuffer sb = buffer;
        sb.setLength(0);
        sb.append(timestamp);
        sb.append(String.format("%06d", sequence));


        return sb.toString();
    }

    private static volatile MocamProtocol instance;
}
