/*
 * Update-download notification that starts at the UpdateManager's progress dialog value, or 0 when
 * no dialog exists. It shows that value through update_progress_format_str.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public final class ProgressNotification extends ProgressNotification2
{

    public ProgressNotification(Context context, String s, Notification notification)
    {
        super(context, s, notification);
        UpdateManager updatemanager = getApp().getUpdateManager();
        int i = 0;
        if(updatemanager.progressDialog != null)
            i = updatemanager.progressDialog.getProgress();
        progressValue = i;
        setProgress(progressValue, getString(R.string.update_progress_format_str, new Object[] {
            Integer.valueOf(progressValue)
        }));
    }
}
