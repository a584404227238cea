/*
 * A BBStack of queued c_MarkersRequest batches; p_Push28 pushes through p__Push and always returns
 * 0.
 */
package com.dalsanex.handi.taunton;

class c_Stack10 extends BBStack<c_MarkersRequest>{
	public final c_Stack10 m_Stack_new(){
		return this;
	}
	public final int p_Push28(c_MarkersRequest t_value){
		p__Push(t_value);
		return 0;
	}
}
