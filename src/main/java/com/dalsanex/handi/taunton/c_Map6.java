/*
 * A BBMap from Integer keys to Object values. Each subclass supplies p_Compare6, which p__Compare
 * calls on the unboxed keys.
 */
package com.dalsanex.handi.taunton;

abstract class c_Map6 extends BBMap<Integer,Object,c_Node18>{
	final c_Node18 p__NewNode(){
		return new c_Node18();
	}
	public final c_Map6 m_Map_new(){
		return this;
	}
	public abstract int p_Compare6(int t_lhs,int t_rhs);
	final int p__Compare(Integer t_lhs,Integer t_rhs){
		return p_Compare6(t_lhs,t_rhs);
	}
}
