/*
 * A stack of booleans built on c_Stack. It supplies the joins and the rules for comparing and
 * matching entries. Only the first m_length entries of m_data count as stack contents.
 */
package com.dalsanex.handi.taunton;

class c_BoolStack extends c_Stack{
    public c_BoolStack(){
    }
    public final c_BoolStack m_BoolStack_new(int t_capacity){
        super.m_Stack_new2(t_capacity);
        return this;
    }
    public final c_BoolStack m_BoolStack_new2(boolean t_arr[]){
        super.m_Stack_new3(t_arr);
        return this;
    }
    @Override
    public final String p_Join(String t_separator){
        return bb_misctools.g_JoinArray(this.m_data,t_separator,0,this.m_length);
    }
    @Override
    public final String p_JoinNonEmpty(String t_separator){
        // A false entry counts as empty, so only true entries are written, each as the text
        // "true", with the separator added through p_AddAfter4.
        c_StringBuilder t_stringBuilder=new c_StringBuilder().m_StringBuilder_new(0);
        for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
            if(!(this.m_data[t_i])){
                continue;
            }
            t_stringBuilder.p_AddAfter4(t_separator);
            t_stringBuilder.p_Add("true");
        }
        return t_stringBuilder.p_ToString();
    }
    public final c_BoolStack m_BoolStack_new3(){
        super.m_Stack_new();
        return this;
    }
    @Override
    public final int p_Compare5(boolean t_lhs,boolean t_rhs){
        if(t_lhs==t_rhs){
            return 0;
        }
        if(t_lhs){
            return 1;
        }
        if(t_rhs){
            return -1;
        }
        return 0;
    }
    @Override
    public final boolean p_Equals6(boolean t_lhs,boolean t_rhs){
        return t_lhs==t_rhs;
    }
}
