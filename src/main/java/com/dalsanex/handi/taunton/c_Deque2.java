package com.dalsanex.handi.taunton;

/**
 * Deque of float. m__data holds exactly the items, first to last.
 */
class c_Deque2{
	float[] m__data=bb_std_lang.emptyFloatArray;
	public final c_Deque2 m_Deque_new(){
		return this;
	}
	public final c_Deque2 m_Deque_new2(float[] t_data){
		m__data=t_data.clone();
		return this;
	}
}
