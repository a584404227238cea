/*
 * Abstract result carrying an id; subclasses hand their data to a delegate in p_OnCallback and may
 * release state in p_OnFinished.
 */
package com.dalsanex.handi.taunton;

abstract class c_ImageCacheResponse extends Object
{
	String m_id;
	public c_ImageCacheResponse()
	{
		this.m_id="";
	}
	public final c_ImageCacheResponse m_ImageCacheResponse_new()
	{
		return this;
	}
	public abstract void p_OnCallback(c_ImageCache t_cache,c_ImageCacheDelegate t_delegate);
	public abstract void p_OnFinished();
}
