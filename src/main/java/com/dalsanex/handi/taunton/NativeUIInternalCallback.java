/*
 * Base callback taking a string map; onCallback does nothing unless a subclass overrides it.
 */
package com.dalsanex.handi.taunton;

import java.util.HashMap;

class NativeUIInternalCallback {

	public void onCallback(HashMap<String, String> result) {
		// To be overridden
	}
	
}
