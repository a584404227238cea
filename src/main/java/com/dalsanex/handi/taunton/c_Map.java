package com.dalsanex.handi.taunton;

abstract class c_Map extends BBStringMap<Object,c_Node5>{
	final c_Node5 p__NewNode(){
		return new c_Node5();
	}
	public final c_Map m_Map_new(){
		return this;
	}
	/**
	 * Sets the value, adding the key if new; true if the key was new.
	 */
	public final boolean p_Insert8(String t_key,Object t_value){
		return p__Insert(t_key,t_value,true);
	}
	public final c_MapKeys p_Keys(){
		return new c_MapKeys().m_MapKeys_new(this);
	}
	public final c_NodeEnumerator3 p_ObjectEnumerator(){
		return new c_NodeEnumerator3().m_NodeEnumerator_new(p_FirstNode());
	}
}
