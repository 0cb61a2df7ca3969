package com.calnenix.mobile.analytics;

import android.content.Context;

import java.io.File;

/**
 * Cleans up files that were used by prior versions of the Calnenix SDK.
 */
class WTTaskMigration extends WTTask {

	final Context _context;
	
	protected WTTaskMigration(WTDataCollector wtdc) {
		_context = wtdc.getContext();
	}

	/**
	 * Deletes event files that were persisted in prior versions.
	 */
	private void deleteEventFiles() {
		try {
			// Android's getDir creates the directory if it is absent, so it may be created only to
			// be removed.
			File eventStorageDir = _context.getDir("WTEvents", Context.MODE_PRIVATE);
			rmDir(eventStorageDir);
		} catch (Exception e) {
			WTLog.e("Exception while deleting previous event files: " + e.getMessage());
		}
	}
	
	/**
	 * Deletes shared preferences instantiated in prior versions.
	 */
	private void deleteSharedPrefs() {
		String prefNames[] = new String[] {
			"CALNENIX_STATE_VARIABLES",
			"CalnenixPrefFile", "CALNENIX_SETTINGS", "CalnenixConfig", "CalnenixMeta"
		};
		for (String prefName: prefNames) {
			try {
				// Each name has its own try, so a failure on one file does not stop the remaining
				// deletions.
				File prefFile = new File("/data/data/"+ _context.getPackageName() + "/shared_prefs/" + prefName + ".xml");
				if (prefFile.exists()) {
					prefFile.delete();
				}
			} catch (Exception e) {
				WTLog.e("Exception while deleting previous shared preferences: " + e.getMessage());
			}
		}
	}
	
	
	/**
	 * Deletes a directory and its contents.
	 */
	private void rmDir(File file) {
		if (file != null) {
			if (file.isDirectory()) {
				// Children are removed first because File.delete only removes empty directories.
				for (File child: file.listFiles()) {
					rmDir(child);
				}
			}
			file.delete();
		}
	}
	
	/**
	 * canBeDisabled is not overridden, so cleanup runs even when ENABLED is false.
	 */
	@Override
	protected Void runTask() {
		deleteEventFiles();
		deleteSharedPrefs();
		
		return null;
	}

}
