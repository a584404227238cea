/*
 * Stack of strings built on c_Stack4 that adds joining, plus equality and ordering based on
 * compareTo.
 */
package com.dalsanex.handi.taunton;

class c_StringStack extends c_Stack4{
	public c_StringStack() {
	}
	public final c_StringStack m_StringStack_new(int n){
		super.m_Stack_new2(n);
		return this;
	}
	public final c_StringStack m_StringStack_new2(String[] arr){
		super.m_Stack_new3(arr);
		return this;
	}
	public final String p_Join(String sep){
		return bb_std_lang.join(sep,p_ToArray());
	}
	/**
	 * Reads the backing array m_data directly up to m_length. Empty strings add nothing, and each
	 * non-empty string is preceded by a p_AddAfter4(sep) call.
	 */
	public final String p_JoinNonEmpty(String sep){
		c_StringBuilder t_sb=(new c_StringBuilder()).m_StringBuilder_new(0);
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(m_data[t_i].length()>0){
				t_sb.p_AddAfter4(sep);
				t_sb.p_Add(m_data[t_i]);
			}
		}
		return t_sb.p_ToString();
	}
	public final boolean p_Equals5(String lhs,String rhs){
		return lhs.compareTo(rhs)==0;
	}
	public final int p_Compare4(String lhs,String rhs){
		return lhs.compareTo(rhs);
	}
	public final c_StringStack m_StringStack_new3(){
		super.m_Stack_new();
		return this;
	}
}
