/*
 * Supplies the twelve keys of the PIN keypad grid as image buttons. Each position maps to a label
 * in keyLabels and an icon in keyIcons. The label becomes the button's tag, and every button sends
 * its clicks to NumericKeypadController, which reads that tag. Position 9 has icon -1 and becomes
 * a blank, disabled key.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

final class KeypadAdapter extends BaseAdapter
{

   final NumericKeypadController controller;
   int keyHeight;
   char keyLabels[] = {
      '1', '2', '3', '4', '5', '6', '7', '8', '9', 'N', 
      '0', 'D'
   };
   int keyIcons[] = {
      R.drawable.auth_num_1, R.drawable.auth_num_2, R.drawable.auth_num_3, R.drawable.auth_num_4, R.drawable.auth_num_5, R.drawable.auth_num_6, R.drawable.auth_num_7, R.drawable.auth_num_8, R.drawable.auth_num_9, -1, 
      R.drawable.auth_num_0, R.drawable.auth_del
   };

   public KeypadAdapter( NumericKeypadController numerickeypadcontroller, Context context )
   {
      super();
      controller = numerickeypadcontroller;
      DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
      // Converts 55 dp to pixels, rounding to the nearest pixel: at density 2.0 this is (int)(110
      // + 0.5) = 110, and at 1.5 it is (int)(82.5 + 0.5) = 83.
      keyHeight = (int)(55F * displaymetrics.density + 0.5F);
   }

   @Override
   public final int getCount()
   {
      return keyLabels.length;
   }

   @Override
   public final Object getItem( int i )
   {
      return Character.valueOf( keyLabels[i] );
   }

   @Override
   public final long getItemId( int i )
   {
      return (long)i;
   }

   @Override
   public final View getView( int i, View view, ViewGroup viewgroup )
   {
      View keyView = view;
      // The background and click listener are set only when a button is created, because a
      // recycled button already has them.
      if ( keyView == null ) {
         keyView = new ImageButton( controller.context );
         ((ImageButton)keyView).setBackgroundResource(R.drawable.authpin_btn);
         ((ImageButton)keyView).setOnClickListener(controller);
      }

      // The icon and enabled state are reset on every call, because a recycled button may have
      // been the disabled blank slot, or the reverse.
      int j = keyIcons[i];
      if ( j != -1 )
      {
         ImageButton imagebutton = (ImageButton)keyView;
         int k = keyIcons[i];
         imagebutton.setImageResource(k);
         imagebutton.setEnabled(true);
      } else
      {
         ((ImageButton)keyView).setImageDrawable(null);
         keyView.setEnabled(false);
      }
      keyView.setTag(Character.valueOf(keyLabels[i]));
      keyView.setMinimumHeight(keyHeight);
      return keyView;
   }
}
