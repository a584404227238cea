/*
 * Holds an XML attribute's value together with its name as given and a lowercased copy of the
 * name, computed once at construction.
 */
package com.dalsanex.handi.taunton;

class c_XMLAttribute
{
	String m_idLowercase;
	String m_idNormalCase;
	String m_value;
	public final c_XMLAttribute m_XMLAttribute_new(String t_id,String t_value)
	{
		this.m_idLowercase = t_id.toLowerCase();
		this.m_idNormalCase = t_id;
		this.m_value = t_value;
		return this;
	}
	public final c_XMLAttribute m_XMLAttribute_new2()
	{
		return this;
	}
	c_XMLAttribute()
	{
		m_idLowercase="";
		m_idNormalCase="";
		m_value="";
	}
}
