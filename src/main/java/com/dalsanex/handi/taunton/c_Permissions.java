/*
 * Receives permission results from PermissionsNative through onResultNative and forwards each one
 * to every registered c_PermissionsDelegate in list order.
 */
package com.dalsanex.handi.taunton;

class c_Permissions extends PermissionsNative {
	c_List8 m_delegates;
	/**
	 * The Java constructor has already created m_delegates, so the list exists before initNative
	 * runs.
	 */
	public final c_Permissions m_Permissions_new() {
		super.initNative();
		return this;
	}
	public c_Permissions() {
		m_delegates=(new c_List8()).m_List_new();
	}
	@Override
	public final void onResultNative(String t_resultId,int t_result,int t_flags) {
		c_Enumerator13 t_enumerator=m_delegates.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()) {
			c_PermissionsDelegate t_delegate=t_enumerator.p_NextObject();
			t_delegate.p_OnPermissionsResult(t_resultId,t_result,t_flags);
		}
	}
	/**
	 * Null and already-present delegates are ignored, so each delegate is called at most once per
	 * result.
	 */
	public final void p_AddDelegate(c_PermissionsDelegate t_delegate) {
		if(t_delegate!=null) {
			if(!m_delegates.p_Contains7(t_delegate)) {
				m_delegates.p_AddLast21(t_delegate);
			}
		}
	}
	public final void p_RemoveDelegate(c_PermissionsDelegate t_delegate) {
		if(t_delegate!=null) {
			m_delegates.p_Remove7(t_delegate);
		}
	}
}
