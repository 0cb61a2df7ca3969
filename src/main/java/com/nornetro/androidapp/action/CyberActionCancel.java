package com.nornetro.androidapp.action;

import android.content.Context;

/**
 * 请求被取消后的回调
 */
public interface CyberActionCancel {

	void onCancel(CyberActionRequest request, Context context);
}
