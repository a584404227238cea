/*
 * Yields c_Node5 nodes one at a time, starting at the given node and moving to whatever its
 * p_NextNode returns, stopping at null.
 */
package com.dalsanex.handi.taunton;

class c_NodeEnumerator3 extends Object {
	c_Node5 m_node=null;
	public final c_NodeEnumerator3 m_NodeEnumerator_new2() {
		return this;
	}
	public final c_NodeEnumerator3 m_NodeEnumerator_new(c_Node5 t_node) {
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext() {
		return (m_node)!=null;
	}
	public final c_Node5 p_NextObject() {
		c_Node5 t_t=m_node;
		m_node=t_t.p_NextNode();
		return t_t;
	}
}
