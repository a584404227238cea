package com.dalsanex.handi.taunton;

//NOTE: We define this class abstract, so that Run() is handled by the children
abstract class c_WebViewThread extends c_Thread implements c_IAsyncEventSource
{
	public final c_WebViewThread m_WebViewThread_new()
	{
		super.m_Thread_new();
		return this;
	}
	/**
	 * Does nothing here. Subclasses override it to poll for completion and report it.
	 */
	public void p_UpdateAsyncEvents()
	{
	}
}
