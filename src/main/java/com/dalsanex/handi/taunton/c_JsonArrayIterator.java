/*
 * Walks a c_JsonArray by index. p_HasNext compares m_index with the array's current length each
 * time, and p_NextObject reads through p_Get, so null slots come back as c_JsonNull.
 */
package com.dalsanex.handi.taunton;

class c_JsonArrayIterator extends c_JsonIterator
{
	c_JsonArray m_json=null;
	int m_index=0;
	final public c_JsonArrayIterator m_JsonArrayIterator_new( c_JsonValue val ){
		super.m_JsonIterator_new2();
		c_JsonArray a=bb_std_lang.as(c_JsonArray.class,val);
		if(a!=null){
			m_json=a;
		}
		return this;
	}
	final public c_JsonArrayIterator m_JsonArrayIterator_new2(){
		super.m_JsonIterator_new2();
		return this;
	}
	final public boolean p_HasNext(){
		return m_index<m_json.p_Length();
	}
	final public c_JsonValue p_NextObject(){
		c_JsonValue a=m_json.p_Get(m_index);
		m_index+=1;
		return a;
	}
	
}
