/*
 * Collects strings as pieces of a c_StringList, tracking the piece count in m__total and the
 * summed char length in m__length, and joins the pieces only when a String is requested. Each Add
 * path ends in appending to the list and updating both counters, while Clear resets the list and
 * both counters together. Wrap adds an optional prefix, suffix and delimiter around the pieces.
 */
package com.dalsanex.handi.taunton;

class c_StringBuilder {
	c_StringList m__pieces;
	/**
	 * Number of pieces, also returned by size, capacity and Index.
	 */
	int m__total;
	/**
	 * Sum of piece lengths in UTF-16 units; the AddAfter methods test it.
	 */
	int m__length;
	public final c_StringList p_pieces() {
		return m__pieces;
	}
	public final int p_size() {
		return m__total;
	}
	public final int p_length() {
		return m__length;
	}
	/**
	 * Copies the other builder's piece list and counters; a null argument leaves the empty list
	 * made by the no-arg constructor.
	 */
	public final c_StringBuilder m_StringBuilder_new2(c_StringBuilder t_other) {
		if(t_other!=null) {
			m__pieces=bb_std_lang.as(c_StringList.class,t_other.p_pieces().p_Copy());
			m__total=t_other.p_size();
			m__length=t_other.p_length();
		}
		return this;
	}
	public final void p_Add(String t_s) {
		m__pieces.p_AddLast3(t_s);
		m__total+=1;
		m__length+=t_s.length();
	}
	public final void p_Add1(String[] t_values) {
		for(int t_i=0;t_i<bb_std_lang.length(t_values);t_i=t_i+1) {
			p_Add(t_values[t_i]);
		}
	}
	public final void p_Add2(float[] t_values) {
		for(int t_i=0;t_i<bb_std_lang.length(t_values);t_i=t_i+1) {
			p_Add5(t_values[t_i]);
		}
	}
	public final void p_Add3(int[] t_values) {
		for(int t_i=0;t_i<bb_std_lang.length(t_values);t_i=t_i+1) {
			p_Add6(t_values[t_i]);
		}
	}
	public final void p_Add4(boolean[] t_values) {
		for(int t_i=0;t_i<bb_std_lang.length(t_values);t_i=t_i+1) {
			p_Add7(t_values[t_i]);
		}
	}
	public final void p_Add5(float t_value) {
		p_Add(String.valueOf(t_value));
	}
	public final void p_Add6(int t_value) {
		p_Add(String.valueOf(t_value));
	}
	public final void p_Add7(boolean t_value) {
		p_Add(bb_stringtools.g_BoolToString(t_value));
	}
	/**
	 * Returns "" without touching the list when no pieces exist.
	 */
	public final String p_Join(String t_delimiter) {
		if(m__total==0) {
			return "";
		}
		return m__pieces.p_Join(t_delimiter);
	}
	public final String p_ToString() {
		return p_Join("");
	}
	/**
	 * Adds only after text has accumulated, so a builder holding only empty strings still counts
	 * as empty here.
	 */
	public final void p_AddAfter1(boolean t_value) {
		if(m__length>0) {
			p_Add7(t_value);
		}
	}
	public final void p_AddAfter2(int t_value) {
		if(m__length>0) {
			p_Add6(t_value);
		}
	}
	public final void p_AddAfter3(float t_value) {
		if(m__length>0) {
			p_Add5(t_value);
		}
	}
	public final void p_AddAfter4(String t_s) {
		if(m__length>0) {
			p_Add(t_s);
		}
	}
	public final int p_Length() {
		return m__length;
	}
	public final int p_capacity() {
		return m__total;
	}
	/**
	 * Adds the same string t_n times; zero or negative t_n adds nothing.
	 */
	public final void p_AddRepeat(String t_s,int t_n) {
		for(int t_i=0;t_i<t_n;t_i=t_i+1) {
			m__pieces.p_AddLast3(t_s);
			m__total+=1;
			m__length+=t_s.length();
		}
	}
	public final void p_AddRepeat1(float t_value,int t_n) {
		p_AddRepeat(String.valueOf(t_value),t_n);
	}
	public final void p_AddRepeat2(int t_value,int t_n) {
		p_AddRepeat(String.valueOf(t_value),t_n);
	}
	public final void p_AddRepeat3(boolean t_value,int t_n) {
		p_AddRepeat(bb_stringtools.g_BoolToString(t_value),t_n);
	}
	public final String p_Build() {
		return p_ToString();
	}
	public final String p_Build1(String t_prefix) {
		return t_prefix+p_ToString();
	}
	public final String p_Build2(String t_prefix,String t_suffix) {
		return t_prefix+p_ToString()+t_suffix;
	}
	/**
	 * Joins the pieces from index t_startIndex on without a delimiter; zero or negative indices
	 * build everything.
	 */
	public final String p_BuildFrom(int t_startIndex) {
		if(t_startIndex<=0) {
			return p_Build();
		}
		return m__pieces.p_Join2("",t_startIndex);
	}
	public final c_StringBuilder p_Copy() {
		return (new c_StringBuilder()).m_StringBuilder_new2(this);
	}
	/**
	 * Each piece becomes prefix, piece, suffix, with the delimiter between pieces. The array is
	 * sized exactly: 3 pieces with all three parts take 3+2+3+3 = 11 slots.
	 */
	public final String p_Wrap(String t_prefix,String t_suffix,String t_delimiter) {
		if(m__total==0) {
			return "";
		}
		if(t_prefix.length()==0 && t_suffix.length()==0) {
			return p_Join(t_delimiter);
		}
		int t_newLength=m__total;
		if(t_delimiter.length()>0) {
			t_newLength+=m__total-1;
		}
		if(t_prefix.length()>0) {
			t_newLength+=m__total;
		}
		if(t_suffix.length()>0) {
			t_newLength+=m__total;
		}
		String[] t_result=bb_std_lang.stringArray(t_newLength);
		int t_pos=0;
		c_Enumerator2 t_enumerator=m__pieces.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()) {
			String t_s=t_enumerator.p_NextObject();
			if(t_delimiter.length()!=0 && t_pos>0) {
				t_result[t_pos]=t_delimiter;
				t_pos+=1;
			}
			if(t_prefix.length()>0) {
				t_result[t_pos]=t_prefix;
				t_pos+=1;
			}
			t_result[t_pos]=t_s;
			t_pos+=1;
			if(t_suffix.length()>0) {
				t_result[t_pos]=t_suffix;
				t_pos+=1;
			}
		}
		return bb_std_lang.join("",t_result);
	}
	public final void p_Clear() {
		m__pieces.p_Clear();
		m__length=0;
		m__total=0;
	}
	public final void p_Reset() {
		p_Clear();
	}
	public final boolean p_IsEmpty() {
		return m__total==0;
	}
	public final int p_Index() {
		return m__total;
	}
	/**
	 * The capacity argument is not read; the list comes from the no-arg constructor.
	 */
	public final c_StringBuilder m_StringBuilder_new(int t_initialCapacity) {
		return this;
	}
	public c_StringBuilder() {
		m__pieces=(new c_StringList()).m_StringList_new2();
		m__total=0;
		m__length=0;
	}
}
