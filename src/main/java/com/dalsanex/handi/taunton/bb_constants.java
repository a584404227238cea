package com.dalsanex.handi.taunton;

class bb_constants {
	static String g_JSON_STRING_ASC_8 = String.valueOf((char) 8);
	static String g_JSON_STRING_ASC_12 = String.valueOf((char) 12);
	/**
	 * The characters that may follow a backslash in JSON text: " \ / b f n r t u.
	 */
	static int[] g_JSON_ALL_ESCAPE_CODE_CHARS = new int[] {34, 92, 47, 98, 102, 110, 114, 116, 117};
	// Caches filled on first use by bb_functions2.
	static boolean g_escapeCacheDefaultWhitelistBuilt;
	static int[] g_escapeCacheDefaultWhitelist;
	static boolean g_escapeCacheCharsBuilt;
	static int[] g_escapeCacheChars;
	static boolean g_escapeCacheCodesBuilt;
	static String[] g_escapeCacheCodes;
}
