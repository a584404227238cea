/*
 * Wraps one boolean in an object; p_Equals1 compares the held values, so two separate objects that
 * both hold true are equal.
 */
package com.dalsanex.handi.taunton;

class c_BoolObject{
    boolean m_value;
    public c_BoolObject(){
        m_value = false;
    }
    public final c_BoolObject m_BoolObject_new(boolean t_value){
        this.m_value=t_value;
        return this;
    }
    public final boolean p_ToBool(){
        return this.m_value;
    }
    public final boolean p_Equals1(c_BoolObject t_other){
        return this.m_value==t_other.m_value;
    }
    public final c_BoolObject m_BoolObject_new2(){
        return this;
    }
}
