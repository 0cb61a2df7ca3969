/*
 * Adapts a list of PushMessage objects into rows of the news center list. Each row shows the
 * title, the formatted publish time and either the msg_open or msg_close icon, depending on
 * whether the message is read. The NewsCenterActivity's unread count can change a message's read
 * state while its row is drawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.NewsCenterActivity;

import java.util.List;

public final class NewsListAdapter extends BaseAdapter
{

   final NewsCenterActivity activity;
   Context context;

   List items;
   LayoutInflater inflater;

   public NewsListAdapter(NewsCenterActivity newscenteractivity, Context context, List list)
   {
      super();
      activity = newscenteractivity;
      this.context = context;
      inflater = LayoutInflater.from(context);
      items = list;
   }

   @Override
   public final int getCount()
   {
      // A null list counts as empty, so the list shows no rows instead of failing.
      int count;
      if(items != null)
         count = items.size();
      else
         count = 0;
      return count;
   }

   @Override
   public final Object getItem(int i)
   {
      return items.get(i);
   }

   @Override
   public final long getItemId(int i)
   {
      return (long)i;
   }

   @Override
   public final View getView(int i, View view, ViewGroup viewgroup)
   {
      View itemView = view;
      if(itemView == null)
         itemView = inflater.inflate(R.layout.news_list_adapter_layout_1, null);
      PushMessage pushmessage = (PushMessage)getItem(i);
      if(pushmessage != null)
      {
         ImageView imageview = (ImageView)itemView.findViewById(R.id.news_list_adapter_image_1);
         TextView titleView = (TextView)itemView.findViewById(R.id.news_list_adapter_text_1);
         TextView timeView = (TextView)itemView.findViewById(R.id.news_list_adapter_text_2);
         titleView.setText(pushmessage.getTitle());
         timeView.setText(pushmessage.formatPublishTime());
         // When the activity reports no unread messages, any item still flagged unread is marked
         // read before its icon is chosen, so it shows msg_open.
         if(NewsCenterActivity.getUnreadCount(activity) == 0 && !pushmessage.isRead())
            pushmessage.markAsRead();
         if(pushmessage.isRead())
            imageview.setImageResource(R.drawable.msg_open);
         else
            imageview.setImageResource(R.drawable.msg_close);
         // The message is stored as the row's tag so it can be read back from the row view.
         itemView.setTag(pushmessage);
      }
      return itemView;
   }
}
