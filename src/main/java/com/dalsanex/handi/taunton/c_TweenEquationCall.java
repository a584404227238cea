/*
 * Base for easing functions that map elapsed time t, start value b, total change c and duration d
 * to a current value.
 */
package com.dalsanex.handi.taunton;

abstract class c_TweenEquationCall {
	abstract public float p_Call(float t,float b,float c,float d);
	public final c_TweenEquationCall m_TweenEquationCall_new(){
		return this;
	}
}
