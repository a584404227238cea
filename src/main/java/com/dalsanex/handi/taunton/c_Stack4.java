package com.dalsanex.handi.taunton;

/**
 * Stack of String: the first m_length slots of m_data are live; m_Stack_new2 only reserves capacity.
 */
class c_Stack4{
	String[] m_data=bb_std_lang.stringArray(0);
	int m_length=0;
	public final c_Stack4 m_Stack_new(){
		return this;
	}
	public final c_Stack4 m_Stack_new2(int t_capacity){
		m_data=bb_std_lang.stringArray(t_capacity);
		return this;
	}
	public final c_Stack4 m_Stack_new3(String[] t_data){
		m_data=t_data.clone();
		m_length=t_data.length;
		return this;
	}
	public final String[] p_ToArray(){
		return java.util.Arrays.copyOf(m_data,m_length);
	}
	public final int p_Push9(String t_value){
		if(m_length==m_data.length){
			m_data=bb_std_lang.resize(m_data,m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
		return 0;
	}
}
