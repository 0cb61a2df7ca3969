/*
 * Listens to a download task on behalf of an AppManagerTask. Progress events reach the owner
 * capped at 99. Errors complete the owner. A completion event finishes the card install.
 * startDownload runs a DownloadRunnable on a new thread that reports back to this listener. On
 * completion, the listener either records the card state directly or, when
 * AppUtils.getInstallerPackage names this app's own package, checks the client APK and installs
 * it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.List;

public final class AppMgrListener implements TaskEventListener {
   final AppManagerTask owner;
   /**
    * The runner from the latest startDownload call; each call replaces it.
    */
   DownloadRunnable downloader;
   String title;

   public AppMgrListener(AppManagerTask owner) {
      this.owner = owner;
      this.title = owner.getString(R.string.card_download_title);
   }

   /**
    * Applies only to an activated card whose family has no stored default group. It counts the
    * family's apps in install area 1 whose status qualifies. If the new card is the only one and
    * the owner's checkNewCardSetDefault agrees, it becomes the family default. With two qualifying
    * cards nothing changes.
    */
   private void loadInstalledCards() {
      if (this.owner.card.isActivated()) {
         String defaultGroupAid = MocamDao.getDefaultGroupAid(this.owner.context, this.owner.card.getIndustryFamilyId());
         if (defaultGroupAid == null || defaultGroupAid.length() == 0) {
            Context context = this.owner.context;
            String familyId = this.owner.card.getIndustryFamilyId();
            List relatedCards = new ArrayList<>();
            // The query result is used without a null check, so the provider must return a cursor.
            Cursor cursor = context.getContentResolver()
                  .query(MocamProvider.APP_URI, null, "FamilyID=? and installArea=?", new String[]{familyId, "1"}, null);
            while (cursor.moveToNext()) {
               AppInfo appInfo = AppInfo.fromCursor(cursor);
               if (appInfo != null) {
                  byte status = appInfo.getStatusLowByte();
                  // only status 0, or statuses 1-4 and 6 with install flag 1 and delete flag 0, are counted
                  if (status != 0 && (status != 6 && status != 3 && status != 4 && status != 1 && status != 2 || appInfo.getActivation() != 1 || appInfo.getStatusMidByte() != 0)) {
                     continue;
                  }
                  relatedCards.add(appInfo);
               }
            }
            cursor.close();
            if (relatedCards.size() == 1) {
               if (this.owner.checkNewCardSetDefault(this.owner.card)) {
                  this.owner.updateFamilyDefault(this.owner.card);
               }
            }
         }
      }

   }

   @Override
   public final void onError(int type, int arg1, int arg2, Object data) {
      Logger2.debug("AppMgrTask", "download task error:" + data);
      // data must not be null, since its toString is used as the error text.
      this.owner.reportError(type, data.toString());
      this.owner.complete();
   }

   @Override
   public final void onStatus(int status) {
   }

   @Override
   public final void onSuccess(int type, int percent, int arg2, Object data) {
      if (65539 == type) {
         // Capped so that 100 is shown only by the completion event below.
         if (percent > 99) {
            percent = 99;
         }

         this.owner.updateProgress(percent, (String)data);
      } else if (65538 == type || 65540 == type) {
         // Both completion event types carry the downloaded file path.
         String filePath = (String)data;
         String installerPackage = AppUtils.getInstallerPackage(this.owner.context);
         String doneText = this.owner.formatMessage(R.string.card_install_ready);
         this.owner.updateProgress(100, doneText);
         this.owner.updateProgressDb(this.owner.card.getAppAid(), 100, null);
         if (!this.owner.context.getPackageName().equals(installerPackage)) {
            // Task type 19 marks the card as normal; any other type leaves it installing.
            if (this.owner.getTaskType() == 19) {
               Logger2.debug("AppMgrTask", "change appstate installed");
               this.owner.saveCardValue(this.owner.card.getAppAid(), AppInfo.STATUS_NORMAL);
            } else {
               this.owner.saveCardValue(this.owner.card.getAppAid(), AppInfo.STATUS_INSTALLING);
            }

            // The default family card is settled before the stored status and progress are reset
            // and message 1281 is sent with the card AID.
            this.loadInstalledCards();
            this.owner.saveCardStatus(this.owner.card.getAppAid(), 0);
            this.owner.updateProgressDb(this.owner.card.getAppAid(), 0, null);
            this.owner.notifyMessage(1281, this.owner.card.getAppAid());
            this.owner.complete();
         } else {
            this.owner.getTaskType();
            ClientInfo clientInfo = this.owner.card.getClientInfo();
            if (clientInfo != null) {
               // An MD5 mismatch resets progress to 0, restarts the download and stores the
               // installing status, instead of installing the file.
               if (!CommonUtil2.verifyApkMd5(clientInfo)) {
                  this.owner.card.setProgressPercent(0);
                  this.owner.progressReporter.startDownload(this.owner.card.getClientInfo().getClientLoadUrl());
                  MocamDao.updateProgress(this.owner.context, this.owner.card.getAppAid(), 0, AppInfo.STATUS_INSTALLING, "");
                  this.owner.startClientDownload(clientInfo);
               } else {
                  boolean installed = AppUtils.installPackage(this.owner.context, filePath, clientInfo.getClientPackageName(), clientInfo.getClientVersionCode());
                  Logger2.error("AppMgrTask", "\u662f\u5426\u6210\u529f\uff1a" + installed);
                  if (installed) {
                     this.owner.finishTask();
                  } else {
                     // A failed install stores normal status for task type 19 or when
                     // checkVersionUpdate is true, and installing status otherwise, before
                     // reporting the failure.
                     if (this.owner.getTaskType() == 19) {
                        this.owner.saveCardValue(this.owner.card.getAppAid(), AppInfo.STATUS_NORMAL);
                     } else if (this.owner.checkVersionUpdate(this.owner.context, this.owner.card)) {
                        this.owner.saveCardValue(this.owner.card.getAppAid(), AppInfo.STATUS_NORMAL);
                     } else {
                        this.owner.saveCardValue(this.owner.card.getAppAid(), AppInfo.STATUS_INSTALLING);
                     }

                     this.loadInstalledCards();
                     this.owner.saveCardStatus(this.owner.card.getAppAid(), 0);
                     this.owner.updateProgressDb(this.owner.card.getAppAid(), 0, null);
                     this.owner.showMessage(this.owner.formatMessage(R.string.card_install_failed));
                     this.owner.complete();
                  }
               }
            }
         }
      }

   }

   /**
    * Each call starts a separate thread; earlier downloads are not stopped here.
    */
   public final void startDownload(String url) {
      this.downloader = new DownloadRunnable(url, this.owner.context, this);
      (new Thread(this.downloader)).start();
   }
}
