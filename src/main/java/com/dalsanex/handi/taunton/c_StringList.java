/*
 * Specialises c_List2 for strings, adding joins over the whole list, from a start index, or over a
 * start-to-end slice taken by the base class. Equality and ordering use String.compareTo, so
 * comparison is case-sensitive and by UTF-16 code unit.
 */
package com.dalsanex.handi.taunton;

class c_StringList extends c_List2 {
	public final c_StringList m_StringList_new(String[] t_elements) {
		super.m_List_new2(t_elements);
		return this;
	}
	public final c_StringList m_StringList_new2() {
		super.m_List_new();
		return this;
	}
	public final String p_Join1() {
		return bb_std_lang.join("",p_ToArray());
	}
	public final String p_Join(String t_separator) {
		return bb_std_lang.join(t_separator,p_ToArray());
	}
	public final String p_Join2(String t_separator,int t_start) {
		return bb_std_lang.join(t_separator,p_Slice2(t_start));
	}
	public final String p_Join3(String t_separator,int t_start,int t_end) {
		return bb_std_lang.join(t_separator,p_Slice(t_start,t_end));
	}
	@Override
	public final boolean p_Equals5(String t_lhs,String t_rhs) {
		return t_lhs.compareTo(t_rhs)==0;
	}
	@Override
	public final int p_Compare4(String t_lhs,String t_rhs) {
		return t_lhs.compareTo(t_rhs);
	}
}
