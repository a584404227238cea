/*
 * Animates a float from a start value by a change over a duration in milliseconds. It calls an
 * equation object with (elapsed, start, change, duration). p_Start or p_ContinueTo activates it;
 * p_Update4 must then be called each frame to advance m_current from bb_app.g_Millisecs, and
 * p_Value reads the result. Looping restarts the same run, while yo-yo reverses it back to the
 * start.
 */
package com.dalsanex.handi.taunton;

class c_Tween{
	static c_TweenEquation m_Cubic;
	static c_TweenEquationCall m_Linear;
	float m_endvalue;
	c_TweenEquationCall m_equation;
	int m_duration;
	float m_start;
	float m_change;
	int m_timeCurrent;
	int m_timeStart;
	float m_current;
	boolean m_isActive;
	int m_loopCount;
	int m_timePrevious;
	boolean m_isLooping;
	boolean m_isYoYo;
	public c_Tween() {
		m_endvalue=0.0f;
		m_equation=null;
		m_duration=0;
		m_start=0.0f;
		m_change=0.0f;
		m_timeCurrent=0;
		m_timeStart=0;
		m_current=0.0f;
		m_isActive=false;
		m_loopCount=0;
		m_timePrevious=0;
		m_isLooping=false;
		m_isYoYo=false;
	}
	public final int p_SetEquation(c_TweenEquationCall t_equationCall){
		m_equation=t_equationCall;
		return 0;
	}
	public final int p_SetDuration(int t_durationMilli){
		m_duration=t_durationMilli;
		return 0;
	}
	public final int p_SetValue(float t_startValue,float t_endValue){
		m_start=t_startValue;
		// Stores the change rather than the end value: start 0 and end 100 give a change of 100.
		m_change=t_endValue-t_startValue;
		return 0;
	}
	public final c_Tween m_Tween_new(c_TweenEquationCall t_equationCall,float t_start,float t_endValue,int t_durationMilli){
		// m_endvalue is set only here; p_ContinueTo does not update it.
		m_endvalue=t_endValue;
		p_SetEquation(t_equationCall);
		p_SetDuration(t_durationMilli);
		p_SetValue(t_start,t_endValue);
		return this;
	}
	public final int p_UpdateValue(){
		m_current=m_equation.p_Call(m_timeCurrent,m_start,m_change,m_duration);
		return 0;
	}
	public final int p_Rewind(){
		m_timeCurrent=0;
		m_timeStart=bb_app.g_Millisecs();
		p_UpdateValue();
		return 0;
	}
	public final int p_Start(){
		p_Rewind();
		m_isActive=true;
		m_loopCount=0;
		return 0;
	}
	public final float p_Value(){
		return m_current;
	}
	public final int p_Stop1(){
		m_isActive=false;
		return 0;
	}
	public final int p_ContinueTo(float t_endValue,int t_durationMilli){
		// The new run starts from the current value. While active, a duration of 0 or less stops
		// the tween at that value. An inactive tween restarts and keeps its old duration unless a
		// positive one is given.
		p_SetValue(m_start=m_current,t_endValue);
		if(m_isActive==true){
			if(t_durationMilli==0){
				m_duration=t_durationMilli-m_timeCurrent;
			}else{
				m_duration=t_durationMilli;
			}
			m_timeStart=bb_app.g_Millisecs();
			m_timeCurrent=0;
			if(t_durationMilli<=0){
				p_Stop1();
			}
		}else{
			if(t_durationMilli>0){
				p_SetDuration(t_durationMilli);
			}
			p_Start();
		}
		return 0;
	}
	public final int p_Update4(){
		if(!m_isActive){
			return 0;
		}
		m_timePrevious=m_timeCurrent;
		int t_delta=bb_app.g_Millisecs()-m_timeStart;
		// Past the end, yo-yo snaps to the end value and calls p_ContinueTo back to the original
		// start, whose argument is read before m_start changes; it does this once unless looping
		// is also set. Plain looping restarts the clock without updating m_current this frame.
		// Otherwise the tween snaps to the end and stops.
		if(t_delta>m_duration){
			if(m_isLooping || m_isYoYo){
				m_loopCount+=1;
				if(m_isYoYo){
					m_timeCurrent=m_duration;
					m_current=m_start+m_change;
					if(m_isLooping || m_loopCount<=1){
						p_ContinueTo(m_start,m_duration);
					}else{
						p_Stop1();
					}
				}else{
					m_timeCurrent=0;
					m_timeStart=bb_app.g_Millisecs();
				}
			}else{
				m_timeCurrent=m_duration;
				m_current=m_start+m_change;
				p_Stop1();
			}
		}else{
			// A negative elapsed time restarts the run from now.
			if(t_delta<0){
				m_timeCurrent=0;
				m_timeStart=bb_app.g_Millisecs();
				p_UpdateValue();
			}else{
				// With a linear equation, start 0, change 100 and duration 1000, a delta of 250
				// gives 25.
				m_timeCurrent=t_delta;
				p_UpdateValue();
			}
		}
		return 0;
	}
	public final c_Tween m_Tween_new2(){
		return this;
	}
}
