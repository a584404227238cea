/*
 * Forward-only walk over linked c_Node5 nodes. p_NextObject returns the current value and steps on
 * via p_NextNode, and p_HasNext turns false once that step yields null.
 */
package com.dalsanex.handi.taunton;

class c_ValueEnumerator {
	c_Node5 m_node=null;
	public final c_ValueEnumerator m_ValueEnumerator_new(c_Node5 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Call only while p_HasNext is true, because a null node would be dereferenced.
	 */
	public final Object p_NextObject(){
		c_Node5 t_current=m_node;
		m_node=t_current.p_NextNode();
		return t_current.m_value;
	}
	/**
	 * Leaves the node null, so p_HasNext is false at once.
	 */
	public final c_ValueEnumerator m_ValueEnumerator_new2(){
		return this;
	}
}
