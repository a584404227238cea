/*
 * A BBList of boxed Float items; m_List_new2 appends a float array in order.
 */
package com.dalsanex.handi.taunton;

class c_List4 extends BBList<Float,c_Node4>{
	final c_Node4 p__NewNode(){
		return new c_Node4();
	}
	public final c_List4 m_List_new(){
		return this;
	}
	public final c_List4 m_List_new2(float[] t_data){
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i++){
			p__AddLast(t_data[t_i]);
		}
		return this;
	}
}
