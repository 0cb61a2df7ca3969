package com.calnenix.mobile.analytics;

import com.calnenix.mobile.analytics.WTDebugHook.WTDebugEventType;

import java.util.concurrent.Callable;

/**
 * Asynchronously performs operations using the Java Concurrency API.
 */
abstract class WTTask implements Runnable, Callable {

	private boolean _isCancelled;

	/**
	 * Sets default state.
	 */
	protected WTTask() {
		_isCancelled = false;
	}

	/**
	 * Executes task in callable fashion.
	 */
	@Override
	public Object call() {
		return execute();
	}

	/**
	 * Specifies whether or not this task can be disabled while the SDK runs.
	 */
	protected boolean canBeDisabled() {
		return false;
	}
	
	protected void cancelTask() {
		_isCancelled = true;
	}
	
	/**
	 * Executes this task and logs errors without requiring the application that
	 * is using the SDK from doing try catch blocks.
	 */
	public Object execute() {
		Object resultObj = null;
		
		try {
			// Tasks whose canBeDisabled returns false run regardless of ENABLED.
			if (!((Boolean)WTConfigSetting.ENABLED.getParsedValue()) && canBeDisabled()) {
				return resultObj;
			}
	
			resultObj = runTask();
			WTDebugEventType dbgType = getTaskType();
			
			// The debug hook fires only for tasks that name a type and were not cancelled. Calling
			// cancelTask inside runTask suppresses it.
			if (dbgType != null && !_isCancelled) {
				WTDebugHook.getInstance().debugEvent(dbgType, resultObj);
			}
			
		} catch (Throwable ex) {

			// Throwables are logged and never rethrown, so run() and call() do not throw. If
			// runTask itself threw, null is returned.
			WTLog.e("Unable to run debug task", ex);
		}
		
		return resultObj;
		
	}

	protected WTDebugEventType getTaskType() {
		return null;
	}
	
	@Override
	public void run() {
		execute();
	}
	
	protected abstract Object runTask();
}
