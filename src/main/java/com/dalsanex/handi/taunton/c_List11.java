/*
 * A BBList of c_Event items that can be appended, enumerated with c_Enumerator16, and removed by
 * value.
 */
package com.dalsanex.handi.taunton;

class c_List11 extends BBList<c_Event,c_Node13>{
	final c_Node13 p__NewNode(){
		return new c_Node13();
	}
	public final c_List11 m_List_new(){
		return this;
	}
	public final c_Node13 p_AddLast30(c_Event t_data){
		return p__AddLast(t_data);
	}
	public final c_Enumerator16 p_ObjectEnumerator(){
		return p__Enumerator(new c_Enumerator16());
	}
	/**
	 * Forwards to p__RemoveEach and returns its int result unchanged.
	 */
	public final int p_Remove8(c_Event t_value){
		return p__RemoveEach(t_value);
	}
}
