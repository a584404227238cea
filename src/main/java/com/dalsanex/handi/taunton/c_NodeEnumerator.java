/*
 * Walks c_Node7 nodes in in-order sequence from the given node, following p_NextNode until it
 * returns null.
 */
package com.dalsanex.handi.taunton;

class c_NodeEnumerator extends Object {
	c_Node7 m_node=null;
	public final c_NodeEnumerator m_NodeEnumerator_new2() {
		return this;
	}
	public final c_NodeEnumerator m_NodeEnumerator_new(c_Node7 t_node) {
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext() {
		return (m_node)!=null;
	}
	/**
	 * Call only after p_HasNext is true; a null node here throws.
	 */
	public final c_Node7 p_NextObject() {
		c_Node7 t_t=m_node;
		m_node=t_t.p_NextNode();
		return t_t;
	}
}
