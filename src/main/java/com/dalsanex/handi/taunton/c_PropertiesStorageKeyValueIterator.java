/*
 * Wraps a c_ValueEnumerator5 as a c_PropertiesStorageIterator and passes HasNext and NextObject
 * calls straight to it.
 */
package com.dalsanex.handi.taunton;

class c_PropertiesStorageKeyValueIterator extends c_PropertiesStorageIterator{
    c_ValueEnumerator5 m__source=null;
    /**
     * Initializes the base iterator first, then stores the source, and returns this so calls can
     * be chained.
     */
    public final c_PropertiesStorageKeyValueIterator m_PropertiesStorageKeyValueIterator_new(c_ValueEnumerator5 t_source){
        super.m_PropertiesStorageIterator_new();
        this.m__source=t_source;
        return this;
    }
    public final c_PropertiesStorageKeyValueIterator m_PropertiesStorageKeyValueIterator_new2(){
        super.m_PropertiesStorageIterator_new();
        return this;
    }
    /**
     * Iteration state lives only in the source enumerator.
     */
    public final boolean p_HasNext(){
        return this.m__source.p_HasNext();
    }
    public final c_PropertiesNode p_NextObject(){
        return this.m__source.p_NextObject();
    }
}
