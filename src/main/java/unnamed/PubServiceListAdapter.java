package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cmcc.wallet.mocam.activity.PubServiceActivity;

import java.util.List;

/**
 * Adapter for the followed-services list. Position 0 is an orders row; every other position is a
 * service.
 */
public final class PubServiceListAdapter extends BaseAdapter {
  final PubServiceActivity activity;
  Context context;
  List items;
  LayoutInflater inflater;

  public PubServiceListAdapter(PubServiceActivity activity, Context context, List items) {
    super();
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * Swaps the list reference and redraws. A null list shows zero rows.
   */
  public void setItems(List items) {
    this.items = items;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    int count;
    if(this.items != null) {
      count = this.items.size();
    }
    else {
      count = 0;
    }

    return count;
  }

  @Override
  public Object getItem(int position) {
    Object item;
    if(this.items != null && position >= 0 && position < this.items.size()) {
      item = this.items.get(position);
    }
    else {
      item = null;
    }

    return item;
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they shift when items are inserted or removed.
    return ((long)position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = this.inflater.inflate(R.layout.pub_service_list_adapter_layout_1, parent, false);
    if(row == null) {
      return null;
    }

    PublicService service = (PublicService)this.items.get(position);
    // Service id with no decimals, e.g. 1024.0 gives "1024". This is the settings key read for the
    // badge below.
    String serviceKey = String.format("%.0f", Double.valueOf(service.getServiceId()));
    ((TextView)row.findViewById(R.id.pub_service_list_adapter_text_1)).setText(service.getName());
    String summary = "";
    if(TextUtils.isEmpty("")) {
      // Row 0 shows the latest order description. Other rows show the latest message summary, but
      // only for type 1.
      if(position == 0) {
        OrderInfo order = OrderDao.getLatestOrder(this.context);
        if(order != null) {
          summary = order.getOrderDesc();
        }
      }
      else {
        ServiceMessage message = ServiceMessageDao.getLatestByServiceId(this.context, service.getServiceId());
        if(message != null) {
          if(message.getType() == 1) {
            summary = message.getSummary();
          }

          // Keeps summary non-null for the equals check below.
          if(summary == null) {
            summary = "";
          }
        }
      }
    }

    ((TextView)row.findViewById(R.id.pub_service_list_adapter_text_2)).setText(summary);
    // Empty text is set to GONE instead of leaving a blank line.
    if(summary.equals("")) {
      ((TextView)row.findViewById(R.id.pub_service_list_adapter_text_2)).setVisibility(View.GONE);
    }
    else {
      ((TextView)row.findViewById(R.id.pub_service_list_adapter_text_2)).setVisibility(View.VISIBLE);
    }

    if(position != 0) {
      ((NetworkImageView)row.findViewById(R.id.pub_service_cursor_adapter2_network_image_view_1)).setImageUrl(service.getLogoUrl(), AppConfig2.getInstance().imageLoader);
      row.findViewById(R.id.pub_service_cursor_adapter2_network_image_view_1).setVisibility(View.VISIBLE);
      row.findViewById(R.id.pub_service_list_adapter_image_1).setVisibility(View.GONE);
      // The badge shows while the stored count for this service is above zero.
      if(MocamSettings.getInstance(this.context).getIntSettingOrZero(serviceKey) > 0) {
        row.findViewById(R.id.pub_service_list_adapter_view_1).setVisibility(View.VISIBLE);
        return row;
      }

      row.findViewById(R.id.pub_service_list_adapter_view_1).setVisibility(View.GONE);
      return row;
    }

    boolean hasNewBill = MocamSettings.getInstance(this.context).hasNewBill();
    Cursor activeOrders = OrderDao.queryActiveOrders(this.context);
    Logger2.error("PubServiceActivity", "Bill list size " + activeOrders.getCount());
    // The badge needs both the new-bill flag and at least one active order. Otherwise the flag is
    // cleared so it stays off.
    if(hasNewBill && activeOrders.getCount() > 0) {
      row.findViewById(R.id.pub_service_list_adapter_view_1).setVisibility(View.VISIBLE);
    }
    else {
      MocamSettings.getInstance(this.context).setHasNewBill(false);
      row.findViewById(R.id.pub_service_list_adapter_view_1).setVisibility(View.GONE);
    }

    row.findViewById(R.id.pub_service_cursor_adapter2_network_image_view_1).setVisibility(View.GONE);
    row.findViewById(R.id.pub_service_list_adapter_image_1).setVisibility(View.VISIBLE);
    ((ImageView)row.findViewById(R.id.pub_service_list_adapter_image_1)).setImageResource(R.drawable.todo_logo);

    return row;
  }
}
