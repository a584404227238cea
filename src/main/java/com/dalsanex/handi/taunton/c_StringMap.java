/*
 * Specialises c_Map2 for strings, ordering them by String.compareTo, which is case-sensitive and
 * by UTF-16 code unit.
 */
package com.dalsanex.handi.taunton;

class c_StringMap extends c_Map2 {
	@Override
	public final int p_Compare4(String t_lhs,String t_rhs) {
		return t_lhs.compareTo(t_rhs);
	}
	public final c_StringMap m_StringMap_new() {
		super.m_Map_new();
		return this;
	}
}
