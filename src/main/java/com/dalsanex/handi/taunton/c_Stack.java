package com.dalsanex.handi.taunton;

/**
 * Stack of boolean: the first m_length slots of m_data are live; m_Stack_new2 only reserves capacity.
 */
class c_Stack{
	boolean[] m_data=new boolean[0];
	int m_length=0;
	public final c_Stack m_Stack_new(){
		return this;
	}
	public final c_Stack m_Stack_new2(int t_capacity){
		m_data=new boolean[t_capacity];
		return this;
	}
	public final c_Stack m_Stack_new3(boolean[] t_data){
		m_data=t_data.clone();
		m_length=t_data.length;
		return this;
	}
	public final boolean[] p_ToArray(){
		return java.util.Arrays.copyOf(m_data,m_length);
	}
	/**
	 * The items as "true"/"false" joined by t_separator.
	 */
	public String p_Join(String t_separator){
		return bb_misctools.g_JoinArray(m_data,t_separator,0,m_length);
	}
	/**
	 * Only true items count as non-empty.
	 */
	public String p_JoinNonEmpty(String t_separator){
		String t_s="";
		for(int t_i=0;t_i<m_length;t_i++){
			if(m_data[t_i]){
				t_s+=(t_s.length()>0 ? t_separator : "")+"true";
			}
		}
		return t_s;
	}
	public int p_Compare5(boolean t_lhs,boolean t_rhs){
		return (t_lhs ? 1 : 0)-(t_rhs ? 1 : 0);
	}
	public boolean p_Equals6(boolean t_lhs,boolean t_rhs){
		return t_lhs==t_rhs;
	}
}
