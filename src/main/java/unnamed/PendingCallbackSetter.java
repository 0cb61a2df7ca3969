/*
 * Result callback for a pending image request. It hands the finished task to the loader's
 * in-flight entry for its key and delivers it.
 */
package unnamed;

/**
 * 临时回调设置器
 *
 */
public final class PendingCallbackSetter implements ResultCallback2 {

	final ImageLoader2 owner;
	final String key;
	
	public PendingCallbackSetter (ImageLoader2 owner, String key) {
		this.owner = owner;
		this.key = key;
	}
	
	@Override
	public final void onResult(TaskException task) {
		// 挂载异步完成后的回调函数
		ImageLoader2 oi = owner;
		String ik = key;
		// Removing the entry before delivering means a second result for the same key finds
		// nothing and is dropped.
		ImageRequestHolder rh = oi.inFlightRequests.remove(ik);
		if (rh != null) {
			rh.task = task;
			oi.deliver(ik, rh);
		}
	}
}
