/*
 * Hosts two child screens, one for remote merchants and one for local merchants, and shows one at
 * a time inside a LinearLayout container. Each child is started through the LocalActivityManager
 * with a wap_url extra. onCreate builds the view, publishes the activity and its map image through
 * static fields, adds it to ApplicationConfig.activityList and opens the remote tab. A result with
 * request code 0 restarts a Baidu LocationClient that reports to a ZheJiangLocationReceiver. Pause
 * and resume detach and reattach that receiver, and destroy stops the client.
 */
package com.talretix.coupon.main_activity;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.talretix.coupon.config.ApplicationConfig;

import unnamed.ConfirmDialog3;
import unnamed.ResourceUtil2;
import unnamed.ZheJiangLocationReceiver;

public class LocalAndRomentMerchantUnionZheJiangActiviy extends ActivityGroup implements View.OnClickListener
{
	/**
	 * A new, empty LocationData replaces this each time a result with request code 0 restarts
	 * location.
	 */
	public LocationData location;
	
	// 百度地图
	public LocationClient locationClient;
	
	private ConfirmDialog3 loadingDialog;
	private ProgressDialog progressDialog;
	
	/**
	 * Static so other classes can reach it; it holds the view of the most recently created
	 * instance, and choosing the remote tab hides it.
	 */
	public static ImageView mapImage;
	
	/**
	 * The most recently created instance, set in onCreate; it serves as the Context for resource
	 * lookups and for the LocationClient.
	 */
	public static LocalAndRomentMerchantUnionZheJiangActiviy instance;
	
	//定位监听器
	private ZheJiangLocationReceiver locationReceiver = new ZheJiangLocationReceiver(this, (byte) 0);
	private Bundle extras;
	
	// 显示视图的容器 ，因为本地商户和远程商户视图都是从这里装载
	private LinearLayout container = null;
	
	private String wap_url;
	
	/**
	 * Static accessor that lets code outside the class read the private progressDialog.
	 */
	public static ProgressDialog getProgressDialog(
			LocalAndRomentMerchantUnionZheJiangActiviy virtualCardCoupon2_2)
	{
		return virtualCardCoupon2_2.progressDialog;
	}
	/**
	 * Removes the current child view first, so the container only ever holds one child. It then
	 * starts or reuses the child activity registered under id and adds that child's decor view.
	 * wap_url must be set before this is called, because it is copied into the intent.
	 */
	private void switchTab(String id, Class<?> clazz)
	{		
		container.removeAllViews();
		
		Intent intent = new Intent(this, clazz);
		intent.putExtra("wap_url", wap_url);
		// With SINGLE_TOP, an existing child under the same id gets the new intent instead of a
		// fresh instance being created.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		Window wnd = this.getLocalActivityManager().startActivity(id,
				intent);
		
		View view = wnd.getDecorView();
		container.addView(view);
	}
	
	public static Bundle getExtras(
			LocalAndRomentMerchantUnionZheJiangActiviy merchantUnionActiviy)
	{
		return merchantUnionActiviy.extras;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The existing client is stopped before it is replaced, so two clients never poll at the
		// same time.
		if (requestCode == 0)
		{
			// 注册百度定位服务
			if (locationClient != null)
				locationClient.stop();
			locationClient = new LocationClient(instance);
			location = new LocationData();
			locationClient.registerLocationListener(locationReceiver);
			// 设置定位条件
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true); // 是否打开GPS
			option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
			// The client keeps requesting a fix every 3000 ms until stop() is called.
			option.setScanSpan(3000); // 设置定位请求的间隔时间为3000ms
			option.disableCache(true);// 禁止启用缓存定位
			option.setPriority(1);
			locationClient.setLocOption(option);
			locationClient.start();
			
			// 关闭loadingDialog
			if (loadingDialog != null)
				loadingDialog.dismiss();
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// View ids are looked up by name at run time, so they are compared against ResourceUtil2
		// results instead of R constants.
		if(v.getId() == ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_remontMerchantbutton"))
		{
			// 获取远程商户
			wap_url = getIntent().getStringExtra("wap_url");
			switchTab("View1",
					com.talretix.coupon.main_activity.RomentMerchantActiviy.class);
			mapImage.setVisibility(View.GONE);
		}
		else if(v.getId() == ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_localMerchantbutton"))
		{
			// The local tab always uses this fixed address instead of the one in the intent.
			wap_url="http://shortlink.example/SJfaYfa";
			// 获取本地商户
			switchTab("View2",
					com.talretix.coupon.main_activity.LocalMerchantShopActiviy.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android throws if they are
		// requested later.
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题,不显示
		instance = LocalAndRomentMerchantUnionZheJiangActiviy.this;
		setContentView(ResourceUtil2.getResourceId(instance,"layout",
				"cyber_electronic_merchant_union2"));
		ApplicationConfig.activityList.add(instance);
		ApplicationConfig.issubmited=false;
		
		Button remontMerchant = (Button)this.findViewById(ResourceUtil2.getResourceId(instance,"id","cyber_electronic_remontMerchantbutton"));
		Button localMerchant = (Button)this.findViewById(ResourceUtil2.getResourceId(instance,"id","cyber_electronic_localMerchantbutton"));
		container = (LinearLayout)this.findViewById(ResourceUtil2.getResourceId(instance,"id","container"));
		mapImage = (ImageView)this.findViewById(ResourceUtil2.getResourceId(instance,"id","cyber_electronic_myElectronicMap"));
		
		remontMerchant.setOnClickListener(this);
		localMerchant.setOnClickListener(this);
		extras = getIntent().getExtras();
		// After this line extras is never null, so callers of getExtras need no null check.
		if (extras == null) extras = new Bundle();
		// 默认远程商户
		wap_url = getIntent().getStringExtra("wap_url");
		// 默认选择远程商户
		switchTab("View1",
				com.talretix.coupon.main_activity.RomentMerchantActiviy.class);
	}

	@Override
	protected void onDestroy()
	{
		if (locationClient != null)
			locationClient.stop();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first press of a held back key closes the screen. Every other key returns false
		// without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0)
		{
			this.finish();
			return true;
		}
		return false;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Only the listener is removed here; the client itself keeps running.
		if(locationClient != null)
		locationClient.unRegisterLocationListener(locationReceiver);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(locationClient != null)
		{
			// The listener is unregistered before it is registered again, so it is never attached
			// twice.
			locationClient.unRegisterLocationListener(locationReceiver);
			locationClient.registerLocationListener(locationReceiver);
		}
	}
	
}
