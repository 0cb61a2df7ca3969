package com.nornetro.androidapp.action;

import android.content.Context;

/**
 * 业务处理模块：在后台线程处理一个请求并返回结果，或取消它
 */
public interface CyberActionListener {

	CyberActionResponse handleAction(CyberActionRequest request, Context context) throws Exception;

	void cancelAction(CyberActionRequest request, Context context);
}
