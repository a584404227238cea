/*
 * Declares an empty interface with no methods, so implementers owe nothing.
 */
package com.dalsanex.handi.taunton;

interface c_ImageCacheLoadAsyncComplete
{
}
