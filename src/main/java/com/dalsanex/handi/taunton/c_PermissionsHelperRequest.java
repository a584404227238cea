/*
 * One-shot request that waits for a permission result carrying its own generated id. It reports
 * granted or denied to its helper delegate, then unregisters itself.
 */
package com.dalsanex.handi.taunton;

class c_PermissionsHelperRequest extends Object implements c_PermissionsDelegate {
	String m_resultId="";
	String m_requestId="";
	int m_flags=0;
	c_PermissionsHelperDelegate m_delegate=null;
	Object m_context=null;
	public final c_PermissionsHelperRequest m_PermissionsHelperRequest_new2() {
		return this;
	}
	public final c_PermissionsHelperRequest m_PermissionsHelperRequest_new(String t_resultId,int t_flags,c_PermissionsHelperDelegate t_delegate,Object t_context) {
		m_resultId=t_resultId;
		// Incoming results are matched against this fresh id; m_resultId is only echoed back to
		// the delegate.
		m_requestId=bb_permissions.g_GeneratePermissionsRequestId();
		m_flags=t_flags;
		m_delegate=t_delegate;
		m_context=t_context;
		return this;
	}
	@Override
	public final void p_OnPermissionsResult(String t_requestId,int t_result,int t_flags) {
		if(t_requestId.compareTo(m_requestId)==0) {
			if(m_delegate!=null) {
				// Granted only when g_ContainsPermissions accepts m_flags against the returned
				// result.
				if(!bb_functions3.g_ContainsPermissions(m_flags,t_result)) {
					m_delegate.p_OnPermissionsHelperDenied(m_resultId,m_context);
				} else {
					m_delegate.p_OnPermissionsHelperGranted(m_resultId,m_context);
				}
			}
			// Cleared so a repeated matching result reports nothing; the request then leaves both
			// registries.
			m_delegate=null;
			m_context=null;
			bb_helper.g_requests.p_RemoveEach8(this);
			bb_permissions.g_RemovePermissionsDelegate(this);
		}
	}
}
