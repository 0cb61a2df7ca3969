/*
 * Runs request tasks on one shared thread pool. addProcess builds a TextMessageProcess from a
 * RequestBean, getting its URL from Address.getUrl with the request key, and addTask hands any
 * non-null Runnable to the pool. getInstance creates the single instance on its first call.
 */
package com.brinofen.ipos2.sys;

import android.content.Context;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 在线程池中执行请求处理
 * 
 */
public class ProcessManager {

	/**
	 * The pool has 2 core threads and up to 20 in all, drops idle extra threads after 1 second,
	 * and queues 3 tasks. With 20 tasks running and 3 waiting, the next task runs on the caller's
	 * own thread under CallerRunsPolicy.
	 */
	ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 20, 1,
			TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(3), new ThreadPoolExecutor.CallerRunsPolicy());

	private static ProcessManager instance = null;

	private ProcessManager() {

	}

	public static ProcessManager getInstance() {
		if (instance == null) {

			instance = new ProcessManager();
		}
		return instance;
	}

	public TextMessageProcess addProcess(Context context,
			RequestBean requestBean, ProcessListener listener) {
		return addProcess(context, requestBean, listener, 1);
	}

	public TextMessageProcess addProcess(Context context,
			RequestBean requestBean, ProcessListener listener, int method) {
		TextMessageProcess process = null;
		try {
			String requestKey = requestBean.getRequestKey();
		
			process = new TextMessageProcess(context, requestKey,
					Address.getUrl(requestKey), requestBean.getRequestStr(),
					requestBean.getMessageParser(), listener, method);
		} catch (Exception e) {
			// If building the process throws, the error is printed and null is returned. Nothing
			// is queued, because addTask skips null.
			e.printStackTrace();
		}

		addTask(process);
		return process;
	}


	public void addTask(Runnable process) {

		if (process != null) {
			threadPoolExecutor.execute(process);
		}
	}

}
