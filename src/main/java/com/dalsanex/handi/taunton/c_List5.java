package com.dalsanex.handi.taunton;

/**
 * List of JSON values on the fixed c_Node9 (fields only): a ring through a head sentinel.
 */
class c_List5{
	c_Node9 m__head=null;
	public final c_List5 m_List_new(){
		m__head=new c_Node9().m_Node_new2();
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return this;
	}
	public final c_Node9 p_AddLast12(c_JsonValue t_data){
		return new c_Node9().m_Node_new(m__head,m__head.m__pred,t_data);
	}
}
