/*
 * Registers push identifiers with the server. It sends transaction 2201195 carrying PUSHUSERID and
 * OTHERID, and on any response dispatches event 15753473 with argument 1.
 */
package unnamed;

import android.content.Context;

import java.util.Hashtable;

public final class BaiduPushTask extends ProtocolTask {
   private String pushUserId = null;
   private String otherId = null;

   private BaiduPushTask(Context context, TaskScheduler scheduler, String pushId, String otherId) {
      super(context, scheduler, 61537);
      this.pushUserId = pushId;
      this.otherId = otherId;
   }

   public static BaiduPushTask createBaiduPush(Context context, TaskScheduler scheduler, String pushId, String otherId) {
      Logger2.error("BaiduPushTask", "createBaiduPush");
      return new BaiduPushTask(context, scheduler, pushId, otherId);
   }

   @Override
   public final boolean handleResult(int resultCode, XmlNode params) {
      switch(this.getTaskType()) {
      case 61537:
         this.dispatch(15753473, 1, (Object)null);
         break;
      }

      return true;
   }

   @Override
   public final void execute() {
      switch(this.getTaskType()) {
      case 61537:
         Hashtable param = new Hashtable();
         // Hashtable rejects null values with a NullPointerException, so both ids must be set
         // before execute runs.
         param.put("PUSHUSERID", this.pushUserId);
         param.put("OTHERID", this.otherId);
         ImageRequest request = PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201195, param);
         Logger2.info("BaiduPushTask", request.toString());
         this.sendRequest(request);
      }

   }
}
