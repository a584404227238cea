package com.dalsanex.handi.taunton;

/**
 * Asked to run an action (the picker's import). Returning true means the action was blocked and
 * the callback will never be used; the base blocks everything.
 */
class NativeUIActionCallbackNative {

	public boolean fire(String action, NativeUIFinishedCallbackNative callback) {
		return true;
	}
}
