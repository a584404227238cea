/*
 * Cubic easing set. Its constructor must run before use, because it is what fills the three
 * inherited slots with the cubic in, out and in-out functions; until then those slots stay null.
 */
package com.dalsanex.handi.taunton;

class c_TweenEquationCubic extends c_TweenEquation {
	public final c_TweenEquationCubic m_TweenEquationCubic_new(){
		super.m_TweenEquation_new();
		m_EaseIn=(new c_TweenEquationCallCubicEaseIn()).m_TweenEquationCallCubicEaseIn_new();
		m_EaseOut=(new c_TweenEquationCallCubicEaseOut()).m_TweenEquationCallCubicEaseOut_new();
		m_EaseInOut=(new c_TweenEquationCallCubicEaseInOut()).m_TweenEquationCallCubicEaseInOut_new();
		return this;
	}
}
