/*
 * Feeds a home-screen grid from one of two sources: remote apps read from MocamProvider, or, when
 * no rows were read, fixed labels paired by position with built-in icons. reloadItems fills both
 * sources and must run first; before that the grid has no cells. getView binds each cell's title
 * and either a cached or asynchronously loaded remote icon, or the built-in icon for that
 * position.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.List;

public final class HomeGridAdapter extends BaseAdapter
{

    public HomeGridAdapter(Context context)
    {
        labels = null;
        iconResIds = null;
        items = new ArrayList();
        this.context = context;
        // getView indexes these seven icons by label position, so the remote_app_name array must
        // not have more than seven entries.
        iconResIds = (new int[] {
            R.drawable.gas_bills, R.drawable.ele_bills, R.drawable.water_bills, R.drawable.money_save, R.drawable.payment, R.drawable.make_bills, R.drawable.credit_card_payment
        });
    }

    /**
     * Loaded remote items take priority; the label count is used only when no items were loaded.
     */
    public final int getCount()
    {
        if (items != null && items.size() > 0)
            return items.size();
        if (labels != null)
            return labels.length;
        else
            return 0;
    }

    /**
     * In labels mode there is no item object, so null is returned.
     */
    public final Object getItem(int position)
    {
        if (items != null && items.size() > 0)
            return items.get(position);
        else
            return null;
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        GridViewHolder gridviewholder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.home_grid_adapter_layout_1, null);
            gridviewholder = new GridViewHolder(this);
            gridviewholder.icon = (ImageView)view.findViewById(R.id.home_grid_adapter_image_1);
            gridviewholder.title = (TextView)view.findViewById(R.id.home_grid_adapter_text_1);
            view.setTag(gridviewholder);
        } else
        {
            gridviewholder = (GridViewHolder)view.getTag();
        }
        // This branch condition must match getCount's, so a position always falls inside the
        // source that was counted.
        if (items != null && items.size() > 0)
        {
            AppInfo3 item = (AppInfo3)getItem(position);
            gridviewholder.title.setText(item.getAppName());
            ImageCache imagecache = ((MocamApp)context.getApplicationContext()).getImageCache();
            String logoUrl = item.getLogoUrl();
            // The icon is cleared when the logo URL is null or empty.
            if (logoUrl != null && logoUrl.length() > 0)
            {
                Size size = DisplayUtil.getImageSize(context, R.drawable.default_remote_icon);
                Bitmap bitmap = imagecache.loadIcon(logoUrl, size);
                // On a cache miss the icon loads in the background, and ImageViewCallback receives
                // the target view and the URL.
                if (bitmap == null)
                    imagecache.loadIconAsync(logoUrl, size, new ImageViewCallback(gridviewholder.icon, logoUrl));
                else
                    gridviewholder.icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } else
            {
                // Background, image and tag are all cleared so a recycled cell keeps nothing from
                // an earlier app.
                gridviewholder.icon.setBackgroundDrawable(null);
                gridviewholder.icon.setImageDrawable(null);
                gridviewholder.icon.setTag(null);
            }
        } else
        if (labels != null)
        {
            gridviewholder.icon.setBackgroundResource(iconResIds[position]);
            gridviewholder.title.setText(labels[position]);
        }
        return view;
    }

    public final void reloadItems()
    {
        List list = new ArrayList();
        // The sort argument carries an SQLite limit clause: offset 8 with count -1 skips the first
        // eight rows by _id and returns all the rest.
        Cursor cursor = context.getContentResolver().query(MocamProvider.REMOTE_APP_URI, null, null, null, "_id ASC LIMIT 8,-1");
        if (cursor != null)
        {
            if (cursor.getCount() > 0)
            {
                // Each remaining row becomes an AppInfo3, in cursor order.
                for (; cursor.moveToNext(); list.add(AppInfo3.fromCursor(cursor))) { }
            }
            cursor.close();
        }
        items = list;
        // Labels are read on every reload but shown only when the query gave no rows.
        labels = context.getResources().getStringArray(R.array.remote_app_name);
        notifyDataSetChanged();
    }

    private Context context;
    private int iconResIds[];
    private List items;
    private String labels[];
}
