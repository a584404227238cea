package com.dalsanex.handi.taunton;

/**
 * Deque of int. m__data holds exactly the items, first to last.
 */
class c_Deque{
	int[] m__data=bb_std_lang.emptyIntArray;
	public final c_Deque m_Deque_new(){
		return this;
	}
	public final c_Deque m_Deque_new2(int[] t_data){
		m__data=t_data.clone();
		return this;
	}
	public String p_Join(String t_separator){
		return bb_misctools.g_JoinArray2(m__data,t_separator,0,-1);
	}
}
