/*
 * A BBStack of Object items, copied out of its live slots by p_ToArray.
 */
package com.dalsanex.handi.taunton;

class c_Stack5 extends BBStack<Object>{
	public final c_Stack5 m_Stack_new(){
		return this;
	}
	public final Object[] p_ToArray(){
		return java.util.Arrays.copyOf(m_data,m_length);
	}
}
