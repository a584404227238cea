/*
 * Starts a permissions request for a set of flags. If they are already held, the delegate is told
 * at once and false is returned. Otherwise a request object is kept in g_requests, registered as a
 * permissions delegate and submitted, and true is returned.
 */
package com.dalsanex.handi.taunton;

class bb_helper{
	static c_List9 g_requests;
	public static boolean g_StartPermissionsHelper(String r_requestId,int r_flags,c_PermissionsHelperDelegate r_delegate,Object r_data){
		bb_permissions.g_InitPermissions(null);
		if(bb_permissions.g_HasPermissions(r_flags)){
			r_delegate.p_OnPermissionsHelperGranted(r_requestId,r_data);
			return false;
		}
		c_PermissionsHelperRequest t_request=new c_PermissionsHelperRequest().m_PermissionsHelperRequest_new(r_requestId,r_flags,r_delegate,r_data);
		bb_helper.g_requests.p_AddLast24(t_request);
		bb_permissions.g_AddPermissionsDelegate(t_request);
		bb_permissions.g_RequestPermissions(t_request.m_requestId,t_request.m_flags);
		return true;
	}
}
