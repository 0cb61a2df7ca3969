/*
 * Removes one split amount from the split screen and recomputes everything that depends on it. It
 * drops the entry at its position, raises the split-times counter by one and copies the remaining
 * amounts into a new list. It then subtracts their sum, plus any amount still being typed, from
 * the total to get the money left. Both buttons are enabled only while that remainder is positive.
 * The adapter's map and the activity's amount map are rebuilt with keys 0, 1, 2… so that positions
 * stay contiguous.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicSplitActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

final class SplitRemoveListener
  implements View.OnClickListener
{
  final SplitOptionAdapter split;
  private final int position;

  SplitRemoveListener(SplitOptionAdapter adapter, int position)
  {
    this.split = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // Removal is by Integer key, so it relies on keys matching row positions. The renumbering
    // below restores that after each removal.
    this.split.options.remove(Integer.valueOf(this.position));
    // The split-times text must hold an integer; for example, "2" becomes "3".
    MyElectronicSplitActivity.getSplitOfTimes(this.split.activity).setText(new StringBuilder(String.valueOf(1 + Integer.parseInt(MyElectronicSplitActivity.getSplitOfTimes(this.split.activity).getText().toString()))).toString());
    Iterator iterator = this.split.options.values().iterator();
    MyElectronicSplitActivity.setSplitItems(this.split.activity, new ArrayList(this.split.options.size()));
    int i = 0;
    while (iterator.hasNext())
    {
      String amount = iterator.next().toString();
      // Amounts are summed as integers, so an amount with decimals makes parseInt throw.
      i += Integer.parseInt(amount);
      MyElectronicSplitActivity.getSplitItems(this.split.activity).add(amount);
    }
    // remaining money: total minus the listed splits and the amount currently entered
    if (MyElectronicSplitActivity.getSplitMoneyEdit(this.split.activity).getText().toString().length() > 0)
      MyElectronicSplitActivity.getAcceptSplitMoney(this.split.activity).setText(new DecimalFormat("##0.00").format(Double.parseDouble(MyElectronicSplitActivity.getElectricityMoney(this.split.activity).getText().toString()) - i - Integer.parseInt(MyElectronicSplitActivity.getSplitMoneyEdit(this.split.activity).getText().toString())));
    else
      MyElectronicSplitActivity.getAcceptSplitMoney(this.split.activity).setText(new DecimalFormat("##0.00").format(Double.parseDouble(MyElectronicSplitActivity.getElectricityMoney(this.split.activity).getText().toString()) - i));
    // Example: a total of "100.00", remaining splits of 30 and 20, and 10 being typed give 100 −
    // 50 − 10 = 40.00, which enables both buttons. A result of 0.00 or less disables them.
    if (Double.parseDouble(MyElectronicSplitActivity.getAcceptSplitMoney(this.split.activity).getText().toString()) > 0.0D)
    {
      MyElectronicSplitActivity.getSubmitSplitButton(this.split.activity).setEnabled(true);
      MyElectronicSplitActivity.getContinueSplitButton(this.split.activity).setEnabled(true);
    }
    else
    {
      MyElectronicSplitActivity.getSubmitSplitButton(this.split.activity).setEnabled(false);
      MyElectronicSplitActivity.getContinueSplitButton(this.split.activity).setEnabled(false);
    }
    // renumber the remaining splits from zero
    this.split.options.clear();
    MyElectronicSplitActivity.getSplitAmounts(this.split.activity).clear();
    for (int j = 0; j < MyElectronicSplitActivity.getSplitItems(this.split.activity).size(); j++)
    {
      String item = (String)MyElectronicSplitActivity.getSplitItems(this.split.activity).get(j);
      this.split.options.put(Integer.valueOf(j), item);
      MyElectronicSplitActivity.getSplitAmounts(this.split.activity).put(Integer.valueOf(j), item);
    }
    MyElectronicSplitActivity.getSplitAdapter(this.split.activity).notifyDataSetChanged();
    MyElectronicSplitActivity.updateListHeight(MyElectronicSplitActivity.getSplitList(this.split.activity));
    // An empty entry field disables both buttons whatever remainder was computed above.
    if (MyElectronicSplitActivity.getSplitMoneyEdit(this.split.activity).getText().toString().length() == 0)
    {
      MyElectronicSplitActivity.getContinueSplitButton(this.split.activity).setEnabled(false);
      MyElectronicSplitActivity.getSubmitSplitButton(this.split.activity).setEnabled(false);
    }
  }
}
