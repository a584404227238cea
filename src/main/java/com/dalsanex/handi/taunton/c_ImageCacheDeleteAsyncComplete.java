package com.dalsanex.handi.taunton;

/**
 * Declares no methods, so implementing it adds nothing beyond the type.
 */
interface c_ImageCacheDeleteAsyncComplete
{
}
