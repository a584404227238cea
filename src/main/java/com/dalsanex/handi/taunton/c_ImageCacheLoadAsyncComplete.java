package com.dalsanex.handi.taunton;

/**
 * Declares no methods, so implementers add nothing beyond this type.
 */
interface c_ImageCacheLoadAsyncComplete
{
}
