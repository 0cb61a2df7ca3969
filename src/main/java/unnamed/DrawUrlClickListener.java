/*
 * Opens the draw link shown after a phone payment. A tap builds a WebViewActivity intent for the
 * URL with the handler's context and starts it from the handler's activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity;
import com.cmcc.wallet.mocam.activity.WebViewActivity;

final class DrawUrlClickListener
   implements android.view.View.OnClickListener
{

   final PayPhoneSuccessResponseHandler owner;
   final String url;

   /**
    * PayPhoneSuccessResponseHandler.onSuccess creates this and passes the DRAWURL value it read
    * from the response body.
    */
   DrawUrlClickListener(PayPhoneSuccessResponseHandler owner, String url)
   {
      super();
      this.owner = owner;
      this.url = url;
   }

   @Override
   public final void onClick(View view)
   {
      PayPhoneSuccessActivity activity = owner.activity;
      Context context = owner.context;
      Intent intent = WebViewActivity.getIntent(context, url);
      activity.startActivity(intent);
   }
}
