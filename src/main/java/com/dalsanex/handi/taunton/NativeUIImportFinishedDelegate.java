/*
 * Receives the end of an identified import, either a result array (possibly null) or a
 * cancellation.
 */
package com.dalsanex.handi.taunton;

interface NativeUIImportFinishedDelegate {

	public void onNativeUIFinishedImport(String identifier, Object[] result);

	public void onNativeUICancelledImport(String identifier);
	
}
