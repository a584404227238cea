package com.dalsanex.handi.taunton;

class c_NativeUIImportCallback extends NativeUIActionCallbackNative {
	c_NativeUIImportDelegate m_delegate=null;
	public final c_NativeUIImportCallback m_NativeUIImportCallback_new(c_NativeUIImportDelegate t_delegate) {
		m_delegate=t_delegate;
		return this;
	}
	/**
	 * Hands the action to the delegate and passes its "blocked" answer back.
	 */
	@Override
	public final boolean fire(String t_action,NativeUIFinishedCallbackNative t_callback) {
		return m_delegate.p_OnNativeUIImport(t_action,t_callback);
	}
}
