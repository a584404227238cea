/*
 * Walks a c_PropertiesStorageArray from position 0 up to its current m__count, reading the live
 * array, so changes made during iteration are seen.
 */
package com.dalsanex.handi.taunton;

class c_PropertiesStorageArrayIterator extends c_PropertiesStorageIterator{
	c_PropertiesStorageArray m__source;
	int m__index;
	public c_PropertiesStorageArrayIterator(){
		super();
		m__source = null;
		m__index = 0;
	}
	public c_PropertiesStorageArrayIterator m_PropertiesStorageArrayIterator_new(c_PropertiesStorageArray source){
		super.m_PropertiesStorageIterator_new();
		m__source = source;
		return this;
	}
	public c_PropertiesStorageArrayIterator m_PropertiesStorageArrayIterator_new2(){
		super.m_PropertiesStorageIterator_new();
		return this;
	}
	public final boolean p_HasNext(){
		return m__index < m__source.m__count;
	}
	public final c_PropertiesNode p_NextObject(){
		// There is no bounds check here, so call this only after p_HasNext returns true.
		c_PropertiesNode p=m__source.m__data[m__index];
		m__index += 1;
		return p;
	}
}
