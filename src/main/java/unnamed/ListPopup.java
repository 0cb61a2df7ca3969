/*
 * Popup window that shows a list from the given adapter in an inflated layout. A click on any row
 * reports the row's position to an optional ItemSelectListener and then dismisses the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 由列表选项组成的弹出框
 */
public final class ListPopup extends BasePopupWindow {
    private ListView listView;
    /**
     * This field is package-private so PopupItemClickListener can read it at click time. It may be
     * set or replaced after construction.
     */
    ItemSelectListener listener;

    public ListPopup(Context context, ListAdapter adapterValue) {
        ListAdapter adapter = adapterValue;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_list_content, null, false);

        // 设置弹出窗口的内容
        this.setContentView(contentView);

        // 设置弹出窗口的宽度 
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗口的高度 
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗口可获得焦点 
        this.setFocusable(true);

        // 设置弹出窗口的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // 设置弹出窗口外部可触摸 
        this.setOutsideTouchable(true);

        this.listView = (ListView) contentView.findViewById(R.id.list_popup_content_listview);
        this.listView.setOnItemClickListener(new PopupItemClickListener(this));
        // With a null adapter, the list is left empty until an adapter is set some other way.
        if (adapterValue != null) {
            this.listView.setAdapter(adapter);
        }
    }

    public final void setItemClickListener(ItemSelectListener itemSelectListener) {
        this.listener = itemSelectListener;
    }
}
