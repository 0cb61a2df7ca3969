/*
 * Drives an on-screen PIN keypad. Construction finds the keypad views, shows a retry notice based
 * on the stored error count and attaches KeypadAdapter, whose buttons all call back into onClick.
 * Digits collect in inputBuffer, and each change updates the indicator boxes. Once the buffer
 * holds as many digits as there are boxes, the app hides the PIN view and the VerifyCallback is
 * told the input is complete. clear() empties the buffer for a new entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;

public final class NumericKeypadController implements android.view.View.OnClickListener
{

   KeypadViewHolder holder;
   StringBuffer inputBuffer;
   VerifyCallback listener;
   MocamServiceConnection callback;
   Context context;
   View view;
   private boolean wasSet;
   private boolean wasShown;

   public NumericKeypadController(Context context, View view, MocamServiceConnection mocamserviceconnection)
   {
      super();
      wasSet = true;
      wasShown = false;
      this.context = context;
      this.view = view;
      initViews(view);
      inputBuffer = new StringBuffer();
      callback = mocamserviceconnection;
   }

   private void initViews( View view ) {
      holder = new KeypadViewHolder( this );
      holder.title = (TextView)view.findViewById(R.id.numeric_keypad_title);
      holder.icon = (ImageView)view.findViewById(R.id.numeric_keypad_icon);
      holder.icon2 = (ImageView)view.findViewById(R.id.numeric_keypad_icon2);
      holder.text = (TextView)view.findViewById(R.id.numeric_keypad_text);

      int i = MocamSettings.getInstance(context).getErrCount();
      holder.layout = (LinearLayout)view.findViewById(R.id.numeric_keypad_layout);

      // The notice appears for any nonzero error count below 10, formatted into numeric_keypad_s.
      // A count of 0, or of 10 or more, leaves the layout as it was inflated.
      if ( i != 0 && i < 10 ) {
         String s = String.format(context.getString(R.string.numeric_keypad_s), i);
         holder.text.setText(s);
         holder.layout.setVisibility(View.VISIBLE);
      }

      LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.numeric_keypad_linearlayout);
      int j = linearlayout.getChildCount();
      // The PIN length is the number of children in numeric_keypad_linearlayout. Each child is
      // cast to CheckBox, so that layout must hold only CheckBoxes.
      CheckBox checkBoxes[] = new CheckBox[j];

      for ( int k = 0; k < j; k++ ) {
         checkBoxes[k] = (CheckBox)linearlayout.getChildAt(k);
      }

      holder.checkBoxes = checkBoxes;
      holder.grid = (GridView)view.findViewById(R.id.numeric_keypad_grid);
      KeypadAdapter keypadadapter = new KeypadAdapter(this, context);
      holder.grid.setAdapter(keypadadapter);
   }

   /**
    * Checks the first n boxes, where n is the number of digits typed. With six boxes and "123"
    * typed, boxes 0 to 2 are checked and boxes 3 to 5 are unchecked.
    */
   private void updateDigits() {
      int i = inputBuffer.length();

      for ( int j = 0; j < holder.checkBoxes.length; j++ ) {
         CheckBox checkbox = holder.checkBoxes[j];
         boolean checked;
         if ( j < i ) {
            checked = true;
         } else {
            checked = false;
         }
         checkbox.setChecked(checked);
      }
   }

   public final void show() {
      wasShown = true;
      view.setVisibility(View.VISIBLE);
      Context animationContext = context;
      Animation animation = AnimationUtils.loadAnimation(animationContext, R.anim.translate_bottom_to_top);
      view.startAnimation(animation);
      SkinManager skinmanager = SkinManager.getInstance();
      Context skinContext = context;
      Drawable drawable = skinmanager.getDrawable(skinContext, R.drawable.pin_intput_top);
      view.findViewById(R.id.numeric_keypad_part_1).setBackgroundDrawable(drawable);
   }

   public final void setListener(VerifyCallback verifycallback) {
      listener = verifycallback;
   }

   public final void clear() {
      inputBuffer.setLength( 0 );
      updateDigits();
   }

   @Override
   public final void onClick( View clicked ) {
      if ( clicked instanceof ImageButton ) {
         // The tag is the Character set by KeypadAdapter. Codes 48 to 57 are '0' to '9', and the
         // disabled 'N' key never fires.
         char c = (Character)clicked.getTag();
         // 'D' is the delete key
         if ( c == 68 ) {
            int i = inputBuffer.length();
            if ( i > 0 ) {
               StringBuffer stringbuffer = inputBuffer;
               int j = i - 1;
               stringbuffer.setLength(j);
               updateDigits();
            }
         } else if ( c >= 48 && c <= 57 && inputBuffer.length() < holder.checkBoxes.length ) {
            inputBuffer.append( c );
            updateDigits();
            // Completion fires only on the digit that fills the last box. The buffer keeps its
            // digits until clear() is called.
            if ( inputBuffer.length() == holder.checkBoxes.length ) {
               MocamServiceConnection.getDefaultStatus();
               ((MocamApp)context.getApplicationContext()).hideVerifyPin();
               if ( listener != null )
                  listener.onComplete();
            }
         }
      }
   } 
}
