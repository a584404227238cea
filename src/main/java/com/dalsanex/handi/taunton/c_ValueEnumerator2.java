/*
 * Forward-only walk over linked c_Node6 nodes that yields c_JsonValue items. Each p_NextObject
 * returns the current value and steps via p_NextNode, ending once that yields null.
 */
package com.dalsanex.handi.taunton;

class c_ValueEnumerator2 {
	c_Node6 m_node=null;
	public final c_ValueEnumerator2 m_ValueEnumerator_new(c_Node6 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Call only while p_HasNext is true, because a null node would be dereferenced.
	 */
	public final c_JsonValue p_NextObject(){
		c_Node6 t_current=m_node;
		m_node=t_current.p_NextNode();
		return t_current.m_value;
	}
	/**
	 * Leaves the node null, so p_HasNext is false at once.
	 */
	public final c_ValueEnumerator2 m_ValueEnumerator_new2(){
		return this;
	}
}
