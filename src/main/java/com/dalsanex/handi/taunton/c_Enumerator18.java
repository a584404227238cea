/*
 * Walks a c_Stack11 from index 0 upward, returning each c_RichText in turn. HasNext reads the
 * stack length on every check, so items pushed during the walk are visited too.
 */
package com.dalsanex.handi.taunton;

class c_Enumerator18{
	c_Stack11 m_stack=null;
	int m_index=0;
	public final c_Enumerator18 m_Enumerator_new(c_Stack11 t_stack){
		m_stack=t_stack;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.m_length;
	}
	public final c_RichText p_NextObject(){
		m_index+=1;
		return m_stack.p_Get(m_index-1);
	}
}
