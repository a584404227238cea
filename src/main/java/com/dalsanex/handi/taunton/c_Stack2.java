/*
 * A growable int stack that supports push, pop, indexed reads and clearing.
 */
package com.dalsanex.handi.taunton;

/**
 * Stack of int: the first m_length slots of m_data are live; m_Stack_new2 only reserves capacity.
 */
class c_Stack2{
	int[] m_data=new int[0];
	int m_length=0;
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	public final c_Stack2 m_Stack_new2(int t_capacity){
		m_data=new int[t_capacity];
		return this;
	}
	public final c_Stack2 m_Stack_new3(int[] t_data){
		m_data=t_data.clone();
		m_length=t_data.length;
		return this;
	}
	public final int[] p_ToArray(){
		return java.util.Arrays.copyOf(m_data,m_length);
	}
	public final int p_Push3(int t_value){
		// When the array is full its capacity grows to m_length*2+10, so 0 becomes 10, then 30,
		// then 70.
		if(m_length==m_data.length){
			m_data=java.util.Arrays.copyOf(m_data,m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
		return 0;
	}
	public final int p_Pop(){
		// The caller must check p_IsEmpty first: on an empty stack m_length becomes -1 and reading
		// m_data[-1] throws.
		m_length-=1;
		return m_data[m_length];
	}
	public final int p_Get(int t_index){
		return m_data[t_index];
	}
	public final int p_Length(){
		return m_length;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final int p_Clear(){
		// Only the length is reset; the old values stay in m_data until pushes overwrite them.
		m_length=0;
		return 0;
	}
}
