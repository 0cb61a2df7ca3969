/*
 * Turns a device-unlock broadcast into a request named screenOn.
 */
package com.talretix.coupon.service;

import android.content.Intent;
import android.util.Log;

import com.nornetro.androidapp.CyberBroadcaseReciever;
import com.nornetro.androidapp.action.CyberActionRequest;

public class ScreenOnReciever extends CyberBroadcaseReciever {

    @Override
    protected final CyberActionRequest createRequest(final Intent intent) {
        CyberActionRequest cyberActionRequest = null;
        // ACTION_USER_PRESENT is sent after the user unlocks the device; only that action builds a
        // request, with null as its second argument.
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            Log.d("ScreenOnReciver", "屏幕解锁了！");
            cyberActionRequest = new CyberActionRequest("screenOn", null);
        }
        // Stays null for any other action.
        return cyberActionRequest;
    }
}
