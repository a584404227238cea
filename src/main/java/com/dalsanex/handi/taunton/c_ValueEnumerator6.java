/*
 * Forward iterator over a chain of c_Node24 nodes that yields c_XMLAttribute values, moving on
 * with p_NextNode after each read.
 */
package com.dalsanex.handi.taunton;

class c_ValueEnumerator6
{
	c_Node24 m_node;
	public final c_ValueEnumerator6 m_ValueEnumerator_new(c_Node24 t_node)
	{
		this.m_node = t_node;
		return this;
	}
	public final boolean p_HasNext()
	{
		return m_node != null;
	}
	public final c_XMLAttribute p_NextObject()
	{
		// Check p_HasNext first, because m_node is dereferenced without a null test.
		c_Node24 t_t = m_node;
		m_node = t_t.p_NextNode();
		return t_t.m_value;
	}
	public final c_ValueEnumerator6 m_ValueEnumerator_new2()
	{
		return this;
	}
	c_ValueEnumerator6()
	{
		m_node = null;
	}
}
