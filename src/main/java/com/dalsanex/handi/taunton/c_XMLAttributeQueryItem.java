/*
 * One parsed query condition: an id, an expected value, whether that value must match
 * (m_required), and whether the id is checked against a node field rather than an attribute.
 */
package com.dalsanex.handi.taunton;

class c_XMLAttributeQueryItem
{
	String m_id;
	String m_value;
	boolean m_required;
	boolean m_special;
	public final c_XMLAttributeQueryItem m_XMLAttributeQueryItem_new(String t_id,String t_value,boolean t_required,boolean t_special)
	{
		this.m_id = t_id;
		this.m_value = t_value;
		this.m_required = t_required;
		this.m_special = t_special;
		return this;
	}
	public final c_XMLAttributeQueryItem m_XMLAttributeQueryItem_new2()
	{
		return this;
	}
	c_XMLAttributeQueryItem()
	{
		m_id="";
		m_value="";
		m_required=false;
		m_special=false;
	}
}
