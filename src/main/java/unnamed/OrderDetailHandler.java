/*
 * Handles a response message for the order detail screen. For message code 622890 it reads
 * RESULT_CODE from the XML in obj. On "0000" it marks the order "S", both in memory and in
 * OrderDao by transaction number. It redisplays the order either way.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.OrderDetailActivity;

public final class OrderDetailHandler extends Handler
{

   final OrderDetailActivity activity;

   public OrderDetailHandler(OrderDetailActivity orderdetailactivity)
   {
      super();
      activity = orderdetailactivity;
   }

   @Override
   public final void handleMessage(Message message)
   {
      super.handleMessage(message);
      // obj is cast to String before the switch, so every message sent here must carry a String or
      // null.
      String response = (String) message.obj;
      Logger2.error("orderDetailActivity", "Response:" + response);
      switch (message.what)
      {
         case 622890:
         {
            String resultCode = XmlUtils.getText(XmlParser.parse(response), "RESULT_CODE");
            Logger2.error("orderDetailActivity", "resultCode:" + resultCode);
            if(resultCode.equals("0000"))
            {
               OrderDetailActivity.getOrder(activity).setOrderStatus("S");
               OrderDao.updateOrderStatus(OrderDetailActivity.getActivityContext(activity), OrderDetailActivity.getOrder(activity).getTransNo(), "S");
            } else
            {
               resultCode.equals("2001");
            }
            OrderDetailActivity.showOrder(activity, OrderDetailActivity.getOrder(activity));
            break;
         }
         default:
            // Other message codes are only logged.
            break;
      }
   }
}
