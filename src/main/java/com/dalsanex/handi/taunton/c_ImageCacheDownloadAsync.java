/*
 * Runs one image cache download on a worker thread and reports the result later. The constructor
 * stores the request and resolves the real storage path. Run__UNSAFE__ calls the cache's native
 * download and records success or the error code, then sets m_finished. Once m_finished is set,
 * the base class's event polling calls p_OnComplete, which passes everything to the callback if
 * there is one.
 */
package com.dalsanex.handi.taunton;

class c_ImageCacheDownloadAsync extends c_ImageCacheThread
{
	String m_url="";
	String m_path="";
	String m_realPath="";
	boolean m_overwrite=false;
	c_ImageCacheDownloadAsyncComplete m_onCompleteCallback=null;
	int m_error=0;
	public final c_ImageCacheDownloadAsync m_ImageCacheDownloadAsync_new(c_ImageCache t_cache, String t_id,
		String t_url,String t_path,boolean t_overwrite,
		c_ImageCacheDownloadAsyncComplete t_onCompleteCallback)
	{
		super.m_ImageCacheThread_new();
		this.m_cache=t_cache;
		this.m_id=t_id;
		this.m_url=t_url;
		this.m_path=t_path;
		// The path is resolved once here, but the callback still receives the unresolved m_path.
		this.m_realPath=bb_imagecache.g_GetImageCachePath(t_path,true);
		this.m_overwrite=t_overwrite;
		this.m_onCompleteCallback=t_onCompleteCallback;
		return this;
	}
	public final c_ImageCacheDownloadAsync m_ImageCacheDownloadAsync_new2()
	{
		super.m_ImageCacheThread_new();
		return this;
	}
	public final void Run__UNSAFE__()
	{
		int t_error=this.m_cache.DownloadNative(this.m_url,this.m_realPath,this.m_overwrite);
		// Any nonzero return counts as failure; on success m_error keeps its initial 0.
		if(t_error!=0)
		{
			this.m_error=t_error;
			this.m_success=false;
		}else
		{
			this.m_success=true;
		}
		// Set only after the result fields are written, because p_UpdateAsyncEvents checks this
		// flag before it calls p_OnComplete.
		this.m_finished=true;
	}
	public final void p_OnComplete()
	{
		if(this.m_onCompleteCallback!=null)
		{
			this.m_onCompleteCallback.p_OnImageCacheDownloadComplete(this.m_cache,this.m_id,this.m_path,this.m_url,this.m_success,this.m_error,this);
		}
	}
}
