/*
 * Exception thrown by the JSON accessors for an out-of-range index; it reports itself as
 * JsonError.
 */
package com.dalsanex.handi.taunton;

class c_JsonError extends ThrowableObject
{
	final public String GetClassName(){
		return "JsonError";
	}
	final public c_JsonError m_JsonError_new(){
		return this;
	}
	final public String toString(){
		return "JsonError";
	}
	
}
