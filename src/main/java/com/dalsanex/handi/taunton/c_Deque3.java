package com.dalsanex.handi.taunton;

/**
 * Deque of String. m__data holds exactly the items, first to last.
 */
class c_Deque3{
	String[] m__data=bb_std_lang.emptyStringArray;
	public final c_Deque3 m_Deque_new(){
		return this;
	}
	public final c_Deque3 m_Deque_new2(String[] t_data){
		m__data=t_data.clone();
		return this;
	}
	public String p_Join(String t_separator){
		return bb_misctools.g_JoinArray4(m__data,t_separator,0,-1);
	}
}
