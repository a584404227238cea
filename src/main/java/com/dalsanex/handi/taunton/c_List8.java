/*
 * A BBList of c_PermissionsDelegate items. It supports appending, enumeration with c_Enumerator13,
 * a membership test through p__Find, and removal by value through p__RemoveEach.
 */
package com.dalsanex.handi.taunton;

class c_List8 extends BBList<c_PermissionsDelegate,c_Node11>{
	final c_Node11 p__NewNode(){
		return new c_Node11();
	}
	public final c_List8 m_List_new(){
		return this;
	}
	public final c_Node11 p_AddLast21(c_PermissionsDelegate t_data){
		return p__AddLast(t_data);
	}
	public final c_Enumerator13 p_ObjectEnumerator(){
		return p__Enumerator(new c_Enumerator13());
	}
	public final boolean p_Contains7(c_PermissionsDelegate t_value){
		return p__Find(t_value)!=null;
	}
	public final int p_Remove7(c_PermissionsDelegate t_value){
		return p__RemoveEach(t_value);
	}
}
