/*
 * Subclass of c_Map8 whose p_Compare4 orders two strings lexicographically and case-sensitively by
 * String.compareTo.
 */
package com.dalsanex.handi.taunton;

class c_StringMap4 extends c_Map8{
	public c_StringMap4() {
	}
	public final c_StringMap4 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override public final int p_Compare4(String lhs,String rhs){
		return lhs.compareTo(rhs);
	}
}
