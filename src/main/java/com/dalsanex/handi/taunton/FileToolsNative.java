/*
 * Maps a file extension to its MIME type through Android's MimeTypeMap, returning an empty string
 * when the type is unknown.
 */
package com.dalsanex.handi.taunton;

import android.webkit.MimeTypeMap;

class FileToolsNative
{
	public static String GetMimeFromExtensionNative(String extn) {
		String t = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extn);
		if (t!=null) return t;
		return "";
	}
}
