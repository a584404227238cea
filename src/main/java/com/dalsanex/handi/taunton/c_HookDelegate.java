package com.dalsanex.handi.taunton;

/**
 * Receives a fired hook: the id of the hook list and the arguments given to g_FireHooks.
 */
interface c_HookDelegate {
	void p_OnHook(int t_hookId, Object t_args);
}
