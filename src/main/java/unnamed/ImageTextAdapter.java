/*
 * Shows a list of AppInfo2 entries as an image and a name per row. getView reuses a recycled row
 * when given one, points its NetworkImageView at the entry's logo URL through the shared image
 * loader from AppConfig2, and sets the app name. The public items list is read on each call, so a
 * caller that changes it must call notifyDataSetChanged for the list to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public final class ImageTextAdapter extends BaseAdapter {
    private Context context;
    public List items;
    private NetworkImageView imageView;
    private TextView textView;
    
    public ImageTextAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
        {
           convertView = LayoutInflater.from(this.context).inflate(R.layout.image_text_item, null);
        }
        // These fields are overwritten on every call and hold only the last bound row's views.
        this.imageView = (NetworkImageView)convertView.findViewById(R.id.image_view);
        this.textView = (TextView)convertView.findViewById(R.id.text_view);
        AppInfo2 appInfo = (AppInfo2)items.get(position);
        this.imageView.setImageUrl(appInfo.getLogoUrl(), AppConfig2.getInstance().imageLoader);
        this.textView.setText(appInfo.getAppName());
        return convertView;
    }
}
