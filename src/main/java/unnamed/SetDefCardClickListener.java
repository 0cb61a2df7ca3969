/*
 * On a tap, looks up the app's top activity. Only if it is a SetDefCardActivity is it asked to
 * reload its app list with the stored AppInfo; otherwise the tap does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.SetDefCardActivity;

public final class SetDefCardClickListener implements android.view.View.OnClickListener
{

   private Context context;
   private String defCardId;
   private AppInfo appInfo;

   public SetDefCardClickListener(Context context, AppInfo appinfo, String s)
   {
      super();
      this.context = context;
      appInfo = appinfo;
      defCardId = s;
   }

   @Override
   public final void onClick(View view)
   {
      Context current = ((MocamApp)context.getApplicationContext()).getTopActivity();
      if(current != null && (current instanceof SetDefCardActivity))
         ((SetDefCardActivity)current).reloadAppList(true, appInfo);
   }
}
