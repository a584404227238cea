package com.dalsanex.handi.taunton;

/**
 * Declares no methods; it serves only as a type.
 */
interface c_ImageCacheListAsyncComplete
{
}
