/*
 * Integer-keyed map ordering keys by the difference lhs minus rhs.
 */
package com.dalsanex.handi.taunton;

class c_IntMap extends c_Map3
{
	public final c_IntMap m_IntMap_new()
	{
		super.m_Map_new();
		return this;
	}
	public final int p_Compare6(int t_lhs,int t_rhs)
	{
		return t_lhs-t_rhs;
	}
}
