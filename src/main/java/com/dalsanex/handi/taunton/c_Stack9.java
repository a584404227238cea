/*
 * A BBStack of queued c_NearbyRequest calls, pushed through p__Push.
 */
package com.dalsanex.handi.taunton;

class c_Stack9 extends BBStack<c_NearbyRequest>{
	public final c_Stack9 m_Stack_new(){
		return this;
	}
	public final int p_Push25(c_NearbyRequest t_value){
		p__Push(t_value);
		return 0;
	}
}
