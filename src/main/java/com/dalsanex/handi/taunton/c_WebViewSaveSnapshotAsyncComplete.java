package com.dalsanex.handi.taunton;

/**
 * Declares no methods. c_WebView implements it without adding anything.
 */
interface c_WebViewSaveSnapshotAsyncComplete
{

}
