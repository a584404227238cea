/*
 * Integer deque adding p_Join, which passes m__data, the separator and the range values 0 and -1
 * to g_JoinArray2.
 */
package com.dalsanex.handi.taunton;

class c_IntDeque extends c_Deque
{
	public final c_IntDeque m_IntDeque_new()
	{
		super.m_Deque_new();
		return this;
	}
	public final c_IntDeque m_IntDeque_new2(int[] t_arr)
	{
		super.m_Deque_new2(t_arr);
		return this;
	}
	public final String p_Join(String t_separator)
	{
		return bb_misctools.g_JoinArray2(m__data,t_separator,0,-1);
	}
}
