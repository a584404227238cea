/*
 * Callback for the outcome of an image cache download, including its error code.
 */
package com.dalsanex.handi.taunton;

interface c_ImageCacheDelegate
{
	void p_OnImageCacheDownload(c_ImageCache cache, String id, String path, String url, boolean success, int error);
}
