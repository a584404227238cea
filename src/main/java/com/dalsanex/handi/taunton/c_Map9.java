/*
 * A BBStringMap from String keys to Object values, built on c_Node16 entries.
 */
package com.dalsanex.handi.taunton;

abstract class c_Map9 extends BBStringMap<Object,c_Node16>{
	final c_Node16 p__NewNode(){
		return new c_Node16();
	}
	public final c_Map9 m_Map_new(){
		return this;
	}
}
