/*
 * Returns the given value unchanged and ignores the key.
 */
package com.dalsanex.handi.taunton;

class NativeUIValueCallbackNative {
	
	public NativeUIValueCallbackNative() {

	}

	public String OnValue(String value, String key) {
		return value;
	}
}
