package com.dalsanex.handi.taunton;

/**
 * Declares no methods; implementing it adds only the type.
 */
interface c_ImageCacheSaveAsyncComplete
{
}
