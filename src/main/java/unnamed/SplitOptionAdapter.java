/*
 * Feeds the list of added split amounts. The row count and the items come from a TreeMap keyed by
 * position. Each row shows one amount and a delete button whose SplitRemoveListener gets this
 * adapter and the row position. Row views are inflated only when none is passed in for reuse,
 * while the holder and its view lookups are redone on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.coupon.main_activity.MyElectronicSplitActivity;

import java.util.TreeMap;

public final class SplitOptionAdapter extends BaseAdapter {

    final MyElectronicSplitActivity activity;

    // 该Map的数据结构:位置(Key)=>拆分额(Value)
    TreeMap options = null;

    private Context context = null;

    private LayoutInflater inflater = null;

    public SplitOptionAdapter(final MyElectronicSplitActivity activity,
            Context context, TreeMap options) {
        super();
        this.activity = activity;
        this.context = context;
        this.options = options;
        // The inflater comes from the context argument, while the layout and id lookups use the
        // activity's static current instance.
        inflater = LayoutInflater.from(this.context);

    }

    @Override
    public final int getCount() {
        return options.size();
    }

    @Override
    public final Object getItem(int position) {
        // The key looked up is the Integer equal to the position, so every row finds its amount
        // only while the keys run 0..size-1 with no gaps.
        return options.get(position);
    }

    @Override
    public final long getItemId(int id) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = new ViewHolder2(this.activity, (byte) 0);
        if (null == convertView) {
            // 优化布局
            convertView = inflater
                    .inflate(
                            ResourceUtil2
                                    .getResourceId(
                                    		MyElectronicSplitActivity.current,
                                            "layout",
                                            "cyber_electronic_list_electricity_split"),
                            null);
        }

        holder.textView = (TextView) convertView.findViewById(ResourceUtil2
                .getResourceId(MyElectronicSplitActivity.current, "id",
                        "cyber_electronic_splitMoney"));
        holder.button = (Button) convertView.findViewById(ResourceUtil2
                .getResourceId(MyElectronicSplitActivity.current, "id",
                        "cyber_electronic_delSplitOption"));
        convertView.setTag(holder);

        if (null != this.options) {
            holder.textView.setText((CharSequence) this.options.get(position));
        }

        // 为删除按钮绑定事件,执行对应的删除元素操作.
        holder.button.setOnClickListener(new SplitRemoveListener(this, position));

        // Each call attaches a new delete listener for the current position, so a reused view
        // removes the item it now shows.
        return convertView;
    }
}
