/*
 * Yields a c_Map4's float keys, stepping from node to node with p_NextNode.
 */
package com.dalsanex.handi.taunton;

class c_KeyEnumerator4{
	c_Node8 m_node=null;
	public final c_KeyEnumerator4 m_KeyEnumerator_new(c_Node8 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Call only while p_HasNext is true, because a null m_node makes t_t.p_NextNode throw.
	 */
	public final float p_NextObject(){
		c_Node8 t_t=m_node;
		m_node=t_t.p_NextNode();
		return t_t.m_key;
	}
}
