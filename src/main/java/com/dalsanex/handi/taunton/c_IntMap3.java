/*
 * Integer-keyed map ordering keys by the difference lhs minus rhs.
 */
package com.dalsanex.handi.taunton;

class c_IntMap3 extends c_Map7
{
	public final c_IntMap3 m_IntMap_new()
	{
		super.m_Map_new();
		return this;
	}
	public final int p_Compare6(int t_lhs,int t_rhs)
	{
		return t_lhs-t_rhs;
	}
}
