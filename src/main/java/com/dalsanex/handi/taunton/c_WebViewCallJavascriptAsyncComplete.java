/*
 * Callback for a finished asynchronous JavaScript call; it receives the call's details, its result
 * string and the source that ran it.
 */
package com.dalsanex.handi.taunton;

interface c_WebViewCallJavascriptAsyncComplete
{
	public void p_OnWebViewCallJavascriptAsyncComplete(c_WebView t_webView,String t_id,boolean t_func,String t_javascript,String[] t_params,String t_value,c_IAsyncEventSource t_source);
}
