package com.dalsanex.handi.taunton;

/**
 * Shared core of the object stacks (c_Stack5, 9, 10, 11, 13): the first m_length slots of m_data
 * are live. The c_Stack* classes add the suffixed Push and a typed ToArray.
 */
class BBStack<T>{
	Object[] m_data=new Object[0];
	int m_length=0;
	final void p__Push(T t_value){
		if(m_length==m_data.length){
			m_data=java.util.Arrays.copyOf(m_data,m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	@SuppressWarnings("unchecked")
	public final T p_Get(int t_index){
		return (T)m_data[t_index];
	}
	public final T p_Top(){
		return p_Get(m_length-1);
	}
	public final T p_Pop(){
		m_length-=1;
		T t_value=p_Get(m_length);
		m_data[m_length]=null;
		return t_value;
	}
	public final int p_Length(){
		return m_length;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final int p_Clear(){
		java.util.Arrays.fill(m_data,0,m_length,null);
		m_length=0;
		return 0;
	}
}
