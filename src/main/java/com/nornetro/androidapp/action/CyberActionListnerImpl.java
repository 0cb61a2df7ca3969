/*
 * Base for action listeners that holds the ActionTask running them. notifyProgress wraps progress,
 * description and data in a response with result code 0, which CyberActivity.refreshUI treats as
 * still running below 100. setAsyncTask must be called before isCancelled or notifyProgress.
 */
package com.nornetro.androidapp.action;

import java.io.Serializable;

import unnamed.ActionTask;

public abstract class CyberActionListnerImpl implements CyberActionListener {
	
	private ActionTask asyncTask=null;

	public ActionTask getAsyncTask() {
		return asyncTask;
	}
	
	protected boolean isCancelled(){
		return asyncTask.isCancelled();
	}
	
	/**
	 * 构造action的响应对象，提供进度给UI
	 */
	protected void notifyProgress(CyberActionRequest request,int progress,String product,Serializable obj){
		CyberActionResponse response = new CyberActionResponse(request);
		response.setProgress(progress);
		response.setProgressDesc(product);
		response.setResponseData(obj);
		response.setResultCode(0);
		asyncTask.notifyProgress(response);
	}

	public void setAsyncTask(ActionTask asyncTask) {
		this.asyncTask = asyncTask;
	}

}
