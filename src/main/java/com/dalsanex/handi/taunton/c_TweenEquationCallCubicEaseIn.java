/*
 * Cubic ease-in starts slowly and speeds up; for example, t=1, b=0, c=10, d=2 gives 10 × 0.5³ =
 * 1.25.
 */
package com.dalsanex.handi.taunton;

class c_TweenEquationCallCubicEaseIn extends c_TweenEquationCall {
	public final c_TweenEquationCallCubicEaseIn m_TweenEquationCallCubicEaseIn_new(){
		super.m_TweenEquationCall_new();
		return this;
	}
	public final float p_Call(float t,float b,float c,float d){
		return c*(t/=d)*t*t+b;
	}
}
