package com.dalsanex.handi.taunton;

import java.io.File;
import java.io.IOException;

/**
 * File system natives. bb_filesystem passes every path through FixPath first, so the others
 * work on plain file paths.
 */
class BBFileSystem {
	/**
	 * cerberus:// and monkey:// paths become file paths (external/ and internal/); data/ paths
	 * live in the assets and give "".
	 */
	static String FixPath(String path) {
		return BBGame.Game().PathToFilePath(path);
	}

	/**
	 * 0 = nothing there, 1 = file, 2 = directory.
	 */
	static int FileType(String path) {
		File f = new File(path);
		if (f.isFile()) return 1;
		if (f.isDirectory()) return 2;
		return 0;
	}

	static int FileSize(String path) {
		return (int) new File(path).length();
	}

	static String[] LoadDir(String path) {
		String[] files = new File(path).list();
		return files != null ? files : new String[0];
	}

	static boolean CreateDir(String path) {
		return new File(path).mkdir();
	}

	/**
	 * Deletes only an empty directory.
	 */
	static boolean DeleteDir(String path) {
		File f = new File(path);
		return f.isDirectory() && f.delete();
	}

	static boolean DeleteFile(String path) {
		File f = new File(path);
		return f.isFile() && f.delete();
	}

	static String RealPath(String path) {
		try {
			return new File(path).getCanonicalPath();
		} catch (IOException ex) {
			return new File(path).getAbsolutePath();
		}
	}
}
