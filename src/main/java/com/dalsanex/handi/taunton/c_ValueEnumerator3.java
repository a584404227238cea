/*
 * Forward iterator over a chain of c_Node7 nodes; each p_NextObject returns the current node's
 * value and moves on via p_NextNode.
 */
package com.dalsanex.handi.taunton;

class c_ValueEnumerator3
{
	c_Node7 m_node;
	public final c_ValueEnumerator3 m_ValueEnumerator_new(c_Node7 t_node)
	{
		this.m_node = t_node;
		return this;
	}
	public final boolean p_HasNext()
	{
		return m_node!=null;
	}
	public final Object p_NextObject()
	{
		// Check p_HasNext first, because m_node is dereferenced without a null test.
		c_Node7 t_t=m_node;
		m_node=t_t.p_NextNode();
		return t_t.m_value;
	}
	public final c_ValueEnumerator3 m_ValueEnumerator_new2()
	{
		return this;
	}
	c_ValueEnumerator3()
	{
		m_node=null;
	}
}
