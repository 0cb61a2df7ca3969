/*
 * Holds a row's name, icon and radio button views; IssueBankAdapter stores it in the row's tag for
 * reuse on recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

final class IssueBankViewHolder {
  final IssueBankAdapter adapter;
  RadioButton radioButton;
  TextView nameView;
  ImageView iconView;
  IssueBankViewHolder(IssueBankAdapter adapter){
      this.adapter = adapter;
  }
}
