package com.talretix.coupon.config;

import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.talretix.coupon.pojo.GeneralReqParam;
import com.talretix.coupon.util.ElectronicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaiduMapPermissionListener;

/**
 * Process-wide state of the electronic coupon module: the coupon server's address, the request
 * parameters shared by every request, the open screens and the cached city and industry lists.
 */
public class ApplicationConfig {
	/**
	 * Base address of the coupon server; a request's "url" (and the image-code service's page) is
	 * appended to it. Runs and tests point it at the stand-in server.
	 */
	public static String serverAddress = "http://203.0.113.10:28700";

	/** Every coupon screen adds itself here, so the module can close them all at once. */
	public static List activityList = new ArrayList();

	public static GeneralReqParam appGeneralReqParam = new GeneralReqParam();

	/** True when the phone goes out through the cmwap proxy. */
	public static boolean cmwapFlag = false;

	/** City name to ShopInfo (phone holds the province code, category the city code). */
	public static HashMap electronicAllCityInfoMap = new HashMap();

	public static CityInfo electronicDefaultCityInfo = new CityInfo();

	public static ElectronicCallback electronicCallback;

	public static boolean fristLoginFlag = false;

	public static ArrayList industryValues = new ArrayList();

	/** Set once a request has been answered; cleared by each new request. */
	public static boolean issubmited = false;

	public static ArrayList localMerchantList = new ArrayList();

	public static BMapManager mBMapManager;

	public static boolean m_bKeyRight = true;

	public static MKGeneralListener myGeneralListener = new BaiduMapPermissionListener();

	/** Serial number of the next request. */
	public static int serlNo = 1;

	/** Key of the map SDK. */
	public static String strKey = "talretix-coupon-map";

	/** The most recently opened coupon screen. */
	public static Context getLatestActivity() {
		return activityList.isEmpty() ? null : (Context) activityList.get(activityList.size() - 1);
	}

	/** The default city: its province and city codes and names, and the merchant fields reused for them. */
	public static class CityInfo {
		private String provinceName;
		private String provinceCode;
		private String cityCode;
		private String cityName;
		private String category;
		private String shopName;
		private String phone;

		public String getProvinceName() {
			return provinceName;
		}

		public void setProvinceName(String provinceName) {
			this.provinceName = provinceName;
		}

		public String getProvinceCode() {
			return provinceCode;
		}

		public void setProvinceCode(String provinceCode) {
			this.provinceCode = provinceCode;
		}

		public String getCityCode() {
			return cityCode;
		}

		public void setCityCode(String cityCode) {
			this.cityCode = cityCode;
		}

		public String getCityName() {
			return cityName;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public String getShopName() {
			return shopName;
		}

		public void setShopName(String shopName) {
			this.shopName = shopName;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}
	}
}
