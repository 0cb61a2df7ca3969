/*
 * Ties image loading to the list's scroll state for LocalMerchantAdapter: loading pauses during
 * touch scrolling and flinging, and once the list settles it resumes for the visible rows only.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * 
 * 设置滚动监听器，当listview滚动时暂停加载图片，当停止滚动后加载可视图片
 *
 */
final class LocalMerchantScrollListener implements AbsListView.OnScrollListener {
	final LocalMerchantAdapter adapter;

	/**
	 * 构造方法
	 */
	LocalMerchantScrollListener(LocalMerchantAdapter adapter) {
		this.adapter = adapter;
	}


	/**
	 * 滑动事件结束后加载可视图片
	 * 滑动时暂停加载图片
	 */
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
        //根据不同的滚动状态，调用不同的方法
        switch (scrollState) {
        // Idle calls loadVisibleImages, which sets the loader's range to the visible rows before
        // resuming it.
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
        	//如果停止滚动，调度加载可视图片方法
        	adapter.loadVisibleImages();
        	break;
        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        	adapter.imageLoader.pause();//暂停加载图片
        	break;
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        	adapter.imageLoader.pause();//暂停加载图片
        	break;
        default:
        	break;
        }
	}

	/**
	 * Per-frame scroll positions are not used; all work happens on state changes.
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}


}
