/*
 * Android service that returns one of four binders chosen by intent action and registers receivers
 * for incoming SMS and package installs. Through plain setters it holds the session values other
 * classes set: host and wallet package names, a PIN seed and password, a session token and state
 * codes. The smart card client is created lazily, and its concrete type depends on the same device
 * feature setting that decides whether initApplication binds the SWP plug service. Caller packages
 * are verified by comparing the SHA-1 fingerprint of their first signing certificate with an
 * expected value. onCreate builds the binders and receivers; onDestroy unregisters the receivers
 * and releases the master binder and card client.
 */
package com.cmcc.wallet.mocam.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.receiver.SmsPushReceiver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

import unnamed.MasterServiceBinder;
import unnamed.MocamSettings;
import unnamed.MocamServiceBinderSub;
import unnamed.PackageAddedReceiver;
import unnamed.HexUtil;
import unnamed.Sha1Util;
import unnamed.LogUtil;
import unnamed.DeviceInfo2;
import unnamed.SmartCardClient;
import unnamed.StubSmartCardClient;
import unnamed.RemoteServiceBinder;
import unnamed.SlaveServiceBinder;

public class MocamService extends Service {
   public static int version = 1;
   MocamServiceBinderSub masterBinder;
   SlaveServiceBinder slaveBinder;
   RemoteServiceBinder payBinder;
   MasterServiceBinder nfcBinder;
   PackageAddedReceiver packageReceiver;
   /**
    * Package name mapped to its expected certificate fingerprint as a hex string; consulted before
    * asking the application.
    */
   Hashtable packageSignatures;
   String hostPackage;
   String walletPackage;
   String pinSeed;
   String pinPsw;
   String appSignature;
   String sessionToken;
   SmartCardClient cardManager;
   SmsPushReceiver smsReceiver;
   private Object lock = new Object();
   private String cachedId = null;
   /**
    * Starts at -1; onUnbind puts it back to -1 when one particular client package unbinds.
    */
   int state = -1;
   int bankState = 0;
   int cardState = 0;


   private static void logMessage(String message) {
      LogUtil.debug("MocamService", "###################------ " + message + "------");
   }

   public final String getAppSignature() {
      // Computed lazily as the SHA-1 hex of the IMSI. If the IMSI is null or empty the value stays
      // null, and the next call tries again unless setAppSignature has stored one.
      if (this.appSignature == null) {
         String imsi = DeviceInfo2.getImsi(this);
         if (imsi != null && imsi.length() > 0) {
            this.appSignature = Sha1Util.sha1Hex(imsi);
         }
      }
      return this.appSignature;
   }
   public final void setState(int state) {
      this.state = state;
   }

   public final void setAppSignature(String appSignature) {
      this.appSignature = appSignature;
   }


   public final void setPackageSignatures(Hashtable packageSignatures) {
      this.packageSignatures = packageSignatures;
   }

   public final String getPinPsw() {
      return this.pinPsw;
   }

   public final void setBankState(int bankState) {
      this.bankState = bankState;
   }

   public final void setWalletPackage(String walletPackage) {
      this.walletPackage = walletPackage;
   }

   public final int getState() {
      return this.state;
   }

   public final void setCardState(int cardState) {
      this.cardState = cardState;
   }

   public final void setHostPackage(String hostPackage) {
      this.hostPackage = hostPackage;
   }

   public final MocamServiceBinderSub getMasterBinder() {
      return this.masterBinder;
   }

   public final void setPinPsw(String pinPsw) {
      LogUtil.debug("MocamService", "setPinPsw");
      this.pinPsw = pinPsw;
   }

   public final SlaveServiceBinder getSlaveBinder() {
      return this.slaveBinder;
   }

   public final void setPinSeed(String pinSeed) {
      this.pinSeed = pinSeed;
   }

   public final RemoteServiceBinder getPayBinder() {
      return this.payBinder;
   }

   public final void setSessionToken(String sessionToken) {
      this.sessionToken = sessionToken;
   }

   public final MasterServiceBinder getNfcBinder() {
      return this.nfcBinder;
   }

   /**
    * Compares the SHA-1 fingerprint of the package's signing certificate with the expected one.
    */
   public final boolean verifyPackageSignature(String packageName) {
      // A null package name is rejected at once, before any lookup.
      if (packageName == null) {
        return false;
      } else {
         String expected = null;

         try {
            if (this.packageSignatures != null && this.packageSignatures.containsKey(packageName)) {
               expected = (String)this.packageSignatures.get(packageName);
            }

            // A missing or empty table entry falls back to the application's own lookup; if that
            // is also empty, the method returns false without reading the package.
            if (expected == null || expected.length() == 0) {
               expected = ((MocamApp)this.getApplicationContext()).getPackageSignature(packageName);
               if (expected == null || expected.length() == 0) {
                  return false;
               }
            }

            // Flag 64 is PackageManager.GET_SIGNATURES. An unknown package throws
            // NameNotFoundException, which is caught below and yields false.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 64);
            if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
               // Only the first signature is compared; packages with no signatures fall through to
               // false.
               byte[] certBytes = packageInfo.signatures[0].toByteArray();
               CertificateFactory factory = CertificateFactory.getInstance("X.509");
                    X509Certificate certificate = (X509Certificate)factory.generateCertificate(new ByteArrayInputStream(certBytes));
               // SHA-1 over the certificate's DER encoding, hex-encoded and read as UTF-8. The
               // comparison ignores case, so upper- and lower-case hex fingerprints both match.
               String actual = new String(HexUtil.encode(MessageDigest.getInstance("SHA").digest(certificate.getEncoded())), "utf-8");
               LogUtil.debug("MocamService", "out: " + actual.toUpperCase());
               if (actual.equalsIgnoreCase(expected)) {
                  return true;
               }
            }
         } catch (CertificateException e) {
            // Each caught failure only prints its stack trace; control then reaches the final
            // return false.
            e.printStackTrace();
         } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }

