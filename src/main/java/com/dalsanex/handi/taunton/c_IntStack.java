/*
 * Integer stack that adds string joining and int comparison to c_Stack2.
 */
package com.dalsanex.handi.taunton;

class c_IntStack extends c_Stack2
{
	public final c_IntStack m_IntStack_new(int t_capacity)
	{
		super.m_Stack_new2(t_capacity);
		return this;
	}
	public final c_IntStack m_IntStack_new2(int[] t_elements)
	{
		super.m_Stack_new3(t_elements);
		return this;
	}
	public final String p_Join(String t_separator)
	{
		// Joins only the first m_length entries of m_data, ignoring unused capacity.
		return bb_misctools.g_JoinArray2(m_data,t_separator,0,m_length);
	}
	public final String p_JoinNonEmpty(String t_separator)
	{
		c_StringBuilder t_result=(new c_StringBuilder()).m_StringBuilder_new(0);
		// Skips zero values; each kept value is preceded by a p_AddAfter4 call with the separator.
		for(int t_I=0;t_I<m_length;t_I=t_I+1){
			if(m_data[t_I]!=0){
				t_result.p_AddAfter4(t_separator);
				t_result.p_Add6(m_data[t_I]);
			}
		}
		return t_result.p_ToString();
	}
	public final c_IntStack m_IntStack_new3()
	{
		super.m_Stack_new();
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
