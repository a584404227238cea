/*
 * Outcome callbacks for a helper permission request, each passed the result id and caller context.
 */
package com.dalsanex.handi.taunton;

interface c_PermissionsHelperDelegate {
	abstract public void p_OnPermissionsHelperGranted(String t_resultId,Object t_context);
	abstract public void p_OnPermissionsHelperDenied(String t_resultId,Object t_context);
}
