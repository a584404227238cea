/*
 * A BBList of c_TxtInterval items that can be appended and enumerated with c_Enumerator17.
 */
package com.dalsanex.handi.taunton;

class c_List12 extends BBList<c_TxtInterval,c_Node14>{
	final c_Node14 p__NewNode(){
		return new c_Node14();
	}
	public final c_List12 m_List_new(){
		return this;
	}
	public final c_Node14 p_AddLast33(c_TxtInterval t_data){
		return p__AddLast(t_data);
	}
	public final c_Enumerator17 p_ObjectEnumerator(){
		return p__Enumerator(new c_Enumerator17());
	}
}
