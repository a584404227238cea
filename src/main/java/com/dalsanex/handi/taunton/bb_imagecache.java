package com.dalsanex.handi.taunton;

class bb_imagecache{
	public static String g_GetImageCachePath(String r_imagePath,boolean r_prefix){
		String t_path=bb_filepath.g_JoinPaths("cerberus://external",r_imagePath);
		if(r_prefix){
			t_path=bb_filesystem.g_FixPath(t_path);
		}
		return t_path;
	}
}
