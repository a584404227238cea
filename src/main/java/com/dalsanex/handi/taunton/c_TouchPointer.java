/*
 * Tracks touch index 0 as an input pointer. p_Poll samples its state once per call, and the Hit,
 * Down, Up and Holding getters report that sample, while p_x and p_y read the position live.
 */
package com.dalsanex.handi.taunton;

class c_TouchPointer implements c_InputPointer{
	boolean m__hit;
	boolean m__holding;
	boolean m__down;
	boolean m__up;
	public c_TouchPointer() {
		m__hit=false;
		m__holding=false;
		m__down=false;
		m__up=false;
	}
	/**
	 * Call p_Poll each frame before the getters. Up is true only on the first poll after a held
	 * touch is released, because holding is cleared at the same moment.
	 */
	public final void p_Poll(){
		if(bb_input2.g_TouchHit(0)>0){
			m__hit=true;
		}else{
			m__hit=false;
		}
		if(bb_input2.g_TouchDown(0)!=0){
			m__holding=true;
			m__down=true;
		}else{
			m__down=false;
			if(m__holding){
				m__holding=false;
				m__up=true;
			}else{
				m__up=false;
			}
		}
	}
	public final boolean p_Holding(){
		return m__holding;
	}
	public final float p_x(){
		return bb_input2.g_TouchX(0);
	}
	public final float p_y(){
		return bb_input2.g_TouchY(0);
	}
	public final boolean p_Hit(){
		return m__hit;
	}
	public final boolean p_Down(){
		return m__down;
	}
	public final boolean p_Up(){
		return m__up;
	}
	public final c_TouchPointer m_TouchPointer_new(){
		return this;
	}
}
