/*
 * Root node of an XML tree. It points m_doc at itself, keeps an empty m_nullNode tied to this
 * document, and records itself in m_paths under its own name as the first entry of its path list.
 */
package com.dalsanex.handi.taunton;

class c_XMLDoc extends c_XMLNode
{
	c_XMLNode m_nullNode;
	String m_version;
	String m_encoding;
	c_StringMap6 m_paths;
	public final c_XMLDoc m_XMLDoc_new(String t_name,String t_version,String t_encoding)
	{
		super.m_XMLNode_new2();
		this.m_valid = true;
		this.m_doc = this;
		// The null node is built with an empty name and linked back to this document.
		this.m_nullNode = (new c_XMLNode().m_XMLNode_new("",false));
		this.m_nullNode.m_doc = this;
		this.m_nameNormalCase = t_name;
		this.m_nameLowerCase = t_name.toLowerCase();
		this.m_version = t_version;
		this.m_encoding = t_encoding;
		this.m_path = t_name;
		this.m_pathList = (new c_List13().m_List_new());
		this.m_pathListNode = this.m_pathList.p_AddLast36(this);
		// m_paths already exists here because the no-argument constructor creates it.
		this.m_paths.p_Insert19(this.m_path,this.m_pathList);
		return this;
	}
	public final c_XMLDoc m_XMLDoc_new2()
	{
		super.m_XMLNode_new2();
		return this;
	}
	c_XMLDoc()
	{
		m_nullNode=null;
		m_version="";
		m_encoding="";
		m_paths=(new c_StringMap6().m_StringMap_new());
	}
}
