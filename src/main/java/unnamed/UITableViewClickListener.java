/*
 * When UITableView.a(view) is not null, a tap on any view other than my_header_image passes that
 * view's Integer tag to the a method of what UITableView.a returns.
 */
package unnamed;

import android.view.View;

import br.com.dina.ui.widget.UITableView;

public final class UITableViewClickListener implements View.OnClickListener
{

   final UITableView view;

   public UITableViewClickListener(UITableView tableview)
   {
      view = tableview;
   }

   @Override
   public final void onClick(View v)
   {
      if(UITableView.a(view) != null)
         if(v.getId() == R.id.my_header_image)
         {
            UITableView.a(view);
            ((Integer)v.getTag()).intValue();
         } else
         {
            UITableView.a(view).a((Integer)v.getTag());
         }
   }
}
