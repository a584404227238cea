package com.dalsanex.handi.taunton;

/**
 * Marker for objects told when an image has loaded. It declares no method, so implementers owe
 * nothing.
 */
interface c_IOnLoadImageComplete{
}
