/*
 * Claims a slot in the shared global image cache when built and later fills that slot by loading
 * the image from a local file. The slot and the local path are fixed at construction, so
 * p_LoadCache must come after m_CacheManager_new. c_Block keeps one of these for each image block.
 */
package com.dalsanex.handi.taunton;

class c_CacheManager implements c_IOnLoadImageComplete{
    int m_imageNumber;
    String m_address;
    public c_CacheManager(){
        m_imageNumber = 0;
        m_address = "";
    }
    public final c_CacheManager m_CacheManager_new(String t_adr){
        // The slot is the cache's last index before the cache grows by one; a cache of length 4
        // gives slot 3 and then has length 5.
        this.m_imageNumber=bb_std_lang.length(bb_imageCaching.g_imageCache)-1;
        bb_imageCaching.g_imageCache=(c_Image[])bb_std_lang.resize(bb_imageCaching.g_imageCache,bb_std_lang.length(bb_imageCaching.g_imageCache)+1,c_Image.class);
        // The remote asset address is swapped for the ".handi/" folder, so later loads read from
        // local storage.
        this.m_address=bb_std_lang.replace(t_adr,bb_config.g_assetAddress,".handi/");
        return this;
    }
    static public String m_FixedFilePath(String t_f){
        return bb_data.g_FixDataPath("monkey://external/"+t_f);
    }
    public final int p_LoadCache(){
        bb_imageCaching.g_imageCache[this.m_imageNumber]=bb_graphics.g_LoadImage(m_FixedFilePath(this.m_address),1,c_Image.m_DefaultFlags);
        return 0;
    }
    public final c_CacheManager m_CacheManager_new2(){
        return this;
    }
}
