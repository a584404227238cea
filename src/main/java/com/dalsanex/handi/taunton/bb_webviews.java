package com.dalsanex.handi.taunton;

/**
 * g_webViewState: 0 no view, 1 created but not shown, 2 shown. The table wrappers surround a
 * table's inner HTML, so Top ends with its opening table tag and Bottom starts with the closing
 * one.
 */
class bb_webviews{
	static c_WebView g_webView;
	static int g_webViewState;
	static int g_webViewType;
	static c_RetroWebViewGoogleMap g_retroWebviewGoogleMapInstance;
	static String g_tableHTML_Top;
	static String g_tableHTML_Bottom;
	static String g_imageHTML_Top;
	static String g_imageHTML_Bottom;
}
