/*
 * Cubic ease-in-out rescales t to 0..2 over the duration. The first half uses a rising cube and
 * the second a mirrored one, so t=1, b=0, c=10, d=2 gives exactly 5.
 */
package com.dalsanex.handi.taunton;

class c_TweenEquationCallCubicEaseInOut extends c_TweenEquationCall {
	public final c_TweenEquationCallCubicEaseInOut m_TweenEquationCallCubicEaseInOut_new(){
		super.m_TweenEquationCall_new();
		return this;
	}
	public final float p_Call(float t,float b,float c,float d){
		if((t/=d/2.0f)<1.0f){
			return c/2.0f*t*t*t+b;
		}
		return c/2.0f*((t-=2.0f)*t*t+2.0f)+b;
	}
}
