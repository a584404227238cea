package com.dalsanex.handi.taunton;

class bb_data {
	/**
	 * A path with a "scheme://" prefix, or one starting with "/" or "./", is returned unchanged;
	 * any other path is taken as relative to the data folder: "cerberus://data/"+path.
	 */
	public static String g_FixDataPath(String t_path) {
		int t_i = t_path.indexOf(":/");
		if (t_i != -1 && t_path.indexOf("/") == t_i + 1) {
			return t_path;
		}
		if (t_path.startsWith("./") || t_path.startsWith("/")) {
			return t_path;
		}
		return "cerberus://data/" + t_path;
	}
}
