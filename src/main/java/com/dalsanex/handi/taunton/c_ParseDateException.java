/*
 * Throwable carrying a message string; toString returns that message alone, and GetClassName
 * reports a fixed name instead of the Java class name.
 */
package com.dalsanex.handi.taunton;

class c_ParseDateException extends ThrowableObject {
	String m_message="";
	public final c_ParseDateException m_ParseDateException_new2() {
		return this;
	}
	public final c_ParseDateException m_ParseDateException_new(String t_message) {
		m_message=t_message;
		return this;
	}
	@Override
	public final String toString() {
		return m_message;
	}
	@Override
	public final String GetClassName() {
		return "ParseDateException";
	}
}
