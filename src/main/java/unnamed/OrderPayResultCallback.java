/*
 * Receives the payment result XML for a payment started by OrderDetailClickListener. A RESULT_CODE
 * of "0000" sets the order status to "S", both in memory and, by transaction number, in OrderDao.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.OrderDetailActivity;
import com.brinofen.ipos2.interf.PayResultCallback;

public final class OrderPayResultCallback
   implements PayResultCallback
{

   final OrderDetailActivity activity;

   public OrderPayResultCallback(OrderDetailActivity orderdetailactivity)
   {
      super();
      activity = orderdetailactivity;
   }

   @Override
   public final void payResult(String s)
   {
      String resultCode = XmlUtils.getText(XmlParser.parse(s), "RESULT_CODE");
      Logger2.error("orderDetailActivity", (new StringBuilder("resultCode:")).append(resultCode).toString());
      if(resultCode.equals("0000"))
      {
         OrderDetailActivity.getOrder(activity).setOrderStatus("S");
         OrderDao.updateOrderStatus(OrderDetailActivity.getActivityContext(activity), OrderDetailActivity.getOrder(activity).getTransNo(), "S");
      } else
      {
         resultCode.equals("2001");
      }
      // The order is redisplayed whatever the result code is, so a failed payment still refreshes
      // the screen.
      OrderDetailActivity.showOrder(activity, OrderDetailActivity.getOrder(activity));
   }
}
