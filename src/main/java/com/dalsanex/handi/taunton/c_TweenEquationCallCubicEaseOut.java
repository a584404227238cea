/*
 * Cubic ease-out shifts t/d into -1..0 before cubing, so the value moves fast at first and then
 * slows; t=1, b=0, c=10, d=2 gives 8.75.
 */
package com.dalsanex.handi.taunton;

class c_TweenEquationCallCubicEaseOut extends c_TweenEquationCall {
	public final c_TweenEquationCallCubicEaseOut m_TweenEquationCallCubicEaseOut_new(){
		super.m_TweenEquationCall_new();
		return this;
	}
	public final float p_Call(float t,float b,float c,float d){
		return c*((t=t/d-1.0f)*t*t+1.0f)+b;
	}
}
