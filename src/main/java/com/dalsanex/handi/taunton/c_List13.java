/*
 * A BBList of c_XMLNode items that can be appended and enumerated with c_Enumerator20.
 */
package com.dalsanex.handi.taunton;

class c_List13 extends BBList<c_XMLNode,c_Node26>{
	final c_Node26 p__NewNode(){
		return new c_Node26();
	}
	public final c_List13 m_List_new(){
		return this;
	}
	public final c_Node26 p_AddLast36(c_XMLNode t_data){
		return p__AddLast(t_data);
	}
	public final c_Enumerator20 p_ObjectEnumerator(){
		return p__Enumerator(new c_Enumerator20());
	}
}
