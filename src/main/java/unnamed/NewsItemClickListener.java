package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.DisplayImageActivity;
import com.cmcc.wallet.mocam.activity.NewsDetailActivity;

import java.util.ArrayList;

/**
 * Opens the image display activity with the whole list and the tapped position, so it gets every
 * item plus the starting index.
 */
public final class NewsItemClickListener implements AdapterView.OnItemClickListener
{
   final NewsDetailActivity activity;
   final ArrayList items;

   public NewsItemClickListener( NewsDetailActivity newsDetailActivity, ArrayList arraylist ) {
      activity = newsDetailActivity;
      items = arraylist;
   }

   @Override
   public final void onItemClick( AdapterView adapterview, View view, int i, long l ) {
      Intent intent = DisplayImageActivity.createIntent(activity.mContext, items, i);
      activity.startActivity(intent);
   }
}
