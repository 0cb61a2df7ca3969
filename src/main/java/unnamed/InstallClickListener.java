/*
 * Makes the APK at the stored path readable by all apps, then opens it with the system package
 * installer when a dialog button is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class InstallClickListener implements DialogInterface.OnClickListener {
	final PayTaskBase task;
	private final String apkPath;
	InstallClickListener(PayTaskBase task, String apkPath) {
		this.task = task;
		this.apkPath = apkPath;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PayTaskBase task = this.task;

		// A SecurityException is only logged, so the installer is still launched.
		try {
			// 修改权限
			new File(this.apkPath).setReadable(true, false);
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		Intent intent = new Intent("android.intent.action.VIEW");
		// This lets startActivity work even when task.context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://"+ this.apkPath),
				"application/vnd.android.package-archive");
		task.context.startActivity(intent);
	}
}
