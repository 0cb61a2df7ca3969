/*
 * Pauses the merchant adapter's image loader while the list is being dragged or flung. When
 * scrolling stops, it asks the adapter to reload images for the rows now on screen.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * 商家列表的滚动监听，停止滚动时加载可见项的图片
 */
final class AdapterScrollListener implements android.widget.AbsListView.OnScrollListener
{

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch(scrollState)
        {
        case SCROLL_STATE_IDLE:
            adapter.refreshVisibleImages();
            return;
        // Touch scrolling and flinging share the pause branch, and any other scroll state is
        // ignored.
        case SCROLL_STATE_TOUCH_SCROLL:
        case SCROLL_STATE_FLING:
            adapter.imageLoader.pause();
            return;
        default:
            return;
        }
    }

    AdapterScrollListener(MerchantAdapter adapter)
    {
        this.adapter = adapter;
    }

    final MerchantAdapter adapter;
}
