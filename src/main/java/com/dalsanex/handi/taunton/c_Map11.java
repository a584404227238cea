package com.dalsanex.handi.taunton;

abstract class c_Map11 extends BBStringMap<c_XMLAttribute,c_Node24>{
	final c_Node24 p__NewNode(){
		return new c_Node24();
	}
	public final c_Map11 m_Map_new(){
		return this;
	}
	/**
	 * Sets the value, adding the key if new; true if the key was new.
	 */
	public final boolean p_Set13(String t_key,c_XMLAttribute t_value){
		return p__Insert(t_key,t_value,true);
	}
}
