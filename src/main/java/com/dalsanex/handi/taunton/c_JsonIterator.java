/*
 * Base iterator that yields nothing: p_HasNext is false and p_NextObject returns null unless a
 * subclass overrides them.
 */
package com.dalsanex.handi.taunton;

class c_JsonIterator
{
	final public c_JsonIterator m_JsonIterator_new( c_JsonValue d ){
		return this;
	}
	final public c_JsonIterator m_JsonIterator_new2(){
		return this;
	}
	public boolean p_HasNext(){
		return false;
	}
	public c_JsonValue p_NextObject(){
		return null;
	}
	
}
