package com.dalsanex.handi.taunton;

/**
 * Extends c_CustomException so handlers that catch c_CustomException also catch it (its
 * GetClassName is final there, so it reports "CustomException"). The message is both the
 * string form and getMessage().
 */
class c_GeneralException extends c_CustomException{
	String m_message="";
	public final c_GeneralException m_GeneralException_new(String t_message){
		m_message=t_message;
		return this;
	}
	@Override
	public final String getMessage(){
		return m_message;
	}
	@Override
	public final String toString(){
		return m_message;
	}
}
