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

/**
 * List adapter for push messages; a null list shows no rows, and each row shows a title, a publish
 * time and a read-state icon.
 */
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
      // A recycled row is reused when supplied; otherwise a fresh one is inflated.
      if(itemView == null)
         itemView = inflater.inflate(2130903349, null);
      PushMessage pushmessage = (PushMessage)getItem(i);
      if(pushmessage != null)
      {
         ImageView imageview = (ImageView)itemView.findViewById(2131428925);
         TextView titleView = (TextView)itemView.findViewById(2131428919);
         TextView timeView = (TextView)itemView.findViewById(2131428920);
         titleView.setText(pushmessage.getTitle());
         timeView.setText(pushmessage.formatPublishTime());
         // When the activity reports zero unread messages, any message still unread is marked read
         // here, so the icon below shows the read state.
         if(NewsCenterActivity.getUnreadCount(activity) == 0 && !pushmessage.isRead())
            pushmessage.markAsRead();
         if(pushmessage.isRead())
            imageview.setImageResource(2130838520);
         else
            imageview.setImageResource(2130838519);
         // The row's tag holds the message shown in it.
         itemView.setTag(pushmessage);
      }
      return itemView;
   }
}
