/*
 * Holds a start offset and an end offset, both zero until set.
 */
package com.dalsanex.handi.taunton;

class c_TxtInterval {
	int m_InitOffset=0;
	int m_EndOffset=0;
	public final c_TxtInterval m_TxtInterval_new(){
		return this;
	}
}
