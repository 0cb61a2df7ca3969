/*
 * Sends a single phone-activation transaction request, code 2000000 with an empty parameter table.
 * Whatever the server returns, it dispatches event 15758593 with argument 1.
 */
package unnamed;

import android.content.Context;

import java.util.Hashtable;

public final class ActivatePhoneTask extends ProtocolTask {
   private ActivatePhoneTask(Context context, TaskScheduler scheduler) {
      super(context, scheduler, 61557);
   }

   public static ActivatePhoneTask create(Context context, TaskScheduler scheduler) {
      return new ActivatePhoneTask(context, scheduler);
   }

   @Override
   public final boolean handleResult(int resultCode, XmlNode params) {
      switch(this.getTaskType()) {
      case 61557:
         this.dispatch(15758593, 1, (Object)null);
         break;
      }

      // Returns true for every result code, so the response always ends the exchange.
      return true;
   }

   @Override
   public final void execute() {
      switch(this.getTaskType()) {
      case 61557:
         Logger2.debug("ActivatePhoneTask", "onTask : do ActivatePhone");
         Hashtable param = new Hashtable();
         ImageRequest request = PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2000000, param);
         this.sendRequest(request);
      }

   }

}
