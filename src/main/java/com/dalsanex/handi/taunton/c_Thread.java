/*
 * Subclass of BBThread with no added behaviour; m_Strdup returns its argument itself.
 */
package com.dalsanex.handi.taunton;

class c_Thread extends BBThread{
	public c_Thread() {
	}
	public static String m_Strdup(String s){
		return s;
	}
	public final c_Thread m_Thread_new(){
		return this;
	}
}
