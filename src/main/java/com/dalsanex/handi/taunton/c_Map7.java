package com.dalsanex.handi.taunton;

abstract class c_Map7 extends BBMap<Integer,c_Glyph,c_Node19>{
	final c_Node19 p__NewNode(){
		return new c_Node19();
	}
	public final c_Map7 m_Map_new(){
		return this;
	}
	public abstract int p_Compare6(int t_lhs,int t_rhs);
	final int p__Compare(Integer t_lhs,Integer t_rhs){
		return p_Compare6(t_lhs,t_rhs);
	}
	/**
	 * Adds the key only if it is absent; true if it was added.
	 */
	public final boolean p_Add13(int t_key,c_Glyph t_value){
		return p__Insert(t_key,t_value,false);
	}
	/**
	 * The glyph for the key, or null.
	 */
	public final c_Glyph p_Get(int t_key){
		return p__Get(t_key);
	}
}
