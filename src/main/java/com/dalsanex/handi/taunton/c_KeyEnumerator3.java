/*
 * Yields a c_Map3's int keys, stepping from node to node with p_NextNode.
 */
package com.dalsanex.handi.taunton;

class c_KeyEnumerator3{
	c_Node7 m_node=null;
	public final c_KeyEnumerator3 m_KeyEnumerator_new(c_Node7 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Call only while p_HasNext is true, because a null m_node makes t_t.p_NextNode throw.
	 */
	public final int p_NextObject(){
		c_Node7 t_t=m_node;
		m_node=t_t.p_NextNode();
		return t_t.m_key;
	}
}
