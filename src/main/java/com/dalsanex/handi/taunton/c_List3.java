/*
 * A BBList of boxed Integer items. m_List_new2 appends an int array in order, and p_Contains3
 * matches through p__Find, which uses p_Equals7.
 */
package com.dalsanex.handi.taunton;

class c_List3 extends BBList<Integer,c_Node3>{
	final c_Node3 p__NewNode(){
		return new c_Node3();
	}
	public final c_List3 m_List_new(){
		return this;
	}
	public final c_List3 m_List_new2(int[] t_data){
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i++){
			p__AddLast(t_data[t_i]);
		}
		return this;
	}
	public boolean p_Equals7(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Both Integers are unboxed, so items match by value rather than by object identity; a null
	 * item would throw on unboxing.
	 */
	final boolean p__Equals(Integer t_lhs,Integer t_rhs){
		return p_Equals7(t_lhs,t_rhs);
	}
	public final c_Node3 p_AddLast6(int t_data){
		return p__AddLast(t_data);
	}
	public final boolean p_Contains3(int t_value){
		return p__Find(t_value)!=null;
	}
}
