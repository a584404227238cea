/*
 * A BBStack of c_RichText items. p_ObjectEnumerator wraps this stack in a new c_Enumerator18 so it
 * can be iterated.
 */
package com.dalsanex.handi.taunton;

class c_Stack11 extends BBStack<c_RichText>{
	public final c_Stack11 m_Stack_new(){
		return this;
	}
	public final int p_Push31(c_RichText t_value){
		p__Push(t_value);
		return 0;
	}
	public final c_Enumerator18 p_ObjectEnumerator(){
		return new c_Enumerator18().m_Enumerator_new(this);
	}
}
