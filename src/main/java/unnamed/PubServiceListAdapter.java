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

  public PubServiceListAdapter(PubServiceActivity arg1, Context arg2, List arg3) {
    super();
    this.activity = arg1;
    this.context = arg2;
    this.items = arg3;
    this.inflater = LayoutInflater.from(arg2);
  }

  /**
   * Swaps the list reference and redraws. A null list shows zero rows.
   */
  public void setItems(List arg1) {
    this.items = arg1;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    int v0;
    if(this.items != null) {
      v0 = this.items.size();
    }
    else {
      v0 = 0;
    }

    return v0;
  }

  @Override
  public Object getItem(int arg2) {
    Object v0;
    if(this.items != null && arg2 >= 0 && arg2 < this.items.size()) {
      v0 = this.items.get(arg2);
    }
    else {
      v0 = null;
    }

    return v0;
  }

  @Override
  public long getItemId(int arg3) {
    // Ids are positions, so they shift when items are inserted or removed.
    return ((long)arg3);
  }

  @Override
  public View getView(int arg11, View arg12, ViewGroup arg13) {
    Object v0 = null;
    View v2 = this.inflater.inflate(2130903235, arg13, false);
    if(v2 == null) {
      return ((View)v0);
    }

    PublicService v3 = (PublicService)this.items.get(arg11);
    // Service id with no decimals, e.g. 1024.0 gives "1024". This is the settings key read for the
    // badge below.
    String v4 = String.format("%.0f", Double.valueOf(v3.getServiceId()));
    ((TextView)v2.findViewById(2131427407)).setText(v3.getName());
    String v1 = "";
    if(TextUtils.isEmpty("")) {
      // Row 0 shows the latest order description. Other rows show the latest message summary, but
      // only for type 1.
      if(arg11 == 0) {
        OrderInfo v5 = OrderDao.getLatestOrder(this.context);
        if(v5 != null) {
          v1 = v5.getOrderDesc();
        }
      }
      else {
        ServiceMessage v6 = ServiceMessageDao.getLatestByServiceId(this.context, v3.getServiceId());
        if(v6 != null) {
          if(v6.getType() == 1) {
            v1 = v6.getSummary();
          }

          // Keeps v1 non-null for the equals check below.
          if(v1 == null) {
            v1 = "";
          }
        }
      }
    }

    ((TextView)v2.findViewById(2131428303)).setText(v1);
    // Empty text is set to GONE instead of leaving a blank line.
    if(v1.equals("")) {
      ((TextView)v2.findViewById(2131428303)).setVisibility(8);
    }
    else {
      ((TextView)v2.findViewById(2131428303)).setVisibility(0);
    }

    if(arg11 != 0) {
      ((NetworkImageView)v2.findViewById(2131427404)).setImageUrl(v3.getLogoUrl(), AppConfig2.getInstance().imageLoader);
      v2.findViewById(2131427404).setVisibility(0);
      v2.findViewById(2131428301).setVisibility(8);
      // The badge shows while the stored count for this service is above zero.
      if(MocamSettings.getInstance(this.context).getIntSettingOrZero(v4) > 0) {
        v2.findViewById(2131428302).setVisibility(0);
        return v2;
      }

      v2.findViewById(2131428302).setVisibility(8);
      return v2;
    }

    boolean v7 = MocamSettings.getInstance(this.context).hasNewBill();
    Cursor v8 = OrderDao.queryActiveOrders(this.context);
    Logger2.error("PubServiceActivity", "Bill list size " + v8.getCount());
    // The badge needs both the new-bill flag and at least one active order. Otherwise the flag is
    // cleared so it stays off.
    if(v7 && v8.getCount() > 0) {
      v2.findViewById(2131428302).setVisibility(0);
    }
    else {
      MocamSettings.getInstance(this.context).setHasNewBill(false);
      v2.findViewById(2131428302).setVisibility(8);
    }

    v2.findViewById(2131427404).setVisibility(8);
    v2.findViewById(2131428301).setVisibility(0);
    ((ImageView)v2.findViewById(2131428301)).setImageResource(2130838731);

    return v2;
  }
}
