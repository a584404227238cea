/*
 * Holds an Object array, which is empty after construction until m_ArrayObject_new stores the
 * given one.
 */
package com.dalsanex.handi.taunton;

class c_ArrayObject
{
    Object[] m_value;
    c_ArrayObject()
    {
        super();
        m_value=new Object[0];
    }
    public final c_ArrayObject m_ArrayObject_new(Object[] t_value)
    {
        this.m_value=t_value;
        return this;
    }
    public final c_ArrayObject m_ArrayObject_new2()
    {
        return this;
    }
}
