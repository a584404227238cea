/*
 * Declares the iteration contract for property storages: test p_HasNext before each p_NextObject.
 */
package com.dalsanex.handi.taunton;

abstract class c_PropertiesStorageIterator{
	public c_PropertiesStorageIterator(){
	}
	public c_PropertiesStorageIterator m_PropertiesStorageIterator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_PropertiesNode p_NextObject();
}
