/*
 * Discards each non-null cached image and nulls its slot; the array keeps its length, and 0 is
 * returned.
 */
package com.dalsanex.handi.taunton;

class bb_imageCaching{
	static c_Image[] g_imageCache;
	public static int g_ClearCache(){
		for(int t_i=0;t_i<bb_std_lang.length(bb_imageCaching.g_imageCache);t_i=t_i+1){
			if(bb_imageCaching.g_imageCache[t_i]!=null){
				bb_imageCaching.g_imageCache[t_i].p_Discard();
				bb_imageCaching.g_imageCache[t_i]=null;
			}
		}
		return 0;
	}
}
