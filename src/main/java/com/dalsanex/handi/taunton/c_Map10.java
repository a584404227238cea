package com.dalsanex.handi.taunton;

abstract class c_Map10 extends BBStringMap<c_List13,c_Node20>{
	final c_Node20 p__NewNode(){
		return new c_Node20();
	}
	public final c_Map10 m_Map_new(){
		return this;
	}
	/**
	 * Sets the value, adding the key if new; true if the key was new.
	 */
	public final boolean p_Insert19(String t_key,c_List13 t_value){
		return p__Insert(t_key,t_value,true);
	}
}
