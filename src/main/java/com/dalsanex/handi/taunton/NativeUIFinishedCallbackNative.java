/*
 * Relays native import outcomes to the held delegate. The FinishedNative overloads pass on the
 * identifier and any result array, and CancelledNative reports a cancel. All calls do nothing once
 * free clears the delegate.
 */
package com.dalsanex.handi.taunton;

class NativeUIFinishedCallbackNative {

	public NativeUIImportFinishedDelegate delegate = null;

	public NativeUIFinishedCallbackNative(NativeUIImportFinishedDelegate delegate) {
		this.delegate = delegate;
	}
	
	public void free() {
		this.delegate = null;
	}
	
	public void FinishedNative(String identifier) {
		if (this.delegate != null) {
			// With this overload, the delegate receives null as the result.
			this.delegate.onNativeUIFinishedImport(identifier, null);
		}
	}

	public void FinishedNative(String identifier, String[] imagePaths) {
		if (this.delegate != null) {
			this.delegate.onNativeUIFinishedImport(identifier, imagePaths);
		}
	}

	public void FinishedNative(String identifier, Object[] result) {
		if (this.delegate != null) {
			this.delegate.onNativeUIFinishedImport(identifier, result);
		}
	}
		
	public void CancelledNative(String identifier) {
		if (this.delegate != null) {
			this.delegate.onNativeUICancelledImport(identifier);
		}
	}

}
