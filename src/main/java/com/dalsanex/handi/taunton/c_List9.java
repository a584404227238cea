/*
 * A BBList of pending c_PermissionsHelperRequest items, appended by p_AddLast24 and removed by
 * value through p__RemoveEach.
 */
package com.dalsanex.handi.taunton;

class c_List9 extends BBList<c_PermissionsHelperRequest,c_Node12>{
	final c_Node12 p__NewNode(){
		return new c_Node12();
	}
	public final c_List9 m_List_new(){
		return this;
	}
	public final c_Node12 p_AddLast24(c_PermissionsHelperRequest t_data){
		return p__AddLast(t_data);
	}
	public final int p_RemoveEach8(c_PermissionsHelperRequest t_value){
		return p__RemoveEach(t_value);
	}
}
