/*
 * Integer list that compares values by subtracting them and tests equality with ==.
 */
package com.dalsanex.handi.taunton;

class c_IntList extends c_List3
{
	/**
	 * Builds the list from the elements of t_init.
	 */
	public final c_IntList m_IntList_new(int[] t_init)
	{
		super.m_List_new2(t_init);
		return this;
	}
	public final c_IntList m_IntList_new2()
	{
		super.m_List_new();
		return this;
	}
	public final int p_Compare6(int t_lhs,int t_rhs)
	{
		return t_lhs-t_rhs;
	}
	public final boolean p_Equals7(int t_lhs,int t_rhs)
	{
		return t_lhs==t_rhs;
	}
}
