/*
 * Binds a merchant list to a ListView and loads each row's image in the background. Each getView
 * call binds the row's text and buttons, then starts a thread running ImageLoadTask with the
 * merchant's getCategory value and the row position on the shared AsyncImageLoader. Results come
 * back through ImageCallbackImpl, which finds the row by its position tag. The constructor
 * installs AdapterScrollListener, which pauses the loader during scrolling; when scrolling stops,
 * refreshVisibleImages limits the loader to the visible range and resumes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

import java.util.ArrayList;

/**
 * 电子券商家列表adapter，滚动时暂停图片加载
 */
public final class MerchantAdapter extends BaseAdapter
{

    /**
     * The last visible position is clamped to the final item index. For example, with 10 merchants
     * and a last visible position of 11, the range becomes first..9. An empty list gives an end of
     * -1.
     */
    public final void refreshVisibleImages()
    {
        int i = listView.getFirstVisiblePosition();
        int j = listView.getLastVisiblePosition();
        if(j >= getCount())
        {
            j = getCount() - 1;
        }
        imageLoader.setRange(i, j);
        imageLoader.resume();
    }

    @Override
    public final int getCount()
    {
        return merchants.size();
    }

    @Override
    public final Object getItem(int i)
    {
        // Positions at or past the end return null instead of throwing.
        if(i >= getCount())
        {
            return null;
        } else
        {
            return merchants.get(i);
        }
    }

    @Override
    public final long getItemId(int i)
    {
        // The item id is simply the position.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A recycled row view is reused when one is given, and only a null view is inflated.
        if(view == null)
        {
            view = inflater.inflate(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "layout", "cyber_electronic_item_electronic_merchunt_details"), null);
        }
        // The position tag lets image callbacks find this row later. It is reset on every bind
        // because recycled views move between positions.
        view.setTag(Integer.valueOf(i));
        // A new holder is built and its views are looked up on every call, since it is not stored
        // on the row view.
        MerchantViewHolder viewholder = new MerchantViewHolder(this);
        viewholder.name = (TextView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "id", "cyber_electronic_itemMerchuntName"));
        viewholder.distance = (TextView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "id", "cyber_electronic_itemMerchuntDistance"));
        viewholder.image = (ImageView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "id", "cyber_electronic_itemMerchuntImage"));
        viewholder.industry = (TextView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "id", "cyber_electronic_itemIndustryName"));
        viewholder.phoneButton = (Button)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "id", "cyber_electronic_itemMerchantPhone"));
        viewholder.mapButton = (Button)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "id", "cyber_electronic_itemMerchantMap"));

        // Row data is read through the activity's selected-merchant slot, so each bind leaves that
        // slot pointing at the last row drawn.
        MyElectronicMerchantMainActivity.setSelectedMerchant(activity, (ProductInfo) merchants.get(i));
        viewholder.name.setText(MyElectronicMerchantMainActivity.getSelectedMerchant(activity).getSubtitle());
        viewholder.distance.setText(MyElectronicMerchantMainActivity.getSelectedMerchant(activity).getPrice());
        viewholder.industry.setText(MyElectronicMerchantMainActivity.getSelectedMerchant(activity).getEndTime());
        // The placeholder is set first, so a recycled row shows it rather than the previous
        // merchant's image until the new image arrives.
        viewholder.image.setBackgroundResource(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "drawable", "cyber_electronic_no_pic"));
        // Each button listener captures this row's position and reads the merchant again when
        // clicked.
        viewholder.phoneButton.setOnClickListener(new DialClickListener(this, i));
        viewholder.mapButton.setOnClickListener(new MerchantMapButtonListener(this, i));

        (new Thread(new ImageLoadTask(imageLoader, MyElectronicMerchantMainActivity.getSelectedMerchant(activity).getCategory(), Integer.valueOf(i), imageCallback))).start();

        return view;
    }

    public MerchantAdapter(MyElectronicMerchantMainActivity activity, Context context, ListView listview, ArrayList merchants)
    {
        super();
        imageCallback = new ImageCallbackImpl(this);
        scrollListener = new AdapterScrollListener(this);
        this.activity = activity;
        this.merchants = merchants;
        inflater = LayoutInflater.from(context);
        imageLoader = new AsyncImageLoader();
        this.context = context;
        listView = listview;
        // Setting the scroll listener here replaces any scroll listener already on the list.
        listView.setOnScrollListener(scrollListener);
    }

    final MyElectronicMerchantMainActivity activity;
    private Context context;
    private LayoutInflater inflater;
    private ListView listView;
    /**
     * Holds the list passed to the constructor by reference, and getCount and getItem read it
     * live.
     */
    ArrayList merchants;
    AsyncImageLoader imageLoader;
    ImageCallback imageCallback;
    AbsListView.OnScrollListener scrollListener;



}
