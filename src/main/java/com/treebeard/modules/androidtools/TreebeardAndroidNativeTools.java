package com.treebeard.modules.androidtools;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;

import java.io.File;

public class TreebeardAndroidNativeTools {

	/**
	 * Dismisses a showing dialog only while its activity is alive, so a finishing or destroyed
	 * activity does not throw "not attached to window manager".
	 */
	public static void dismissDialogWithCheck(Activity activity, Dialog dialog) {
		if (activity == null || dialog == null || activity.isFinishing() || activity.isDestroyed() || !dialog.isShowing()) {
			return;
		}
		try {
			dialog.dismiss();
		} catch (IllegalArgumentException e) {
		}
	}

	/**
	 * The value of the static int field name of rClass (an R.* class), or -1 when name is empty
	 * or no such field exists.
	 */
	public static int getResourceId(String name, Class<?> rClass) {
		if (name == null || name.length() == 0) {
			return -1;
		}
		try {
			return rClass.getField(name).getInt(null);
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * The Download folder of the external storage root, created if missing. It lies inside the
	 * FileProvider's external-path ".", so files saved there can be handed to other apps.
	 */
	public static File getAppStorage(Activity activity) {
		File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
		folder.mkdirs();
		return folder;
	}
}
