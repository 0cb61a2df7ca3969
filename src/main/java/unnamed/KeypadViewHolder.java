/*
 * Holds the keypad views that NumericKeypadController.initViews looks up, including one CheckBox
 * per PIN digit and the GridView that hosts KeypadAdapter.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class KeypadViewHolder
{

   CheckBox checkBoxes[];
   GridView grid;
   ImageView icon;
   ImageView icon2;
   LinearLayout layout;
   final NumericKeypadController owner;
   TextView text;
   TextView title;

   KeypadViewHolder( NumericKeypadController numerickeypadcontroller ) {
      owner = numerickeypadcontroller;
   }
}
