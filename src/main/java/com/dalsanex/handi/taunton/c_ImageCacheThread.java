/*
 * Base for image cache worker threads. Start registers the thread as an async event source before
 * running it. Each p_UpdateAsyncEvents poll does nothing until a subclass sets m_finished; then it
 * unregisters the thread and calls p_OnComplete.
 */
package com.dalsanex.handi.taunton;

abstract class c_ImageCacheThread extends c_Thread implements c_IAsyncEventSource
{
	c_ImageCache m_cache;
	String m_id;
	boolean m_finished;
	boolean m_success;
	public c_ImageCacheThread()
	{
		this.m_cache=null;
		this.m_id="";
		this.m_finished=false;
		this.m_success=false;
	}
	public final c_ImageCacheThread m_ImageCacheThread_new()
	{
		super.m_Thread_new();
		return this;
	}
	public final void Start()
	{
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();
	}
	public final boolean IsRunning()
	{
		return !this.m_finished;
	}
	public final void p_UpdateAsyncEvents()
	{
		if(IsRunning())
		{
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		p_OnComplete();
	}
	public void p_OnComplete(){}
}
