/*
 * Subclass of c_Map9 whose p_Compare4 orders two strings lexicographically and case-sensitively by
 * String.compareTo.
 */
package com.dalsanex.handi.taunton;

class c_StringMap5 extends c_Map9{
	public c_StringMap5() {
	}
	public final c_StringMap5 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override public final int p_Compare4(String lhs,String rhs){
		return lhs.compareTo(rhs);
	}
}
