/*
 * A deque of values built on c_Deque that only adds constructors and a string join over the
 * inherited data.
 */
package com.dalsanex.handi.taunton;

class c_BoolDeque extends c_Deque{
    public c_BoolDeque(){
    }
    public final c_BoolDeque m_BoolDeque_new(){
        super.m_Deque_new();
        return this;
    }
    /**
     * Passes the int array straight to c_Deque's array constructor.
     */
    public final c_BoolDeque m_BoolDeque_new2(int t_data[]){
        super.m_Deque_new2(t_data);
        return this;
    }
    @Override
    public final String p_Join(String t_separator){
        return bb_misctools.g_JoinArray2(this.m__data,t_separator,0,-1);
    }
}
