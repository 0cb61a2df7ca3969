/*
 * Starts payment of the shown order. It records the order number and a whole-number amount on
 * OrderDetailActivity, installs an OrderPayResultCallback, then passes the built order bean to
 * ApduConfig.startPay.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cmcc.wallet.mocam.activity.OrderDetailActivity;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.text.DecimalFormat;

public final class OrderDetailClickListener implements android.view.View.OnClickListener
{

   final OrderDetailActivity activity;

   public OrderDetailClickListener(OrderDetailActivity orderdetailactivity)
   {
      super();
      activity = orderdetailactivity;
   }

   @Override
   public final void onClick(View view)
   {
      String orderNo = OrderDetailActivity.getOrderNo(activity);
      OrderDetailActivity.setPelvotixOrderId(activity, orderNo);
      String amountText = OrderDetailActivity.getAmount(activity);
      double amount = Double.parseDouble(amountText);
      // The "#" pattern drops the decimals, using DecimalFormat's default half-even rounding:
      // "12.5" gives "12", "13.5" gives "14", and "100.00" gives "100".
      DecimalFormat decimalformat = new DecimalFormat("#");
      String txnAmt = decimalformat.format(amount);
      OrderDetailActivity.setTxnAmt(activity, txnAmt);
      try
      {
         OrderDetailActivity orderdetailactivity = activity;
         OrderPayResultCallback orderpayresultcallback = new OrderPayResultCallback(activity);
         // The callback is stored before getCallback reads it back, so startPay receives this new
         // OrderPayResultCallback.
         OrderDetailActivity.setCallback(orderdetailactivity, orderpayresultcallback);
         ApduConfig apduconfig = ApduConfig.getInstance();
         Context context = OrderDetailActivity.getActivityContext(activity);
         PayResultCallback payresultcallback = OrderDetailActivity.getCallback(activity);
         apduconfig.startPay(context, payresultcallback, OrderDetailActivity.buildOrderBean(activity), null);
      }
      catch(Exception exception)
      {
         // Any exception from building the bean or starting the payment is printed and swallowed,
         // and the click has no other effect.
         exception.printStackTrace();
      }
   }
}
