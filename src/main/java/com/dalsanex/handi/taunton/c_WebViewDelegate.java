/*
 * Receives what a c_WebView forwards: incoming JavaScript calls, which are answered with a string,
 * and returned script results.
 */
package com.dalsanex.handi.taunton;

interface c_WebViewDelegate
{
	public String p_OnWebViewJavascriptCall(c_WebView t_sender,String t_id,String[] t_params);
	public void p_OnWebViewJavascriptReturn(c_WebView t_sender,String t_id,String t_value);
}
