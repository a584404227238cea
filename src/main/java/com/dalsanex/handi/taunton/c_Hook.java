package com.dalsanex.handi.taunton;

/**
 * A delegate installed in a hook list; the constructor appends it to the list.
 */
class c_Hook {
	c_HookList m__list = null;
	c_HookDelegate m__delegate = null;
	public final c_Hook m_Hook_new(c_HookList t_list, c_HookDelegate t_delegate) {
		m__list = t_list;
		m__delegate = t_delegate;
		t_list.p_AddLast(this);
		return this;
	}
	public final void p_Fire(Object t_args) {
		m__delegate.p_OnHook(m__list.m_hookId, t_args);
	}
}
