/*
 * Linear tween moves evenly from b to b+c over d; t=1, b=0, c=10, d=2 gives 5.
 */
package com.dalsanex.handi.taunton;

class c_TweenEquationCallLinear extends c_TweenEquationCall {
	public final c_TweenEquationCallLinear m_TweenEquationCallLinear_new(){
		super.m_TweenEquationCall_new();
		return this;
	}
	public final float p_Call(float t,float b,float c,float d){
		return c*t/d+b;
	}
}
