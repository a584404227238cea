/*
 * Wraps one string value, set from an int, a float or a string, and compares it with
 * String.compareTo. The no-argument constructor leaves the value empty.
 */
package com.dalsanex.handi.taunton;

class c_StringObject{
	String m_value;
	public c_StringObject() {
		m_value="";
	}
	public final c_StringObject m_StringObject_new(int x){
		m_value=String.valueOf(x);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float x){
		m_value=String.valueOf(x);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String x){
		m_value=x;
		return this;
	}
	public final c_StringObject m_StringObject_new4(){
		return this;
	}
	public final String p_ToString(){
		return m_value;
	}
	/**
	 * Equal exactly when compareTo returns 0, meaning the two character sequences are identical;
	 * other must be non-null.
	 */
	public final boolean p_Equals4(c_StringObject other){
		return m_value.compareTo(other.m_value)==0;
	}
	public final int p_Compare3(c_StringObject other){
		return m_value.compareTo(other.m_value);
	}
}
