/*
 * Static helpers that decide where requests go. getBaseURL picks a server base from the shared
 * store's UAT flag and from marker files on external storage. getUrl appends a path chosen by the
 * request code to the stored BASE_URL. getMetaValue reads a value from the app's manifest
 * meta-data.
 */
package com.brinofen.ipos2.sys;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.util.Global;

import java.io.File;

public class Address {
	
	public static boolean isLog(String tag){
		// Gives true for every tag, so any logging gated on it is always on.
		return true;
	}
	
	public static String getBaseURL(){
			if(IPOSApplication.STORE_BEAN.UAT_FLAG){
				// In UAT mode the marker files are checked in order and the first one found wins.
				// With neither present the UAT base is used, and the first marker yields the same
				// base as non-UAT mode.
				File file = new File("/mnt/sdcard/ipos2ptcflag");
				if(file.exists()){
					Global.debug("jdoe ipos2ptcflag exists");
					return "https://mca.payment.example/ccaweb/";
				}else{
					file = new File("/mnt/sdcard/ipos2preptcflag");
					if(file.exists()){
						Global.debug("jdoe ipos2preptcflag exists");
						return "http://203.0.113.50/ccaweb/";
					}else{
						Global.debug("jdoe no ptcfiles exists only request uat");
						return "http://203.0.113.28:28700/ccaweb/";
					}
				}
			}else{
				return "https://mca.payment.example/ccaweb/";
			}
	}
	
	
	public static String getMetaValue(Context context,String metaKey){
		String apiKeyName = null;
		try{
			PackageManager packageManager = context.getPackageManager();
			if(null == packageManager)
				return null;
			
			// Looks up this app's own package with GET_META_DATA. A missing package manager,
			// missing meta-data, a missing key or any exception gives null, and a value that is
			// not a string comes back through toString.
			ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if(null != appInfo.metaData){
				Object object = appInfo.metaData.get(metaKey);
				if(object != null)
					apiKeyName = object.toString();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return apiKeyName;
	}
	
	public static String getUrl(String rspCode){
		String url = null;
		// The code picks the path segment: "700000" gives BASE_URL + "CCLIIPS3/700000.dor". A code
		// in neither list, or a null code, gives null.
		if(rspCode != null){
			if(rspCode.equals("700000") || rspCode.equals("701000")
					|| rspCode.equals("702000") || rspCode.equals("703010")||rspCode.equals("701001")){
				url = IPOSApplication.STORE_BEAN.BASE_URL+"CCLIIPS3/"+rspCode+".dor";
			}else if(rspCode.equals("801500") || rspCode.equals("801512") || rspCode.equals("801202") || rspCode.equals("801510")
					|| rspCode.equals("801230") || rspCode.equals("801580") || rspCode.equals("801520") || rspCode.equals("801400")
					|| rspCode.equals("801410") || rspCode.equals("801600") || rspCode.equals("801200") || rspCode.equals("801100")
					|| rspCode.equals("801300") || rspCode.equals("801590") || rspCode.equals("801220") || rspCode.equals("801222")
					|| rspCode.equals("801224") || rspCode.equals("801226") || rspCode.equals("801240") || rspCode.equals("801210")
					|| rspCode.equals("801204") || rspCode.equals("801206") || rspCode.equals("801208") || rspCode.equals("801506")
					|| rspCode.equals("801508") || rspCode.equals("801504") || rspCode.equals("801514") || rspCode.equals("801212")
					|| rspCode.equals("801582") || rspCode.equals("800000") || rspCode.equals("810000")|| rspCode.equals("801583")){
				url = IPOSApplication.STORE_BEAN.BASE_URL+"CCLIIPS1/"+rspCode+".dor";
			}
		}
		return url;
	}
}
