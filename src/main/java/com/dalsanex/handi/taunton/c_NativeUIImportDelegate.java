package com.dalsanex.handi.taunton;

/**
 * Runs an import for a picker. Returns true when it is blocked; otherwise it later calls
 * FinishedNative or CancelledNative on t_callback.
 */
interface c_NativeUIImportDelegate {
	abstract public boolean p_OnNativeUIImport(String t_action,NativeUIFinishedCallbackNative t_callback);
}
