package com.dalsanex.handi.taunton;

/**
 * Stack of float: the first m_length slots of m_data are live; m_Stack_new2 only reserves capacity.
 */
class c_Stack3{
	float[] m_data=new float[0];
	int m_length=0;
	public final c_Stack3 m_Stack_new(){
		return this;
	}
	public final c_Stack3 m_Stack_new2(int t_capacity){
		m_data=new float[t_capacity];
		return this;
	}
	public final c_Stack3 m_Stack_new3(float[] t_data){
		m_data=t_data.clone();
		m_length=t_data.length;
		return this;
	}
	public final float[] p_ToArray(){
		return java.util.Arrays.copyOf(m_data,m_length);
	}
}
