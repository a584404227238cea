package com.dalsanex.handi.taunton;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Starts downloads on worker threads and holds their results until p_Update4 hands them to the
 * delegate on the calling thread.
 */
class c_ImageCache extends ImageCacheNative implements c_ImageCacheDownloadAsyncComplete,c_ImageCacheDeleteAsyncComplete,c_ImageCacheListAsyncComplete,c_ImageCacheLoadAsyncComplete,c_ImageCacheSaveAsyncComplete
{
	c_ImageCacheDelegate m_delegate=null;
	ConcurrentLinkedQueue<c_ImageCacheResponse> m_responses=new ConcurrentLinkedQueue<c_ImageCacheResponse>();
	public final c_ImageCache m_ImageCache_new2()
	{
		return this;
	}
	public final void p_SetDelegate1(c_ImageCacheDelegate t_delegate)
	{
		this.m_delegate=t_delegate;
	}
	public final void p_Download(String t_id,String t_url,String t_path,boolean t_overwrite)
	{
		new c_ImageCacheDownloadAsync().m_ImageCacheDownloadAsync_new(this,t_id,t_url,t_path,t_overwrite,this).Start();
	}
	public final void p_OnImageCacheDownloadComplete(c_ImageCache t_cache,String t_id,String t_path,String t_url,boolean t_success,int t_error,c_IAsyncEventSource t_operation)
	{
		m_responses.add(new c_ImageCacheResponseDownload().m_ImageCacheResponseDownload_new(t_id,t_path,t_url,t_success,t_error));
	}
	/**
	 * Polls the async events (which finds finished downloads) and then delivers the queued results.
	 */
	public final void p_Update4()
	{
		bb_asyncevent.g_UpdateAsyncEvents();
		c_ImageCacheResponse t_response=m_responses.poll();
		while(t_response!=null){
			t_response.p_OnCallback(this,m_delegate);
			t_response.p_OnFinished();
			t_response=m_responses.poll();
		}
	}
	public final int p_GetAvailableSpace()
	{
		return GetAvailableSpaceNative();
	}
}
