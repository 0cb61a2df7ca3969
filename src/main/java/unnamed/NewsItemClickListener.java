/*
 * Opens the image viewer from a news detail screen. A tapped item passes the whole items list and
 * the tapped position to DisplayImageActivity.createIntent, and the activity starts the resulting
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.DisplayImageActivity;
import com.cmcc.wallet.mocam.activity.NewsDetailActivity;

import java.util.ArrayList;

public final class NewsItemClickListener implements AdapterView.OnItemClickListener
{
   final NewsDetailActivity activity;
   final ArrayList items;

   public NewsItemClickListener( NewsDetailActivity activity, ArrayList items ) {
      this.activity = activity;
      this.items = items;
   }

   @Override
   public final void onItemClick( AdapterView parent, View view, int position, long id ) {
      Intent intent = DisplayImageActivity.createIntent(activity.mContext, items, position);
      activity.startActivity(intent);
   }
}
