/*
 * Runs an APDU list the server pushes without a prior request. The factory parses the XML string.
 * execute sends the list with progress steps disabled and posts the results with the stored
 * command id, session and app AID. Later server replies go through executeTask. The channel comes
 * from the list's own SELECT commands: with no channel open, a first command that is not a SELECT
 * causes an IOException, and the run returns null.
 */
package unnamed;

import android.content.Context;

public final class AutoWriteApduTask extends ApduTask {
   long commandId;

   XmlNode apduList;

   String sessionId;

   String currentAppAid;

   /**
    * Time of the last progress shown; used to throttle updates to one per second.
    */
   long lastUpdateTime;

   int lastPercent;

   String lastMessage;

   private AutoWriteApduTask(Context context, TaskScheduler scheduler) {
      super(context, scheduler, 120);
   }

   public static AutoWriteApduTask createAutoWriteAPDUTask(Context context, TaskScheduler scheduler, long commandId, String sessionId, String currentAppAid, String apdu) {
      AutoWriteApduTask task = new AutoWriteApduTask(context, scheduler);
      Logger2.error("AutoWriteAPDUTask", "createAutoWriteAPDUTask");
      task.sessionId = sessionId;
      task.currentAppAid = currentAppAid;
      task.apduList = XmlParser.parse(apdu);
      task.commandId = commandId;
      return task;
   }

   @Override
   protected final void updateProgress(int percent, String message) {
      // Runs only when the percent changes or a new non-null message arrives. At most one result
      // is shown per second, but 100 is always shown. Values are recorded even when not shown.
      // Example: 40 at 0 s is shown, 45 at 0.5 s is skipped, 100 at 0.8 s is shown.
      if (message != null && !message.equals(this.lastMessage) || percent != this.lastPercent) {
         Logger2.error("AutoWriteAPDUTask", "percent " + percent);
         if (System.currentTimeMillis() - this.lastUpdateTime > 1000L) {
            Logger2.error("AutoWriteAPDUTask", "time" + (System.currentTimeMillis() - this.lastUpdateTime));
            this.showResult(30721, String.valueOf(percent));
            this.lastUpdateTime = System.currentTimeMillis();
         } else if (percent == 100) {
            Logger2.error("AutoWriteAPDUTask", "percent=100");
            this.showResult(30721, String.valueOf(percent));
         }

         this.lastPercent = percent;
         this.lastMessage = message;
      }

   }

   @Override
   public final boolean handleResult(int resultCode, XmlNode params) {
      // The 0 command id is replaced when the reply carries a CommandID.
      return this.executeTask(params, 0L, null);
   }

   @Override
   public final boolean reportError(int code, String message) {
      return super.reportError(code, message);
   }

   @Override
   public final boolean onExecApdusCompleted() {
      Logger2.debug("AutoWriteAPDUTask", "onExecApdusCompleted" + this.getStep());
      // Always false, so an empty APDU round never finishes this task by itself.
      return false;
   }

   @Override
   public final void execute() {
      Logger2.error("AutoWriteAPDUTask", "doWriteApdus");
      if (this.apduList != null && this.apduList.getChildCount() > 0) {
         // A maximum of 0 turns off per-command progress steps inside doTransmitApduList.
         CardPorInfo porInfo = this.doTransmitApduList(this.apduList, this.progress, 0, null);
         if (porInfo != null) {
            this.progress = porInfo.index;
            MocamProtocol protocol = MocamProtocol.getInstance(this.context);
            String timestamp = protocol.getTimestamp();
            String serialNumber = protocol.nextSerialNumber();
            this.sendRequest(protocol.execApduCommands(this.commandId, this.sessionId, timestamp, serialNumber, porInfo, null, this.currentAppAid, null));
         } else {
            this.releaseChannel();
         }
      } else {
         this.releaseChannel();
         this.onExecApdusCompleted();
      }

   }
}
