/*
 * Makes a span of text clickable on a news detail screen: a tap starts the Intent given at
 * construction, using the Context given there, not the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cmcc.wallet.mocam.activity.NewsDetailActivity;

public final class ClickableLinkSpan extends ClickableSpan
{

   final NewsDetailActivity activity;
   private Context context;
   private Intent intent;

   public ClickableLinkSpan(NewsDetailActivity newsdetailactivity, Context context, Intent intent)
   {
      super();
      activity = newsdetailactivity;
      this.context = context;
      this.intent = intent;
   }

   @Override
   public final void onClick(View view)
   {
      context.startActivity(intent);
   }
}
