package com.dalsanex.handi.taunton;

abstract class c_Map5 extends BBStringMap<c_DebugTimerInstance,c_Node17>{
	final c_Node17 p__NewNode(){
		return new c_Node17();
	}
	public final c_Map5 m_Map_new(){
		return this;
	}
	/**
	 * Sets the value, adding the key if new; true if the key was new.
	 */
	public final boolean p_Set11(String t_key,c_DebugTimerInstance t_value){
		return p__Insert(t_key,t_value,true);
	}
}
