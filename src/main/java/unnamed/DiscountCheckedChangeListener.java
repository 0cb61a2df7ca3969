/*
 * Keeps the transfer screen's discount rate and displayed price in step with the selected radio
 * button. Each of five option ids maps to a rate string and a matching multiplier, which is
 * applied to the price parsed from the electronic info's subtitle. The result is shown with two
 * decimals. An id that matches none of the five leaves both the rate and the price unchanged.
 */
package unnamed;

import android.widget.RadioGroup;

import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

import java.text.DecimalFormat;

public final class DiscountCheckedChangeListener
  implements RadioGroup.OnCheckedChangeListener
{
  final MyElectronicTransferActivity activity;

  public DiscountCheckedChangeListener(MyElectronicTransferActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // Ids are looked up by resource name through ResourceUtil2 on each change, so the option names
    // must match the layout. The chain stops at the first match.
    if (checkedId == ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(), "id", "cyber_electronic_trans_discount1"))
    {
      MyElectronicTransferActivity.setDiscountRate(this.activity, "9.5");
      // Example: a subtitle of "100" with the first option gives 100 × 0.95 = 95.0, shown as
      // "95.00". A subtitle that isn't a number makes parseDouble throw.
      MyElectronicTransferActivity.getPriceText(this.activity).setText(new DecimalFormat("##0.00").format(Double.parseDouble(MyElectronicTransferActivity.getElectronicInfo(this.activity).getSubtitle()) * 0.95D));
    }
    else if (checkedId == ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(), "id", "cyber_electronic_trans_discount2"))
    {
      MyElectronicTransferActivity.setDiscountRate(this.activity, "9");
      MyElectronicTransferActivity.getPriceText(this.activity).setText(new DecimalFormat("##0.00").format(Double.parseDouble(MyElectronicTransferActivity.getElectronicInfo(this.activity).getSubtitle()) * 0.9D));
    }
    else if (checkedId == ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(), "id", "cyber_electronic_trans_discount3"))
    {
      MyElectronicTransferActivity.setDiscountRate(this.activity, "8");
      MyElectronicTransferActivity.getPriceText(this.activity).setText(new DecimalFormat("##0.00").format(Double.parseDouble(MyElectronicTransferActivity.getElectronicInfo(this.activity).getSubtitle()) * 0.8D));
    }
    else if (checkedId == ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(), "id", "cyber_electronic_trans_discount4"))
    {
      MyElectronicTransferActivity.setDiscountRate(this.activity, "7");
      MyElectronicTransferActivity.getPriceText(this.activity).setText(new DecimalFormat("##0.00").format(Double.parseDouble(MyElectronicTransferActivity.getElectronicInfo(this.activity).getSubtitle()) * 0.7D));
    }
    else if (checkedId == ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(), "id", "cyber_electronic_trans_discount5"))
    {
      MyElectronicTransferActivity.setDiscountRate(this.activity, "6");
      // The lowest option stores rate "6" with multiplier 0.6, so a subtitle of "50" shows
      // "30.00".
      MyElectronicTransferActivity.getPriceText(this.activity).setText(new DecimalFormat("##0.00").format(Double.parseDouble(MyElectronicTransferActivity.getElectronicInfo(this.activity).getSubtitle()) * 0.6D));
    }
  }
}