         return false;
      }
   }

   public final void initApplication() {
      MocamApp application = (MocamApp)this.getApplication();
      if (MocamSettings.getInstance(this).isDeviceFeatureUnset()) {
         application.bindSwpPlugService();
      }

   }

   public final boolean isSdkReady() {
      // Ready means the application's SWP service connection reports itself bound.
      return ((MocamApp)this.getApplication()).getSwpServiceConnection().isBound();
   }

   public final SmartCardClient getCardManager() {
      MocamSettings settings = MocamSettings.getInstance(this.getApplicationContext());
      // Built once and cached until reset or release. An unset device feature gives a
      // SmartCardClient; otherwise a StubSmartCardClient is used.
      if (this.cardManager == null) {
         if (settings.isDeviceFeatureUnset()) {
            this.cardManager = new SmartCardClient();
         } else {
            this.cardManager = new StubSmartCardClient();
         }
      }

      return this.cardManager;
   }

   public final void resetCardManager() {
      // Drops the cached client without calling shutdown, unlike releaseCardManager; the next
      // getCardManager builds a new one.
      this.cardManager = null;
   }

   public final int getBankStateValue() {
      return this.bankState;
   }

   public final int getCardStateValue() {
      return this.cardState;
   }

   public final void releaseCardManager() {
      if (this.cardManager != null) {
         this.cardManager.shutdown();
         this.cardManager = null;
      }
   }

   @Override
   public IBinder onBind(Intent intent) {
      // A missing action gets null. Two actions share the slave
      // binder and two share the NFC binder. Unknown actions get null.
      String action = intent.getAction();
      logMessage("onbind: " + action + " packagename: " + intent.getStringExtra("key-Package"));
      if (action == null) {
         return null;
      }
      if (action.equals("com.cmcc.wallet.intent.ACT_MASTER_SER_NEW")) {
         return this.masterBinder;
      } else if (action.equals("com.cmcc.wallet.intent.ACT_SLAVE_SER") || action.equals("com.cyber.wallet.aidl")) {
         return this.slaveBinder;
      } else if (action.equals("com.cmcc.wallet.intent.ACT_PAY_SERVICE_NEW")) {
         return this.payBinder;
      } else if (action.equals("com.cmcc.wallet.intent.ACT_NFC_SERVICE")) {
         return this.nfcBinder;
      } else {
         return (action.equals("com.cmcc.wallet.intent.ACT_NFC_SERVICE_NEW") ? this.nfcBinder : null);
      }
   }

   @Override
   public void onCreate() {
      // Every binder gets this service. They are created before any receiver is registered.
      this.masterBinder = new MocamServiceBinderSub(this);
      this.slaveBinder = new SlaveServiceBinder(this);
      this.payBinder = new RemoteServiceBinder(this);
      this.nfcBinder = new MasterServiceBinder(this);
      // The null checks keep each receiver from being registered twice on the same instance.
      if (this.smsReceiver == null) {
         this.smsReceiver = new SmsPushReceiver();
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.provider.Telephony.SMS_RECEIVED");
         this.registerReceiver(this.smsReceiver, filter);
      }
      if (this.packageReceiver == null) {
         this.packageReceiver = new PackageAddedReceiver(this);
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.intent.action.PACKAGE_ADDED");
         // PACKAGE_ADDED broadcasts carry a package: URI as their data, so the filter must declare
         // that scheme to match them.
         filter.addDataScheme("package");
         this.registerReceiver(this.packageReceiver, filter);
       }
      logMessage("service on  Create");
   }

  @Override
  public boolean onUnbind(Intent intent) {
      String packageName = intent.getStringExtra("key-Package");
      logMessage("service on unbind:" + intent.getAction() + " packagename: " + packageName);
      // Only the package named here resets state to -1; unbinds from other packages leave state as
      // it is.
      if ("com.unionpay.mobile.tsm".equals(intent.getStringExtra("key-Package"))) {
         this.state = -1;
      }
      return super.onUnbind(intent);
   }

   @Override
   public void onDestroy() {
      // true also removes the foreground notification, if one was shown.
      this.stopForeground(true);
      if (this.packageReceiver != null) {
         this.unregisterReceiver(this.packageReceiver);
         this.packageReceiver = null;
      }
      if (this.masterBinder != null) {
         this.masterBinder.release();
         this.masterBinder = null;
      }
      // Same steps as releaseCardManager: shut down, then clear, so a later getCardManager call
      // would create a fresh client.
      if (this.cardManager != null) {
         this.cardManager.shutdown();
         this.cardManager = null;
      }
      if (this.smsReceiver != null) {
         this.unregisterReceiver(this.smsReceiver);
         this.smsReceiver = null;
      }
      logMessage("service on destroy");
      super.onDestroy();
   }

   @Override
   public void onStart(Intent intent, int startId) {
      // Only logs the start id; a start request does no other work.
      logMessage("service start id=" + startId);
   }
}
