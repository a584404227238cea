package com.dalsanex.handi.taunton;

abstract class c_Map8 extends BBStringMap<c_PropertiesNode,c_Node15>{
	final c_Node15 p__NewNode(){
		return new c_Node15();
	}
	public final c_Map8 m_Map_new(){
		return this;
	}
	/**
	 * Sets the value, adding the key if new; true if the key was new.
	 */
	public final boolean p_Set6(String t_key,c_PropertiesNode t_value){
		return p__Insert(t_key,t_value,true);
	}
	public final c_NodeEnumerator5 p_ObjectEnumerator(){
		return new c_NodeEnumerator5().m_NodeEnumerator_new(p_FirstNode());
	}
}
