/*
 * Holds one set of easing functions (in, out and in-out), which subclasses fill in.
 */
package com.dalsanex.handi.taunton;

class c_TweenEquation {
	c_TweenEquationCall m_EaseIn=null;
	c_TweenEquationCall m_EaseOut=null;
	c_TweenEquationCall m_EaseInOut=null;
	public final c_TweenEquation m_TweenEquation_new(){
		return this;
	}
}
