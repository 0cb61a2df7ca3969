/*
 * Map view that hides the shared popup when a touch is lifted and the map itself did not handle
 * the touch.
 */
package com.talretix.coupon.map_activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;

public class MyLocationMapView extends MapView {
	/**
	 * Static, so one popup is shared by all instances; it stays null until the merchant activity's
	 * initOverlay assigns it.
	 */
	static PopupOverlay popupOverlay = null;

	public MyLocationMapView(Context context) {
		super(context);
	}

	public MyLocationMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLocationMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 地图未处理的抬起事件关闭弹出泡泡
		if (!super.onTouchEvent(event)) {
			if (popupOverlay != null) {
				if (event.getAction() == MotionEvent.ACTION_UP)
					popupOverlay.hidePop();
			}
			// Both branches return true, so every touch is reported as consumed.
			return true;
		}
		return true;
	}

}
