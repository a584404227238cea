/*
 * Callback for a permission result, given a result id, a result value and flags.
 */
package com.dalsanex.handi.taunton;

interface c_PermissionsDelegate {
	abstract public void p_OnPermissionsResult(String t_resultId,int t_result,int t_flags);
}
