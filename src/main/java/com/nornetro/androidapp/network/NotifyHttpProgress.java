package com.nornetro.androidapp.network;

/**
 * 接收HTTP请求进度的回调
 */
public interface NotifyHttpProgress {

	void notifyHttpProgress(String url, int progress, String desc);
}
