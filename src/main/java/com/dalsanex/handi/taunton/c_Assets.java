/*
 * Takes a JSON array of asset URLs, marks the ones already on disk with "-1", and saves the array
 * to .handi/assets. p_DownloadAssets starts downloads for a window of entries beginning at
 * m_chunkCount. p_OnImageCacheDownload then records each asset, frees its slot, advances
 * m_chunkCount and calls p_DownloadAssets again, so downloads chain until the array is used up.
 * p_Poll has to be called repeatedly to update busy slots. m_isComplete is set once nothing is
 * left and no slot is busy, or together with m_fail after more than five assets fail.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

/**
 * Downloads the listed assets at most m_chunk at a time, one per ImageCache slot. m_retry counts
 * failures of the download in each slot, from zero for each asset the slot takes.
 */
class c_Assets implements c_ImageCacheDelegate
{
    boolean m_isComplete;
    boolean m_fail;
    c_StringList m_cacheList;
    c_ImageCache[] m_cacheBank;
    c_JsonArray m_assetData;
    int m_chunkCount;
    int m_failCount;
    c_IntList m_downloadList;
    int m_chunk;
    boolean m_cacheEmpty;
    /**
     * With m_retryCount at 3, a slot gets three attempts: failures raise its counter to 1 and then
     * 2, both below 3, and retry; the third failure reaches 3 and gives up.
     */
    int[] m_retry;
    int m_retryCount;
    c_Assets()
    {
        super();
        m_isComplete=false;
        m_fail=false;
        m_cacheList=null;
        m_cacheBank=new c_ImageCache[4];
        m_chunkCount=0;
        m_assetData=null;
        m_failCount=0;
        m_downloadList=null;
        m_chunk=4;
        m_cacheEmpty=false;
        m_retry=new int[4];
        m_retryCount=3;
    }
    public final c_Assets m_Assets_new(c_JsonArray t_data)
    {
        m_assetData=t_data;
        m_isComplete=false;
        m_chunkCount=0;
        m_failCount=0;
        m_fail=false;
        m_cacheList=new c_StringList().m_StringList_new2();
        m_downloadList=new c_IntList().m_IntList_new2();
        String t_localPath="";
        // An empty array is complete at once, yet it is still written to storage below.
        if(m_assetData.p_Length()==0){
            m_isComplete=true;
        }else{
            // Mark assets that are already stored locally so they are skipped
            for(int t_idx=0;t_idx<m_assetData.p_Length();t_idx=t_idx+1){
                // The local path swaps the asset address prefix for ".handi/" and splits at the
                // last slash into a folder and a file name, which the size check uses.
                t_localPath=bb_std_lang.replace(m_assetData.p_Get(t_idx).p_StringValue(),bb_config.g_assetAddress,".handi/");
                int t_folderIdx=t_localPath.lastIndexOf("/");
                String t_dest=bb_std_lang.slice(t_localPath,0,t_folderIdx);
                String t_filename=bb_std_lang.slice(t_localPath,t_folderIdx+1,t_localPath.length());
                int t_fileSize=bb_fileStorage.g_GetFileSize(t_dest,t_filename);
                // Any size above zero counts as stored, and "-1" makes p_DownloadAssets skip the
                // entry.
                if(t_fileSize>0){
                    m_assetData.p_SetString1(t_idx,"-1");
                }
            }
        }
        bb_istorage.g_iStorage.p_WriteString(".handi/assets",m_assetData.p_ToJson(false,"    "),true);
        return this;
    }
    /**
     * Ignores its argument and only marks the set complete, so p_Poll does nothing.
     */
    public final c_Assets m_Assets_new2(String t_data)
    {
        m_isComplete=true;
        return this;
    }
    public final c_Assets m_Assets_new3()
    {
        return this;
    }
    public final int p_Poll()
    {
        if(!m_isComplete && !m_fail){
            if(m_cacheList.p_Count()>0){
                for(int t_idx=0;t_idx<bb_std_lang.length(m_cacheBank);t_idx=t_idx+1){
                    if(m_cacheBank[t_idx]!=null){
                        m_cacheBank[t_idx].p_Update4();
                    }
                }
            }
        }
        return 0;
    }
    public final int p_CheckAvailableSpace()
    {
        c_ImageCache t_diskSpaceCheck=new c_ImageCache().m_ImageCache_new2();
        t_diskSpaceCheck.p_SetDelegate1(this);
        return bb_math.g_Abs(t_diskSpaceCheck.p_GetAvailableSpace());
    }
    public final int p_DownloadAssets()
    {
        // The bound uses m_chunkCount, which the skip case raises, so each skipped entry widens
        // the window: starting from 0 with entry 0 stored, the window covers 0 to 4, not 0 to 3.
        for(int t_i=m_chunkCount;t_i<m_chunkCount+m_chunk;t_i=t_i+1){
            if(t_i<m_assetData.p_Length()){
                if(m_assetData.p_Get(t_i).p_StringValue().compareTo("-1")==0){
                    // Already stored, skip it
                    m_chunkCount+=1;
                    // A stored entry counts as processed; if it was the last one and no slot is
                    // busy, no callback will follow, so completion has to be set here.
                    if(m_chunkCount>=m_assetData.p_Length()){
                        int t_ok=0;
                        for(int t_idx=0;t_idx<bb_std_lang.length(m_cacheBank);t_idx=t_idx+1){
                            if(m_cacheBank[t_idx]!=null){
                                t_ok=1;
                            }
                        }
                        if(t_ok==0){
                            m_isComplete=true;
                        }
                    }
                    continue;
                }
                // Entries blanked by p_SaveAssetList are done, and m_downloadList stops an index
                // from starting twice; if every slot is busy, nothing starts and the entry is left
                // for a later call.
                if(m_assetData.p_Get(t_i).p_StringValue().length()>0 && !m_downloadList.p_Contains3(t_i)){
                    // Start the download in the first free cache slot
                    for(int t_idx2=0;t_idx2<m_chunk;t_idx2=t_idx2+1){
                        if(m_cacheBank[t_idx2]==null){
                            m_cacheBank[t_idx2]=new c_ImageCache().m_ImageCache_new2();
                            m_retry[t_idx2]=0;
                            m_cacheBank[t_idx2].p_SetDelegate1(this);
                            // The id joins slot and asset index, for example "2,7" for asset 7 in
                            // slot 2; the callback splits it to find both.
                            m_cacheBank[t_idx2].p_Download(String.valueOf(t_idx2)+","+String.valueOf(t_i),m_assetData.p_Get(t_i).p_StringValue(),bb_std_lang.replace(m_assetData.p_Get(t_i).p_StringValue(),bb_config.g_assetAddress,".handi/"),true);
                            m_downloadList.p_AddLast6(t_i);
                            m_cacheList.p_AddLast3(String.valueOf(t_idx2)+","+String.valueOf(t_i));
                            break;
                        }
                    }
                }
            }else{
                // Passing the end of the array records that nothing is left to start, which the
                // callback checks before setting completion.
                m_cacheEmpty=true;
            }
        }
        return 0;
    }
    /**
     * Runs after a success and after a final failure alike. The id's second part picks the asset,
     * whose URL is added once to the global list and persisted joined by the "¬" character. The
     * entry is then blanked and the array saved, so it is never started again.
     */
    public final int p_SaveAssetList(String t_string)
    {
        String[] t_ss=bb_std_lang.split(t_string,",");
        if(!bb_globals.g_assetsList.p_Contains1(m_assetData.p_GetString1(LangUtil.parseInt((t_ss[1]).trim())))){
            bb_globals.g_assetsList.p_AddLast3(m_assetData.p_GetString1(LangUtil.parseInt((t_ss[1]).trim())));
            bb_istorage.g_iStorage.p_WriteString(".handi/assetsList",bb_globals.g_assetsList.p_Join("\u00ac"),true);
        }
        m_assetData.p_SetString1(LangUtil.parseInt((t_ss[1]).trim()),"");
        bb_istorage.g_iStorage.p_WriteString(".handi/assets",m_assetData.p_ToJson(false,"    "),true);
        return 0;
    }
    @Override
    public final void p_OnImageCacheDownload(c_ImageCache t_handle,String t_id,String t_destination,String t_url,boolean t_success,int t_code){
        // The id is "<cache slot>,<asset index>"
        String[] t_ss=bb_std_lang.split(t_id,",");
        // The slot is freed before p_DownloadAssets runs, so the next entry can take it.
        if(t_success){
            p_SaveAssetList(t_id);
            m_cacheList.p_Remove2(t_id);
            m_chunkCount+=1;
            m_cacheBank[LangUtil.parseInt((t_ss[0]).trim())]=null;
            p_DownloadAssets();
            if(m_cacheEmpty){
                int t_ok2=0;
                for(int t_idx=0;t_idx<bb_std_lang.length(m_cacheBank);t_idx=t_idx+1){
                    if(m_cacheBank[t_idx]!=null){
                        t_ok2=1;
                    }
                }
                if(t_ok2==0){
                    m_isComplete=true;
                }
            }
        }else{
            m_retry[LangUtil.parseInt((t_ss[0]).trim())]+=1;
            if(m_retry[LangUtil.parseInt((t_ss[0]).trim())]<m_retryCount){
                m_cacheBank[LangUtil.parseInt((t_ss[0]).trim())].p_Download(t_id,t_url,t_destination,true);
            }else{
                m_failCount+=1;
                p_SaveAssetList(t_id);
                m_cacheList.p_Remove2(t_id);
                m_chunkCount+=1;
                m_cacheBank[LangUtil.parseInt((t_ss[0]).trim())]=null;
                p_DownloadAssets();
                // The sixth asset to exhaust its retries stops the whole run as failed and
                // complete.
                if(m_failCount>5){
                    m_fail=true;
                    m_isComplete=true;
                }
                if(m_cacheEmpty){
                    int t_ok3=0;
                    for(int t_idx2=0;t_idx2<bb_std_lang.length(m_cacheBank);t_idx2=t_idx2+1){
                        if(m_cacheBank[t_idx2]!=null){
                            t_ok3=1;
                        }
                    }
                    if(t_ok3==0){
                        m_isComplete=true;
                    }
                }
            }
        }
    }
}
