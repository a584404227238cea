/*
 * Holds the outcome of one download (id, path, URL, success flag and error code) and replays it
 * unchanged to a c_ImageCacheDelegate through p_OnCallback; p_OnFinished does nothing.
 */
package com.dalsanex.handi.taunton;

class c_ImageCacheResponseDownload extends c_ImageCacheResponse
{
	String m_path;
	String m_url;
	boolean m_success;
	int m_error;
	public c_ImageCacheResponseDownload()
	{
		this.m_path="";
		this.m_url="";
		this.m_success=false;
		this.m_error=0;
	}
	/**
	 * Fills every field and returns this, so creation and setup chain in one expression.
	 */
	public final c_ImageCacheResponseDownload m_ImageCacheResponseDownload_new(String t_id,String t_path,
		String t_url,boolean t_success,int t_error)
	{
		super.m_ImageCacheResponse_new();
		this.m_id=t_id;
		this.m_path=t_path;
		this.m_url=t_url;
		this.m_success=t_success;
		this.m_error=t_error;
		return this;
	}
	public final c_ImageCacheResponseDownload m_ImageCacheResponseDownload_new2()
	{
		super.m_ImageCacheResponse_new();
		return this;
	}
	public final void p_OnCallback(c_ImageCache t_cache,c_ImageCacheDelegate t_delegate)
	{
		// t_delegate is dereferenced directly, so callers must pass a non-null delegate.
		t_delegate.p_OnImageCacheDownload(t_cache,this.m_id,this.m_path,this.m_url,this.m_success,this.m_error);
	}
	public final void p_OnFinished()
	{
	}
}
