/*
 * Static helpers that hand files, apps and text to other Android apps through intents. Each helper
 * gets the activity from BBAndroidGame. The view, launch and share helpers post their intent work
 * to the UI thread. The download helper builds the target path and passes the work to
 * DownloadTask. Files are exposed through a FileProvider whose authority is the package name plus
 * ".provider".
 */
package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.treebeard.modules.androidtools.TreebeardAndroidNativeTools;

import java.io.File;

class OpenWithNative {
	
	public static void ViewWithMime(final String pathEntry, final String mimetypeEntry) {
		// Takes the text after the last dot, in lower case. A path with no dot yields the whole
		// path.
		final String extension = pathEntry.substring(pathEntry.lastIndexOf(".") + 1, pathEntry.length()).toLowerCase();
		final File file = new File(pathEntry);
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		// With no MIME type given, one is looked up from the extension, and the result may be
		// null.
		final String finalMime = (mimetypeEntry == null || mimetypeEntry.length() == 0) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : mimetypeEntry;
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				boolean success = true;
				String title = "Failed";
				String message = "Sorry, could not open that file.";

				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
						intent.setDataAndType(Uri.fromFile(file), finalMime);
					} else {
						intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file), finalMime);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					}
					activity.startActivity(intent);
				} catch (ActivityNotFoundException ae) {
					success = false;
					title = "Unknown file type"; 
					message = "No app installed that can open this file.";
				} catch (IllegalArgumentException ia) {
					success = false;
					title = "Invalid file";
					message = "The file does not appear to be valid.";
				} catch (Exception ex) {
					success = false;
				}
				
				if (!success) {
					new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {}
					}).show();
				}
			}
		});
	}
	
	/**
	 * Always derives the MIME type from the extension and ignores any caller-supplied type.
	 */
	public static void ViewNative(final String pathEntry) {
		final String extension = pathEntry.substring(pathEntry.lastIndexOf(".") + 1, pathEntry.length()).toLowerCase();
		OpenWithNative.ViewWithMime(pathEntry, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
	}
	
	public static void AppNative(final String appname) {
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// If the package has no launch intent, the app's store listing opens through a
				// market: URI instead.
				Intent intent = activity.getPackageManager().getLaunchIntentForPackage(appname);
				if (intent != null) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				} else {
					intent = new Intent(Intent.ACTION_VIEW);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(Uri.parse("market://details?id=" + appname));
					try {
						activity.startActivity(intent);
					} catch (ActivityNotFoundException ae) {
						// No store app either: nothing to open
					}
				}
			}
		});
	}
	
	public static void DownloadAndViewNative(final String url, final String mimeType, final String[] headers) {
		// get activity instance
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		
		// set file path
	    final String filename = url.substring(url.lastIndexOf('/') + 1);
	    File file = TreebeardAndroidNativeTools.getAppStorage(activity);
		// mkdir creates only the last directory level and ignores failure; the file is then placed
		// inside it.
		file.mkdir();
	    file = new File(file, filename);

		new DownloadTask(activity, file, "Downloading...", mimeType, headers).execute(url);
	}
	
	public static void ShareNative(final String textEntry, final String pathEntry) {
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND);
				// An empty path shares text only.
				if ("".equals(pathEntry)) {
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_TEXT, textEntry);
				} else {
					// The filename keeps its leading "/", and File joins it under folderpath to
					// give the same path.
					String filename = pathEntry.substring(pathEntry.lastIndexOf("/"));
					String folderpath = pathEntry.substring(0, pathEntry.lastIndexOf("/"));
					File media = new File(folderpath, filename);
					if (media.isFile()) {
						// Only .png, .jpg and .jpeg set a type; other files are sent with no type
						// set.
						if (filename.endsWith(".png")) {
							share.setType("image/png");
						} else if (filename.endsWith(".jpg") || filename.endsWith(".jpeg")) {
							share.setType("image/jpeg");
						}
						share.putExtra(Intent.EXTRA_TEXT, textEntry);
						share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", media));
						share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					} else {
						// If the path is not an existing file, it is appended to the shared text
						// instead.
						share.setType("text/plain");
						share.putExtra(Intent.EXTRA_TEXT, textEntry + " " + pathEntry);
					}
				}
				activity.startActivity(Intent.createChooser(share, "Share via"));
			}
		});
	}
	
}
