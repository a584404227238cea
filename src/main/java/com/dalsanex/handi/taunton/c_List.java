/*
 * A BBList of c_Hook items, each stored in a new c_Node made by p__NewNode.
 */
package com.dalsanex.handi.taunton;

class c_List extends BBList<c_Hook,c_Node>{
	final c_Node p__NewNode(){
		return new c_Node();
	}
	public final c_List m_List_new(){
		return this;
	}
	public final c_Node p_AddLast(c_Hook t_data){
		return p__AddLast(t_data);
	}
}
