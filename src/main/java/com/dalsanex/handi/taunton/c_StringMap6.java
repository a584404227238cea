/*
 * Subclass of c_Map10 whose p_Compare4 orders two strings lexicographically and case-sensitively
 * by String.compareTo.
 */
package com.dalsanex.handi.taunton;

class c_StringMap6 extends c_Map10{
	public c_StringMap6() {
	}
	public final c_StringMap6 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override public final int p_Compare4(String lhs,String rhs){
		return lhs.compareTo(rhs);
	}
}
