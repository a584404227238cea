package com.dalsanex.handi.taunton;

class c_StringMap2 extends c_Map{
	public c_StringMap2() {
	}
	public final c_StringMap2 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	/**
	 * Keys sort by String.compareTo, which is case-sensitive and compares UTF-16 code units.
	 */
	@Override public final int p_Compare4(String lhs,String rhs){
		return lhs.compareTo(rhs);
	}
}
