package com.dalsanex.handi.taunton;

/**
 * Something that finishes work in the background and reports it when bb_asyncevent polls it on
 * the game thread.
 */
interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
