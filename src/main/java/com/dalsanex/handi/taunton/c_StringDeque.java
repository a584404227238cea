/*
 * String deque over c_Deque3 whose Join passes the backing m__data array, the separator, 0 and -1
 * to bb_misctools.g_JoinArray4.
 */
package com.dalsanex.handi.taunton;

class c_StringDeque extends c_Deque3 {
	public final c_StringDeque m_StringDeque_new() {
		super.m_Deque_new();
		return this;
	}
	public final c_StringDeque m_StringDeque_new2(String[] t_data) {
		super.m_Deque_new2(t_data);
		return this;
	}
	@Override
	public final String p_Join(String t_sep) {
		return bb_misctools.g_JoinArray4(m__data,t_sep,0,-1);
	}
}
