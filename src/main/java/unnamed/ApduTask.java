/*
 * Base for tasks that drive the SIM or secure element. doConnectSmartCardClient connects the
 * client held by the MocamService context and hands it to onServiceConnected. Subclasses then send
 * APDU lists: executeTask reads them from server XML, doTransmitApduList runs them with progress,
 * and doTransmitApdu sends each one. Results go back to the server through MocamProtocol. The
 * channel field is shared state: a SELECT command reopens it, and releaseChannel and close clear
 * it. The context must be a MocamService, or the casts throw.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.service.MocamService;

import java.io.IOException;
import java.util.Vector;

public abstract class ApduTask extends ProtocolTask {
   /**
    * The open channel; null when none is open. Transmit and close both lock on it.
    */
   CardChannel channel;

   /**
    * Progress percent carried between server rounds; each APDU list starts from it.
    */
   int progress = 0;

   long totalTime;

   protected ApduTask(Context context, TaskScheduler scheduler, int type) {
      super(context, scheduler, type);
   }

   /**
    * A SELECT by AID (header bytes 00 A4 04) never reaches the card as a command. It closes the
    * current channel, opens a new one for that AID, and returns made-up status bytes. These are 90
    * 00 when a channel opened, 00 00 when none did or an unexpected exception occurred, and 00 01,
    * 00 02 or 00 03 for NullPointerException, IllegalStateException or IOException. Other commands
    * go to the open channel, and an IOException is thrown when none is open.
    */
   private byte[] doTransmitApdu(byte[] bytes) throws IOException {
      byte[] response = null;
      long startTime = System.currentTimeMillis();

      if (bytes[0] == 0 && bytes[1] == -92 && bytes[2] == 4) {
         this.releaseChannel();
         byte[] aid = null;
         // The AID length is taken from byte 4 and the AID from byte 5 onward. For 00 A4 04 00 08
         // followed by 8 bytes, those 8 bytes are copied. A SELECT of 5 bytes or fewer leaves the
         // AID null.
         if (bytes.length > 5) {
            int aid_length = bytes[4];
            aid = new byte[aid_length];
            System.arraycopy(bytes, 5, aid, 0, aid_length);
         }

         if (Logger2.enabled) {
            Logger2.debug("APDUTask", "openChannel:" + new String(HexUtil.encode(aid), "utf-8"));
         }

         try {
            // lets the IOException handler below stand for the compiler
            if (false) {
               throw (IOException) null;
            }
            this.channel = this.openChannel(aid);
            response = this.channel != null ? new byte[]{-112, 0} : new byte[]{0, 0};
         } catch (NullPointerException e) {
            Logger2.error("APDUTask", "doTransmitApdu null " + e.getMessage());
            response = new byte[]{0, 1};
            this.releaseChannel();
         } catch (IllegalStateException e) {
            Logger2.error("APDUTask", "doTransmitApdu illegal " + e.getMessage());
            response = new byte[]{0, 2};
            this.releaseChannel();
         } catch (IOException e) {
            Logger2.error("APDUTask", "doTransmitApdu io " + e.getMessage());
            response = new byte[]{0, 3};
            this.releaseChannel();
         } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("APDUTask", "doTransmitApdu: other " + e.getMessage());
            response = new byte[]{0, 0};
            this.releaseChannel();
         }
      } else {
         if (this.channel == null) {
            throw new IOException();
         }

         // Locks the same channel object that releaseChannel locks, so a close cannot run in the
         // middle of a transmit.
         synchronized(this.channel) {
            response = this.channel.transmit(bytes);
         }
      }

      if (Logger2.enabled) {
         // The running time total is kept only while logging is enabled.
         this.totalTime += System.currentTimeMillis() - startTime;
         Logger2.debug("APDUTask", "--------ExecApdus CMD:" + new String(HexUtil.encode(bytes), "utf-8"));
         Logger2.debug("APDUTask", "--------ExecApdus RSP:" + new String(HexUtil.encode(response), "utf-8"));
         Logger2.debug("APDUTask", "--------ExecApdus TIME:" + (System.currentTimeMillis() - startTime));
         Logger2.debug("APDUTask", "--------ExecApdus All TIME:" + this.totalTime);
      }

      return response;
   }

   /**
    * Decodes each APDU child's hex text and sends the commands in order. It stops at the first
    * status word other than 36864 or when the task is cancelled. After each command, progress
    * moves linearly from minPercent to maxPercent, unless maxPercent is 0 or less. For example,
    * with 20 to 60 over 4 APDUs, the second command reports 20+40*2/4=40. It returns null after
    * any exception or on cancellation.
    */
   public final CardPorInfo doTransmitApduList(XmlNode apduNodes, int minPercent, int maxPercent, String message) {
      int statusWord = 0;
      byte[] rsp = null;
      byte[] cmd = null;
      Vector children = apduNodes.getChildrenByName("APDU");
      int i = 0;
      int progress = minPercent;

      CardPorInfo cardPorInfo;
      while(i < children.size()) {
         cmd = HexUtil.decode(((XmlNode)children.elementAt(i)).getText());

         try {
            rsp = this.doTransmitApdu(cmd);
            statusWord = SeApdu.getStatusWord(rsp);
            if (maxPercent > 0) {
               progress = minPercent + (maxPercent - minPercent) * (i + 1) / children.size();
               this.updateProgress(progress, message);
            }

            if (statusWord != 36864 || this.isCancelled()) {
               break;
            }

            // i advances only after a success, so on failure it is the index of the failing APDU,
            // and when all succeed it equals the list size.
            ++i;
         } catch (IOException e) {
            Logger2.error("APDUTask", "doTransmitApduList IO" + e.getMessage());
            e.printStackTrace();
            this.releaseChannel();
            this.reportException(e);
            return null;
         } catch (SecurityException e) {
            Logger2.error("APDUTask", "doTransmitApduList Security" + e.getMessage());
            e.printStackTrace();
            this.releaseChannel();
            this.reportException(e);
            return null;
         } catch (Exception e) {
            Logger2.error("APDUTask", "doTransmitApduList other" + e.getMessage());
            e.printStackTrace();
            this.releaseChannel();
            return null;
         }
      }

      if (!this.isCancelled()) {
         // When all commands succeed and progress never reached the maximum, which happens when
         // maxPercent is 0 or less, the current progress is dispatched once here. An empty list
         // leaves the status word at 0 and dispatches nothing.
         if (statusWord == 36864 && progress != maxPercent) {
            this.dispatch(25347, progress, message);
         }

         cardPorInfo = CardPorInfo.create(statusWord, i, rsp, cmd, progress);
      } else {
         Logger2.debug("APDUTask", "cancel true");
         this.releaseChannel();
         cardPorInfo = null;
      }

      return cardPorInfo;
   }

   /**
    * Works only while the manager is connected; otherwise it returns null and leaves the channel
    * field as it was. It tries the first present reader: a logical channel for readers named UICC
    * or SIM in any case, a basic channel for others. A cancelled task skips readers and keeps
    * looking. When connected, the field is overwritten with the result, which may be null.
    */
   public final CardChannel openChannel(byte[] aid) {
      CardChannel result = null;
      MocamService service = (MocamService) this.context;
      SmartCardClient cardManager = service.getCardManager();
      if (cardManager.isConnected()) {
         String[] readerNames = cardManager.getReaderNames();
         CardChannel opened = null;
         if (readerNames != null) {
            for (String readName : readerNames) {
               if (Logger2.enabled) {
                  Logger2.debug("APDUTask", "openChannel:" + readName + ":" + cardManager.isReaderPresent(readName));
               }

               if (cardManager.isReaderPresent(readName)) {
                  if (readName.toUpperCase().contains("UICC") || readName.toUpperCase().contains("SIM")) {
                     if (!this.cancelled) {
                        opened = cardManager.openLogicalChannel2(readName, aid);
                        break;
                     }
                     Logger2.debug("APDUTask", "openChannel cancelled");
                  } else if (!this.cancelled) {
                     opened = cardManager.openBasicChannel2(readName, aid);
                     break;
                  }
               }
            }
         }

         this.channel = opened;
         result = this.channel;
      }

      return result;
   }

   /**
    * Connects the service only if it is not yet connected. onServiceConnected receives null on
    * failure, which subclasses treat as an error.
    */
   public final void doConnectSmartCardClient() {
      Logger2.error("APDUTask", "doConnectSmartCardClient");
      MocamService service = (MocamService) this.context;
      SmartCardClient cardManager = service.getCardManager();
      boolean serviceConnect = cardManager.isConnected();
      if (!serviceConnect) {
         serviceConnect = cardManager.connectService(this.context);
      }

      if (serviceConnect) {
         this.onServiceConnected(cardManager);
      } else {
         this.onServiceConnected(null);
      }
   }

   protected void updateProgress(int progress, String title) {
      this.dispatch(25347, progress, title);
   }

   /**
    * Reads progress text, percent, session, current app AID and command id from the server node; a
    * CommandID there replaces the argument. With an APDU list, it runs the list from the current
    * progress, sends the results back and returns false to wait for the next server reply. A null
    * run result releases the channel and finishes the task. Without a list, it shows final
    * progress and lets onExecApdusCompleted decide.
    */
   protected final boolean executeTask(XmlNode apdus, long commandId, CommandList execApdus) {
      boolean finished = false;
      String progressMessage = XmlUtils.getText(apdus, "Progress");
      int maxPercent = XmlUtils.getInt(apdus, "ProgressPercent");
      String sessionId = XmlUtils.getText(apdus, "SessionID");
      String appAid = XmlUtils.getText(apdus, "CurrentAppAid");
      String commandIDApdu = XmlUtils.getText(apdus, "CommandID");
      if (commandIDApdu != null) {
         commandId = Long.parseLong(commandIDApdu);
      }

      XmlNode apduListNode = apdus.getChildByName("APDUList");
      if (apduListNode != null && apduListNode.getChildCount() > 0) {
         if (progressMessage != null) {
            this.updateProgress(this.progress, progressMessage);
         }

         if (maxPercent < 0) {
            // A negative percent means this round does not advance progress: the maximum is the
            // current value.
            maxPercent = this.progress;
         }

         CardPorInfo cardPorInfo = this.doTransmitApduList(apduListNode, this.progress, maxPercent, progressMessage);
         if (cardPorInfo != null) {
            this.progress = cardPorInfo.index;
            MocamProtocol mocamProtocol = MocamProtocol.getInstance(this.context);
            this.sendRequest(mocamProtocol.execApduCommands(commandId, sessionId, mocamProtocol.getTimestamp(), mocamProtocol.nextSerialNumber(), cardPorInfo, execApdus, appAid, null));
         } else {
            this.releaseChannel();
            finished = true;
         }
      } else {
         if (maxPercent > 0 || progressMessage != null) {
            if (progressMessage != null) {
               this.updateProgress(maxPercent, progressMessage);
            } else {
               this.updateProgress(maxPercent, (String) null);
            }
         }

         this.releaseChannel();
         finished = this.onExecApdusCompleted();
      }

      return finished;
   }

   protected final void reportException(Exception e) {
      // IOException, NullPointerException and SecurityException get their own codes; any other
      // exception gets 16777219.
      int errorCode = 16777219;
      if (e instanceof IOException) {
         errorCode = 16777217;
      } else if (e instanceof NullPointerException) {
         errorCode = 16777218;
      } else if (e instanceof SecurityException) {
         errorCode = 16777223;
      }

      this.showErrorCode(25345, errorCode);
   }

   /**
    * Safe to call repeatedly; the field is cleared inside the lock, so later calls do nothing.
    */
   public final void releaseChannel() {
      if (this.channel != null) {
         synchronized (this.channel) {
            this.channel.close();
            this.channel = null;
         }
      }
   }

   protected final void reportChannelError(Exception e) {
      // The same mapping as reportException, with separate codes for channel-open failures, except
      // that SecurityException shares 16777223.
      int errorCode = 16777222;
      if (e instanceof IOException) {
         errorCode = 16777221;
      } else if (e instanceof NullPointerException) {
         errorCode = 16777220;
      } else if (e instanceof SecurityException) {
         errorCode = 16777223;
      }

      this.showErrorCode(25345, errorCode);
   }

   @Override
   public final void close() {
      super.close();
      this.releaseChannel();
   }

   protected boolean onExecApdusCompleted() {
      // Default completion rule after an empty APDU round; subclasses may override it.
      return this.isTaskFinished();
   }

   /**
    * This method and the next three are alternative names for doConnectSmartCardClient.
    */
   protected final void openSe() {
      this.doConnectSmartCardClient();
   }

   protected final void connectSmartCard() {
      this.doConnectSmartCardClient();
   }

   protected final void execApdus() {
      this.doConnectSmartCardClient();
   }

   protected final void startOperation() {
      this.doConnectSmartCardClient();
   }

   protected final void reportError(Exception e) {
      this.reportException(e);
   }

   protected final void closeChannel() {
      this.releaseChannel();
   }

   protected boolean isCancelled() {
      return this.cancelled;
   }

   public void onServiceConnected(SmartCardClient cardManager) {
      Logger2.debug("APDUTask", "serviceConnected");
   }

   /**
    * Posts APDU results to the server with no session id and no card response info.
    */
   public final void submitResult(long commandId, CommandList apdus, String appAID) {
      MocamProtocol mocamProtocol = MocamProtocol.getInstance(this.context);
      this.sendRequest(mocamProtocol.execApduCommands(commandId, null, mocamProtocol.getTimestamp(), mocamProtocol.nextSerialNumber(), null, apdus, appAID, null));
   }
}
