/*
 * Supplies the rows of the web shop search list, one row for each OrderInfo2 in the list given
 * through setItems. Each row shows the item's orderId as its name, plus an icon. The icon's
 * visibility depends on the activity's mercType and on the item's amount and date. Row layouts are
 * inflated once and then reused through a ViewHolder3 kept in the view tag. Layout and view ids
 * are looked up by name through ResourceUtil2.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.coupon.main_activity.WebShopSearchActivity;

import java.util.ArrayList;

public final class MerchantListAdapter2 extends BaseAdapter
{
  //布局加载器
  private LayoutInflater inflater;
  //ArrayList数组
  private ArrayList items;
  final WebShopSearchActivity activity;

  public MerchantListAdapter2(WebShopSearchActivity activity, Context context)
  {
    this.activity = activity;
    this.inflater = LayoutInflater.from(context);
  }

  //设置ArrayList数据源
  public final void setItems(ArrayList items)
  {
    // Keeps the reference, not a copy, so items added to that same list appear after
    // notifyDataSetChanged. It must be called before the list asks for a count.
    this.items = items;
  }

  //获取数据总数
  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  //获取指定位置的数据
  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  //获取指定索引的ID,这里index=id
  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder3 viewHolder;
    View v;
    // A recycled row skips inflation and id lookups; its holder comes from the tag stored when the
    // row was first built.
    if (convertView == null)
    {
      //ViewHolder3的实例化对象，用于表示列表项中的元素
      viewHolder = new ViewHolder3(this);
      //加载列表项目布局文件
      v = this.inflater.inflate(ResourceUtil2.getResourceId(WebShopSearchActivity.instance,"layout","cyber_electronic_item_web_shop"), null);
      //加载布局文件中的元素
      //网店名称
      viewHolder.nameView = ((TextView)v.findViewById(ResourceUtil2.getResourceId(WebShopSearchActivity.instance,"id","cyber_electronic_webShopName")));
      //网店图标
      viewHolder.imageView = ((ImageView)v.findViewById(ResourceUtil2.getResourceId(WebShopSearchActivity.instance,"id","cyber_electronic_webShopImage")));
      //将构建好的列表项保存起来，便于再次使用
      v.setTag(viewHolder);
    }
    else
    {
      //利用先前保存的布局文件
      v = convertView;
      //取出保存的Object对象
      viewHolder = (ViewHolder3)v.getTag();
    }
    //从ArayList数组中获取商家信息
    OrderInfo2 orderInfo = (OrderInfo2)this.items.get(position);
    //设置网点名称
    viewHolder.nameView.setText(orderInfo.getOrderId());
    // Every branch sets the icon's visibility, which matters because a recycled row keeps the
    // visibility of the row it last showed. The icon is visible only for mercType "2" when neither
    // amount nor date is "0". A mercType of "1", or any other value, hides it.
    if (!WebShopSearchActivity.getMercType(this.activity).equals("1")) {
      if (WebShopSearchActivity.getMercType(this.activity).equals("2")) {
        if ((orderInfo.getAmount().equals("0")) || (orderInfo.getDate().equals("0"))) {
          //隐藏图标
          viewHolder.imageView.setVisibility(View.GONE);
        } else {
          //显示图标
          viewHolder.imageView.setVisibility(View.VISIBLE);
        }
      } else {
        viewHolder.imageView.setVisibility(View.GONE);
      }
    }else {
      viewHolder.imageView.setVisibility(View.GONE);
    }

    return v;
  }
}
