package com.nornetro.androidapp.action;

import java.io.Serializable;

/**
 * 业务处理结果：对应请求的动作名称和Activity编号、进度、结果码以及结果数据
 */
public class CyberActionResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String actionName;
	private String activityId;
	private int requestId;
	private int progress = 0;
	private String progressDesc;
	//1 成功, 0 进行中, -1 失败
	private int resultCode = 0;
	private Exception excp;
	private Serializable responseData;

	public CyberActionResponse(CyberActionRequest request) {
		this.actionName = request.getActionName();
		this.activityId = request.getActivityId();
		this.requestId = request.getRequestId();
	}

	public String getActionName() {
		return actionName;
	}

	public String getActivityId() {
		return activityId;
	}

	public int getRequestId() {
		return requestId;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getProgressDesc() {
		return progressDesc;
	}

	public void setProgressDesc(String progressDesc) {
		this.progressDesc = progressDesc;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public Exception getExcp() {
		return excp;
	}

	public void setExcp(Exception excp) {
		this.excp = excp;
	}

	public Serializable getResponseData() {
		return responseData;
	}

	public void setResponseData(Serializable responseData) {
		this.responseData = responseData;
	}
}
