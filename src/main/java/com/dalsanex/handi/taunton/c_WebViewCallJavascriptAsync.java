/*
 * Runs one JavaScript call on a worker thread and delivers its result on the polling side. Start
 * marks the call active, registers the object as an async event source, then starts the thread.
 * The thread issues the native call and waits for its return value. p_UpdateAsyncEvents does
 * nothing while the call is active. Once the call finishes, it unregisters the object and hands
 * the result to m_onComplete.
 */
package com.dalsanex.handi.taunton;

class c_WebViewCallJavascriptAsync extends c_WebViewThread
{
	String m_id;
	c_WebView m_webView;
	boolean m_func;
	String m_javascript;
	String[] m_params;
	int m_timeout;
	boolean m_crossDomains;
	String m_defaultValue;
	c_WebViewCallJavascriptAsyncComplete m_onComplete;
	/**
	 * Written by the worker thread and read by the event poll, so volatile makes the cleared flag
	 * visible across threads.
	 */
	volatile boolean m_callActive;
	int m_callId;
	String m_callResult;
	public final c_WebViewCallJavascriptAsync m_WebViewCallJavascriptAsync_new(c_WebView t_webView,String t_id,boolean t_func,String t_javascript,String[] t_params,int t_timeout,boolean t_crossDomains,String t_defaultValue,c_WebViewCallJavascriptAsyncComplete t_onComplete)
	{
		super.m_WebViewThread_new();
		this.m_id = t_id;
		this.m_webView = t_webView;
		this.m_func = t_func;
		this.m_javascript = t_javascript;
		this.m_params = t_params;
		this.m_timeout = t_timeout;
		this.m_crossDomains = t_crossDomains;
		this.m_defaultValue = t_defaultValue;
		this.m_onComplete = t_onComplete;
		return this;
	}
	public final c_WebViewCallJavascriptAsync m_WebViewCallJavascriptAsync_new2()
	{
		super.m_WebViewThread_new();
		return this;
	}
	public final void Start()
	{
		// The flag is set before registering, so a poll that runs before the thread starts cannot
		// see an idle call and report an empty result.
		this.m_callActive = true;
		// -1 tells Run__UNSAFE__ that no native call has been issued yet.
		this.m_callId = -1;
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();
	}
	//Defined the abstract methods for Thread
	public final void Run__UNSAFE__()
	{
		if(this.m_callId==-1)
		{
			this.m_callId = this.m_webView.CallJavascriptNative(this.m_func,this.m_javascript,this.m_params,bb_std_lang.length(this.m_params),this.m_timeout,this.m_crossDomains,this.m_defaultValue);
			// A native id of 0 means the call could not be started.
			if(this.m_callId==0)
			{
				//Call failed, finish immediately; the result is stored before the event poll can see the end
				this.m_callResult = this.m_defaultValue;
				this.m_callActive = false;
				return;
			}
		}
		
		//Busy-wait until the native call has finished
		while (!this.m_webView.IsCallFinishedNative(this.m_callId))
		{
		}
		// The result is stored before m_callActive is cleared, because the poll reads m_callResult
		// as soon as it sees the flag drop.
		this.m_callResult = this.m_webView.GetCallReturnNative(this.m_callId);
		this.m_callActive = false;
	}
	public final boolean IsRunning()
	{
		return this.m_callActive;
	}
	//Defined the abstract methods for c_IAsyncEventSource
	public final void p_UpdateAsyncEvents()
	{
		if(this.IsRunning())
		{
			return;
		}
		// Unregistering comes before the callback, so completion is reported once.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		// m_onComplete must be set by the full constructor; the no-argument constructor leaves it
		// null.
		this.m_onComplete.p_OnWebViewCallJavascriptAsyncComplete(this.m_webView,this.m_id,this.m_func,this.m_javascript,this.m_params,this.m_callResult,this);
	}
	c_WebViewCallJavascriptAsync()
	{
		m_id="";
		m_webView=null;
		m_func=false;
		m_javascript="";
		m_params=bb_std_lang.emptyStringArray;
		m_timeout=0;
		m_crossDomains=false;
		m_defaultValue="";
		m_onComplete=null;
		m_callActive=false;
		m_callId=-1;
		m_callResult="";
	}
}
