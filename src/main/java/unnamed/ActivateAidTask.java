/*
 * Makes one installed card application the active one for its family on the secure element, and
 * turns off other active groups first. The constructor sets step 10001, so the first execute
 * connects the smart-card client. onServiceConnected then opens a channel to MocamApp.AID,
 * switches to step 1 and calls execute again. Step 1 works on that shared channel through SeApdu
 * and keeps the stored default group per family in step through MocamDao. The channel is released
 * on each path out of step 1.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ActivateAidTask extends ApduTask {
   /**
    * Application AID set by create; step 1 looks it up in install area 1.
    */
   String aid;

   private ActivateAidTask(Context context, TaskScheduler scheduler) {
      // Task type 49. Starting at step 10001 makes the first execute call only connect the
      // smart-card client, before any channel exists.
      super(context, scheduler, 49);
      this.setStep(10001);
   }

   public static ActivateAidTask create(Context context, TaskScheduler scheduler, String aid) {
      ActivateAidTask activateAIDTask = new ActivateAidTask(context, scheduler);
      activateAIDTask.aid = aid;
      return activateAIDTask;
   }

   /**
    * Appends the confirm string to the app name. Null card info gives an empty string, so result
    * messages still receive text.
    */
   private String getCardDesc(AppInfo cardInfo) {
      return cardInfo != null ? cardInfo.getAppName() + this.getString(R.string.default_card_confirm_listener_string_1) : "";
   }

   /**
    * Runs only when more than one app is listed as activated. It deactivates each activated app
    * whose group AID differs from the confirmed one, and stops at the first status word other than
    * 36864, which the code treats as success, completing the task there. The finally block
    * releases the channel only on this path; with one or no activated app the caller's
    * releaseChannel does it.
    */
   private void unactivateOtherCards(String activatedAID) {
      List cardList = MocamDao.getActivatedApps(this.context, null);
      if (cardList.size() > 1) {
         try {
            for(int i = 0; i < cardList.size(); ++i) {
               AppInfo app = (AppInfo)cardList.get(i);
               String groupAid = app.getGroupAid();
               // Apps with no group AID are skipped. The comparison ignores case, so the same hex
               // AID in upper or lower case is treated as the target.
               if (groupAid != null && !activatedAID.equalsIgnoreCase(groupAid)) {
                  int sw = SeApdu.deactivateAid(this.channel, groupAid);
                  if (sw != 36864) {
                     Logger2.error("ActivateAIDTask", "do unActivate card error:" + Integer.toHexString(sw) + "," + groupAid);
                     this.complete();
                     break;
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            this.releaseChannel();
         }
      }

   }

   @Override
   public final boolean handleResult(int resultCode, XmlNode params) {
      return false;
   }

   @Override
   public final void onServiceConnected(SmartCardClient cardManager) {
      // A null manager is how doConnectSmartCardClient reports a failed service connection.
      if (cardManager == null) {
         this.showErrorCode(25345, 16777222);
         this.complete();
      } else {
         try {
            this.openChannel(MocamApp.AID);
            // The step must be set before execute, or the switch would take the connect branch
            // again.
            this.setStep(1);
            this.execute();
         } catch (Exception e) {
            Logger2.debug("ActivateAIDTask", "openChannel:" + e.getMessage());
            e.printStackTrace();
            // reportChannelError maps the exception type to a channel-open error code shown to the
            // user.
            this.reportChannelError(e);
            this.complete();
         }
      }
   }

   @Override
   public final void execute() {
      switch(this.getStep()) {
      case 1:
         String appAID = this.aid;
         // A missing app in install area 1 ends the task with an error code and leaves the SE
         // untouched.
         AppInfo app = MocamDao.getAppByAidAndArea(this.context, appAID, 1);
         if (app == null) {
            this.showErrorCode(12545, 67108913);
            this.complete();
         } else {
            if (app.getGroupAid() == null) {
               // Falls back to the app AID so that the later steps always have a group AID to
               // activate.
               app.setGroupAid(app.getAppAid());
            }

            if (app.getIndustryInfo() == null) {
               // Guarantees the industry info exists before the family id is written into it
               // below.
               app.setIndustryInfo(new IndustryInfo());
            }

            // With no family id, the effective group AID becomes the family id, so a card with no
            // family acts as its own family. It is saved and the local app lists are reloaded so
            // other readers of the list see it.
            if (TextUtils.isEmpty(app.getIndustryFamilyId()) && app.getIndustryInfo() != null) {
               String familyId = app.getEffectiveGroupAid();
               app.getIndustryInfo().familyId = familyId;
               MocamDao.updateAppInfo(this.context, app, 1);
               MocamApp.getInstance().getLocalAppMgr().reloadAppLists();
            }

            Logger2.debug("ActivateAIDTask", "getLocalFamilyId=" + app.getEffectiveGroupAid());
            Logger2.debug("ActivateAIDTask", "IndustryInfo FamilyID=" + app.getIndustryInfo().familyId);
            Logger2.debug("ActivateAIDTask", "info getFamilyID=" + app.getIndustryFamilyId());
            // Without both a group AID and a family id the SE is not touched; the app name is
            // shown instead.
            if (app.getGroupAid() != null && app.getIndustryFamilyId() != null) {
               if (app.getGroupAid() != null) {
                  try {
                     String familyId = app.getIndustryFamilyId();
                     String groupAid = app.getGroupAid();
                     Logger2.debug("ActivateAIDTask", "groupaid = " + groupAid);
                     // Asks the SE which group is active in this family; the map holds "sw" and,
                     // when one is active, "ActivateAID".
                     HashMap rltMap = SeApdu.getActivateAidGroup(this.channel, familyId);
                     int sw = (Integer)rltMap.get("sw");
                     if (sw != 36864) {
                        Logger2.error("ActivateAIDTask", " get ActivateAIDGroup error:" + Integer.toHexString(sw) + "," + appAID);
                        this.showResource(25345, R.string.card_activate_failed);
                        this.complete();
                        this.releaseChannel();
                        return;
                     }

                     Logger2.debug("ActivateAIDTask", "rltMap.containsKey(MocamSEUtils.ACT_AID)=" + rltMap.containsKey("ActivateAID"));
                     String previousDefault = null;
                     if (rltMap.containsKey("ActivateAID")) {
                        Logger2.debug("ActivateAIDTask", "rltMap.containsKey == true");
                        if (rltMap.containsKey("ActivateAID")) {
                           AidGroupInfo info = (AidGroupInfo)rltMap.get("ActivateAID");
                           previousDefault = info.aid;
                        }

                        // When the active group already equals the target, no activate command is
                        // sent; only the stored default is recorded and other activated apps are
                        // turned off.
                        if (previousDefault != null && previousDefault.length() > 0) {
                           Logger2.debug("ActivateAIDTask", "defaultAID != null----------");
                           if (previousDefault.equalsIgnoreCase(groupAid)) {
                              Logger2.debug("ActivateAIDTask", "is default card...");
                              Logger2.debug("ActivateAIDTask", "updateIndustryDefaultApp familyID=" + familyId + "groupID=" + groupAid);
                              MocamDao.updateDefaultGroup(this.context, familyId, groupAid);
                              this.showResult(12544, this.getCardDesc(app));
                              this.unactivateOtherCards(groupAid);
                              this.releaseChannel();
                              return;
                           }

                           Logger2.error("ActivateAIDTask", "160:unactivate...");
                           // The previous default must be turned off before the target is
                           // activated. Its stored default is cleared only after the SE confirms.
                           sw = SeApdu.deactivateAid(this.channel, previousDefault);
                           if (sw != 36864) {
                              Logger2.error("ActivateAIDTask", "do unActivate card error:" + Integer.toHexString(sw) + "," + previousDefault);
                              this.showResource(25345, R.string.card_activate_failed);
                              this.complete();
                              this.releaseChannel();
                              return;
                           }

                           MocamDao.updateDefaultGroup(this.context, familyId, null);
                        }
                     }

                     // Clears the active group of every other stored family when it maps to an
                     // activated app. Families whose query fails are skipped without error.
                     List industryList = MocamDao.getIndustries(this.context);
                     AppInfo appInfo;
                     if (industryList.size() > 0) {
                        Iterator iterator = industryList.iterator();

                        while(iterator.hasNext()) {
                           IndustryInfo industry = (IndustryInfo)iterator.next();
                           String defaultFamilyId = industry.familyId;
                           if (defaultFamilyId != null && !defaultFamilyId.equals(familyId)) {
                              HashMap rltMapInd = SeApdu.getActivateAidGroup(this.channel, defaultFamilyId);
                              int swInd = (Integer)rltMapInd.get("sw");
                              if (swInd == 36864 && rltMapInd.containsKey("ActivateAID")) {
                                 AidGroupInfo aidGrpInfoInd = (AidGroupInfo)rltMapInd.get("ActivateAID");
                                 String defaultCard = aidGrpInfoInd.aid;
                                 // The group AID from the SE is looked up in upper case.
                                 appInfo = MocamDao.getAppByGroupAid(this.context, defaultCard.toUpperCase(), 1);
                                 if (appInfo != null && appInfo.isActivated() && defaultCard != null && defaultCard.length() > 0) {
                                    Logger2.error("ActivateAIDTask", "192:unactivate...");
                                    swInd = SeApdu.deactivateAid(this.channel, defaultCard);
                                    if (swInd != 36864) {
                                       Logger2.error("ActivateAIDTask", "do unActivate card error:" + Integer.toHexString(sw) + "," + previousDefault);
                                       this.complete();
                                       this.releaseChannel();
                                       return;
                                    }

                                    MocamDao.updateDefaultGroup(this.context, defaultFamilyId, null);
                                 }
                              }
                           }
                        }
                     }

                     // On success the industry and the new default are stored. On failure the
                     // previous default is reactivated and re-recorded only if that succeeds, and
                     // the failure is shown either way.
                     sw = SeApdu.activateAid(this.channel, groupAid);
                     if (sw == 36864) {
                        MocamDao.insertIndustry(this.context, app.getIndustryInfo(), groupAid);
                        MocamDao.updateDefaultGroup(this.context, familyId, groupAid);
                        this.showResult(12544, this.getCardDesc(app));
                     } else {
                        if (previousDefault != null && previousDefault.length() > 0 && SeApdu.activateAid(this.channel, previousDefault) == 36864) {
                           MocamDao.updateDefaultGroup(this.context, familyId, previousDefault);
                        }

                        Logger2.error("ActivateAIDTask", "do activate card error" + Integer.toHexString(sw) + "," + appAID);
                        this.showResource(25345, R.string.card_activate_failed);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     // Exceptions from SeApdu, the casts or the database are shown as error codes
                     // by exception type.
                     this.reportException(e);
                  }
               }

               // Reached after the SE path has finished, failed or thrown, except for the early
               // returns above.
               this.complete();
            } else {
               Logger2.debug("ActivateAIDTask", "getGroupAID=" + app.getGroupAid());
               Logger2.debug("ActivateAIDTask", "getFamilyID=" + app.getIndustryFamilyId());
               this.showMessage(app.getAppName());
               this.complete();
            }
         }

         // releaseChannel does nothing when the channel is already null, so a second release here
         // is harmless.
         this.releaseChannel();
         break;
      case 10001:
         this.doConnectSmartCardClient();
         break;
      default:
         break;
      }

   }
}
