/*
 * Wraps a native web view. Construction parses a comma-separated background colour and hands every
 * setting to InitNative. JavaScript calls run through a c_WebViewCallJavascriptAsync, which
 * reports back to this object's completion callback. Completed results and incoming calls from the
 * page are then passed to an optional delegate set with p_SetDelegate2.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_WebView extends WebViewNative implements c_WebViewGetHtmlAsyncComplete,c_WebViewCallJavascriptAsyncComplete,c_WebViewSaveSnapshotAsyncComplete,c_ImageCacheDelegate
{
	c_WebViewDelegate m_delegate;
	public final c_WebView m_WebView_new(int t_x,int t_y,int t_width,int t_height,boolean t_hidden,boolean t_javascript,boolean t_zoom,boolean t_scrolling,String t_backgroundColour,boolean t_openUrlOutside)
	{
		// The background colour needs at least three comma-separated parts, red, green and blue,
		// e.g. "255,255,255". Fewer parts throw an index error.
		String[] t_rgb=bb_std_lang.split(t_backgroundColour,",");
		// Each part is trimmed before parsing, so "255, 128, 0" also works, and any parts after
		// the third are ignored.
		InitNative(t_x,t_y,t_width,t_height,t_hidden,t_javascript,t_zoom,t_scrolling,LangUtil.parseInt(t_rgb[0].trim()),LangUtil.parseInt(t_rgb[1].trim()),LangUtil.parseInt(t_rgb[2].trim()),t_openUrlOutside);
		return this;
	}
	public final void p_SetDelegate2(c_WebViewDelegate t_delegate)
	{
		this.m_delegate=t_delegate;
	}
	/**
	 * Starts the call without waiting and always returns true. The result arrives later through
	 * p_OnWebViewCallJavascriptAsyncComplete. t_returnResult fills the constructor's crossDomains
	 * position, and the default value is empty, so a failed native call reports "".
	 */
	public final boolean p_CallJavascript(String t_id,String t_code,boolean t_returnResult,int t_timeout)
	{
		new c_WebViewCallJavascriptAsync().m_WebViewCallJavascriptAsync_new(this,t_id,false,t_code,bb_std_lang.emptyStringArray,t_timeout,t_returnResult,"",this).Start();
		return true;
	}
	/**
	 * Passes the call id and arguments to the delegate and returns its answer; with no delegate
	 * the answer is an empty string.
	 */
	public final String OnCall(String t_id,String[] t_args)
	{
		if(m_delegate!=null){
			return m_delegate.p_OnWebViewJavascriptCall(this,t_id,t_args);
		}
		return "";
	}
	/**
	 * Ignores t_webView and reports this view as the sender; if no delegate is set, the result is
	 * dropped.
	 */
	public final void p_OnWebViewCallJavascriptAsyncComplete(c_WebView t_webView,String t_id,boolean t_func,String t_code,String[] t_params,String t_value,c_IAsyncEventSource t_source)
	{
		if(m_delegate!=null){
			m_delegate.p_OnWebViewJavascriptReturn(this,t_id,t_value);
		}
	}
	/**
	 * Image cache downloads are accepted and ignored.
	 */
	public final void p_OnImageCacheDownload(c_ImageCache t_sender,String t_id,String t_path,String t_url,boolean t_success,int t_error)
	{
	}
	public final c_WebView m_WebView_new2()
	{
		return this;
	}
	c_WebView()
	{
		m_delegate=null;
	}
}
