/*
 * Deletes the apk subdirectory of the app's cache directory. It runs on a new thread that
 * NoSimConfirmListener starts after it clears the SIM-related settings.
 */
package unnamed;

import java.io.File;

final class ClearApkCacheTask
   implements Runnable
{

   final NoSimConfirmListener listener;

   ClearApkCacheTask(NoSimConfirmListener nosimconfirmlistener)
   {
      super();
      listener = nosimconfirmlistener;
   }

   @Override
   public final void run()
   {
      File file = listener.activity.getMocamApp().getMocamCacheDir();
      File apkDir = new File(file, "/apk");
      AppUtils2.deleteDirectory(apkDir.getAbsolutePath());
   }
}
