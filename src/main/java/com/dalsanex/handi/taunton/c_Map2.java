package com.dalsanex.handi.taunton;

abstract class c_Map2 extends BBStringMap<c_JsonValue,c_Node6>{
	final c_Node6 p__NewNode(){
		return new c_Node6();
	}
	public final c_Map2 m_Map_new(){
		return this;
	}
	/**
	 * Sets the value, adding the key if new; true if the key was new.
	 */
	public final boolean p_Set8(String t_key,c_JsonValue t_value){
		return p__Insert(t_key,t_value,true);
	}
	public final c_MapKeys2 p_Keys(){
		return new c_MapKeys2().m_MapKeys_new(this);
	}
	public final c_NodeEnumerator4 p_ObjectEnumerator(){
		return new c_NodeEnumerator4().m_NodeEnumerator_new(p_FirstNode());
	}
}
