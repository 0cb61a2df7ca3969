package com.nornetro.androidapp.action;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 业务处理请求：动作名称、发起请求的Activity编号、请求数据以及处理它的监听对象
 */
public class CyberActionRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final AtomicInteger nextRequestId = new AtomicInteger(1);

	private String actionName;
	private String activityId;
	private int requestId = nextRequestId.getAndIncrement();
	private Serializable requestData;
	private boolean allowOuterThreadPool = false;
	//处理对象只在进程内传递
	private transient CyberActionListener actionListener;

	public CyberActionRequest(String actionName, String activityId) {
		this.actionName = actionName;
		this.activityId = activityId;
	}

	public String getActionName() {
		return actionName;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public int getRequestId() {
		return requestId;
	}

	public Serializable getRequestData() {
		return requestData;
	}

	public void setRequestData(Serializable requestData) {
		this.requestData = requestData;
	}

	public CyberActionListener getActionListener() {
		return actionListener;
	}

	public void setActionListener(CyberActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public boolean isAllowOuterThreadPool() {
		return allowOuterThreadPool;
	}
}
