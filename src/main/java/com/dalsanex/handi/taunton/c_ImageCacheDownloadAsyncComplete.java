/*
 * Callback for a finished async download's result, given along with the operation that produced
 * it.
 */
package com.dalsanex.handi.taunton;

interface c_ImageCacheDownloadAsyncComplete
{
	void p_OnImageCacheDownloadComplete(c_ImageCache cache, String id, String path, String url, boolean success,int error,c_IAsyncEventSource operation);
}
